/*
 * Shows one receivable's summary and collects an amount, payment method, category, bank details
 * and remarks, then posts them to the server. The record arrives as a serializable extra in
 * getBundleExtras. initViewsAndEvents wires the listeners and fills the summary through loadData.
 * The pickers and shortcut buttons fill the form. The toolbar's right button runs isCheck and,
 * only if it passes, onRequestSaveData, which reads the values isCheck just stored in the string
 * fields. On success the screen broadcasts two refresh events and closes with RESULT_OK.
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
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.finance.AddCollectionEvent;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.view.finance.bean.ReceivableHandleEntity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.finance.FinanceUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：待办 收款登记页
 */
public class AddCollectionActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener, ArthurToolbar.OnRightClickListener, VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.tvModleName)
    TextView tvModleName;
    @BindView(R.id.tvTransactionAmount)
    TextView tvTransactionAmount;
    @BindView(R.id.tvDepositAmount)
    TextView tvDepositAmount;
    @BindView(R.id.tvReceivedAmount)
    TextView tvReceivedAmount;
    @BindView(R.id.tvUnpaidAmount)
    TextView tvUnpaidAmount;
    @BindView(R.id.btnCashBalance)
    TextView btnCashBalance;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvMode)
    TextView tvMode;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.etBank)
    EditText etBank;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.btnVoice)
    LinearLayout btnVoice;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    /**
     * Receivable being handled; null when the extra is missing, in which case loadData leaves the
     * summary empty and the shortcut buttons fill in "0".
     */
    private ReceivableHandleEntity.HandleBean mHandleBean;
    /**
     * Gray color for the label part of each summary line; it is read in initViewsAndEvents before
     * loadData uses it.
     */
    private int color;
    private VoiceToWordUtils mVoiceToWordUtils;
    /**
     * Id of the chosen payment method as a string; it stays null until the picker is used, and
     * isCheck rejects the form while it is empty.
     */
    private String mode;// 收款方式
    /**
     * Key, not id, of the chosen collection category; it stays null until picked, and isCheck also
     * rejects that.
     */
    private String category;// 收款类别
    /**
     * isCheck sets this and the next three fields from the trimmed inputs, and onRequestSaveData
     * sends them unchanged; before the first check they hold nothing.
     */
    private String amount;// 金额
    private String bank;// 银行
    private String account;// 账号
    private String remarks;// 备注

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.BOTTOM;
    }

    /**
     * Returning true makes the base class apply the bottom transition chosen above.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_collection;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Casts the "HandleBean" extra; a missing key gives null, which loadData and the shortcut
        // buttons tolerate.
        mHandleBean = (ReceivableHandleEntity.HandleBean) extras.getSerializable("HandleBean");

    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);
        // Recognized speech comes back through onVoice, which appends it to the remarks.
        mVoiceToWordUtils = new VoiceToWordUtils(this, 0);
        mVoiceToWordUtils.setOnVoiceToword(this);
        color = ContextCompat.getColor(this, R.color.colorGray);
        // A signed decimal keyboard lets negative amounts be typed; the filters from
        // FilterDataUtil further limit what the field accepts.
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        etAmount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter(13));
        /** 规范负号输入："-." 或 "--" 重置为 "-" */
        etAmount.addTextChangedListener(new EditTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String s1 = s.toString();
                    // Typing "-" then "." or "-" then "-" rolls the text back to "-". Clearing and
                    // appending fires this watcher again with "-", which matches neither reset
                    // case, so it does not loop.
                    if (s1.equals("-.") || s1.equals("--")) {
                        s.clear();
                        s.append("-");
                    } else if (s1.equals("-")) {

                    }

                }
            }
        });

        /** 监听备注功能 */
        etRemarks.addTextChangedListener(new EditTextWatcher() {

            @Override
            public void onAfterTextChanged(Editable editable) {
                // The counter shows the untrimmed length over a fixed 100; for example, "abc"
                // gives "3/100".
                if (!TextUtils.isEmpty(editable.toString())) {
                    String _count = editable.toString();
                    tvFontNumber.setText(_count.length() + "/" + "100");
                } else {
                    tvFontNumber.setText("0/100");
                }
            }
        });
        // loadData uses color, so it must run after color is read above.
        loadData();
        switchSkin();
    }

    /**
     * Chooses toolbar colors from the base class's isHaima flag.
     */
    private void switchSkin() {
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
        if (mHandleBean == null) {
            return;
        }
        // Each summary line passes the range from 0 to its label's length, with the gray color, so
        // only the label, here "客户：", is covered and the value after it is not.
        tvCustomer.setText(SpanUtils.buildSpannableString("客户：" + mHandleBean.getPayer() + "     " + mHandleBean.getPayerPhone(), color, 0, "客户：".length()));

        tvModleName.setText(SpanUtils.buildSpannableString("订购车型：" + mHandleBean.getModename(), color, 0, "订购车型：".length()));

        // Amounts are formatted by NumberUtils.onAmountOfMoneyThree; the "￥" sign lies after the
        // label range.
        tvTransactionAmount.setText(SpanUtils.buildSpannableString("成交金额：￥" + NumberUtils.onAmountOfMoneyThree(mHandleBean.getTotalAmount()), color, 0, "成交金额：".length()));

        tvDepositAmount.setText(SpanUtils.buildSpannableString("定金金额：￥" + NumberUtils.onAmountOfMoneyThree(mHandleBean.getEarnest()), color, 0, "定金金额：".length()));


        tvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：￥" + NumberUtils.onAmountOfMoneyThree(mHandleBean.getReceivedAcount()), color, 0, "已收金额：".length()));

        tvUnpaidAmount.setText(SpanUtils.buildSpannableString("未收金额：￥" + NumberUtils.onAmountOfMoneyThree(mHandleBean.getNotReceivedAcount()), color, 0, "未收金额：".length()));
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // A failed check has already shown its toast, so nothing more is done here.
        if (isCheck())
            onRequestSaveData();
    }

    @OnClick({R.id.btnCollectDeposit, R.id.btnCashBalance, R.id.btnVoice, R.id.tvMode, R.id.tvCategory})
    public void onClick(View v) {
        // The keyboard is closed for every handled click, including the ones that open pickers.
        InputMethodUtils.closeSoftKeyboard(this);
        String str_value;
        switch (v.getId()) {
            case R.id.btnCollectDeposit: // 收定金
                // Without a record the deposit shortcut writes "0"; with one it writes the earnest
                // as formatted by NumberUtils.toAmonutStr. The caret then moves to the end.
                str_value = "0";
                if (mHandleBean != null) {
                    str_value = NumberUtils.toAmonutStr(mHandleBean.getEarnest());
                }
                etAmount.setText(str_value + "");
                etAmount.setSelection(etAmount.length());
                break;
            case R.id.btnCashBalance: // 收余款
                str_value = "0";
                if (mHandleBean != null) {
                    // 去掉千分位分隔符
                    str_value = NumberUtils.onAmountOfMoneyThree(mHandleBean.getNotReceivedAcount()).replace(",", "");
                }
                etAmount.setText(str_value + "");
                etAmount.setSelection(etAmount.length());
                break;
            case R.id.btnVoice: // 语音
                mVoiceToWordUtils.show();
                break;
            case R.id.tvMode: //收款方式
                PickViewUtils.selectKeyValue(this, FinanceUtils.getPaymentMethod(), "收款方式", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Stores the entry's id for the request and shows its value. The list is
                        // fetched again here and indexed by the picked position.
                        mode = FinanceUtils.getPaymentMethod().get(options1).getId() + "";
                        tvMode.setText(FinanceUtils.getPaymentMethod().get(options1).getValue());

                    }
                });
                break;
            case R.id.tvCategory: //收款类别
                PickViewUtils.selectKeyValue(this, FinanceUtils.getCollectionCategory(), "收款类别", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Unlike the payment method, the category keeps the entry's key rather
                        // than its id.
                        category = FinanceUtils.getCollectionCategory().get(options1).getKey();
                        tvCategory.setText(FinanceUtils.getCollectionCategory().get(options1).getValue());

                    }
                });
                break;
        }
    }

    @Override
    public void onVoice(String value) {
        // The existing remarks are trimmed before the voice text is appended, so any trailing
        // spaces are dropped. The caret then goes to the end.
        String tempString = etRemarks.getText().toString().trim();
        etRemarks.setText(tempString + value);
        etRemarks.setSelection(etRemarks.length());
    }

    /**
     * 检查
     */
    private boolean isCheck() {
        // Reads and trims every input into the fields, then checks the amount, the method and the
        // category in that order. At the first failure it shows one toast and returns false.
        amount = etAmount.getText().toString().trim();
        bank = etBank.getText().toString().trim();
        account = etAccount.getText().toString().trim();
        remarks = etRemarks.getText().toString().trim();
        amount = DateUtils.MoneyFormatToNormal(amount);
        // Rejects an empty amount and a lone "." or "-", which the field allows while the user is
        // typing.
        if (TextUtils.isEmpty(amount) || amount.equals(".") || amount.equals("-")) {
            ToastUtils.showToast(AddCollectionActivity.this, "请输入收款金额");
            return false;
        }
        if (TextUtils.isEmpty(mode)) {
            ToastUtils.showToast(AddCollectionActivity.this, "请选择收款方式");
            return false;
        }
        if (TextUtils.isEmpty(category)) {
            ToastUtils.showToast(AddCollectionActivity.this, "请选择收款类别");
            return false;
        }

        // After validation the amount is parsed, formatted by onAmountOfMoneyThree and passed
        // through MoneyFormatToNormal again, so the value sent goes through the same formatting as
        // the displayed amounts.
        amount = NumberUtils.onAmountOfMoneyThree(Double.parseDouble(amount));
        amount = DateUtils.MoneyFormatToNormal(amount);
        return true;
    }

    /**
     * 保存数据
     */
    private void onRequestSaveData() {
        // Builds the request from the fields isCheck just set, plus the session key and the record
        // id; it expects mHandleBean to be set.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("caId", mHandleBean.getId());
        params.put("amount", amount);
        params.put("acountType", mode);
        params.put("collectType", category);
        params.put("bankName", bank);
        params.put("bankNumber", account);
        params.put("note", remarks);
        OkHttpUtils.post("https://api.sales.example/spark/rest/finance/createCollectAccountDetail")
                .tag(this)//
                .params(params)//
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String model, Call call, Response response) {
                        ToastUtils.showToast(AddCollectionActivity.this.mContext, "保存成功!");

                        // Posts both events on the default bus, then sets RESULT_OK before
                        // finishing so a caller waiting for a result sees success.
                        EventBus.getDefault().post(new AddCollectionEvent());
                        EventBus.getDefault().post(new FinanceRefreshEvent());
                        setResult(RESULT_OK);
                        finish();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume reports pair with the page end and pause reports in onPause under
        // the same TAG.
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
