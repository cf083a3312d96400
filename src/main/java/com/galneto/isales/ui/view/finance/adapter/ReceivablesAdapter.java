/*
 * Binds collection entries to rows showing the received amount, the customer name with phone, and
 * the category, payment mode, collector and date. The amount goes through NumberUtils, with a
 * fallback to a DecimalFormat with grouping and two decimals if that throws. Unlike the amount
 * line, the other lines pass colorBlack rather than gray for their label range.
 */
package com.galneto.isales.ui.view.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.view.finance.bean.FinanceDetailBean;
import com.galneto.isales.utils.SpanUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ReceivablesAdapter extends BaseListAdapter<FinanceDetailBean> {
    /**
     * colorRed holds R.color.colorGgules and is the amount color for any amount not above zero.
     */
    private int colorBlack, color, colorRed;

    public ReceivablesAdapter(Context context, List<FinanceDetailBean> data) {
        super(context, data);
        colorBlack = ContextCompat.getColor(context, R.color.colorBlack);
        color = ContextCompat.getColor(context, R.color.colorGray);
        colorRed = ContextCompat.getColor(context, R.color.colorGgules);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_receivables, parent, false);
        }

        TextView tvAmount = ViewHolder.get(convertView, R.id.tvReceivablesAmount);
        TextView tvCustomerName = ViewHolder.get(convertView, R.id.tvCustomerName);
        TextView tvCategory = ViewHolder.get(convertView, R.id.tvReceivablesCategory);
        TextView tvMode = ViewHolder.get(convertView, R.id.tvReceivablesMode);
        TextView tvPeople = ViewHolder.get(convertView, R.id.tvReceivablesPeople);
        TextView tvDate = ViewHolder.get(convertView, R.id.tvReceivablesDate);

        FinanceDetailBean item = getItem(i);

        try {
            // Both branches build the same text. A negative amount gets the refund suffix, and
            // only amounts above zero get colorBlack, so 0 takes colorRed without a suffix.
            if (item.getAmount() >= 0) {
                tvAmount.setText(SpanUtils.buildSpannableString("收款金额：¥" + (NumberUtils.onAmountOfMoneyThree(item.getAmount())) + (item.getAmount() >= 0 ? "" : "(退款)"), color, 0, 5, item.getAmount() > 0 ? colorBlack : colorRed));
            } else {
                tvAmount.setText(SpanUtils.buildSpannableString("收款金额：¥" + (NumberUtils.onAmountOfMoneyThree(item.getAmount())) + (item.getAmount() >= 0 ? "" : "(退款)"), color, 0, 5, item.getAmount() > 0 ? colorBlack : colorRed));
            }
        } catch (Exception e) {
            // Builds the same text as the try block, but formats the amount with "#,##0.00", so
            // -300 becomes "-300.00" followed by the refund suffix.
            DecimalFormat df = new DecimalFormat("#,##0.00");
            tvAmount.setText(SpanUtils.buildSpannableString("收款金额：¥" + (df.format(item.getAmount())) + (item.getAmount() >= 0 ? "" : "(退款)"), color, 0, 5, item.getAmount() > 0 ? colorBlack : colorRed));
        }
        // Name and phone share one line, separated by six spaces; the color range 0 to 3 covers
        // only the label "客户：".
        tvCustomerName.setText(SpanUtils.buildSpannableString("客户：" + item.getPayer() + "      " + item.getPayerPhone(), colorBlack, 0, 3));
        tvCategory.setText(SpanUtils.buildSpannableString("类别：" + item.getCollectTypeName(), colorBlack, 0, 3));
        tvMode.setText(SpanUtils.buildSpannableString("方式：" + item.getAcountTypeName(), colorBlack, 0, 3));
        // The collector label "收款人：" has four characters, so its range is 0 to 4, while the other
        // labels here use 0 to 3.
        tvPeople.setText(SpanUtils.buildSpannableString("收款人：" + item.getCollectName(), colorBlack, 0, 4));
        tvDate.setText(SpanUtils.buildSpannableString("日期：" + item.getCollectDate(), colorBlack, 0, 3));

        return convertView;
    }
}
