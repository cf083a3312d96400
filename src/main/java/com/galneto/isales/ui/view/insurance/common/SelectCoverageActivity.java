/*
 * Lets the user choose an insurer, a vehicle-and-vessel tax option, a commercial package and
 * individual coverage checkboxes, then posts the choice as a calculation result with every amount
 * set to 0. On start the insurer list is fetched. Choosing an insurer, either the default or one
 * from the picker, fetches that insurer's tax options and fills the package picker from the
 * insurer's packages, ticking the boxes of the first package. Any checkbox change is matched back
 * against the packages, so the package label shows either a package name or "自定义". Saving
 * validates the input, builds parameters from the checkboxes and the chosen labels, and on success
 * closes the add and renewal screens and opens the details screen.
 */
package com.galneto.isales.ui.view.insurance.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.insurance.CapecpInsuranceEntity;
import com.galneto.isales.bean.insurance.InsuranceTravelTax;
import com.galneto.isales.bean.insurance.cpInsurancePackage;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.insurance.add.NewAddInsuranceActivity;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceDetailsActivity;
import com.galneto.isales.ui.view.insurance.renewal.RenewalInsuranceActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择保险险别
 */
public class SelectCoverageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, VoiceToWordUtils.OnVoiceToword {
    /**
     * Bound views: each coverage has a CheckBox, and the ones with a selectable amount also have a
     * TextView that opens a picker in onClick.
     */
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.cbCheChuangXian)
    CheckBox cbCheChuangXian;
    @BindView(R.id.tvCheChuangXian)
    TextView tvCheChuangXian;
    @BindView(R.id.cbJiaoQiangXian)
    CheckBox cbJiaoQiangXian;
    @BindView(R.id.tvShangYeXian)
    TextView tvShangYeXian;
    @BindView(R.id.cbCheLiangSunShiXian)
    CheckBox cbCheLiangSunShiXian;
    @BindView(R.id.cbCheSunBuJiMianXian)
    CheckBox cbCheSunBuJiMianXian;
    @BindView(R.id.cbDiSanZheXian)
    CheckBox cbDiSanZheXian;
    @BindView(R.id.tvDiSanZheXian)
    TextView tvDiSanZheXian;
    @BindView(R.id.cbSanZheBuJiXian)
    CheckBox cbSanZheBuJiXian;
    @BindView(R.id.cbQuanCheDaoQiangXian)
    CheckBox cbQuanCheDaoQiangXian;
    @BindView(R.id.cbDaoQiangBuJiMianXian)
    CheckBox cbDaoQiangBuJiMianXian;
    @BindView(R.id.cbSiJiZeRenXian)
    CheckBox cbSiJiZeRenXian;
    @BindView(R.id.tvSiJiZeRenXian)
    TextView tvSiJiZeRenXian;
    @BindView(R.id.cbChengKeZeRenXian)
    CheckBox cbChengKeZeRenXian;
    @BindView(R.id.tvChengKeZeRenXian)
    TextView tvChengKeZeRenXian;
    @BindView(R.id.cbCheZeXianBuJiMianPeiXian)
    CheckBox cbCheZeXianBuJiMianPeiXian;
    @BindView(R.id.cbBoLiPoSuiXian)
    CheckBox cbBoLiPoSuiXian;
    @BindView(R.id.tvBoLiPoSuiXian)
    TextView tvBoLiPoSuiXian;
    @BindView(R.id.cbCheShenHuaHenXian)
    CheckBox cbCheShenHuaHenXian;
    @BindView(R.id.tvCheShenHuaHenXian)
    TextView tvCheShenHuaHenXian;
    @BindView(R.id.cbZiRanSunShiXian)
    CheckBox cbZiRanSunShiXian;
    @BindView(R.id.cbSheShuiSunShiXian)
    CheckBox cbSheShuiSunShiXian;
    @BindView(R.id.cbFuJiaXianBuJiMianPei)
    CheckBox cbFuJiaXianBuJiMianPei;
    @BindView(R.id.cbDiSanFangTeYueXian)
    CheckBox cbDiSanFangTeYueXian;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.etCarPrice)
    EditText etCarPrice;
    @BindView(R.id.layoutCarPrice)
    LinearLayout layoutCarPrice;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    // voice
    private VoiceToWordUtils mVoiceUtils;

    // data
    private CustomDialog mDialog;
    /**
     * Read from etRemarks only in isCheck, so getHttpParams sees the text as it was at the last
     * save attempt.
     */
    private String remarks;// 备注
    /**
     * Trimmed invoice amount, also read in isCheck; it is required and sent only when isKey is 0.
     */
    private String carPrice;//开票
    /**
     * Starts from the extras, but loadCompanyPackage overwrites it with the insurer actually
     * shown, and getCheChuangXian sends it as insureCompId.
     */
    private String companyId;
    private String companyName;
    /**
     * Passed through unchanged to the save request and to the details screen.
     */
    private String insuranceId;
    /**
     * Screen mode from the extras, defaulting to 0: 0 requires and sends the invoice amount, 3
     * hides the invoice row, and any other value sends 0 as the amount.
     */
    private int isKey;
    /**
     * Picker entries built from companyList in the same order, so one index addresses both lists.
     */
    private List<MapEntity> mCompanyData = new ArrayList<>();//保险公司
    /**
     * Package picker entries; the key holds the package's comma-separated codes and the value
     * holds its name. Built in the same order as companyPackageList, which matchPackage relies on
     * when it uses one index for both.
     */
    private List<MapEntity> mShangYeXianData = new ArrayList<>();//商业险模板
    private List<MapEntity> mCCXData = new ArrayList<>();//车船险数据
    /**
     * Starts empty, so travelTaxSelect is left out of the save request until getCheChuangXian has
     * loaded at least one option.
     */
    private String mCCXHint = "";//车船险默认选中值
    private String mCCXId = "";
    private List<MapEntity> mDSFXData = new ArrayList<>();//第三者责任险数据
    /**
     * These label defaults equal entries built in initPickData. The label text, not the numeric
     * key, is what getHttpParams sends.
     */
    private String mDSFXHint = "50万";//第三者责任险默认选中值
    private List<MapEntity> mSJZRXData = new ArrayList<>();//司机责任险数据
    private String mSJZRXHint = "1万";//司机责任险默认选中值
    private List<MapEntity> mCKZRXData = new ArrayList<>(); // 乘客责任险
    private String mCKZRXHint = "1万";//乘客责任险默认选中值
    private List<MapEntity> mBLPSXData = new ArrayList<>();//玻璃破碎险
    private String mBLPSXHint = "国产";//玻璃破碎险默认选中值
    private List<MapEntity> mCSHHXData = new ArrayList<>();//车身划痕险
    private String mCSHHXHint = "2千";//车身划痕险默认选中值

    /**
     * Raw insurer list from the server; each entry also carries that insurer's packages, which
     * loadCompanyPackage reads.
     */
    private List<CapecpInsuranceEntity> companyList = new ArrayList<>();//保险公司列表 接口返回数据
    private List<cpInsurancePackage> companyPackageList = new ArrayList<>();//商业险套餐

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_coverage;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing isKey gives 0, the mode that requires the invoice amount.
        isKey = extras.getInt("isKey", 0);
        companyId = extras.getString("companyId");
        companyName = extras.getString("companyName");
        insuranceId = extras.getString("insuranceId");
    }

    @Override
    protected void initViewsAndEvents() {
        // Setup runs before the network request, so the picker lists, the dialog and the remark
        // watcher all exist before any response can fill the views.
        initThemeSkin();
        initPickData();
        initDialog();
        onGetInsuranceCompany();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Routed through onBackPressed, so the toolbar's back button also asks for
                // confirmation.
                onBackPressed();
            }
        });
    }

    private void initDialog() {
        // The same listener handles both dialog buttons: it always dismisses, and only the confirm
        // button ends the screen.
        mDialog = new CustomDialog(mContext, "确定要放弃编辑吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (R.id.btnConfirm == v.getId()) {
                    finish();
                }
            }
        });
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Shows the length of the untrimmed text against 200, for example "12/200" after
                // twelve characters. An empty field shows "0/200".
                if (TextUtils.isEmpty(s.toString())) {
                    tvFontNumber.setText("0/200");
                } else {
                    tvFontNumber.setText(s.toString().length() + "/200");
                }
            }
        });
        // In mode 3 the invoice row and its divider are hidden. isCheck then skips the amount
        // check because isKey is not 0.
        if (isKey == 3) {
            vLine.setVisibility(View.GONE);
            layoutCarPrice.setVisibility(View.GONE);
        }
    }

    private void initPickData() {
        // The second argument 1 is passed as is. Recognized text comes back through onVoice.
        mVoiceUtils = new VoiceToWordUtils(SelectCoverageActivity.this, 1);
        mVoiceUtils.setOnVoiceToword(this);
        // Each list is cleared before it is filled, so running this again does not duplicate
        // entries.
        mDSFXData.clear();
        mDSFXData.add(new MapEntity(50000, "5万"));
        mDSFXData.add(new MapEntity(100000, "10万"));
        mDSFXData.add(new MapEntity(150000, "15万"));
        mDSFXData.add(new MapEntity(200000, "20万"));
        mDSFXData.add(new MapEntity(300000, "30万"));
        mDSFXData.add(new MapEntity(500000, "50万"));
        mDSFXData.add(new MapEntity(1000000, "100万"));

        mSJZRXData.clear();
        // Builds 50 entries from 10000 / "1万" to 500000 / "50万"; for example, i = 3 gives 30000 /
        // "3万".
        for (int i = 1; i < 51; i++) {
            mSJZRXData.add(new MapEntity(i * 10000, i + "万"));
        }

        mCKZRXData.clear();
        for (int i = 1; i < 51; i++) {
            mCKZRXData.add(new MapEntity(i * 10000, i + "万"));
        }

        mBLPSXData.clear();
        mBLPSXData.add(new MapEntity(0, "国产"));
        mBLPSXData.add(new MapEntity(1, "进口"));

        mCSHHXData.clear();
        // The keys are the amounts and the labels are the same amounts in 千 or 万, for example 5000
        // and "5千".
        mCSHHXData.add(new MapEntity(2000, "2千"));
        mCSHHXData.add(new MapEntity(5000, "5千"));
        mCSHHXData.add(new MapEntity(10000, "1万"));
        mCSHHXData.add(new MapEntity(20000, "2万"));
    }

    @OnClick({R.id.btnVoice, R.id.tvCheChuangXian, R.id.tvDiSanZheXian, R.id.tvShangYeXian,
            R.id.tvSiJiZeRenXian, R.id.tvCompanyName, R.id.tvChengKeZeRenXian, R.id.tvBoLiPoSuiXian,
            R.id.tvCheShenHuaHenXian, R.id.btnSaveAndNextStep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVoice://语音
                mVoiceUtils.show();
                break;
            case R.id.tvCompanyName://保险公司
                PickViewUtils.selectKeyValue(mContext, mCompanyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Every picker callback ignores an index past the end of its list, which
                        // also covers a picker opened before its list has loaded.
                        if (mCompanyData.size() <= options1) return;
                        companyId = mCompanyData.get(options1).getKey();
                        companyName = mCompanyData.get(options1).getValue();
                        // Reloads the tax options and the package list for the new insurer, and
                        // resets the checkboxes to that insurer's first package.
                        loadCompanyPackage(options1);
                    }
                });
                break;
            case R.id.tvCheChuangXian://车船险
                PickViewUtils.selectKeyValue(mContext, mCCXData, "车船险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mCCXData.size() <= options1) return;
                        mCCXId = mCCXData.get(options1).getKey();
                        mCCXHint = mCCXData.get(options1).getValue();
                        tvCheChuangXian.setText(mCCXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvDiSanZheXian: // 第三者责任险
                PickViewUtils.selectKeyValue(mContext, mDSFXData, "第三者责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mDSFXData.size() <= options1) return;
                        mDSFXHint = mDSFXData.get(options1).getValue();
                        tvDiSanZheXian.setText(mDSFXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvSiJiZeRenXian: // 司机责任险
                PickViewUtils.selectKeyValue(mContext, mSJZRXData, "司机责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mSJZRXData.size() <= options1) return;
                        mSJZRXHint = mSJZRXData.get(options1).getValue();
                        tvSiJiZeRenXian.setText(mSJZRXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvChengKeZeRenXian:  // 乘客责任险
                PickViewUtils.selectKeyValue(mContext, mCKZRXData, "乘客责任险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mCKZRXData.size() <= options1) return;
                        mCKZRXHint = mCKZRXData.get(options1).getValue();
                        tvChengKeZeRenXian.setText(mCKZRXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvBoLiPoSuiXian: // 玻璃破碎险
                PickViewUtils.selectKeyValue(mContext, mBLPSXData, "玻璃破碎险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mBLPSXData.size() <= options1) return;
                        mBLPSXHint = mBLPSXData.get(options1).getValue();
                        tvBoLiPoSuiXian.setText(mBLPSXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvCheShenHuaHenXian: // 车身划痕险
                PickViewUtils.selectKeyValue(mContext, mCSHHXData, "车身划痕险", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mCSHHXData.size() <= options1) return;
                        mCSHHXHint = mCSHHXData.get(options1).getValue();
                        tvCheShenHuaHenXian.setText(mCSHHXData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvShangYeXian: // 商业险套餐
                PickViewUtils.selectKeyValue(mContext, mShangYeXianData, "商业险套餐", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (mShangYeXianData.size() <= options1) return;
                        tvShangYeXian.setText(mShangYeXianData.get(options1).getValue());
                        // Ticks exactly the boxes of the chosen package. matchingPackages ends by
                        // calling matchPackage, which may rewrite the label just set.
                        matchingPackages(mShangYeXianData.get(options1).getKey());// 去匹配该套餐下的选中及相关数据项的值
                    }
                });
                break;
            case R.id.btnSaveAndNextStep: // 保存并下一步
                // The save request is sent only after validation passes. isCheck also copies the
                // current price and remark fields into carPrice and remarks for getHttpParams.
                if (isCheck()) {
                    onSaveInsuranceDetail();
                }
                break;
        }
    }

    private void onGetInsuranceCompany() {
        //请求参数
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.get("https://api.example/spark/rest/insurance/getInsuranceCompany")
                .params(params)
                .tag(this)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String o, Call call, Response response) {
                        Type type = new TypeToken<List<CapecpInsuranceEntity>>() {
                        }.getType();
                        // The response body is parsed straight into the insurer list, and an empty
                        // list only shows a toast.
                        List<CapecpInsuranceEntity> tempData = new Gson().fromJson(o, type);
                        companyList.clear();
                        companyList.addAll(tempData);
                        if (companyList.size() > 0) {
                            mCompanyData.clear();
                            for (CapecpInsuranceEntity cie : companyList) {
                                mCompanyData.add(new MapEntity(cie.getId(), cie.getName()));
                            }
                            // Tax and compulsory insurance start ticked. These two boxes get no
                            // change listener, because they take no part in package matching.
                            cbCheChuangXian.setChecked(true);  // 车船险 交强险 默认选中
                            cbJiaoQiangXian.setChecked(true);
                            int index = 0;
                            // Selects the insurer whose key equals the companyId from the extras.
                            // If no key matches, index stays 0 and the first insurer is used.
                            for (int i = 0; i < mCompanyData.size(); i++) {
                                if (companyId.equals(mCompanyData.get(i).getKey())) {
                                    index = i;
                                    break;
                                }
                            }
                            loadCompanyPackage(index);
                            // Listeners are attached only after the first package has been
                            // applied, so the initial ticking does not trigger a matchPackage on
                            // every box.
                            initCheckBoxEvents();
                        } else {
                            ToastUtils.showToast(mContext, "请服务端配置保险公司信息");
                        }
                    }
                });
    }


    /**
     * 选中改变监听 checkbox
     */
    private void initCheckBoxEvents() {
        cbCheLiangSunShiXian.setOnCheckedChangeListener(this); // 车辆损失险
        cbCheSunBuJiMianXian.setOnCheckedChangeListener(this); // 车损不计免赔
        cbDiSanZheXian.setOnCheckedChangeListener(this); // 第三者责任险
        cbSanZheBuJiXian.setOnCheckedChangeListener(this); // 三责不计免赔
        cbQuanCheDaoQiangXian.setOnCheckedChangeListener(this); // 全车盗抢险
        cbDaoQiangBuJiMianXian.setOnCheckedChangeListener(this); // 盗抢不计免赔
        cbSiJiZeRenXian.setOnCheckedChangeListener(this); // 司机责任险
        cbChengKeZeRenXian.setOnCheckedChangeListener(this); // 乘客责任险
        cbCheZeXianBuJiMianPeiXian.setOnCheckedChangeListener(this); // 车责险不计免赔
        cbBoLiPoSuiXian.setOnCheckedChangeListener(this); // 玻璃破碎险
        cbCheShenHuaHenXian.setOnCheckedChangeListener(this); // 车身划痕险
        cbZiRanSunShiXian.setOnCheckedChangeListener(this); // 自燃损失险
        cbSheShuiSunShiXian.setOnCheckedChangeListener(this); // 涉水损失险
        cbFuJiaXianBuJiMianPei.setOnCheckedChangeListener(this); // 附加险不计免赔
        cbDiSanFangTeYueXian.setOnCheckedChangeListener(this); // 第三方特约险
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Any tick or untick re-matches the whole selection against the packages and updates the
        // package label.
        matchPackage();
    }

    /**
     * 加载所选保险公司的车船险及商业险套餐
     */
    private void loadCompanyPackage(int location) {
        // companyId must be set before getCheChuangXian, because that request sends it as
        // insureCompId.
        companyId = mCompanyData.get(location).getKey();
        companyName = mCompanyData.get(location).getValue();
        tvCompanyName.setText(companyName);

        getCheChuangXian();// 车船险

        companyPackageList.clear();
        // Relies on companyList and mCompanyData sharing indices, so location selects the same
        // insurer in both lists.
        companyPackageList.addAll(companyList.get(location).getCpInsurancePackagesList());
        mShangYeXianData.clear();
        for (cpInsurancePackage cp : companyPackageList) {
            mShangYeXianData.add(new MapEntity(cp.getCategoryIds(), cp.getName()));
        }
        // If the insurer has no packages, the package label keeps its previous text and the
        // checkboxes keep their state.
        if (mShangYeXianData.size() > 0) {
            tvShangYeXian.setText(mShangYeXianData.get(0).getValue());//默认加载商业险的第一套套餐
            matchingPackages(mShangYeXianData.get(0).getKey());//并匹配套餐下已选择的险种
        }
    }

    /**
     * Takes the package's comma-separated codes, clears every commercial box, ticks the boxes
     * named by the codes, and then recomputes the label. Once listeners are attached, each box
     * whose state actually changes also fires matchPackage along the way. The final call settles
     * the label.
     */
    private void matchingPackages(String ids) {
        // 商业险默认全部不选中
        cbCheLiangSunShiXian.setChecked(false);
        cbCheSunBuJiMianXian.setChecked(false);
        cbDiSanZheXian.setChecked(false);
        cbSanZheBuJiXian.setChecked(false);
        cbQuanCheDaoQiangXian.setChecked(false);
        cbDaoQiangBuJiMianXian.setChecked(false);
        cbSiJiZeRenXian.setChecked(false);
        cbChengKeZeRenXian.setChecked(false);
        cbCheZeXianBuJiMianPeiXian.setChecked(false);
        cbBoLiPoSuiXian.setChecked(false);
        cbCheShenHuaHenXian.setChecked(false);
        cbZiRanSunShiXian.setChecked(false);
        cbSheShuiSunShiXian.setChecked(false);
        cbFuJiaXianBuJiMianPei.setChecked(false);
        cbDiSanFangTeYueXian.setChecked(false);

        // For example, "CLSSX,DSZZRX" ticks the vehicle-damage and third-party boxes. An unknown
        // code or an empty string matches no case and ticks nothing.
        String[] checkBoxList = ids.split(",");
        for (String code : checkBoxList) {
            analysizeSelected(code);
        }
        matchPackage();
    }

    /**
     * 解析选中的商业险
     */
    private void analysizeSelected(String control) {
        switch (control) {
            case "CLSSX": // 车辆损失险
                cbCheLiangSunShiXian.setChecked(true);
                break;
            case "CSBJMP": // 车损不计免赔
                cbCheSunBuJiMianXian.setChecked(true);
                break;
            case "DSZZRX": // 第三者责任险
                cbDiSanZheXian.setChecked(true);
                break;
            case "SZBJMP": // 三者不计免赔
                cbSanZheBuJiXian.setChecked(true);
                break;
            case "QCDQX": // 全车盗抢险
                cbQuanCheDaoQiangXian.setChecked(true);
                break;
            case "DQXBJMP": // 盗抢险不计免赔
                cbDaoQiangBuJiMianXian.setChecked(true);
                break;
            case "SJZRX": // 司机责任险
                cbSiJiZeRenXian.setChecked(true);
                break;
            case "CKZRX": // 乘客责任险
                cbChengKeZeRenXian.setChecked(true);
                break;
            case "CZXBJMP": // 车责险不计免赔
                cbCheZeXianBuJiMianPeiXian.setChecked(true);
                break;
            case "BLPSX": // 玻璃破碎险
                cbBoLiPoSuiXian.setChecked(true);
                break;
            case "CSHHX": // 车身划痕险
                cbCheShenHuaHenXian.setChecked(true);
                break;
            case "SSSSX":  // 涉水损失险
                cbSheShuiSunShiXian.setChecked(true);
                break;
            case "FJXBJMP": // 附加险不计免赔
                cbFuJiaXianBuJiMianPei.setChecked(true);
                break;
            case "ZRSSX":  // 自燃损失险
                cbZiRanSunShiXian.setChecked(true);
                break;
            case "DXFTYX":  // 第三方特约险
            case "JDCXSBXWFZDDSFTYX":  // 第三方特约险
                cbDiSanFangTeYueXian.setChecked(true);
                break;
        }
    }

    /**
     * 根据选中的保险险种以及方案匹配出商业险套餐或自定义
     * 比如你选的数据跟其中一个商业险数据一致的时候，就用那个商业险名字
     */
    private void matchPackage() {
        // Compares the ticked commercial codes with each package in order. A package that does not
        // match sets "自定义", and the first match overwrites that label with the package name and
        // stops. The result is the first matching package name, or "自定义" if none matches.
        int index = 0;
        // false leaves out the tax and compulsory codes, since packages list only commercial
        // codes.
        String selectedPackages = getInsurancePackage(false);
        // With no packages the label is left unchanged, and only a log line is written.
        if (companyPackageList.size() == 0) {
            Log.e(TAG, "没有商业险套餐！");
        } else {
            for (int i = 0; i < companyPackageList.size(); i++) {
                String selectedCodes = companyPackageList.get(i).getCategoryIds();
                if (isTheSame(selectedCodes, selectedPackages)) {
                    index = i;
                    // mShangYeXianData is indexed like companyPackageList because both are filled
                    // in one loop in loadCompanyPackage.
                    tvShangYeXian.setText(mShangYeXianData.get(index).getValue());
                    break;
                } else {
                    tvShangYeXian.setText("自定义");
                }
            }
        }
    }

    /**
     * 判断包含的元素是否一致
     */
    private boolean isTheSame(String packages, String myChoose) {
        ArrayList<String> a = new ArrayList<>();
        String[] aStr = packages.split(",");
        for (String b : aStr) {
            a.add(b);
        }
        ArrayList<String> b = new ArrayList<>();
        String[] bStr = myChoose.split(",");
        for (String b1 : bStr) {
            b.add(b1);
        }

        // Checks containment in both directions, so an extra code on either side gives false.
        for (String t : a) {
            if (!b.contains(t)) {
                return false;
            }
        }

        for (String m : b) {
            if (!a.contains(m)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 拼接保险险别 如果要包含（车船险、交强险）那么传true 否则传false
     */
    private String getInsurancePackage(boolean isSupportInsuranceAndTax) {
        // Appends a code plus a comma for each ticked box in a fixed order, then removes the last
        // comma. With both flags' boxes and vehicle damage ticked and true passed, the result is
        // "CCS,JQX,CLSSX". Nothing ticked gives "".
        StringBuffer insurancePackage = new StringBuffer();
        // The save request passes true. Package matching passes false, so these two boxes never
        // affect the package label.
        if (isSupportInsuranceAndTax) {
            if (cbCheChuangXian.isChecked()) { // 车船险
                insurancePackage.append("CCS,");
            }
            if (cbJiaoQiangXian.isChecked()) { // 交强险
                insurancePackage.append("JQX,");
            }
        }
        if (cbCheLiangSunShiXian.isChecked()) { // 车辆损失险
            insurancePackage.append("CLSSX,");
        }
        if (cbDiSanZheXian.isChecked()) { // 第三者责任险
            insurancePackage.append("DSZZRX,");
        }
        if (cbSiJiZeRenXian.isChecked()) { // 司机责任险
            insurancePackage.append("SJZRX,");
        }
        if (cbChengKeZeRenXian.isChecked()) { // 乘客责任险
            insurancePackage.append("CKZRX,");
        }
        if (cbQuanCheDaoQiangXian.isChecked()) { // 全车盗抢险
            insurancePackage.append("QCDQX,");
        }
        if (cbBoLiPoSuiXian.isChecked()) { // 玻璃破碎险
            insurancePackage.append("BLPSX,");
        }
        if (cbCheSunBuJiMianXian.isChecked()) { // 车损不计免赔险
            insurancePackage.append("CSBJMP,");
        }
        if (cbSanZheBuJiXian.isChecked()) { // 三者不计免赔险
            insurancePackage.append("SZBJMP,");
        }
        if (cbCheZeXianBuJiMianPeiXian.isChecked()) { // 车责不计免赔险
            insurancePackage.append("CZXBJMP,");
        }
        if (cbDaoQiangBuJiMianXian.isChecked()) { // 盗抢险不计免赔
            insurancePackage.append("DQXBJMP,");
        }
        if (cbCheShenHuaHenXian.isChecked()) { // 车身划痕险
            insurancePackage.append("CSHHX,");
        }
        if (cbZiRanSunShiXian.isChecked()) { // 自燃损失险
            insurancePackage.append("ZRSSX,");
        }
        if (cbSheShuiSunShiXian.isChecked()) { // 涉水损失险
            insurancePackage.append("SSSSX,");
        }
        if (cbFuJiaXianBuJiMianPei.isChecked()) { // 附加险不计免赔
            insurancePackage.append("FJXBJMP,");
        }
        if (cbDiSanFangTeYueXian.isChecked()) { // 第三方特约险
            insurancePackage.append("JDCXSBXWFZDDSFTYX,");
        }
        if (TextUtils.isEmpty(insurancePackage)) {
            return "";
        }
        // Drops the trailing comma. The isEmpty check above guarantees there is at least one
        // character here.
        insurancePackage = new StringBuffer(insurancePackage.substring(0, insurancePackage.length() - 1));
        return insurancePackage.toString();
    }

    /**
     * 数据合法性判断
     */
    private boolean isCheck() {
        // Saves the trimmed field values into fields that getHttpParams reads later, so this must
        // run before the request is built.
        carPrice = etCarPrice.getText().toString().trim();
        remarks = etRemarks.getText().toString().trim();
        // At least one box must be ticked, including the tax and compulsory boxes, or the save
        // stops with a toast.
        if (cbCheChuangXian.isChecked() || cbJiaoQiangXian.isChecked() ||
                cbCheLiangSunShiXian.isChecked() || cbCheSunBuJiMianXian.isChecked() ||
                cbDiSanZheXian.isChecked() || cbSanZheBuJiXian.isChecked() ||
                cbQuanCheDaoQiangXian.isChecked() || cbDaoQiangBuJiMianXian.isChecked() ||
                cbSiJiZeRenXian.isChecked() || cbChengKeZeRenXian.isChecked() ||
                cbCheZeXianBuJiMianPeiXian.isChecked() || cbBoLiPoSuiXian.isChecked() ||
                cbCheShenHuaHenXian.isChecked() || cbZiRanSunShiXian.isChecked() ||
                cbSheShuiSunShiXian.isChecked() || cbFuJiaXianBuJiMianPei.isChecked() ||
                cbDiSanFangTeYueXian.isChecked()) {
        } else {
            ToastUtils.showToast(this, "请选择保险类别");
            return false;
        }

        // The invoice amount is required only in mode 0. Its format is not checked here.
        if (isKey == 0 && TextUtils.isEmpty(carPrice)) {
            ToastUtils.showToast(this, "请输入开票金额");
            return false;
        }

        return true;
    }

    // 获取车船险选项，默认选中第一项，有 "1.6-" 的选项时改选该项
    private void getCheChuangXian() {
        OkHttpUtils.get("https://api.example/spark/rest/carInsurance/getInsuranceTravelTax")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("insureCompId", companyId)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An empty body leaves the previous tax options and label unchanged.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        Type type = new TypeToken<ArrayList<InsuranceTravelTax>>() {
                        }.getType();
                        List<InsuranceTravelTax> list = new Gson().fromJson(s, type);

                        // Replaces the options for the current insurer, so a picker opened
                        // afterwards lists only this insurer's options.
                        mCCXData.clear();
                        for (InsuranceTravelTax iti : list) {
                            mCCXData.add(new MapEntity(iti.getAmount(), iti.getId(), iti.getName()));
                        }


                        // Defaults to the first option. The loop below moves the choice to any
                        // option whose label contains "1.6-"; it does not break, so if several
                        // labels contain it, the last one wins.
                        if (mCCXData.size() > 0) {
                            mCCXHint = mCCXData.get(0).getValue();
                            mCCXId = mCCXData.get(0).getKey();
                            tvCheChuangXian.setText("" + mCCXHint);
                        }

                        for (int i = 0; i < mCCXData.size(); i++) {
                            if (mCCXData.get(i).getValue().contains("1.6-")) {
                                mCCXHint = mCCXData.get(i).getValue();
                                mCCXId = mCCXData.get(i).getKey();
                                tvCheChuangXian.setText("" + mCCXHint);
                            }
                        }
                    }
                });

    }


    /**
     * 保存险别
     */
    private void onSaveInsuranceDetail() {
        OkHttpUtils.post("https://api.example/spark/rest/carInsurance/saveCarInsuranceCalculationResults") // 保存计算结果
                .params(getHttpParams())
                .tag(this)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On success, the add and renewal screens are closed. The details screen
                        // then opens with insuranceId, and this screen closes too.
                        ToastUtils.showToast(mContext, "保存成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", insuranceId);
                        ActivityManager.getInstance().finishActivity(NewAddInsuranceActivity.class);
                        ActivityManager.getInstance().finishActivity(RenewalInsuranceActivity.class);
                        readyGoThenKill(CarInsuranceDetailsActivity.class, bundle);
                    }
                });
    }


    private HttpParams getHttpParams() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("sourceType", "1");
        params.put("insuranceId", insuranceId);
        params.put("insureCompId", companyId); // 保险公司ID
        params.put("insureCompName", companyName); // 保险公司名称
        // The invoice amount is sent only in mode 0 and only when it is non-empty. Otherwise 0 is
        // sent.
        if (!TextUtils.isEmpty(carPrice) && isKey == 0) {
            params.put("purchaseCarAmount", carPrice); // 购车发票金额
        } else {
            params.put("purchaseCarAmount", 0); // 购车发票金额
        }
        // true makes the codes include the tax and compulsory boxes when they are ticked.
        params.put("insuranceCodes", getInsurancePackage(true)); // 险种
        // Each chosen label is sent whenever it is non-empty, whether or not its checkbox is
        // ticked. Apart from mCCXHint, every label has a non-empty default, so those are always
        // sent.
        if (!TextUtils.isEmpty(mCCXHint)) {
            params.put("travelTaxSelect", mCCXHint);//车船险已选择
        }

        if (!TextUtils.isEmpty(mDSFXHint)) {
            params.put("thirdPartyInsureSelect", mDSFXHint);//第三者责任险已选择
        }

        if (!TextUtils.isEmpty(mSJZRXHint)) {
            params.put("driverInsureSelect", mSJZRXHint);//司机责任险已选择
        }

        if (!TextUtils.isEmpty(mCKZRXHint)) {
            params.put("passengerInsureSelect", mCKZRXHint);//乘客责任险已选择
        }

        if (!TextUtils.isEmpty(mBLPSXHint)) {
            params.put("glassInsureSelect", mBLPSXHint);//玻璃破碎险已选择
        }

        if (!TextUtils.isEmpty(mCSHHXHint)) {
            params.put("bodyScratchInsureSelect", mCSHHXHint);//车身划痕险已选择
        }

        if (!TextUtils.isEmpty(remarks)) {
            params.put("remark", remarks); // 备注
        }
        // 座位数固定为5，金额全部填0
        params.put("seat", 5); // 座位数
        params.put("totalAmount", 0); // 总计
        params.put("travelTaxAmount", 0); // 车船险
        params.put("pulsoryInsureAmount", 0); // 交强险
        params.put("carLossInsureAmount", 0); // 车辆损失险
        params.put("thirdPartyInsureAmount", 0); // 第三者责任险
        params.put("robberyTheftInsureAmount", 0); // 全车盗抢险
        params.put("driverInsureAmount", 0); // 司机责任险
        params.put("passengerInsureAmount", 0); // 乘客责任险
        params.put("glassInsureAmount", 0); // 玻璃破碎险
        params.put("bodyScratchInsureAmount", 0); // 车身划痕险
        // Every amount and the discount are sent as 0, so this request stores only the chosen
        // coverages and labels.
        params.put("DZAmount", 0);
        params.put("wadeLossInsureAmount", 0); // 涉水损失险
        params.put("carLossInsureSDEWAmount", 0); // 车损不计免赔险
        params.put("thirdPartyInsureSDEWAmount", 0); // 三者不计免赔险
        params.put("robberyTheftInsureSDEWAmount", 0); // 盗抢险不计免赔险
        params.put("vehicleInsureSDEWAmount", 0); // 车责险不计免赔险
        params.put("additionalInsureSDEWAmount", 0); // 附加险不计免赔险
        params.put("discountRate", 0); // 折扣
        return params;
    }

    @Override
    public void onVoice(String word) {
        // Recognized text is appended to the trimmed existing remark with no separator. For
        // example, "abc " plus "def" becomes "abcdef".
        String orgin_remark = etRemarks.getText().toString().trim();
        if (TextUtils.isEmpty(orgin_remark)) orgin_remark = "";
        etRemarks.setText(orgin_remark + word);
    }

    @Override
    public void onBackPressed() {
        // The dialog replaces the default back handling. The screen finishes only through the
        // dialog's confirm button or after a successful save.
        mDialog.show(mToolbar);
    }

}
