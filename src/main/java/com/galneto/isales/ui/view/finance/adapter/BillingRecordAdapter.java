/*
 * Renders invoice records as list rows with a number, amount, issuer and date, each behind a
 * Chinese label, plus a modify button. Each bind stores the row position in the button's tag, and
 * the click handler reads it back, so OnUpdateClickListener gets the position of the row as last
 * bound. updateStyle shows or hides the button for every row, but it takes effect only when
 * getView runs again for each row.
 */
package com.galneto.isales.ui.view.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.view.finance.bean.ReceivableHandleEntity;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class BillingRecordAdapter extends BaseListAdapter<ReceivableHandleEntity.FinanceBillsRecordPojosBean> {

    /**
     * Decides whether the modify button is shown; true unless updateStyle changes it.
     */
    private boolean isKey = true;
    private int color;
    private int colorBlack;
    private int colorGgules;

    private OnUpdateClickListener mOnUpdateClickListener;

    public BillingRecordAdapter(Context mContext, List<ReceivableHandleEntity.FinanceBillsRecordPojosBean> data) {
        super(mContext, data);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        colorBlack = ContextCompat.getColor(mContext, R.color.colorBlack);
        colorGgules = ContextCompat.getColor(mContext, R.color.colorGgules);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_billing_record, parent, false);
        }
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
        final TextView btnModify = ViewHolder.get(convertView, R.id.btnModify);
        TextView tvAmount = ViewHolder.get(convertView, R.id.tvAmount);
        TextView tvDrawer = ViewHolder.get(convertView, R.id.tvDrawer);
        TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);

        ReceivableHandleEntity.FinanceBillsRecordPojosBean handleBean = getItem(i);

        // The gray color is passed for the range 0 to 5, which is the length of the label "发票编号：".
        tvNumber.setText(SpanUtils.buildSpannableString("发票编号：" + handleBean.getBillsNumber(), color, 0, 5));
        // A negative amount gets the refund suffix, and the amount color is black only above zero.
        // So 0 shows no suffix and gets colorGgules, while -50 shows the suffix and also gets
        // colorGgules.
        tvAmount.setText(SpanUtils.buildSpannableString("开票金额：￥" + (NumberUtils.onAmountOfMoneyThree(handleBean.getBillsAmount())) + (handleBean.getBillsAmount() >= 0 ? "" : "(退款)"), color, 0, 5, handleBean.getBillsAmount() > 0 ? colorBlack : colorGgules));
        tvDrawer.setText(SpanUtils.buildSpannableString("开票人：" + handleBean.getOperator(), color, 0, 4));
        // A date string of ten or more characters is cut to its first ten; an empty, null or
        // shorter one leaves only the label.
        tvDate.setText(SpanUtils.buildSpannableString("日期：" + (!TextUtils.isEmpty(handleBean.getBillsDate()) && handleBean.getBillsDate().length() >= 10 ? handleBean.getBillsDate().substring(0, 10) : ""), color, 0, 3));

        // The tag is set again on every bind, so a reused button keeps pointing at the row it
        // currently shows.
        btnModify.setTag(new Integer(i));

        btnModify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = (Integer) btnModify.getTag();

                if (mOnUpdateClickListener != null)
                    mOnUpdateClickListener.onUpdateClick(v, position);
            }
        });

        if (isKey) btnModify.setVisibility(View.VISIBLE);
        else btnModify.setVisibility(View.GONE);

        return convertView;
    }

    public void updateStyle(boolean isKey) {
        this.isKey = isKey;
    }

    public interface OnUpdateClickListener {
        public void onUpdateClick(View view, int position);
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.mOnUpdateClickListener = onUpdateClickListener;
    }
}
