/*
 * Binds receivable orders to rows showing customer, phone, adviser, order date, model, deal,
 * deposit and received amounts, plus two action buttons. Only orders with status "0" get a button,
 * and the outstanding amount picks which one: btnCheques while money is owed, btnEven when it is
 * zero. Each button stores its row position in its tag, and its click reports that position with
 * type 1 or 2 to the listener from setOnHandleClickListener. With no listener set, clicks do
 * nothing.
 */
package com.galneto.isales.ui.view.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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

import java.text.DecimalFormat;
import java.util.List;

public class ReceivableHandleAdapter extends BaseListAdapter<ReceivableHandleEntity.HandleBean> {
    private int color;
    private int colorBlack;
    private int colorGgules;

    /**
     * Receives the button clicks; null until setOnHandleClickListener is called.
     */
    private OnHandleClickListener mOnHandleClickListener;

    public ReceivableHandleAdapter(Context mContext, List<ReceivableHandleEntity.HandleBean> data) {
        super(mContext, data);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        colorBlack = ContextCompat.getColor(mContext, R.color.colorBlack);
        colorGgules = ContextCompat.getColor(mContext, R.color.colorGgules);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_receivable_handle, parent, false);
        }
        TextView tvCustomer = ViewHolder.get(convertView, R.id.tvCustomer);
        TextView tvTelephone = ViewHolder.get(convertView, R.id.tvTelephone);
        TextView tvAdviser = ViewHolder.get(convertView, R.id.tvAdviser);
        TextView tvOrderDate = ViewHolder.get(convertView, R.id.tvOrderDate);
        TextView tvModeName = ViewHolder.get(convertView, R.id.tvModeName);
        TextView tvTransactionAmount = ViewHolder.get(convertView, R.id.tvTransactionAmount);
        TextView tvDepositAmount = ViewHolder.get(convertView, R.id.tvDepositAmount);
        TextView tvReceivedAmount = ViewHolder.get(convertView, R.id.tvReceivedAmount);
        final TextView btnCheques = ViewHolder.get(convertView, R.id.btnCheques);
        final TextView btnEven = ViewHolder.get(convertView, R.id.btnEven);

        ReceivableHandleEntity.HandleBean handleBean = getItem(i);

        tvCustomer.setText(SpanUtils.buildSpannableString("客户：" + handleBean.getPayer(), color, 0, 3));
        tvTelephone.setText(handleBean.getPayerPhone() + "");
        tvAdviser.setText(SpanUtils.buildSpannableString("顾问：" + handleBean.getSaleserName(), color, 0, 3));
        // A non-empty order date is cut to its first ten characters; an empty or null one shows
        // only the label.
        tvOrderDate.setText(SpanUtils.buildSpannableString("订单日期：" + (!TextUtils.isEmpty(handleBean.getOrderDate()) ? handleBean.getOrderDate().substring(0, 10) : ""), color, 0, 5));
        tvModeName.setText(SpanUtils.buildSpannableString("订购车型：" + handleBean.getModename(), color, 0, 5));
        // A payment method name, when present, is appended in parentheses after the amount, while
        // the gray range still covers only the five-character label.
        String tranStr = "成交金额：¥" + (NumberUtils.onAmountOfMoneyThree(handleBean.getTotalAmount()));
        if (!TextUtils.isEmpty(handleBean.getPaymentMethodName())) {
            tranStr = tranStr + "(" + handleBean.getPaymentMethodName() + ")";
        }
        tvTransactionAmount.setText(SpanUtils.buildSpannableString(tranStr, color, 0, 5));

        tvDepositAmount.setText(SpanUtils.buildSpannableString("定金金额：¥" + (NumberUtils.onAmountOfMoneyThree(handleBean.getEarnest())), color, 0, 5));
        try {
            // Received amounts above zero get the black color, and negative ones get the refund
            // suffix. Exactly zero gets colorGgules without the suffix.
            tvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：¥" + (NumberUtils.onAmountOfMoneyThree(handleBean.getReceivedAcount())) + (handleBean.getReceivedAcount() >= 0 ? "" : "(退款)"), color, 0, 5, handleBean.getReceivedAcount() > 0 ? colorBlack : colorGgules));
        } catch (Exception e) {
            // Fallback when NumberUtils formatting throws: the pattern "#,##0.00" groups thousands
            // and keeps two decimals, so 1234.5 becomes "1,234.50".
            DecimalFormat df = new DecimalFormat("#,##0.00");
            tvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：¥" + (df.format(handleBean.getReceivedAcount())) + (handleBean.getReceivedAcount() >= 0 ? "" : "(退款)"), color, 0, 5, handleBean.getReceivedAcount() > 0 ? colorBlack : colorGgules));
        }

        // Both buttons start hidden on every bind, so a reused row that came from a status "0"
        // order shows no button for an order of another status.
        btnCheques.setVisibility(View.GONE);
        btnEven.setVisibility(View.GONE);
        if (handleBean.getStatus().equals("0")) {
            // The outstanding amount is normalised by NumberUtils.toAmonutStr, parsed back to a
            // double and compared exactly with zero. So 0 shows btnEven, and any other value, such
            // as 12.5, shows btnCheques.
            double Acount = Double.parseDouble(NumberUtils.toAmonutStr(handleBean.getNotReceivedAcount()));
            Log.e("List", "Acount>>>>>>>>>>" + Acount);
            btnEven.setVisibility(Acount == 0 ? View.VISIBLE : View.GONE);
            btnCheques.setVisibility(Acount == 0 ? View.GONE : View.VISIBLE);
        }

        // Positions are tagged again on every bind, so a reused button reports the row it
        // currently shows.
        btnCheques.setTag(new Integer(i));
        btnEven.setTag(new Integer(i));

        btnCheques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHandleClickListener != null) {
                    int position = (Integer) btnCheques.getTag();
                    // The btnCheques button always reports type 1.
                    mOnHandleClickListener.onHandleClick(v, position, 1);
                }
            }
        });

        btnEven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHandleClickListener != null) {
                    int position = (Integer) btnEven.getTag();
                    // The btnEven button always reports type 2.
                    mOnHandleClickListener.onHandleClick(v, position, 2);
                }
            }
        });

        return convertView;
    }

    /**
     * 点击事件
     */
    public interface OnHandleClickListener {
        // 1代表收款,2代表扎账
        public void onHandleClick(View view, int position, int type);
    }

    public void setOnHandleClickListener(OnHandleClickListener onHandleClickListener) {
        this.mOnHandleClickListener = onHandleClickListener;
    }

}
