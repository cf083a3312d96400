/*
 * Lets a user add or edit one mortgage record for a vehicle order and save it to the server. On
 * start it reads an optional existing record and the order from the extras, and fills the screen
 * when editing. It also fires three requests that load institutions, down-payment ratios and loan
 * methods into the lists the pickers read. Pickers and a text watcher write each choice into
 * mMortgageEntity or a field as it happens. Save copies the remaining text fields in, posts the
 * record as JSON, and returns it to the caller with the server's id.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.BaseBeanEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.MortgageEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.bean.mortgage.LoansBean;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 按揭详情
 */
public class MortgageAddActivity extends BaseBeforeActivity {

    /**
     * Record being built: taken from the extras in edit mode or created empty in
     * initViewsAndEvents. It is the object posted and returned on save.
     */
    private MortgageEntity mMortgageEntity;
    @BindView(R.id.tvMortgage)
    TextView mTvMortgage;
    @BindView(R.id.tvMortgageDate)
    TextView mTvMortgageDate;
    @BindView(R.id.etAmount)
    EditText mEtAmount;
    @BindView(R.id.etPeriod)
    EditText mEtPeriod;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.etCharge)
    EditText mEtCharge;
    @BindView(R.id.tvMortgageTitle)
    TextView mTvMortgageTitle;
    @BindView(R.id.tvMortgageDateTitle)
    TextView mTvMortgageDateTitle;
    @BindView(R.id.tvAmountTitle)
    TextView mTvAmountTitle;
    @BindView(R.id.tvPeriodTitle)
    TextView mTvPeriodTitle;
    @BindView(R.id.tvNameTitle)
    TextView mTvNameTitle;
    @BindView(R.id.tvChargeTitle)
    TextView mTvChargeTitle;
    @BindView(R.id.tvChargeSign)
    TextView mtvChargeSign;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    /**
     * Order parsed from the "json" extra; only its id is used, as the record's order id on save.
     */
    private OrderVehicleEntity mOrderVehicleEntity;
    /**
     * Parsed charge amount. The charge watcher updates it on each edit and initViews seeds it, and
     * save copies it into the record instead of re-reading mEtCharge.
     */
    private double mortgageCharge;
    @BindView(R.id.etInterest)
    EditText etInterest;
    @BindView(R.id.tvLoans)
    TextView tvLoans;
    @BindView(R.id.tvProportion)
    TextView tvProportion;

    /**
     * Picker sources as key/value pairs. onRequestMortgageData fills mSelectData, getProportion
     * fills mProportionData and getLoans fills mLoansData, and mMortgageData holds the fixed
     * yes/no choices. Each stays empty until its request succeeds.
     */
    private List<MapEntity> mProportionData = new ArrayList<>();
    private List<MapEntity> mSelectData = new ArrayList<>();
    private List<MapEntity> mMortgageData = new ArrayList<>();
    private List<MapEntity> mLoansData = new ArrayList<>();
    /**
     * Key and label of the chosen loan method. They are seeded from the record when editing, set
     * by the loans picker, and copied into the record only on save.
     */
    private String loan = "";
    private String loanDesc = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mortgage_add;
    }

    /**
     * A null "MortgageEntity" extra means add mode, which initViewsAndEvents checks.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mMortgageEntity = (MortgageEntity) extras.getSerializable("MortgageEntity");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
    }

    /**
     * initViews runs before initlisten adds the charge watcher, so filling mEtCharge there does
     * not fire the watcher. mortgageCharge is already set from the record by then.
     */
    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        if (mMortgageEntity != null) {
            initViews();
            mTvTitle.setText("修改按揭");
        } else {
            mMortgageEntity = new MortgageEntity();
            mTvTitle.setText("添加按揭");
            mTvMortgage.setText("否");
            mMortgageEntity.setIsMortgage(0);
        }

        // The three requests are asynchronous, so a picker opened before its request returns sees
        // an empty list.
        onRequestMortgageData();
        getProportion();
        getLoans();

        // Keys match the record's isMortgage flag: 1 is shown as 是 and 0 as 否.
        mMortgageData.clear();
        mMortgageData.add(new MapEntity(1, "是"));
        mMortgageData.add(new MapEntity(0, "否"));

        initlisten();

        switchSkin();
    }

    /**
     * 界面颜色控制
     */
    private void switchSkin() {
        // isHaima comes from the base activity and picks which colour set the toolbar, title and
        // buttons use.
        if (isHaima) {
            mBtnCancel.setTextColor(this.getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(this.getResources().getColor(R.color.font_color_haima));
            mToolbar.setBackgroundColor(this.getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(this.getResources().getColor(R.color.font_color_haima));

        } else {

            mToolbar.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(this.getResources().getColor(R.color.colorNewTitleBlack));
            mBtnCancel.setTextColor(this.getResources().getColor(R.color.colorBlue));
            mBtnSave.setTextColor(this.getResources().getColor(R.color.colorBlue));


        }
    }

    /**
     * Sets up the charge field with signed decimal input plus the shared filter. A watcher keeps
     * the sign label and mortgageCharge in step with the text.
     */
    private void initlisten() {
        // 数字输入，允许小数和负数
        mEtCharge.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mEtCharge.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        mEtCharge.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the label's space, so the row does not shift as
                // text comes and goes.
                if (TextUtils.isEmpty(mEtCharge.getText().toString())) {
                    //没值就隐藏
                    mtvChargeSign.setVisibility(View.INVISIBLE);
                } else {
                    mtvChargeSign.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    String inputedText = s.toString();
                    // Clearing and appending changes the text again, which re-enters this watcher
                    // with "-", and that pass takes the early return.
                    if (inputedText.equals("-.") || inputedText.equals("--")) {
                        // 重复的负号或负号后直接跟小数点时，重置为单个负号
                        s.clear();
                        s.append("-");
                    } else if (inputedText.equals("-")) {
                        // 只有负号时暂不计算
                        return;
                    } else {
                        // A lone "-" is held back above because Double.parseDouble cannot read it.
                        // Other text goes through getValue, which strips commas, so "1,200.5"
                        // gives 1200.5.
                        mortgageCharge = getValue(s.toString());
                    }
                } else {
                    mortgageCharge = 0;
                }
            }
        });
    }

    /**
     * Loads mortgage institutions for the name picker. On success the JSON list of id/name items
     * replaces mSelectData; a null parse leaves the old list as it was.
     */
    private void onRequestMortgageData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        String mUrl = "https://api.dealer-sales.example/spark/rest/saleOrder/getMortgageInstitutions";
        OkHttpUtils.get(mUrl)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String strEntity, Call call, Response response) {
                        Type type = new TypeToken<List<BaseBeanEntity>>() {
                        }.getType();
                        List<BaseBeanEntity> mortgageData = new Gson().fromJson(strEntity, type);
                        if (mortgageData != null) {
                            mSelectData.clear();
                            for (BaseBeanEntity item : mortgageData) {
                                mSelectData.add(new MapEntity(item.getId(), item.getName()));
                            }
                        }
                    }
                });
    }

    /**
     * Copies an existing record onto the screen in edit mode. Amounts are shown through
     * NumberUtils.onAmountOfMoneyThree, and getValue strips commas when the text is read back on
     * save.
     */
    private void initViews() {
        mortgageCharge = mMortgageEntity.getBrokerage();
        if (mortgageCharge != 0) {
            mtvChargeSign.setVisibility(View.VISIBLE);
        }
        mEtCharge.setText(NumberUtils.onAmountOfMoneyThree(mortgageCharge));

        if (!TextUtils.isEmpty(mMortgageEntity.getDownPaymentRatioDesc())) {
            tvProportion.setText(mMortgageEntity.getDownPaymentRatioDesc());
        }

        mTvName.setText(mMortgageEntity.getBankName());

        mEtPeriod.setText(mMortgageEntity.getMortgageYears() + "");
        mEtAmount.setText(NumberUtils.onAmountOfMoneyThree(mMortgageEntity.getMortgageAmount()) + "");
        // An empty contract date shows blank. Otherwise only the first ten characters are kept,
        // matching the yyyy-MM-dd text chooseMortgageDate stores.
        String mDate = TextUtils.isEmpty(mMortgageEntity.getContractDate()) ? "" : mMortgageEntity.getContractDate().substring(0, 10);
        mTvMortgageDate.setText(mDate + "");
        // Any flag other than 1 is shown as 否.
        mTvMortgage.setText("" + (mMortgageEntity.getIsMortgage() == 1 ? "是" : "否"));

        loan = mMortgageEntity.getMortgageMethod();
        loanDesc = mMortgageEntity.getMortgageMethodDesc();
        tvLoans.setText(loanDesc);
        etInterest.setText(NumberUtils.onAmountOfMoneyThree(mMortgageEntity.getInterestAmount()) + "");
    }

    /**
     * Every click first closes the soft keyboard, then dispatches on the view id.
     */
    @OnClick({R.id.tvName, R.id.tvMortgage, R.id.tvMortgageDate,
            R.id.btnCancel, R.id.btnSave, R.id.tvLoans, R.id.tvProportion})
    public void OnClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnSave:

                // The institution name is the only required field; without it a toast is shown and
                // nothing is saved.
                if (TextUtils.isEmpty(mTvName.getText().toString())) {
                    ToastUtils.showToast(mContext, "请选择金融产品");
                    return;
                }
                // Contract date, down-payment ratio and mortgage flag are not set here; their
                // pickers already wrote them into the record.
                mMortgageEntity.setOrderId(mOrderVehicleEntity.getId());
                mMortgageEntity.setBankName(mTvName.getText().toString());
                mMortgageEntity.setMortgageAmount(getValue(mEtAmount.getText().toString()));
                // An empty period counts as 0 years before Integer.parseInt.
                String mMortgageYears = TextUtils.isEmpty(mEtPeriod.getText().toString()) ? "0" : mEtPeriod.getText().toString();
                mMortgageEntity.setMortgageYears(Integer.parseInt(mMortgageYears));
                mMortgageEntity.setBrokerage(mortgageCharge);
                mMortgageEntity.setMortgageMethod(loan);
                mMortgageEntity.setMortgageMethodDesc(loanDesc);
                mMortgageEntity.setInterestAmount(getValue(etInterest.getText().toString()));
                saveDataToServer();
                break;
            case R.id.tvMortgage:
                chooseMortgage();
                break;
            case R.id.tvMortgageDate:
                chooseMortgageDate();
                break;
            case R.id.tvName:
                chooseMortgageName();
                break;
            case R.id.tvLoans:
                hideKeyboard();
                PickViewUtils.selectKeyValue(mContext, mLoansData, "贷款方式", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 is the index of the chosen row in mLoansData. The key is kept
                        // for the server and the label for display.
                        loan = mLoansData.get(options1).getKey();
                        loanDesc = mLoansData.get(options1).getValue();
                        tvLoans.setText(loanDesc);
                    }
                });
                break;
            case R.id.tvProportion:
                // Shows a toast instead of an empty picker when the ratio request has not returned
                // yet or did not succeed.
                if (mProportionData.size() == 0) {
                    ToastUtils.showToast(mContext, "加载首付比例失败");
                    return;
                }
                PickViewUtils.selectKeyValue(mContext, mProportionData, "首付比例", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        tvProportion.setText(mProportionData.get(options1).getValue());
                        // The numeric ratio is read with getDvalue, because getProportion built
                        // these entries from a double value.
                        mMortgageEntity.setDownPaymentRatio(mProportionData.get(options1).getDvalue());
                        mMortgageEntity.setDownPaymentRatioDesc(mProportionData.get(options1).getValue());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Gson target for one down-payment ratio item; its value and desc become the entry's number
     * and label.
     */
    class Proportion {
        public double value;
        public String desc;
    }

    /**
     * Loads ratio choices and, on success, replaces mProportionData with one entry per parsed
     * item.
     */
    private void getProportion() {
        String mUrl = "https://api.dealer-sales.example/spark/rest/common/selectData/getMortgageDownPaymentRatio";
        OkHttpUtils.get(mUrl).tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String strEntity, Call call, Response response) {
                        Type type = new TypeToken<List<Proportion>>() {
                        }.getType();
                        List<Proportion> result = new Gson().fromJson(strEntity, type);
                        if (result != null) {
                            mProportionData.clear();
                            for (Proportion p : result) {
                                mProportionData.add(new MapEntity(p.value, p.desc));
                            }
                        }
                    }
                });
    }

    /**
     * Loads loan-method choices; each LoansBean's value and desc become a key and label in
     * mLoansData.
     */
    private void getLoans() {
        String mUrl = "https://api.dealer-sales.example/spark/rest/common/selectData/getMortgageMethod";
        OkHttpUtils.get(mUrl).tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String strEntity, Call call, Response response) {
                        Type type = new TypeToken<List<LoansBean>>() {
                        }.getType();
                        List<LoansBean> result = new Gson().fromJson(strEntity, type);
                        if (result != null) {
                            for (LoansBean p : result) {
                                mLoansData.add(new MapEntity(p.getValue(), p.getDesc()));
                            }
                        }
                    }
                });
    }


    /**
     * Serializes the whole record and posts it as the mortgageDetailJsonStr form parameter
     * together with the session key.
     */
    private void saveDataToServer() {
        Type type = new TypeToken<MortgageEntity>() {
        }.getType();
        String jsonData = new Gson().toJson(mMortgageEntity, type);
        OkHttpUtils.post("https://api.dealer-sales.example/spark/rest/saleOrder/saveSingleMortgageDetail").tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("mortgageDetailJsonStr", jsonData)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String strEntity, Call call, Response response) {
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        // The response body is taken as the saved record's id, so an added record
                        // comes back with its id. The caller receives the whole record under
                        // "MortgageEntity" with RESULT_OK.
                        mMortgageEntity.setId(strEntity.toString());
                        bundle.putSerializable("MortgageEntity", mMortgageEntity);
                        intent1.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent1);
                        finish();
                    }
                });
    }


    /**
     * Turns displayed text into a number. Commas are removed first, so "12,500.00" gives 12500.0,
     * and empty text or a lone decimal point gives 0.
     */
    private double getValue(String value) {
        String tempStr = value.replace(",", "");
        if (TextUtils.isEmpty(tempStr) || tempStr.equals(".")) {
            return 0;
        }
        double doubleValue = Double.parseDouble(tempStr);
        return doubleValue;
    }

    /**
     * Hides the soft keyboard using the decor view's window token rather than a particular field's
     * token.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    //合同日期
    private void chooseMortgageDate() {
        hideKeyboard();
        PickViewUtils.selectDate(this, "合同日期", new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The date is kept as yyyy-MM-dd text in both the label and the record, the same
                // form initViews cuts from a loaded date.
                String dateStr = DateUtils.getDate(date, "yyyy-MM-dd");
                mTvMortgageDate.setText("" + dateStr);
                mMortgageEntity.setContractDate(dateStr);
            }

            @Override
            public void onTimeWithWeekSelected(String dateStr) {
            }
        });
    }

    //选择抵押
    private void chooseMortgage() {
        hideKeyboard();
        PickViewUtils.selectKeyValue(mContext, mMortgageData, "抵押", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int pos3) {
                mTvMortgage.setText("" + mMortgageData.get(pos1).getValue());
                // Stores the chosen entry's id, 1 or 0, as the record's mortgage flag.
                mMortgageEntity.setIsMortgage(mMortgageData.get(pos1).getId());
            }
        });
    }

    //选择按揭机构
    private void chooseMortgageName() {
        hideKeyboard();
        // With no institutions loaded, a toast is shown instead of the picker.
        if (mSelectData.size() == 0) {
            ToastUtils.showToast(mContext, "没有可选的按揭机构");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mSelectData, "机构名称", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int pos3) {
                mTvName.setText("" + mSelectData.get(pos1).getValue());
                // bankName is written here and again from mTvName on save, so both hold the same
                // text.
                mMortgageEntity.setBankName(mSelectData.get(pos1).getValue() + "");
            }
        });
    }
}
