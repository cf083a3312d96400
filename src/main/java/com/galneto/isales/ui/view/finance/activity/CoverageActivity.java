/*
 * Collects an add-on insurance request for an existing policy and posts it to the server. The
 * policy comes in as a serialized InsuranceEntity extra. At start-up the screen fills fixed picker
 * lists and fetches two things: the vehicle-and-vessel-tax tiers and the company's payment ratios.
 * Picker callbacks store each chosen label, and sometimes an id, in fields that the submit request
 * reads later. Submitting checks that at least one checkbox is ticked and asks for confirmation
 * before the POST. On success it refreshes listeners over EventBus and closes this screen and the
 * details screen.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.insurance.CapecpInsuranceEntity;
import com.galneto.isales.bean.insurance.InsuranceTravelTax;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceDetailsActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives speech-to-text results through VoiceToWordUtils.OnVoiceToword, which onVoice
 * appends to the remarks field.
 */
public class CoverageActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCarPrice)
    TextView tvCarPrice;
    @BindView(R.id.tvSiteNumber)
    TextView tvSiteNumber;
    @BindView(R.id.tvPaymentProportion)
    TextView tvPaymentProportion;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.tvCheChuangXian)
    TextView tvCheChuangXian;
    @BindView(R.id.tvDiSanZheXian)
    TextView tvDiSanZheXian;
    @BindView(R.id.tvSiJiZeRenXian)
    TextView tvSiJiZeRenXian;
    @BindView(R.id.tvChengKeZeRenXian)
    TextView tvChengKeZeRenXian;
    @BindView(R.id.tvBoLiPoSuiXian)
    TextView tvBoLiPoSuiXian;
    @BindView(R.id.tvCheShenHuaHenXian)
    TextView tvCheShenHuaHenXian;

    /**
     * Policy passed in by the caller. initData, both network requests and the submit all
     * dereference it, so the "entity" extra must be present.
     */
    private InsuranceEntity mIDEntity;
    @BindView(R.id.layoutCarPrice)
    LinearLayout layoutCarPrice;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.layoutPay)
    LinearLayout layoutPay;
    @BindView(R.id.payLien)
    View payLien;

    //车船险
    private List<MapEntity> mCCXData = new ArrayList<>();
    /**
     * Label of the chosen tax tier. It starts empty and is filled only when the tier request
     * returns data or the user picks a tier, so an early submit sends an empty string.
     */
    private String mCCXHint = "";
    /**
     * Id of the chosen tax tier, sent as travelTaxSelectId. It is kept in step with mCCXHint by
     * both the response handler and the picker.
     */
    private String mCCXId = "";
    //第三者责任险
    private List<MapEntity> mDSFXData = new ArrayList<>();
    /**
     * Default third-party label. It matches the 500000 entry built in initData, so the shown
     * default and the submitted value agree before any pick.
     */
    private String mDSFXHint = "50万";
    //司机责任险
    private List<MapEntity> mSJZRXData = new ArrayList<>();
    /**
     * Default equal to the first generated driver entry, "1万".
     */
    private String mSJZRXHint = "1万";
    //乘客责任险
    private List<MapEntity> mCKZRXData = new ArrayList<>();
    /**
     * Default equal to the first generated passenger entry, "1万".
     */
    private String mCKZRXHint = "1万";
    //玻璃破碎险
    private List<MapEntity> mBLPSXData = new ArrayList<>();
    /**
     * Default equal to the first glass option, whose key is 0.
     */
    private String mBLPSXHint = "国产";
    //车身划痕险
    private List<MapEntity> mCSHHXData = new ArrayList<>();
    /**
     * Default equal to the first scratch option, whose key is 2000.
     */
    private String mCSHHXHint = "2千";

    //加保项目
    @BindView(R.id.cbCheChuangXian)
    CheckBox cbCheChuangXian;                   //车船险
    @BindView(R.id.cbJiaoQiangXian)
    CheckBox cbJiaoQiangXian;                   //交强险
    @BindView(R.id.cbCheLiangSunShiXian)
    CheckBox cbCheLiangSunShiXian;              //车辆损失险
    @BindView(R.id.cbCheSunBuJiMianXian)
    CheckBox cbCheSunBuJiMianXian;              //车损不计免赔险
    @BindView(R.id.cbDiSanZheXian)
    CheckBox cbDiSanZheXian;                    //第三者责任险
    @BindView(R.id.cbSanZheBuJiXian)
    CheckBox cbSanZheBuJiXian;                  //三责不计免赔险
    @BindView(R.id.cbQuanCheDaoQiangXian)
    CheckBox cbQuanCheDaoQiangXian;             //全车盗抢险
    @BindView(R.id.cbDaoQiangBuJiMianXian)
    CheckBox cbDaoQiangBuJiMianXian;//盗抢不计免赔险
    @BindView(R.id.cbSiJiZeRenXian)
    CheckBox cbSiJiZeRenXian;                   //司机责任险
    @BindView(R.id.cbChengKeZeRenXian)
    CheckBox cbChengKeZeRenXian;                //乘客责任险
    @BindView(R.id.cbCheZeXianBuJiMianPeiXian)
    CheckBox cbCheZeXianBuJiMianPeiXian;        //车责险不计免赔险
    @BindView(R.id.cbBoLiPoSuiXian)
    CheckBox cbBoLiPoSuiXian;                   //玻璃破碎险
    @BindView(R.id.cbCheShenHuaHenXian)
    CheckBox cbCheShenHuaHenXian;               //车身划痕险
    @BindView(R.id.cbZiRanSunShiXian)
    CheckBox cbZiRanSunShiXian;                 //自燃损失险
    @BindView(R.id.cbSheShuiSunShiXian)
    CheckBox cbSheShuiSunShiXian;               //涉水损失险
    @BindView(R.id.cbFuJiaXianBuJiMianPei)
    CheckBox cbFuJiaXianBuJiMianPei;            //附加险不计免赔险
    @BindView(R.id.cbDiSanFangTeYueXian)
    CheckBox cbDiSanFangTeYueXian;              //第三方特约险

    /**
     * Trimmed remarks text, captured in onRequest just before validation and read later by the
     * submit request.
     */
    private String remarks;
    private VoiceToWordUtils mVoiceUtils;

    /**
     * Stays null until the user picks a ratio, because nothing else assigns it. That null is what
     * the submit sends if the ratio row was never used.
     */
    private String payRatio; // 支付比例

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Runs before initViewsAndEvents reads mIDEntity in initData.
        mIDEntity = (InsuranceEntity) extras.getSerializable("entity");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coverage;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters only for the synchronous setup. The tax-tier request started inside
        // initData and the company request below both complete asynchronously, in no fixed order.
        initToolbar();
        initData();
        onRequestGetInsuranceCompany();
    }

    private void initToolbar() {
        // The colors, back icon and title color all switch on the inherited isHaima flag.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // The second argument is passed as-is to VoiceToWordUtils. Results come back through
        // onVoice once this listener is registered.
        mVoiceUtils = new VoiceToWordUtils(this, 1);
        mVoiceUtils.setOnVoiceToword(this);
        // Appending "" turns a null company name or number into the text "null" rather than
        // throwing.
        tvCompanyName.setText(mIDEntity.getInsuranceCompany() + "");
        tvCarPrice.setText("¥" + NumberUtils.onAmonut(mIDEntity.getInvoiceAmount()));
        tvSiteNumber.setText(mIDEntity.getSeatsNumber() + "");

        //车船险
        getCheChuangXian();

        //第三者责任险
        mDSFXData.clear();
        // Each entry pairs a numeric amount key with the label the picker shows. Only the label is
        // submitted later, as thirdPartyInsureSelect.
        mDSFXData.add(new MapEntity(50000, "5万"));
        mDSFXData.add(new MapEntity(100000, "10万"));
        mDSFXData.add(new MapEntity(150000, "15万"));
        mDSFXData.add(new MapEntity(200000, "20万"));
        mDSFXData.add(new MapEntity(300000, "30万"));
        mDSFXData.add(new MapEntity(500000, "50万"));
        mDSFXData.add(new MapEntity(1000000, "100万"));

        //司机责任险
        mSJZRXData.clear();
        // Builds 50 entries from 1万 to 50万. For example, i = 3 gives key 30000 and label "3万".
        for (int i = 1; i < 51; i++) {
            mSJZRXData.add(new MapEntity(i * 10000, i + "万"));
        }

        //乘客责任险
        mCKZRXData.clear();
        for (int i = 1; i < 51; i++) {
            mCKZRXData.add(new MapEntity(i * 10000, i + "万"));
        }

        //玻璃破碎险
        mBLPSXData.clear();
        // Keys 0 and 1 only identify the two glass choices. The submit sends the label, not the
        // key.
        mBLPSXData.add(new MapEntity(0, "国产"));
        mBLPSXData.add(new MapEntity(1, "进口"));

        //车身划痕险
        mCSHHXData.clear();
        mCSHHXData.add(new MapEntity(2000, "2千"));
        mCSHHXData.add(new MapEntity(5000, "5千"));
        mCSHHXData.add(new MapEntity(10000, "1万"));
        mCSHHXData.add(new MapEntity(20000, "2万"));

        // Keeps the character counter current. Empty text shows "0/200"; otherwise it shows the
        // raw untrimmed length, so "abc " shows "4/200".
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvFontNumber.setText("0/200");
                } else {
                    tvFontNumber.setText((s.toString().length()) + "/200");
                }
            }
        });

        // When either type field equals 3, the car price row and its divider are hidden. The price
        // is still sent as purchaseCarAmount on submit.
        if (mIDEntity.getType() == 3 || mIDEntity.getSourceInsuranceType() == 3) {
            layoutCarPrice.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvPaymentProportion, R.id.btnVoice, R.id.tvCheChuangXian, R.id.tvDiSanZheXian, R.id.tvSiJiZeRenXian, R.id.tvChengKeZeRenXian, R.id.tvBoLiPoSuiXian, R.id.tvCheShenHuaHenXian, R.id.btnConfirmSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVoice:
                mVoiceUtils.show();
                break;
            case R.id.btnConfirmSubmit:
                onRequest();
                break;
            case R.id.tvBoLiPoSuiXian:
                PickViewUtils.selectKeyValue(mContext, mBLPSXData, "玻璃破碎险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Ignores a selected index past the list end, for example when the list is
                        // empty.
                        if (mBLPSXData.size() <= options1)
                            return;
                        mBLPSXHint = mBLPSXData.get(options1).getValue();
                        tvBoLiPoSuiXian.setText(mBLPSXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvCheChuangXian:
                PickViewUtils.selectKeyValue(mContext, mCCXData, "车船险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The tax list may still be empty if the tier request has not answered,
                        // and this guard keeps the callback from indexing into it.
                        if (mCCXData.size() <= options1)
                            return;
                        // Unlike the other pickers, this one updates the id as well as the label,
                        // so both submitted tax fields change together.
                        mCCXId = mCCXData.get(options1).getKey();
                        mCCXHint = mCCXData.get(options1).getValue();
                        tvCheChuangXian.setText(mCCXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvCheShenHuaHenXian:
                PickViewUtils.selectKeyValue(mContext, mCSHHXData, "车身划痕险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mCSHHXData.size() <= options1)
                            return;
                        mCSHHXHint = mCSHHXData.get(options1).getValue();
                        tvCheShenHuaHenXian.setText(mCSHHXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvChengKeZeRenXian:
                PickViewUtils.selectKeyValue(mContext, mCKZRXData, "乘客责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mCKZRXData.size() <= options1)
                            return;
                        mCKZRXHint = mCKZRXData.get(options1).getValue();
                        tvChengKeZeRenXian.setText(mCKZRXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvDiSanZheXian:
                PickViewUtils.selectKeyValue(mContext, mDSFXData, "第三者责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mDSFXData.size() <= options1)
                            return;
                        mDSFXHint = mDSFXData.get(options1).getValue();
                        tvDiSanZheXian.setText(mDSFXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvPaymentProportion:
                // Rebuilt on every click from payRatioList. The keys are all 0 because only the
                // ratio string is used. If the company request has not filled the list, the picker
                // is empty.
                List<MapEntity> mapData = new ArrayList<>();
                for (String ratio : payRatioList) {
                    mapData.add(new MapEntity(0, ratio));
                }
                PickViewUtils.selectKeyValue(mContext, mapData, "支付比例", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mapData.size() <= options1)
                            return;
                        // The chosen ratio string is stored as-is and sent as payRatio on submit.
                        payRatio = mapData.get(options1).getValue();
                        tvPaymentProportion.setText(mapData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvSiJiZeRenXian:
                PickViewUtils.selectKeyValue(mContext, mSJZRXData, "司机责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mSJZRXData.size() <= options1)
                            return;

                        mSJZRXHint = mSJZRXData.get(options1).getValue();
                        tvSiJiZeRenXian.setText(mSJZRXData.get(options1).getValue());
                    }
                });
                break;
        }
    }

    /**
     * 请求车船险
     */
    private void getCheChuangXian() {
        // The request is tagged with this activity so the HTTP library can group it by its owner.
        // sessionKey and the policy's company id select the tiers.
        OkHttpUtils.get("https://restapi.sales-hub.example/spark/rest/galnetoInsurance/getInsuranceTravelTax")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("insureCompId", mIDEntity.getGalnetoInsuranceId())
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An empty body leaves any existing tiers and the empty default untouched.
                        if (TextUtils.isEmpty(s))
                            return;
                        Type type = new TypeToken<ArrayList<InsuranceTravelTax>>() {
                        }.getType();
                        // Gson maps the JSON array onto InsuranceTravelTax objects. Each one
                        // becomes a MapEntity built from its amount, id and name, and the key and
                        // value read back later come from that entity.
                        List<InsuranceTravelTax> list = new Gson().fromJson(s, type);

                        mCCXData.clear();
                        for (InsuranceTravelTax tax : list) {
                            mCCXData.add(new MapEntity(tax.getAmount(), tax.getId(), tax.getName()));
                        }

                        // Picks the first tier as the default so a label and id exist even when no
                        // tier matches the pattern below.
                        if (mCCXData.size() > 0) {
                            mCCXHint = mCCXData.get(0).getValue();
                            mCCXId = mCCXData.get(0).getKey();
                            tvCheChuangXian.setText(mCCXHint + "");
                        }

                        //默认选中包含“1.6-”的档位
                        for (int i = 0; i < mCCXData.size(); i++) {
                            if (mCCXData.get(i).getValue().contains("1.6-")) {
                                mCCXHint = mCCXData.get(i).getValue();
                                mCCXId = mCCXData.get(i).getKey();
                                tvCheChuangXian.setText(mCCXHint + "");
                            }
                        }
                    }
                });
    }

    /**
     * 提交加保
     */
    private void onRequest() {
        // Trimmed here so a remark of only spaces is submitted as an empty string.
        remarks = etRemarks.getText().toString().trim();
        // Blocks submission with a toast unless at least one add-on checkbox is ticked. This also
        // guarantees getInsurancePackage returns a non-empty list.
        if (!isCheck()) {
            ToastUtils.showToast(mContext, "请选择加保项");
            return;
        }

        // Style 1 with a hidden title gives a plain two-button prompt. The buttons are labelled
        // "取消" (cancel) and "确认" (confirm), in that order.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确认要提交加保给保险公司吗？")
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#666666"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确认")
                .show();
        // The first listener belongs to the left button and only closes the dialog. The second
        // closes it and then sends the request.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        onConfirmSubmitCoverage();
                    }
                });
    }

    /**
     * 确定提交
     */
    private void onConfirmSubmitCoverage() {
        // Sends the policy identity, the ticked risk codes and each picker label. The remaining
        // amount fields are always sent as the literal "0", as written here.
        OkHttpUtils.post("https://restapi.sales-hub.example/spark/rest/galnetoInsurance/saveAdditionalInsurance")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("oldInsuranceId", mIDEntity.getInsuranceId())
                .params("insureCompId", mIDEntity.getGalnetoInsuranceId())
                .params("insureCompName", mIDEntity.getInsuranceCompany())
                .params("seat", mIDEntity.getSeatsNumber() + "")
                .params("insuranceCodes", getInsurancePackage())//险种
                .params("purchaseCarAmount", mIDEntity.getInvoiceAmount() + "")
                .params("travelTaxSelectId", mCCXId)//车船险
                .params("travelTaxSelect", mCCXHint)//车船险
                .params("travelTaxAmount", "0")//车船险

                .params("pulsoryInsureAmount", "0")//交强险

                .params("carLossInsureAmount", "0")//车辆损失险
                .params("thirdPartyInsureAmount", "0")//第三者责任险
                .params("thirdPartyInsureSelect", mDSFXHint)//第三者责任险
                .params("robberyTheftInsureAmount", "0")//盗抢损失险
                .params("driverInsureAmount", "0")//司机责任险
                .params("driverInsureSelect", mSJZRXHint)//司机责任险
                .params("passengerInsureAmount", "0")//乘客责任险
                .params("passengerInsureSelect", mCKZRXHint)//乘客责任险

                .params("glassInsureSelect", mBLPSXHint)//玻璃破碎险
                .params("glassInsureAmount", "0")//玻璃破碎险
                .params("bodyScratchInsureAmount", "0")//车身划痕险
                .params("bodyScratchInsureSelect", mCSHHXHint)//车身划痕险

                .params("DZAmount", "0")
                .params("newEquipmentInsureAmount", "0")//新增设备损失险
                .params("compensationInsureAmount", "0")//精神损失赔偿险
                .params("wadeLossInsureAmount", "0")//涉水损失险
                .params("carLossInsureSDEWAmount", "0")//不计免赔险-车损
                .params("thirdPartyInsureSDEWAmount", "0")//不计免赔险-三者
                .params("robberyTheftInsureSDEWAmount", "0")//不计免赔险-盗抢
                .params("vehicleInsureSDEWAmount", "0")
                .params("additionalInsureSDEWAmount", "0")//不计免赔险-附加险
                .params("totalAmount", "0")//投保总金额
                .params("discountRate", "0")//折扣
                .params("remark", remarks)//备注
                .params("payRatio", payRatio)//支付比例
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On success, the refresh event lets subscribers reload their insurance
                        // lists. The details screen is then closed through ActivityManager, and
                        // this screen finishes last.
                        ToastUtils.showToast(mContext, "提交成功，待保险公司报价！");
                        EventBus.getDefault().post(new InsuranceRefreshListEvent());
                        ActivityManager.getInstance().finishActivity(CarInsuranceDetailsActivity.class);
                        finish();
                    }
                });
    }

    /**
     * Appends a code plus a comma for each ticked box, in the fixed order below, then drops the
     * final comma. Ticking the tax and compulsory boxes gives "CCS,JQX,", which becomes "CCS,JQX".
     */
    private String getInsurancePackage() {
        StringBuffer sb = new StringBuffer();
        if (cbCheChuangXian.isChecked())//车船险
            sb.append("CCS,");
        if (cbJiaoQiangXian.isChecked())//交强险
            sb.append("JQX,");
        if (cbCheLiangSunShiXian.isChecked())//车辆损失险
            sb.append("CLSSX,");
        if (cbDiSanZheXian.isChecked())//第三者责任险
            sb.append("DSZZRX,");
        if (cbSiJiZeRenXian.isChecked())//司机责任险
            sb.append("SJZRX,");
        if (cbChengKeZeRenXian.isChecked())//乘客责任险
            sb.append("CKZRX,");
        if (cbQuanCheDaoQiangXian.isChecked())//全车盗抢险
            sb.append("QCDQX,");
        if (cbBoLiPoSuiXian.isChecked())//玻璃破碎险
            sb.append("BLPSX,");
        if (cbCheSunBuJiMianXian.isChecked())//车损不计免赔险
            sb.append("CSBJMP,");
        if (cbSanZheBuJiXian.isChecked())//三责不计免赔险
            sb.append("SZBJMP,");
        if (cbCheZeXianBuJiMianPeiXian.isChecked())//车责险不计免赔险
            sb.append("CZXBJMP,");
        if (cbDaoQiangBuJiMianXian.isChecked())//盗抢不计免赔险
            sb.append("DQXBJMP,");
        if (cbCheShenHuaHenXian.isChecked())//车身划痕险
            sb.append("CSHHX,");
        if (cbZiRanSunShiXian.isChecked())//自燃损失险
            sb.append("ZRSSX,");
        if (cbSheShuiSunShiXian.isChecked())//涉水损失险
            sb.append("SSSSX,");
        if (cbFuJiaXianBuJiMianPei.isChecked())//附加险不计免赔险
            sb.append("FJXBJMP,");
        if (cbDiSanFangTeYueXian.isChecked())//第三方特约险
            sb.append("JDCXSBXWFZDDSFTYX,");
        // With nothing ticked this returns "", which avoids calling substring with -1. onRequest
        // already rejects that case.
        if (TextUtils.isEmpty(sb))
            return "";
        // StringBuffer is synchronized, but every call here happens on one thread.
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 是否至少选择了一个加保项
     */
    private boolean isCheck() {
        // Covers the same seventeen checkboxes that getInsurancePackage reads, so any box ticked
        // here adds a code there. A new checkbox must be added to both methods.
        return cbCheChuangXian.isChecked() || cbJiaoQiangXian.isChecked() || cbCheLiangSunShiXian.isChecked()
                || cbCheSunBuJiMianXian.isChecked() || cbDiSanZheXian.isChecked() || cbSanZheBuJiXian.isChecked()
                || cbQuanCheDaoQiangXian.isChecked() || cbDaoQiangBuJiMianXian.isChecked() || cbSiJiZeRenXian.isChecked()
                || cbChengKeZeRenXian.isChecked() || cbCheZeXianBuJiMianPeiXian.isChecked() || cbBoLiPoSuiXian.isChecked()
                || cbCheShenHuaHenXian.isChecked() || cbZiRanSunShiXian.isChecked() || cbSheShuiSunShiXian.isChecked()
                || cbFuJiaXianBuJiMianPei.isChecked() || cbDiSanFangTeYueXian.isChecked();
    }

    @Override
    public void onVoice(String voice) {
        // Trims the current text before appending. Existing trailing spaces are lost, and the
        // recognized text is joined with no separator.
        String oldResult = etRemarks.getText().toString().trim();
        if (TextUtils.isEmpty(oldResult))
            oldResult = "";
        etRemarks.setText(oldResult + voice);
    }

    /**
     * Filled only by onRequestGetInsuranceCompany and read when the payment ratio picker opens. It
     * starts empty.
     */
    private List<String> payRatioList = new ArrayList<>(); // 支付比例集合

    /**
     * 请求保险公司信息
     */
    public void onRequestGetInsuranceCompany() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        OkHttpUtils.get("https://restapi.sales-hub.example/spark/rest/insurance/getInsuranceCompany")
                .params(params)
                .tag(this)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parses the company list and copies the ratios of the entry whose id
                        // equals this policy's company id. If no entry matches, the list keeps its
                        // earlier contents.
                        Type type = new TypeToken<List<CapecpInsuranceEntity>>() {
                        }.getType();
                        List<CapecpInsuranceEntity> list = new Gson().fromJson(s, type);
                        // An empty list only logs an error, and the ratio row is then hidden
                        // below.
                        if (list != null && list.size() > 0) {
                            for (CapecpInsuranceEntity entity : list) {
                                if (entity.getId().equals(mIDEntity.getGalnetoInsuranceId())) {
                                    payRatioList.clear();
                                    payRatioList.addAll(entity.getPayRatioList());
                                    break;
                                }
                            }
                        } else {
                            Log.e(TAG, "请服务端配置保险公司信息");
                        }
                        // The payment ratio row and its divider appear only when at least one
                        // ratio is available, so the picker is never offered with nothing to
                        // choose.
                        payLien.setVisibility(payRatioList.size() > 0 ? View.VISIBLE : View.GONE);
                        layoutPay.setVisibility(payRatioList.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
