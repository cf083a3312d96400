/*
 * Lets the user edit an agency order's finance details (institution name, mortgage periods,
 * amount, contract date and mortgage flag) and save them to the backend. The bean passed in the
 * launching intent seeds both the on-screen fields and a set of working fields. Pickers and text
 * inputs then update those working fields, and isCheck copies the typed values into them before
 * onRequestSaveData sends them. When the save succeeds, the working values are written back into
 * the bean, a FinanceEvent is posted and the bean is returned to the caller as the activity
 * result. The institution list loads asynchronously, and both requests are tagged with the
 * activity so onDestroy can cancel them.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.BaseBeanEntity;
import com.galneto.isales.bean.FinanceEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.agency.FinanceEvent;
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

import org.greenrobot.eventbus.EventBus;

public class EditFinanceActivity extends BaseBeforeActivity {
    @BindView(R.id.cbName)
    TextView cbName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etPeriods)
    EditText etPeriods;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvContractDate)
    TextView tvContractDate;
    @BindView(R.id.tvMortgage)
    TextView tvMortgage;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    //机构名称
    private String bankName;
    //按揭期数
    private int mortgageYears = 0;
    //按揭金额
    private double mortgageAmount = 0.00;
    /**
     * Holds the bean's original string until the date picker replaces it with a yyyy-MM-dd value,
     * so an unchanged date is sent back exactly as it was received.
     */
    private String contractDate;
    /**
     * Uses -1 for "not set", which initViewsAndEvents leaves blank on screen.
     */
    private int isMortgage;//1是 0否

    private String proxyOrderId;
    private FinanceEntity.DatasBean mDatasBean;
    /**
     * Institution choices, empty until onRequestMortgageData succeeds; opening the picker before
     * then shows no options.
     */
    private List<MapEntity> mSelectData = new ArrayList<>();
    /**
     * Fixed options whose ids (1 and 0) are the values stored in isMortgage.
     */
    private List<MapEntity> mMortgageData = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_finance;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mDatasBean = (FinanceEntity.DatasBean) extras.getSerializable("DatasBean");
        proxyOrderId = mDatasBean.getId();
        bankName = mDatasBean.getBankName();
        mortgageYears = mDatasBean.getMortgageYears();
        mortgageAmount = mDatasBean.getMortgageAmount();
        contractDate = mDatasBean.getContractDate();
        isMortgage = mDatasBean.getIsMortgage();
        // Clearing first keeps the two fixed options from being added twice if this method runs
        // again.
        mMortgageData.clear();
        mMortgageData.add(new MapEntity(1, "是"));
        mMortgageData.add(new MapEntity(0, "否"));
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts the institution fetch before filling the form, so the list can load while the
        // user reads the existing values.
        onRequestMortgageData();
        if (!TextUtils.isEmpty(mDatasBean.getBankName())) {
            tvName.setText("" + mDatasBean.getBankName());
        }
        etPeriods.setText("" + mDatasBean.getMortgageYears());
        // The formatted amount has its commas removed so the text can be read back by
        // Double.parseDouble in isCheck.
        etAmount.setText("" + NumberUtils.onAmountOfMoneyTwo(mDatasBean.getMortgageAmount()).replace(",", ""));
        if (!TextUtils.isEmpty(mDatasBean.getContractDate())) {
            // Shows only the first ten characters, the yyyy-MM-dd part, so the stored date must be
            // at least that long.
            tvContractDate.setText("" + mDatasBean.getContractDate().substring(0, 10));
        }
        if (mDatasBean.getIsMortgage() != -1) {
            tvMortgage.setText(mDatasBean.getIsMortgage() == 1 ? "是" : "否");
        }
        switchSkin();
    }

    private void switchSkin() {
        // Picks colours from the inherited isHaima flag.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @OnClick({R.id.btnCancel, R.id.tvMortgage, R.id.tvContractDate, R.id.btnSave, R.id.tvName})
    public void onClick(View view) {
        // Runs for every bound click, so the keyboard is closed before any picker opens or the
        // screen is left.
        InputMethodUtils.closeSoftKeyboard(EditFinanceActivity.this);
        switch (view.getId()) {
            case R.id.btnCancel://返回
                onBackPressed();
                break;
            case R.id.btnSave://保存
                if (isCheck()) {
                    onRequestSaveData();
                }
                break;
            case R.id.tvMortgage://是否抵押
                PickViewUtils.selectKeyValue(mContext, mMortgageData, "是否抵押", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes mMortgageData, so index 0 stores id 1 and index 1
                        // stores id 0.
                        isMortgage = mMortgageData.get(options1).getId();
                        tvMortgage.setText("" + mMortgageData.get(options1).getValue());
                    }
                });
                break;
            case R.id.tvContractDate://合同日期
                PickViewUtils.selectDate(EditFinanceActivity.this, "合同日期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        contractDate = DateUtils.getDate(date, "yyyy-MM-dd");
                        tvContractDate.setText("" + contractDate);
                    }

                    @Override
                    public void onTimeWithWeekSelected(String week) {

                    }
                });
                break;
            case R.id.tvName://机构名称
                // The list is created with the field and never set to null, so this check always
                // passes; an empty list gives an empty picker.
                if (mSelectData != null) {
                    PickViewUtils.selectKeyValue(mContext, mSelectData, "机构名称", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int option3) {
                            // Only the institution name is kept; the id built in
                            // onRequestMortgageData is not used.
                            bankName = mSelectData.get(option1).getValue();
                            tvName.setText("" + bankName);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 保存
     */
    private void onRequestSaveData() {
        // Every value is sent as a string. mortgageYears and mortgageAmount come from isCheck,
        // which ran just before.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(EditFinanceActivity.this).getSessionKey());
        params.put("proxyOrderId", proxyOrderId);
        params.put("bankName", bankName);
        params.put("mortgageYears", "" + mortgageYears);
        params.put("mortgageAmount", "" + mortgageAmount);
        params.put("contractDate", contractDate);
        params.put("isMortgage", "" + isMortgage);
        // Sets a 10-second connect timeout on the instance returned by getInstance, not only on
        // this request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://api.sales-backend.example/spark/rest/proxy/saveFinanceProxyDetail")
                .tag(this).params(params)
                .execute(new DialogCallback<String>(EditFinanceActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "编辑成功");
                        // The event notifies other subscribers, while the result intent below
                        // hands the updated bean back to whoever started this activity.
                        EventBus.getDefault().post(new FinanceEvent());

                        // The bean is updated only after the server accepts the save, so a failed
                        // save leaves the caller's copy unchanged.
                        mDatasBean.setBankName(bankName);
                        mDatasBean.setMortgageYears(mortgageYears);
                        mDatasBean.setMortgageAmount(mortgageAmount);
                        mDatasBean.setContractDate(contractDate);
                        mDatasBean.setIsMortgage(isMortgage);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DatasBean", mDatasBean);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);

                        finish();
                    }
                });
    }

    /**
     * 保存数据之前的检查
     */
    private boolean isCheck() {
        // Checks run in on-screen order and stop at the first failure, so only one message is
        // shown at a time.
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showToast(mContext, "请选择机构名称");
            return false;
        }
        if (TextUtils.isEmpty(etPeriods.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入按揭期数");
            return false;
        } else {
            // Typed values are copied into the working fields as each check passes. A later
            // failure keeps these updated values, and the next save attempt parses them again.
            mortgageYears = Integer.parseInt(etPeriods.getText().toString().trim());
        }
        if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入按揭金额");
            return false;
        } else {
            mortgageAmount = Double.parseDouble(etAmount.getText().toString().trim());
        }
        if (TextUtils.isEmpty(contractDate)) {
            ToastUtils.showToast(mContext, "请选择按揭日期");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        InputMethodUtils.closeSoftKeyboard(EditFinanceActivity.this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both requests tagged with this activity so their callbacks do not run after the
        // views are destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 查询按揭机构
     */
    private void onRequestMortgageData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.sales-backend.example/spark/rest/saleOrder/getMortgageInstitutions").tag(this)
                .params(params)
                .execute(new JsonCallback<String>(EditFinanceActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type listType = new TypeToken<List<BaseBeanEntity>>() {
                        }.getType();
                        // Expects a JSON array of BaseBeanEntity. A null parse result leaves any
                        // earlier list in place.
                        List<BaseBeanEntity> listQueryByConditionSaleOrder = new Gson().fromJson(s, listType);
                        if (listQueryByConditionSaleOrder != null) {
                            // Clearing before refilling replaces the institutions rather than
                            // adding to them.
                            mSelectData.clear();
                            for (BaseBeanEntity mBaseBeanEntity : listQueryByConditionSaleOrder) {
                                mSelectData.add(new MapEntity(mBaseBeanEntity.getId(), mBaseBeanEntity.getName()));
                            }
                        }
                    }
                });
    }
}
