/*
 * Form for adding or editing a finance bill record on one receivable. getBundleExtras reads the
 * receivable's identifiers from the HandleBean extra and, when key is 1, reads the existing record
 * from FBRPB; initViewsAndEvents then shows that record in the fields and titles the screen as an
 * edit. The right toolbar button runs isCheck, which re-reads every field and requires an amount,
 * and then onRequestSaveData posts the identifiers and field values together. On success the
 * activity returns RESULT_OK and closes. Remark text can be typed or appended from speech through
 * VoiceToWordUtils.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.finance.bean.ReceivableHandleEntity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.finance.FinanceUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

public class AddBillingActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener,
        ArthurToolbar.OnRightClickListener , VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.etCompany)
    EditText etCompany;
    @BindView(R.id.etLicensePlate)
    EditText etLicensePlate;
    @BindView(R.id.btnVoice)
    LinearLayout btnVoice;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;

    private VoiceToWordUtils mVoiceToWordUtils;
    private int color;
    /**
     * Starts as "0" for a new record; getBundleExtras sets it when editing and the type picker
     * when one is chosen.
     */
    private String type = "0";
    private String acountsNumber;
    private String sourceId;
    private String sourceNumber;
    private String payer;
    private String brId;
    private String amount;
    private String number;
    private String company;
    private String licensePlate;
    private String remarks;
    private String caId;

    /**
     * A value of 1 means edit mode. Any other value leaves mFBRPBean, and with it brId, null.
     */
    private int key;
    private ReceivableHandleEntity.HandleBean mHandleBean;
    private ReceivableHandleEntity.FinanceBillsRecordPojosBean mFBRPBean;


    @Override
    protected BaseCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        key = extras.getInt("key");
        // The HandleBean extra is required, because the following lines read from it without a
        // null check.
        mHandleBean = (ReceivableHandleEntity.HandleBean) extras.getSerializable("HandleBean");
        acountsNumber = mHandleBean.getAcountsNumber();
        sourceId = mHandleBean.getSourceId();
        sourceNumber = mHandleBean.getSourceNumber();
        payer = mHandleBean.getPayer();
        caId = mHandleBean.getId();
        if (key == 1) {
            mFBRPBean = (ReceivableHandleEntity.FinanceBillsRecordPojosBean) extras.getSerializable("FBRPB");
            brId = mFBRPBean.getId();
            amount = mFBRPBean.getBillsAmount() + "";
            type = mFBRPBean.getBillsType() + "";
            number = mFBRPBean.getBillsNumbers();
            company = mFBRPBean.getBillsUnit();
            licensePlate = mFBRPBean.getCarNumber();
            remarks = mFBRPBean.getRemark();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);


        // Recognized speech comes back through onVoice, which is registered on the next line.
        mVoiceToWordUtils = new VoiceToWordUtils(this, 0);
        mVoiceToWordUtils.setOnVoiceToword(this);
        color = ContextCompat.getColor(this, R.color.colorGray);
        // Allows digits, a decimal point and a sign. This is why isCheck must also reject a lone
        // "." or "-".
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // getInstance is called with the context before the static getEditTextFilter is used; this
        // order is kept here.
        FilterDataUtil.getInstance(mContext);
        etAmount.setFilters(FilterDataUtil.getEditTextFilter(13));

        // The watcher is added before loadData fills etRemarks, so in edit mode the counter
        // already reflects the loaded remark.
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Shows the untrimmed length out of 250. For example, "hello " shows 6/250.
                if (!TextUtils.isEmpty(s.toString())) {
                    String text = s.toString();
                    tvFontNumber.setText(text.length() + "/250");
                } else {
                    tvFontNumber.setText("0/250");
                }
            }
        });
        if (key == 1) {
            mToolbar.setTitleText("发票编辑");
            loadData();
        }
        switchSkin();
    }

    private void switchSkin() {
        // isHaima selects one of two toolbar colour schemes; every toolbar colour is set in both
        // branches.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setRightTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setRightTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    private void loadData() {
        if (mFBRPBean == null)
            return;
        // Each value is prefixed with "" so that non-string values such as the amount are shown as
        // text. A text field the record lacks (null) stays empty.
        etAmount.setText("" + mFBRPBean.getBillsAmount());
        tvType.setText("" + mFBRPBean.getBillsTypeName());
        etNumber.setText(mFBRPBean.getBillsNumbers() == null ? "" : mFBRPBean.getBillsNumbers());
        etCompany.setText(mFBRPBean.getBillsUnit() == null ? "" : mFBRPBean.getBillsUnit());
        etLicensePlate.setText(mFBRPBean.getCarNumber() == null ? "" : mFBRPBean.getCarNumber());
        etRemarks.setText(mFBRPBean.getRemark() == null ? "" : mFBRPBean.getRemark());
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // The save request is sent only when validation passes; otherwise isCheck has already
        // shown a toast.
        if (isCheck()) {
            onRequestSaveData();
        }
    }

    @OnClick({R.id.tvType, R.id.btnVoice})
    public void onClick(View v) {
        // The keyboard is closed before the switch, so it does not cover the type picker.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.tvType: //开票类别
                PickViewUtils.selectKeyValue(this, FinanceUtils.getBillingType(), "开票类别", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        type = FinanceUtils.getBillingType().get(options1).getId() + "";
                        tvType.setText(FinanceUtils.getBillingType().get(options1).getValue());
                    }
                });
                break;
            case R.id.btnVoice:// 语音转文字
                mVoiceToWordUtils.show();
                break;
        }
    }

    @Override
    public void onVoice(String data) {
        // Appends the recognized text directly to the trimmed remark with no separator, so "abc "
        // plus "def" becomes "abcdef". The cursor is then moved to the end.
        String remark = etRemarks.getText().toString().trim() + data;
        etRemarks.setText(remark);
        etRemarks.setSelection(etRemarks.length());
    }

    /**
     * 输入框数据校验
     */
    private boolean isCheck() {
        // Reading the fields here overwrites the values set in getBundleExtras, so the request
        // always sends what is currently on screen.
        amount = etAmount.getText().toString().trim();
        number = etNumber.getText().toString().trim();
        company = etCompany.getText().toString().trim();
        licensePlate = etLicensePlate.getText().toString().trim();
        remarks = etRemarks.getText().toString().trim();
        // Only the amount is required. A lone "." or "-" passes the input type but is not a
        // number, so it is rejected like an empty field.
        if (TextUtils.isEmpty(amount) || amount.equals(".") || amount.equals("-")) {
            ToastUtils.showToast(this, "请输入开票金额");
            return false;
        }
        return true;
    }


    /**
     * Combines the receivable identifiers from HandleBean, brId (null for a new record), type, and
     * the field values that isCheck just captured.
     */
    private void onRequestSaveData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        httpParams.put("caId", caId);
        httpParams.put("acountsNumber", acountsNumber);
        httpParams.put("sourceId", sourceId);
        httpParams.put("sourceNumber", sourceNumber);
        httpParams.put("payer", payer);
        httpParams.put("billsType", type);
        httpParams.put("brId", brId);
        httpParams.put("amount", amount);
        httpParams.put("billsNumbers", number);
        httpParams.put("billsUnit", company);
        httpParams.put("carNumber", licensePlate);
        httpParams.put("remark", remarks);
        // The timeout is set on the shared OkHttpUtils instance, so it also applies to requests
        // made elsewhere afterwards.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        // Tagging the request with this activity lets onDestroy cancel it.
        OkHttpUtils.post("https://api.example/spark/rest/finance/saveOrUpdateSalesOrderBillsReport").tag(this)
                .params(httpParams).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String d, Call call, Response response) {
                ToastUtils.showToast(mContext, "保存成功!");
                // RESULT_OK lets the starting screen tell a saved record apart from a back press,
                // because onLeftClick finishes without setting a result.
                AddBillingActivity.this.setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending save so that its success callback cannot run after the activity is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_billing;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same TAG, so the two calls stay
        // paired.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
