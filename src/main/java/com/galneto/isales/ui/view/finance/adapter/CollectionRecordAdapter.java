/*
 * Binds collection records to rows showing a labelled amount, payee and date. The amount is
 * formatted through NumberUtils. If that throws, the row falls back to the raw amount joined into
 * the same text, keeping the same refund suffix and color choice.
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

import java.util.List;

public class CollectionRecordAdapter extends BaseListAdapter<FinanceDetailBean> {
    private int color;
    private int colorBlack;
    private int colorGgules;

    public CollectionRecordAdapter(Context mContext, List<FinanceDetailBean> data) {
        super(mContext, data);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        colorBlack = ContextCompat.getColor(mContext, R.color.colorBlack);
        colorGgules = ContextCompat.getColor(mContext, R.color.colorGgules);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_collection_record, parent, false);
        }
        TextView tvAmount = ViewHolder.get(convertView, R.id.tvAmount);
        TextView tvPayee = ViewHolder.get(convertView, R.id.tvPayee);
        TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);

        FinanceDetailBean handleBean = getItem(i);

        try {
            // Zero counts as a non-refund here, so 0 gets no suffix and the black color; only
            // negative amounts get the suffix and colorGgules. The range 0 to 3 spans the
            // three-character label "金额：".
            tvAmount.setText(SpanUtils.buildSpannableString("金额：￥" + (NumberUtils.onAmountOfMoneyThree(handleBean.getAmount())) + (handleBean.getAmount() >= 0 ? "" : "(退款)"), color, 0, 3, handleBean.getAmount() >= 0 ? colorBlack : colorGgules));
        } catch (Exception e) {
            // Any exception from the formatter lands here. The amount is appended in its plain
            // string form, so the text keeps its label and suffix but loses the formatter's
            // layout.
            tvAmount.setText(SpanUtils.buildSpannableString("金额：￥" + handleBean.getAmount() + (handleBean.getAmount() >= 0 ? "" : "(退款)"), color, 0, 3, handleBean.getAmount() >= 0 ? colorBlack : colorGgules));
        }
        tvPayee.setText(SpanUtils.buildSpannableString("收款人：" + handleBean.getCollectName(), color, 0, 4));
        tvDate.setText(SpanUtils.buildSpannableString("日期：" + handleBean.getCollectDate(), color, 0, 3));

        return convertView;
    }
}
