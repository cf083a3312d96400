/*
 * Shows one receipt record passed in by the caller; the screen is read-only. getBundleExtras
 * stores the FinanceDetailBean, and loadData writes each of its fields into a TextView as a grey
 * label followed by the value. The amount line also takes a colour and a refund suffix from the
 * sign of the amount. switchSkin colours the toolbar by theme, and the back button simply
 * finishes.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.finance.bean.FinanceDetailBean;
import com.galneto.isales.utils.SpanUtils;

import java.text.DecimalFormat;

/**
 * @Description: 收款单详情
 */

public class ReceivablesDetailsActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvReceivablesAmount)
    TextView tvReceivablesAmount;
    @BindView(R.id.tvCustomer)
    TextView tvCustomerName;
    @BindView(R.id.tvReceivablesCategory)
    TextView tvReceivablesCategory;
    @BindView(R.id.tvReceivablesMode)
    TextView tvReceivablesMode;
    @BindView(R.id.tvBankAccount)
    TextView tvBankAccount;
    @BindView(R.id.tvAccountNumber)
    TextView tvAccountNumber;
    @BindView(R.id.tvReceivablesOddNumber)
    TextView tvReceivablesOddNumber;
    @BindView(R.id.tvBusinessOddNumber)
    TextView tvBusinessOddNumber;
    @BindView(R.id.tvReceivablesPeople)
    TextView tvReceivablesPeople;
    @BindView(R.id.tvReceivablesDate)
    TextView tvReceivablesDate;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    /**
     * The bean is set only from the extras. loadData reads it with no null check, so the caller
     * must supply it.
     */
    private FinanceDetailBean mBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receivables_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The cast requires that the serializable stored under key "FinanceDetailBean" be a
        // FinanceDetailBean; any other type throws ClassCastException.
        mBean = (FinanceDetailBean) extras.getSerializable("FinanceDetailBean");
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        loadData();
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {//嗨马主题

            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
        } else {//默认主题
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
        }
    }

    /**
     * These colour ints are resolved once at the start of loadData and reused for every label
     * span.
     */
    private int color;
    private int colorBlack;
    private int colorGgules;

    private void loadData() {//显示数据
        color = ContextCompat.getColor(ReceivablesDetailsActivity.this, R.color.colorGray);
        colorBlack = ContextCompat.getColor(ReceivablesDetailsActivity.this, R.color.colorBlack);
        colorGgules = ContextCompat.getColor(ReceivablesDetailsActivity.this, R.color.colorGgules);

        //收款金额：大于0为黑色，否则为colorGgules；小于0时追加"(退款)"
        String amount;

        // If the NumberUtils formatting throws for any reason, the catch rebuilds the same line
        // with DecimalFormat "#,##0.00". For example, -1234.5 gives "收款金额：￥-1,234.50(退款)".
        try {
            amount = "收款金额：￥" + NumberUtils.onAmountOfMoneyThree(mBean.getAmount()) +
                    (mBean.getAmount() >= 0.00 ? "" : "(退款)")
                    ;
            // The range 0 to 5 covers exactly the five characters of "收款金额：", so only the label is
            // grey. An amount of exactly 0 gets no refund suffix (the test is >=), but it is still
            // drawn in colorGgules (the test is >).
            CharSequence amountText = SpanUtils.buildSpannableString(amount,
                    color, 0, 5, (mBean.getAmount() > 0.00 ? colorBlack : colorGgules));
            tvReceivablesAmount.setText(amountText);
        } catch (Exception e) {
            DecimalFormat format = new DecimalFormat("#,##0.00");
            String doubleodd = format.format(mBean.getAmount());
            amount = "收款金额：￥" + doubleodd + (mBean.getAmount() >= 0.00 ? "" : "(退款)");
            CharSequence amountText = SpanUtils.buildSpannableString(amount,
                    color, 0, 5, (mBean.getAmount() > 0.00 ? colorBlack : colorGgules));
            tvReceivablesAmount.setText(amountText);
        }

        //客戶：客户名称 + 客户电话
        String customerName = "客户：" + mBean.getPayer() + "\t" + mBean.getPayerPhone();
        // Payer and phone are joined by a tab. A null value is concatenated as the text "null".
        // The end index 3 equals the length of "客户：".
        CharSequence customerNameText = SpanUtils.buildSpannableString(customerName,
                color, 0, 3);
        tvCustomerName.setText(customerNameText);
        //收款類別：
        String receivablesCategory = "收款类别：" + mBean.getCollectTypeName();
        // Every line below follows this pattern: the end index equals the label's character count,
        // 5 for the four-character labels plus colon. A renamed label therefore needs its index
        // changed too.
        CharSequence ReceivablesCategoryText = SpanUtils.buildSpannableString(receivablesCategory,
                color, 0, 5);
        tvReceivablesCategory.setText(ReceivablesCategoryText);
        //收款方式：
        String receivablesMode = "收款方式：" + mBean.getAcountTypeName();
        CharSequence receivablesModeText = SpanUtils.buildSpannableString(receivablesMode,
                color, 0, 5);
        tvReceivablesMode.setText(receivablesModeText);
        //開戶銀行：
        String bankAccount = "开户银行：" + mBean.getBankName();
        CharSequence bankAccountText = SpanUtils.buildSpannableString(bankAccount,
                color, 0, 5);
        tvBankAccount.setText(bankAccountText);
        //帳號：
        String accountNumber = "账号：" + mBean.getBankNumber();
        // "账号：" is three characters, hence the end index of 3.
        CharSequence accountNumberText = SpanUtils.buildSpannableString(accountNumber,
                color, 0, 3);
        tvAccountNumber.setText(accountNumberText);
        //收款單號：
        String receivablesOddNumber = "收款单号：" + mBean.getAccoutDetailNumber();
        CharSequence receivablesOddNumberText = SpanUtils.buildSpannableString(receivablesOddNumber,
                color, 0, 5);
        tvReceivablesOddNumber.setText(receivablesOddNumberText);
        //業務單號：
        String businessOddNumber = "业务单号：" + mBean.getSourceNumber();
        CharSequence businessOddNumberText = SpanUtils.buildSpannableString(businessOddNumber,
                color, 0, 5);
        tvBusinessOddNumber.setText(businessOddNumberText);
        //收款人：
        String receivablesPeople = "收款人：" + mBean.getCollectName();
        // "收款人：" is four characters, hence the end index of 4.
        CharSequence peopleText = SpanUtils.buildSpannableString(receivablesPeople,
                color, 0, 4);
        tvReceivablesPeople.setText(peopleText);
        //收款日期：
        String receivablesDate = "收款日期：" + mBean.getCollectDate();
        // The date is shown exactly as getCollectDate returns it, with no formatting here.
        CharSequence dateText = SpanUtils.buildSpannableString(receivablesDate,
                color, 0, 5);
        tvReceivablesDate.setText(dateText);
        //备注：
        String remark = "备注：" + mBean.getNote();
        // A null note shows as the text "null" after the label.
        CharSequence remarkText = SpanUtils.buildSpannableString(remark,
                color, 0, 3);
        tvRemark.setText(remarkText);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }
}
