/*
 * Edits the insurance selections for one sales order and saves them to the server. Opening loads
 * the saved detail, then the company list, then the chosen company's option data; each request
 * starts from the previous one's success callback, so they always run in that order. The
 * checkboxes hold the chosen insurance kinds, and the pickers store an index into parallel option
 * lists that loadViewData shows and getHttpParams sends. Any checkbox change runs matchPackage,
 * which names the package matching the current selection or shows "自定义". Saving validates the
 * form, posts the codes and chosen values, fires two EventBus events and closes the screen.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.insurance.CapecpInsuranceEntity;
import com.galneto.isales.bean.insurance.CpInsuranceDetailEntity;
import com.galneto.isales.bean.insurance.InsuranceArithmeticEntity;
import com.galneto.isales.bean.insurance.InsuranceTravelTax;
import com.galneto.isales.bean.insurance.cpInsurancePackage;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.insurance.InsuranceDetailEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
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
 * Every checkbox change is routed to onCheckedChanged, including changes made by setChecked in
 * code; recognized speech arrives in onVoice and is appended to the remarks.
 */
public class CPInsurancedetailActivity extends BaseBeforeActivity implements CompoundButton.OnCheckedChangeListener, VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    @BindView(R.id.tvCompanyName)  //保险公司
            TextView tvCompanyName;
    @BindView(R.id.etCarPrice)   //开票金额
    EditText etCarPrice;
    @BindView(R.id.tvPremiumEstimate)
    TextView tvPremiuestimate;   //预估保费

    @BindView(R.id.tvShangYeXian)  // 商业险
    TextView tvShangYeXian;
    @BindView(R.id.tvShangYeZheKou)
    TextView tvShangYeZheKou;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.layoutCarPrice)
    LinearLayout layoutCarPrice;

    //险种
    @BindView(R.id.cbCheChuangXian)
    CheckBox cbCheChuangXian;
    @BindView(R.id.tvCheChuangXian)
    TextView tvCheChuangXian;
    @BindView(R.id.cbJiaoQiangXian)
    CheckBox cbJiaoQiangXian;
    @BindView(R.id.tvJiaoQiangXian)
    TextView tvJiaoQiangXian;  // 交强险
    @BindView(R.id.cbCheLiangSunShiXian)
    CheckBox cbCheLiangSunShiXian;
    @BindView(R.id.tvCheLiangSunShiXian)
    TextView tvCheLiangSunShiXian;
    @BindView(R.id.cbCheSunBuJiMianXian)
    CheckBox cbCheSunBuJiMianXian;
    @BindView(R.id.tvCheSunBuJiMianXian)
    TextView tvCheSunBuJiMianXian; //车损不计免赔险
    @BindView(R.id.cbDiSanZheXian)
    CheckBox cbDiSanZheXian;
    @BindView(R.id.tvDiSanZheXian)
    TextView tvDiSanZheXian;  //第三者险
    @BindView(R.id.cbSanZheBuJiXian)
    CheckBox cbSanZheBuJiXian; //第三者不计免险
    @BindView(R.id.tvSanZheBuJiXian)
    TextView tvSanZheBuJiXian;
    @BindView(R.id.cbQuanCheDaoQiangXian)
    CheckBox cbQuanCheDaoQiangXian;  //全车盗抢险
    @BindView(R.id.tvQuanCheDaoQiangXian)
    TextView tvQuanCheDaoQiangXian;
    @BindView(R.id.cbDaoQiangBuJiMianXian)
    CheckBox cbDaoQiangBuJiMianXian;  // 盗强不计免险
    @BindView(R.id.tvDaoQiangBuJiMianXian)
    TextView tvDaoQiangBuJiMianXian;
    @BindView(R.id.cbSiJiZeRenXian)
    CheckBox cbSiJiZeRenXian;  //司机责任险
    @BindView(R.id.tvSiJiZeRenXian)
    TextView tvSiJiZeRenXian;
    @BindView(R.id.cbChengKeZeRenXian)
    CheckBox cbChengKeZeRenXian;  // 乘客责任险
    @BindView(R.id.tvChengKeZeRenXian)
    TextView tvChengKeZeRenXian;
    @BindView(R.id.cbCheZeXianBuJiMianPeiXian)
    CheckBox cbCheZeXianBuJiMianPeiXian;  // 车责险不计免赔
    @BindView(R.id.tvCheZeXianBuJiMianPeiXian)
    TextView tvCheZeXianBuJiMianPeiXian;
    @BindView(R.id.cbBoLiPoSuiXian)
    CheckBox cbBoLiPoSuiXian;  //玻璃破碎险
    @BindView(R.id.tvBoLiPoSuiXian)
    TextView tvBoLiPoSuiXian;
    @BindView(R.id.cbCheShenHuaHenXian)
    CheckBox cbCheShenHuaHenXian;  //车身划痕险
    @BindView(R.id.tvCheShenHuaHenXian)
    TextView tvCheShenHuaHenXian;
    @BindView(R.id.cbZiRanSunShiXian)
    CheckBox cbZiRanSunShiXian;  //自然损失险
    @BindView(R.id.tvZiRanSunShiXian)
    TextView tvZiRanSunShiXian;
    @BindView(R.id.cbSheShuiSunShiXian)
    CheckBox cbSheShuiSunShiXian;  //涉水损失险
    @BindView(R.id.tvSheShuiSunShiXian)
    TextView tvSheShuiSunShiXian;
    @BindView(R.id.cbFuJiaXianBuJiMianPei)
    CheckBox cbFuJiaXianBuJiMianPei;// 附加险不计免赔
    @BindView(R.id.tvFuJiaXianBuJiMianPei)
    TextView tvFuJiaXianBuJiMianPei;
    @BindView(R.id.cbDiSanFangTeYueXian) //第三方特约险
            CheckBox cbDiSanFangTeYueXian;

    @BindView(R.id.tvPaymentProportion)  //支付比例
            TextView tvPaymentProportion;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;

    @BindView(R.id.payLien)
    View payLien;
    @BindView(R.id.layoutPay)
    LinearLayout layoutPay;

    // 保存
    @BindView(R.id.btnSave)
    Button btnSave;
    // 语音识别
    private VoiceToWordUtils mVoiceUtils;

    @BindView(R.id.tvRMB)  // RMB 人名币
            TextView tvRMB;
    @BindView(R.id.etSiteNumber)  // 座位数
            EditText etSiteNumber;
    /**
     * Kept in the same order as companyList, with the company id as key, so one indexCompany
     * addresses both lists.
     */
    private List<MapEntity> mCompanyData = new ArrayList<>();   //保险公司列表
    private List<MapEntity> mCheChuanXianData = new ArrayList<>();  //车船险选择数据
    /**
     * Keys are the packages' category-id strings, in the same order as the current company's
     * package list, so index i means the same package in both.
     */
    private List<MapEntity> mShangYeXianData = new ArrayList<>();   // 商业险选择数据
    private List<MapEntity> mDiSanFangXianData = new ArrayList<>(); // 第三者责任险
    private List<MapEntity> mSiJiZeRenXianData = new ArrayList<>(); // 司机责任险选择数据
    private List<MapEntity> chengKeZeRenXianData = new ArrayList<>();  // 乘客责任险
    private List<MapEntity> cheShenHuaHenXianData = new ArrayList<>(); // 车身划痕险
    private List<MapEntity> mBoLiPoSuiXianData = new ArrayList<>();    // 玻璃破碎险选择器数据

    /**
     * Each index points into its matching option list. Pickers set them, initSelectData resets
     * them to defaults, and coverViewInitData restores them from the saved detail. loadViewData
     * and getHttpParams read them without bounds checks, so the lists must be filled first.
     */
    private int indexCheChuanShui;
    /**
     * A value of -1 means the ticked kinds match no package; the option-data callback turns -1
     * back into 0.
     */
    private int indexShangYeXian;
    private int indexDiSanZeRenXian;
    private int indexSiJiZeRenXian;
    private int indexChengKeZeRenXian;
    private int indexBoLiPoSuiXian;
    private int indexCompany;
    private int indexCheShenHuaHenXian;
    /**
     * Starts as the invoice amount, or the vehicle amount if that is not positive. A positive
     * saved purchase amount replaces it, and it is reparsed from the field on blur and on save.
     */
    private double carPrice;
    /**
     * Default seat count, used until the saved detail or the seat field supplies another value.
     */
    private int siteNumber = 5; //座位数
    private String insuranceCodes;
    private InsuranceEntity mIDEntity;
    private InsuranceArithmeticEntity mIAEntity = null;
    private CapecpInsuranceEntity mInsuranceCampanyEntity = null;
    private List<CapecpInsuranceEntity> companyList = null;
    private CpInsuranceDetailEntity mInsuranceDetail = null;
    /**
     * True only when the saved detail parsed to a non-null object. getCompanyItem and the
     * option-data callback use it to choose between restoring saved choices and applying defaults.
     */
    private boolean isNoNull = false;  //被保险详情为空显示默认勾选
    /**
     * Starts from the entity's ratio text and is replaced by the payment-ratio picker; sent
     * unchanged on save.
     */
    private String payRatio;
    private String remarks;
    /**
     * Filled only from the company whose id equals the entity's galneto insurance id; when it is
     * empty the payment row is hidden.
     */
    private List<String> payRatioList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The starting intent must carry an InsuranceEntity under "entity"; every later step reads
        // mIDEntity.
        mIDEntity = (InsuranceEntity) extras.getSerializable("entity");
        carPrice = mIDEntity.getInvoiceAmount();
        // Example: an invoice amount of 0 with a vehicle amount of 150000 gives a carPrice of
        // 150000. A negative invoice amount also falls back.
        if (carPrice <= 0) {
            carPrice = mIDEntity.getVehicleAmount();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Views and listeners are set up before the network chain starts; the chain fills the
        // lists the pickers and labels depend on.
        initToolbar();
        initViewDate();
        initViewListener();
        getInsuranceData();
    }

    private void initToolbar() {
        // Colors and back icon are chosen from the inherited theme flag; the left button acts like
        // the system back.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initViewDate() {

        // The amount is shown in NumberUtils' money format, which is why every later parse strips
        // "," before Double.parseDouble.
        etCarPrice.setText("" + NumberUtils.onAmountOfMoneyThree(carPrice));
        etSiteNumber.setText("" + siteNumber);
        mVoiceUtils = new VoiceToWordUtils(this, 1);
        mVoiceUtils.setOnVoiceToword(this);
        // Clears every box, including the two compulsory ones. This runs before initViewListener
        // attaches the listeners, so matchPackage cannot run yet, while mInsuranceCampanyEntity is
        // still null.
        initSetAllState(false, true);  //先全部取消勾选
        // Type 2 makes company, price and seats read-only, while the kinds and pickers stay
        // editable.
        if (mIDEntity.getType() == 2) {
            tvCompanyName.setEnabled(false);
            etCarPrice.setEnabled(false);
            etSiteNumber.setEnabled(false);
        }
        // Type 3, or a source insurance type of 3, hides the price row; for other types the row is
        // shown again.
        if (mIDEntity.getType() == 3 || mIDEntity.getSourceInsuranceType() == 3) {
            vLine.setVisibility(View.GONE);
            layoutCarPrice.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
            layoutCarPrice.setVisibility(View.VISIBLE);
        }
    }

    private void initViewListener() {
        // The activity is the single listener, so every toggle, by the user or by setChecked, runs
        // matchPackage. CompoundButton only notifies when the state actually changes.
        cbCheChuangXian.setOnCheckedChangeListener(this);
        cbJiaoQiangXian.setOnCheckedChangeListener(this);
        cbCheLiangSunShiXian.setOnCheckedChangeListener(this); //车损
        cbCheSunBuJiMianXian.setOnCheckedChangeListener(this); // 车损不计免赔
        cbDiSanZheXian.setOnCheckedChangeListener(this);  //第三者险
        cbSanZheBuJiXian.setOnCheckedChangeListener(this);  // 三者不计免赔
        cbQuanCheDaoQiangXian.setOnCheckedChangeListener(this);  //全车盗抢险
        cbDaoQiangBuJiMianXian.setOnCheckedChangeListener(this); // 盗抢不计免险
        cbSiJiZeRenXian.setOnCheckedChangeListener(this); //司机责任险
        cbChengKeZeRenXian.setOnCheckedChangeListener(this);  //乘客责任险
        cbCheZeXianBuJiMianPeiXian.setOnCheckedChangeListener(this);  // 车责险不计免赔
        cbBoLiPoSuiXian.setOnCheckedChangeListener(this);     //玻璃破碎险
        cbCheShenHuaHenXian.setOnCheckedChangeListener(this);  // 车身划痕险
        cbZiRanSunShiXian.setOnCheckedChangeListener(this);  // 自然损失险
        cbSheShuiSunShiXian.setOnCheckedChangeListener(this);  // 涉水损失险
        cbFuJiaXianBuJiMianPei.setOnCheckedChangeListener(this); // 附加险不计免赔
        cbDiSanFangTeYueXian.setOnCheckedChangeListener(this); //第三方特约险

        etSiteNumber.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An empty field leaves siteNumber unchanged, so clearing the box before typing a
                // new number does not reset it.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int number = Integer.parseInt(s.toString());
                // Example: with siteNumber 5, typing "7" stores 7 and refreshes the labels; typing
                // "5" or "0" changes nothing.
                if (number == siteNumber || number == 0) return;
                siteNumber = number;
                loadViewData();
            }
        });

        // Accepts a signed decimal. The FilterDataUtil filter is applied on top, so pasted text is
        // limited by that filter too.
        etCarPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        etCarPrice.setFilters(FilterDataUtil.getInstance(this).getEditTextFilter(13));
        etCarPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            // Work happens only when focus leaves the field; gaining focus returns at once.
            if (b) {
                return;
            }
            String price = etCarPrice.getText().toString();
            // An empty field, or a lone "-" or ".", becomes 0 and is shown formatted. Otherwise,
            // for example, "12,345.5" is parsed to 12345.5 and shown reformatted. setText also
            // triggers the text watcher below.
            if (TextUtils.isEmpty(price) || "-".equals(price) || ".".equals(price)) {
                carPrice = 0.00;
                etCarPrice.setText("" + NumberUtils.onAmountOfMoneyThree(carPrice));
            } else {
                price = price.replace(",", "");
                carPrice = Double.parseDouble(price);
                etCarPrice.setText("" + NumberUtils.onAmountOfMoneyThree(carPrice));
            }
            loadViewData();
            }
        });
        etCarPrice.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String changeCustom = editable.toString();
                if (TextUtils.isEmpty(changeCustom)) {
                    return;
                }
                // A lone "-." is reset to "-". clear and append change the Editable, which runs
                // this watcher again with "-" and then refreshes the labels.
                if (changeCustom.equals("-.")) {
                    editable.clear();
                    editable.append("-");
                } else {
                    // Refreshes the labels on every other edit, but carPrice itself only changes
                    // on blur or on save.
                    loadViewData();
                }
            }
        });
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // The counter shows length over the 200 limit. For example, "abc" shows "3/200".
                if (TextUtils.isEmpty(editable.toString())) {
                    tvFontNumber.setText("0/200");
                } else {
                    tvFontNumber.setText(editable.toString().length() + "/200");
                }
            }
        });
        etRemarks.setText("" + mIDEntity.getRemark());
    }

    // check改变监听
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The new state is not needed; matchPackage reads every checkbox itself.
        matchPackage();
    }

    // 单击监听
    @OnClick({R.id.tvBoLiPoSuiXian, R.id.tvCompanyName, R.id.tvChengKeZeRenXian,
            R.id.tvSiJiZeRenXian, R.id.btnVoice, R.id.tvCheChuangXian, R.id.tvDiSanZheXian, R.id.btnSave, R.id.tvCheShenHuaHenXian, R.id.tvShangYeXian, R.id.tvPaymentProportion})
    public void onClick(View v) {
        // The soft keyboard is closed before any click so it does not cover the picker dialogs.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.btnSave:   //保存
                // isCheckComplete also refreshes carPrice, siteNumber and remarks, which
                // getHttpParams then sends. Nothing is posted when there is no network.
                if (isCheckComplete() && SystemUitls.isNetwork(this)) {
                    onRequestSaveInsuranceDetail();
                }
                break;
            case R.id.tvBoLiPoSuiXian:  //玻璃破碎险选择
                chooseBoLiPoSuiXian();
                break;
            case R.id.tvCheChuangXian:  // 车船险选择
                chooseChechuanXian();
                break;
            case R.id.tvCheShenHuaHenXian:  //车身划痕险选择
                chooseCheShenHuaHenXian();
                break;
            case R.id.tvChengKeZeRenXian:   //乘客责任险选择
                chooseChengKeZeRenXian();
                break;
            case R.id.tvCompanyName:       //保险公司
                chooseCompanyName();
                break;
            case R.id.tvDiSanZheXian:      //第三者责任险选择
                chooseDiSanFangZeRenXian();
                break;
            case R.id.tvPaymentProportion:   // 支付比例
                // The list is rebuilt from payRatioList on every open; the key is always 0 and
                // only the ratio text is used.
                List<MapEntity> mapData = new ArrayList<>();
                for (String ratio : this.payRatioList) {
                    mapData.add(new MapEntity(0, ratio));
                }
                PickViewUtils.selectKeyValue(mContext, mapData, "支付比例", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Ignores a selected index past the end of the list.
                        if (mapData.size() <= options1) {
                            return;
                        }
                        CPInsurancedetailActivity.this.payRatio = mapData.get(options1).getValue();
                        tvPaymentProportion.setText(mapData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvShangYeXian:   //商业险选择
                chooseShangYeXian();
                break;
            case R.id.tvSiJiZeRenXian:    //司机责任险
                chooseSiJiZeRenXian();
                break;
            case R.id.btnVoice:      // 语音
                mVoiceUtils.show();
                break;
            default:
                break;
        }
    }

    private void chooseCompanyName() {  // 选择保险公司
        if (mCompanyData == null || mCompanyData.size() == 0) {
            ToastUtils.showToast(mContext, "没有保险公司可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mCompanyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Re-picking the current company skips the reload, so the boxes and pickers keep
                // their state. A different company reloads its packages and option data.
                if (indexCompany != options1) {
                    loadCompanyData(options1);
                }
                payRatioList.clear();
                // Ratios are offered only when the picked company is the one in the entity; any
                // other company empties the list and hides the row.
                if (CPInsurancedetailActivity.this.companyList.get(options1).getId().equals(CPInsurancedetailActivity.this.mIDEntity.getGalnetoInsuranceId())) {
                    payRatioList.addAll(CPInsurancedetailActivity.this.companyList.get(options1).getPayRatioList());
                }
                payLien.setVisibility(payRatioList.size() > 0 ? View.VISIBLE : View.GONE);
                layoutPay.setVisibility(payRatioList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void chooseChechuanXian() {    //车船险
        if (mCheChuanXianData == null || mCheChuanXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有车船险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mCheChuanXianData, "车船险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The same index is later used for both the display name and the travel-tax id in
                // getHttpParams. This works because mCheChuanXianData is built from the travel-tax
                // list in the same order.
                indexCheChuanShui = options1;
                tvCheChuangXian.setText("" + mCheChuanXianData.get(indexCheChuanShui).getValue());
            }
        });
    }

    private void chooseShangYeXian() {   //商业险选择
        if (mShangYeXianData == null || mShangYeXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有商业险套餐可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mShangYeXianData, "选择套餐", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The index also addresses the current company's package list, since
                // loadCompanyData builds mShangYeXianData from it in order.
                indexShangYeXian = options1;
                tvShangYeXian.setText(mShangYeXianData.get(indexShangYeXian).getValue());
                // Unchecks the optional kinds and ticks the package's codes. The checkbox listener
                // runs matchPackage for each change, and the matchPackage call below makes the
                // final label.
                initInsurancePackages(mInsuranceCampanyEntity.getCpInsurancePackagesList().get(indexShangYeXian).getCategoryIds());
                matchPackage();
            }
        });
    }

    private void chooseDiSanFangZeRenXian() {   //选择第三者责任险
        if (mDiSanFangXianData == null || mDiSanFangXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有第第三者责任险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mDiSanFangXianData, "第三者责任险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // This index selects the thirdPartyInsureSelect value sent on save.
                indexDiSanZeRenXian = options1;
                tvDiSanZheXian.setText("" + mDiSanFangXianData.get(indexDiSanZeRenXian).getValue());
            }
        });
    }

    private void chooseSiJiZeRenXian() {  // 选择司机责任险
        if (mSiJiZeRenXianData == null || mSiJiZeRenXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有司机责任险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mSiJiZeRenXianData, "司机责任险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The options run from 1万 to 50万. The chosen index is sent as driverInsureSelect.
                indexSiJiZeRenXian = options1;
                tvSiJiZeRenXian.setText(mSiJiZeRenXianData.get(indexSiJiZeRenXian).getValue() + "");
            }
        });
    }

    private void chooseChengKeZeRenXian() {  // 选择乘客责任险
        if (chengKeZeRenXianData == null || chengKeZeRenXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有乘客责任险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, chengKeZeRenXianData, "乘客责任险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Uses the same 1万 to 50万 scale as the driver list, with its own index sent as
                // passengerInsureSelect.
                indexChengKeZeRenXian = options1;
                tvChengKeZeRenXian.setText(chengKeZeRenXianData.get(indexChengKeZeRenXian).getValue() + "");
            }
        });
    }

    private void chooseBoLiPoSuiXian() {  //玻璃破碎险选择
        if (mBoLiPoSuiXianData == null || mBoLiPoSuiXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有玻璃破碎险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mBoLiPoSuiXianData, "玻璃破碎险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only two options exist, 国产 at 0 and 进口 at 1.
                indexBoLiPoSuiXian = options1;
                tvBoLiPoSuiXian.setText("" + mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getValue());
            }
        });

    }

    private void chooseCheShenHuaHenXian() {  //车身划痕险选择
        if (cheShenHuaHenXianData == null || cheShenHuaHenXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有车身划痕险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, cheShenHuaHenXianData, "车身划痕险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Options run from 2千 to 2万; the chosen index is sent as bodyScratchInsureSelect.
                indexCheShenHuaHenXian = options1;
                tvCheShenHuaHenXian.setText("" + cheShenHuaHenXianData.get(indexCheShenHuaHenXian).getValue());
            }
        });
    }

    /**
     * 判断套餐
     */
    private void matchPackage() {
        // The codes are built without CCS and JQX, so the compulsory boxes never affect the match.
        // Example: with 车损 and 第三者 ticked this gives "CLSSX,DSZZRX", so len is 12.
        String currentSelect = getInsuranceCodes(false);
        int len = currentSelect.length();
        boolean sameSet = false;
        // Does nothing until loadCompanyData sets mInsuranceCampanyEntity. When the company has no
        // package list the label is left as it is.
        if (mInsuranceCampanyEntity == null) return;
        List<cpInsurancePackage> list = mInsuranceCampanyEntity.getCpInsurancePackagesList();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            // Takes the first package that passes isTheSame and whose category string has exactly
            // len characters. Its position i is also its position in mShangYeXianData.
            if (isTheSame(list.get(i).getCategoryIds()) && list.get(i).getCategoryIds().length() == len) {
                sameSet = true;
                tvShangYeXian.setText(mShangYeXianData.get(i).getValue());
                indexShangYeXian = i;
                break;
            }
        }
        // With no match the label shows "自定义" and the index is -1. getHttpParams does not send
        // this index.
        if (!sameSet) {
            tvShangYeXian.setText("自定义");
            indexShangYeXian = -1;
        }
    }

    private boolean isTheSame(String data) {   // 是否匹配相同
        boolean isTheSame = true;
        String arrayA[] = data.split(",");
        String arrayB[] = getInsuranceCodes(false).split(",");
        for (int i = 0; i < arrayA.length; i++) {
            isTheSame = false;
            for (int j = 0; j < arrayB.length; j++) {
                if (arrayA[i].equals(arrayB[j])) {
                    isTheSame = true;
                    break;
                }
            }
            if (!isTheSame) break;
        }
        return isTheSame;
    }

    private boolean isCheckComplete() {    //判断是否能保存

        // A blank price, or a lone "-" or ".", stops the save with a toast, before any other
        // field is read.
        String custom = etCarPrice.getText().toString().replace(",", "");
        if (TextUtils.isEmpty(custom) || "-".equals(custom) || ".".equals(custom)) {
            ToastUtils.showToast(this, "请输入开票金额");
            return false;
        }
        // Stores the parsed price for getHttpParams. Example: "123,456.00" becomes 123456.0.
        carPrice = Double.parseDouble(custom);
        if (TextUtils.isEmpty(etSiteNumber.getText())) {
            ToastUtils.showToast(this, "请输入座位数");
            return false;
        }
        siteNumber = Integer.parseInt(etSiteNumber.getText().toString());
        Log.e(TAG, "siteNumber>>>" + siteNumber);
        // The trimmed remark is kept in a field because getHttpParams reads it from there.
        remarks = etRemarks.getText().toString().trim();
        // The compulsory boxes count too, so ticking only 交强险 is enough to save.
        if (cbCheChuangXian.isChecked() || cbJiaoQiangXian.isChecked() ||
                cbCheLiangSunShiXian.isChecked() || cbCheSunBuJiMianXian.isChecked() ||
                cbDiSanZheXian.isChecked() || cbSanZheBuJiXian.isChecked() ||
                cbQuanCheDaoQiangXian.isChecked() || cbDaoQiangBuJiMianXian.isChecked() ||
                cbSiJiZeRenXian.isChecked() || cbChengKeZeRenXian.isChecked() ||
                cbCheZeXianBuJiMianPeiXian.isChecked() || cbBoLiPoSuiXian.isChecked() ||
                cbCheShenHuaHenXian.isChecked() || cbZiRanSunShiXian.isChecked() ||
                cbSheShuiSunShiXian.isChecked() || cbFuJiaXianBuJiMianPei.isChecked() ||
                cbDiSanFangTeYueXian.isChecked()) {
            return true;
        }
        ToastUtils.showToast(this, "保存不能为空");
        return false;
    }

    private void initInsurancePackages(String mInsuranceCodes) {  //展示险
        // Passing false keeps CCS and JQX as they are. Codes in the list that name them still tick
        // them, and unknown codes are ignored.
        initSetAllState(false, false);
        String codeArray[] = mInsuranceCodes.split(",");
        for (String code : codeArray) {
            analysizeSelected(code);
        }
        // Run after all codes are applied, so the label reflects the final set even if the
        // listener calls in between matched something else.
        matchPackage();
    }

    private void initSetAllState(boolean state, boolean allState) {
        // allState also covers the two compulsory boxes. Every caller here passes state false, so
        // this only ever unchecks.
        if (allState) {
            cbCheChuangXian.setChecked(state);
            cbJiaoQiangXian.setChecked(state);
        }
        cbCheLiangSunShiXian.setChecked(state);
        cbCheSunBuJiMianXian.setChecked(state);
        cbDiSanZheXian.setChecked(state);
        cbSanZheBuJiXian.setChecked(state);
        cbQuanCheDaoQiangXian.setChecked(state);
        cbDaoQiangBuJiMianXian.setChecked(state);
        cbSiJiZeRenXian.setChecked(state);
        cbChengKeZeRenXian.setChecked(state);
        cbCheZeXianBuJiMianPeiXian.setChecked(state);
        cbBoLiPoSuiXian.setChecked(state);
        cbCheShenHuaHenXian.setChecked(state);
        cbZiRanSunShiXian.setChecked(state);
        cbSheShuiSunShiXian.setChecked(state);
        cbFuJiaXianBuJiMianPei.setChecked(state);
        cbDiSanFangTeYueXian.setChecked(state);
    }

    /**
     * Only ever ticks a box and never unticks one, which is why callers clear the boxes first.
     * Codes not listed fall through to default and are ignored.
     */
    private void analysizeSelected(String code) {  // 勾选险种
        switch (code) {
            case "CCS":
                cbCheChuangXian.setChecked(true);
                break;
            case "JQX":
                cbJiaoQiangXian.setChecked(true);
                break;
            case "CLSSX":
                cbCheLiangSunShiXian.setChecked(true);
                break;
            case "CSBJMP":
                cbCheSunBuJiMianXian.setChecked(true);
                break;
            case "DSZZRX":
                cbDiSanZheXian.setChecked(true);
                break;
            case "QCDQX":
                cbQuanCheDaoQiangXian.setChecked(true);
                break;
            case "SJZRX":
                cbSiJiZeRenXian.setChecked(true);
                break;
            case "CKZRX":
                cbChengKeZeRenXian.setChecked(true);
                break;
            case "CZXBJMP":
                cbCheZeXianBuJiMianPeiXian.setChecked(true);
                break;
            case "BLPSX":
                cbBoLiPoSuiXian.setChecked(true);
                break;
            case "CSHHX":
                cbCheShenHuaHenXian.setChecked(true);
                break;
            case "SZBJMP":
                cbSanZheBuJiXian.setChecked(true);
                break;
            case "DQXBJMP":
                cbDaoQiangBuJiMianXian.setChecked(true);
                break;
            case "ZRSSX":
                cbZiRanSunShiXian.setChecked(true);
                break;
            case "FJXBJMP":
                cbFuJiaXianBuJiMianPei.setChecked(true);
                break;
            case "SSSSX":
                cbSheShuiSunShiXian.setChecked(true);
                break;
            case "JDCXSBXWFZDDSFTYX":
                cbDiSanFangTeYueXian.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 获取勾选的保险
     */
    private String getInsuranceCodes(boolean state) {  //获取险种代码
        StringBuffer codes = new StringBuffer();
        // true adds CCS and JQX first, as the save does; false leaves them out, as matchPackage
        // does.
        if (state) {
            if (cbCheChuangXian.isChecked()) {
                codes.append("CCS,");
            }
            if (cbJiaoQiangXian.isChecked()) {
                codes.append("JQX,");
            }
        }
        // The output order is fixed here whatever order the boxes were ticked in, so the same
        // selection always gives the same string.
        if (cbCheLiangSunShiXian.isChecked()) {
            codes.append("CLSSX,");
        }
        if (cbDiSanZheXian.isChecked()) {  // 第三者险
            codes.append("DSZZRX,");
        }
        if (cbSiJiZeRenXian.isChecked()) {  //司机责任险
            codes.append("SJZRX,");
        }
        if (cbChengKeZeRenXian.isChecked()) {  // 乘客责任险
            codes.append("CKZRX,");
        }
        if (cbQuanCheDaoQiangXian.isChecked()) {  //全车盗抢险
            codes.append("QCDQX,");
        }
        if (cbBoLiPoSuiXian.isChecked()) {
            codes.append("BLPSX,");
        }
        if (cbCheSunBuJiMianXian.isChecked()) {  //车损不计免赔
            codes.append("CSBJMP,");
        }
        if (cbSanZheBuJiXian.isChecked()) {   //三者险不计免赔
            codes.append("SZBJMP,");
        }
        if (cbCheZeXianBuJiMianPeiXian.isChecked()) {   //车责险不计免赔
            codes.append("CZXBJMP,");
        }
        if (cbDaoQiangBuJiMianXian.isChecked()) {   //盗抢险不计免赔
            codes.append("DQXBJMP,");
        }
        if (cbCheShenHuaHenXian.isChecked()) {  //车身划痕
            codes.append("CSHHX,");
        }
        if (cbZiRanSunShiXian.isChecked()) {  //自然损失险
            codes.append("ZRSSX,");
        }
        if (cbSheShuiSunShiXian.isChecked()) { //涉水损失险
            codes.append("SSSSX,");
        }
        if (cbFuJiaXianBuJiMianPei.isChecked()) {  //附加险不计免赔
            codes.append("FJXBJMP,");
        }
        if (cbDiSanFangTeYueXian.isChecked()) {   // 机动车损失保险无法找到第三方特约险
            codes.append("JDCXSBXWFZDDSFTYX,");
        }
        // Returns "" when nothing is ticked. Otherwise the trailing comma is dropped; for example,
        // JQX and CLSSX with state true give "JQX,CLSSX".
        if (TextUtils.isEmpty(codes)) return "";
        return codes.substring(0, codes.length() - 1);
    }

    /**
     * 保存被保险信息
     */
    private void onRequestSaveInsuranceDetail() {
        String requestCode = "https://restapi.service.example/spark/rest/galnetoInsurance/saveGalnetoInsuranceCalculationResults";
        // Tagged with this activity, and the params are built at call time from the current fields
        // and indexes.
        OkHttpUtils.post(requestCode)
                .tag(this)
                .params(getHttpParams())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "保存成功");
                        // Two separate events are posted, one for the detail screen and one for
                        // the list, before this screen closes.
                        EventBus.getDefault().post(new InsuranceDetailEvent());
                        EventBus.getDefault().post(new InsuranceRefreshListEvent());
                        finish();
                    }
                });
    }

    public HttpParams getHttpParams() {
        // Includes the compulsory codes and is also stored in insuranceCodes.
        insuranceCodes = getInsuranceCodes(true);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("sourceType", "1");
        params.put("salesOrderId", mIDEntity.getSalesOrderId());
        params.put("insuranceId", mIDEntity.getInsuranceId());
        // indexCompany addresses companyList for the id and mCompanyData for the name, both in the
        // same order.
        params.put("insureCompId", companyList.get(indexCompany).getId());
        params.put("insureCompName", mCompanyData.get(indexCompany).getValue());
        params.put("purchaseCarAmount", carPrice + "");
        params.put("insuranceCodes", insuranceCodes);
        params.put("travelTaxSelect", mCheChuanXianData.get(indexCheChuanShui).getValue());
        // Requires the option data to be loaded; travelTaxSelect and travelTaxSelectId share
        // indexCheChuanShui.
        params.put("travelTaxSelectId", mIAEntity.getCpInsuranceTravelTaxList().get(indexCheChuanShui).getId());
        params.put("thirdPartyInsureSelect", mDiSanFangXianData.get(indexDiSanZeRenXian).getValue() + "");
        params.put("driverInsureSelect", mSiJiZeRenXianData.get(indexSiJiZeRenXian).getValue() + "");
        params.put("passengerInsureSelect", chengKeZeRenXianData.get(indexChengKeZeRenXian).getValue());
        params.put("glassInsureSelect", mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getValue());
        params.put("bodyScratchInsureSelect", cheShenHuaHenXianData.get(indexCheShenHuaHenXian).getValue());
        params.put("remark", remarks);
        params.put("payRatio", payRatio);
        // siteNumber was just reparsed in isCheckComplete, so the sent value matches the field.
        params.put("seat", siteNumber + "");

        // Every premium amount below is sent as the literal "0"; this screen calculates no
        // premiums.
        params.put("totalAmount", "0");//总价
        params.put("travelTaxAmount", "0");//车船税
        params.put("pulsoryInsureAmount", "0");//交强险
        params.put("carLossInsureAmount", "0");//车损险
        params.put("thirdPartyInsureAmount", "0");//第三者责任险
        params.put("robberyTheftInsureAmount", "0");//全车盗抢险
        params.put("driverInsureAmount", "0");//司机责任险
        params.put("passengerInsureAmount", "0");//乘客责任险
        params.put("glassInsureAmount", "0");//玻璃破碎险
        params.put("bodyScratchInsureAmount", "0");//车身划痕险
        params.put("DZAmount", "0");
        params.put("wadeLossInsureAmount", "0");//涉水险
        params.put("carLossInsureSDEWAmount", "0");//车损险不计免赔险
        params.put("thirdPartyInsureSDEWAmount", "0");//第三者不计免赔险
        params.put("robberyTheftInsureSDEWAmount", "0");//全车盗抢不计免赔险
        params.put("vehicleInsureSDEWAmount", "0");//车责险不计免赔险
        params.put("additionalInsureSDEWAmount", "0");//附加险不计免赔险
        params.put("discountRate", "0"); // 商业险折扣
        return params;
    }

    private void coverViewInitData() {
        // Travel tax is matched by the key from the saved travel-tax id, and the other lists by
        // display value. No loop breaks, so the last match wins; when nothing matches, the default
        // from initSelectData stays.
        for (int i = 0; i < mCheChuanXianData.size(); i++) {   // 设置车船险
            if (mCheChuanXianData.get(i).getKey().equals(mInsuranceDetail.getTravelTaxSelectId())) {
                indexCheChuanShui = i;
            }
        }
        for (int i = 0; i < mDiSanFangXianData.size(); i++) {  // 设置第三者责任险
            // Example: a saved third-party value of "20万" matches position 3, so
            // indexDiSanZeRenXian becomes 3.
            if (mDiSanFangXianData.get(i).getValue().equals(mInsuranceDetail.getThirdPartyInsureSelect())) {
                indexDiSanZeRenXian = i;
            }
        }
        for (int i = 0; i < mSiJiZeRenXianData.size(); i++) {    //设置司机责任险
            if (mSiJiZeRenXianData.get(i).getValue().equals(mInsuranceDetail.getDriverInsureSelect())) {
                indexSiJiZeRenXian = i;
            }
        }
        for (int i = 0; i < chengKeZeRenXianData.size(); i++) { // 设置乘客责任险
            if (chengKeZeRenXianData.get(i).getValue().equals(mInsuranceDetail.getPassengerInsureSelect())) {
                indexChengKeZeRenXian = i;
            }
        }
        for (int i = 0; i < mBoLiPoSuiXianData.size(); i++) {     //设置玻璃破碎险
            if (mBoLiPoSuiXianData.get(i).getValue().equals(mInsuranceDetail.getGlassInsureSelect())) {
                indexBoLiPoSuiXian = i;
            }
        }
        for (int i = 0; i < cheShenHuaHenXianData.size(); i++) {     //设置车身划痕险
            if (cheShenHuaHenXianData.get(i).getValue().equals(mInsuranceDetail.getBodyScratchInsureSelect())) {
                indexCheShenHuaHenXian = i;
            }
        }
    }

    private void initSelectData() {

        // Each travel-tax item becomes one entry: the amount as number, the name as value and the
        // id as key. The key is what coverViewInitData matches against.
        mCheChuanXianData.clear();   //车船险数据
        List<InsuranceTravelTax> list = mIAEntity.getCpInsuranceTravelTaxList();
        for (InsuranceTravelTax travelTax : list) {
            MapEntity entity = new MapEntity(travelTax.getAmount(), travelTax.getName());
            entity.setKey(travelTax.getId());
            mCheChuanXianData.add(entity);
        }
        // Defaults to 0, then to the last entry whose name contains "1.6-"; the loop does not
        // break.
        indexCheChuanShui = 0;
        for (int i = 0; i < mCheChuanXianData.size(); i++) {
            if (mCheChuanXianData.get(i).getValue().contains("1.6-")) {
                indexCheChuanShui = i;
            }
        }
        //第三者责任险数据
        mDiSanFangXianData.clear();
        // Fixed third-party options, listed in this order for the picker.
        mDiSanFangXianData.add(new MapEntity(50000, "5万"));
        mDiSanFangXianData.add(new MapEntity(100000, "10万"));
        mDiSanFangXianData.add(new MapEntity(150000, "15万"));
        mDiSanFangXianData.add(new MapEntity(200000, "20万"));
        mDiSanFangXianData.add(new MapEntity(300000, "30万"));
        mDiSanFangXianData.add(new MapEntity(5000000, "50万"));
        mDiSanFangXianData.add(new MapEntity(10000000, "100万"));
        // Index 5 is the "50万" entry.
        indexDiSanZeRenXian = 5;  //默认是50万
        // 司机责任险
        mSiJiZeRenXianData.clear();
        // i from 1 to 50 gives amounts 10000 to 500000 labeled "1万" to "50万"; the default index 0
        // is "1万".
        for (int i = 1; i < 51; i++) {
            mSiJiZeRenXianData.add(new MapEntity(i * 10000, i + "万"));
        }
        /**
         *   乘客责任险
         * */
        indexSiJiZeRenXian = 0;
        chengKeZeRenXianData.clear();
        // Same 1万 to 50万 scale as the driver list, rebuilt as its own list.
        for (int i = 1; i < 51; i++) {
            chengKeZeRenXianData.add(new MapEntity(i * 10000, i + "万"));
        }
        indexChengKeZeRenXian = 0;
        //  玻璃破碎险数据
        mBoLiPoSuiXianData.clear();
        // Two glass options, with 国产 at index 0 as the default.
        mBoLiPoSuiXianData.add(new MapEntity(0, "国产"));
        mBoLiPoSuiXianData.add(new MapEntity(1, "进口"));
        indexBoLiPoSuiXian = 0;
        // 车身划痕险数据
        cheShenHuaHenXianData.clear();
        // Four scratch options from 2千 to 2万, with 2千 as the default.
        cheShenHuaHenXianData.add(new MapEntity(2000, "2千"));
        cheShenHuaHenXianData.add(new MapEntity(5000, "5千"));
        cheShenHuaHenXianData.add(new MapEntity(10000, "1万"));
        cheShenHuaHenXianData.add(new MapEntity(20000, "2万"));
        indexCheShenHuaHenXian = 0;
    }

    private void getInsuranceData() {
        String quoteCode = "https://restapi.service.example/spark/rest/galnetoInsurance/getGalnetoInsuranceCalculationResults";
        // First request in the chain. Its success callback starts the company request, which in
        // turn starts the option-data request.
        OkHttpUtils.get(quoteCode)
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("insuranceId", mIDEntity.getInsuranceId())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson yields null for an empty body; that case ticks the compulsory boxes
                        // and leaves isNoNull false.
                        mInsuranceDetail = new Gson().fromJson(s, CpInsuranceDetailEntity.class);
                        if (mInsuranceDetail != null) {
                            // Only a positive saved amount replaces carPrice; zero keeps the value
                            // from the entity.
                            if (mInsuranceDetail.getPurchaseCarAmount() > 0) {
                                carPrice = mInsuranceDetail.getPurchaseCarAmount();
                            }
                            // firstInsurance 1 also decides later whether the saved indexes and
                            // codes are restored.
                            if (mInsuranceDetail.getFirstInsurance() == 1) {
                                siteNumber = mInsuranceDetail.getSeat();
                                etSiteNumber.setText("" + siteNumber);
                            }
                            isNoNull = true;
                        } else {
                            cbCheChuangXian.setChecked(true);
                            cbJiaoQiangXian.setChecked(true);
                        }
                        onRequestGetInsuranceCompany(); //获取公司信息
                    }
                });
    }

    private void onRequestGetInsuranceCompany() {   //获取支持的保险公司
        String requestCode = "https://restapi.service.example/spark/rest/insurance/getInsuranceCompany";
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // Sets a 10000 ms connect timeout on the shared OkHttpUtils instance, so it also applies
        // to later requests.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get(requestCode)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<List<CapecpInsuranceEntity>>() {
                        }.getType();
                        companyList = new Gson().fromJson(s, type);
                        // A null list ends the chain here, and no company, package or option data
                        // is loaded.
                        if (companyList == null) return;
                        for (CapecpInsuranceEntity item : companyList) {
                            mCompanyData.add(new MapEntity(item.getId(), item.getName()));
                            // While collecting names, the entity's own company supplies the
                            // payment ratios.
                            if (item.getId().equals(mIDEntity.getGalnetoInsuranceId())) {
                                payRatioList.clear();
                                payRatioList.addAll(item.getPayRatioList());
                            }
                        }
                        // The ratio text comes from the entity whatever company is selected; the
                        // row is shown only when ratios exist.
                        payRatio = mIDEntity.getPayRatioStr();
                        tvPaymentProportion.setText(mIDEntity.getPayRatioStr() + "");
                        payLien.setVisibility(payRatioList.size() > 0 ? View.VISIBLE : View.GONE);
                        layoutPay.setVisibility(payRatioList.size() > 0 ? View.VISIBLE : View.GONE);
                        // getCompanyItem chooses the saved company or the first one, and loading
                        // it starts the option-data request.
                        loadCompanyData(getCompanyItem()); //加载公司数据
                    }
                });
    }

    private void loadCompanyData(int index) {
        // indexCompany is updated before the empty check, so it changes even when nothing loads.
        indexCompany = index;
        if (companyList.size() == 0) {
            ToastUtils.showToast(this, "请服务端配置保险公司信息");
            return;
        }
        // Must be set before initInsurancePackages below, because matchPackage reads its package
        // list.
        mInsuranceCampanyEntity = companyList.get(indexCompany);
        tvCompanyName.setText(mCompanyData.get(indexCompany).getValue());
        List<cpInsurancePackage> list = companyList.get(indexCompany).getCpInsurancePackagesList();
        mShangYeXianData.clear();
        if (list != null) {
            for (cpInsurancePackage item : list) {
                mShangYeXianData.add(new MapEntity(item.getCategoryIds(), item.getName()));
            }
        }
        // Starts at the first package, if any. Saved codes, if any, are applied later by the
        // option-data callback.
        indexShangYeXian = 0;
        if (mShangYeXianData.isEmpty()) {
            tvShangYeXian.setText("自定义");
        } else {
            tvShangYeXian.setText(mShangYeXianData.get(indexShangYeXian).getValue());
            initInsurancePackages(mShangYeXianData.get(indexShangYeXian).getKey());   //初始化保险套餐
        }
        // Option data is requested again for every company load, so the pickers are rebuilt with
        // that company's travel-tax list.
        onRequestGetInsuranceArithmetic();
    }

    /* 获取默认选择公司*/
    private int getCompanyItem() {
        // Falls back to 0 when there is no saved detail or no company id matches. Without a saved
        // detail the compulsory boxes are ticked here as well.
        int index = 0;
        if (isNoNull) {
            String cId = mInsuranceDetail.getInsureCompId();
            for (int i = 0; i < companyList.size(); i++) {
                if (companyList.get(i).getId().equals(cId)) {
                    index = i;
                    break;
                }
            }
        } else {
            cbCheChuangXian.setChecked(true);
            cbJiaoQiangXian.setChecked(true);
        }
        return index;
    }

    private void onRequestGetInsuranceArithmetic() {  //获取保险算法
        String requestCode = "https://restapi.service.example/spark/rest/insurance/getInsuranceArithmetic";
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The key of the mCompanyData entry is the company id that was stored when the list was
        // built.
        params.put("insureCompId", mCompanyData.get(indexCompany).getKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get(requestCode)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A null result leaves the pickers and labels as they were.
                        mIAEntity = new Gson().fromJson(s, InsuranceArithmeticEntity.class);
                        if (mIAEntity != null) {
                            // Rebuilds every option list and resets every index to its default
                            // before restoring.
                            initSelectData();
                            // Saved choices are restored only when a saved detail exists and its
                            // firstInsurance is 1. The saved codes include CCS and JQX if they
                            // were saved, since the save sends them.
                            if (isNoNull && mInsuranceDetail.getFirstInsurance() == 1) {
                                coverViewInitData();
                                initInsurancePackages(mInsuranceDetail.getInsuranceCodes());
                            } else {
                                cbCheChuangXian.setChecked(true);
                                cbJiaoQiangXian.setChecked(true);
                                // A custom match left the index at -1, so it falls back to the
                                // first package before reading its codes.
                                if (indexShangYeXian == -1) {
                                    indexShangYeXian = 0;
                                }
                                if (!mShangYeXianData.isEmpty()) {
                                    initInsurancePackages(mShangYeXianData.get(indexShangYeXian).getKey());
                                }
                            }
                            // Pushes the chosen option of every index to its label.
                            loadViewData();
                        }
                    }
                });
    }

    private void loadViewData() {
        // 选择数据尚未加载
        if (mCheChuanXianData.isEmpty()) {
            return;
        }
        tvCheChuangXian.setText("" + mCheChuanXianData.get(indexCheChuanShui).getValue());
        tvDiSanZheXian.setText("" + mDiSanFangXianData.get(indexDiSanZeRenXian).getValue());
        tvSiJiZeRenXian.setText("" + mSiJiZeRenXianData.get(indexSiJiZeRenXian).getValue());
        tvChengKeZeRenXian.setText("" + chengKeZeRenXianData.get(indexChengKeZeRenXian).getValue());
        tvBoLiPoSuiXian.setText("" + mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getValue());
        tvCheShenHuaHenXian.setText("" + cheShenHuaHenXianData.get(indexCheShenHuaHenXian).getValue());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cpinsurancedetail;
    }

    @Override
    public void onVoice(String msg) {  //语音识别
        // Recognized text is appended directly to the trimmed remarks. For example, "abc " and
        // "def" give "abcdef".
        String speak = etRemarks.getText().toString().trim();
        speak = TextUtils.isEmpty(speak) ? "" : speak;
        etRemarks.setText(speak + msg);
    }
}
