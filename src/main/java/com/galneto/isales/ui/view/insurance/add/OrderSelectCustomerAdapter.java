/*
 * Fills each row of the order-customer list from one OrderSelectCustomerEntity: five labelled
 * lines whose label prefix is coloured with colorGray through SpanUtils, and a top margin that
 * separates every row but the first.
 */
package com.galneto.isales.ui.view.insurance.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.widgets.loadmore.BaseViewHolder;
import com.galneto.isales.ui.base.BaseAdapter;
import com.galneto.isales.utils.SpanUtils;

public class OrderSelectCustomerAdapter extends BaseAdapter<OrderSelectCustomerEntity> {
    public OrderSelectCustomerAdapter(Context context) {
        super(context, R.layout.item_order_select_customer);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderSelectCustomerEntity data, int position) {
        View view = holder.getConvertView();
        LinearLayout itemLayout = view.findViewById(R.id.itemLayout);

        TextView tvCarOwnerName = view.findViewById(R.id.tvCarOwnerName);
        // Characters 0 to 5 cover the four-character label and its full-width colon, so only the
        // label takes colorGray; a null name or tel is concatenated as the text null.
        tvCarOwnerName.setText(SpanUtils.Spannable("车主姓名：" + data.getCarOwnerName() + "(" + data.getTel() + ")", colorGray, 0, 5));

        TextView tvTransactionAmount = view.findViewById(R.id.tvTransactionAmount);
        // The amount is formatted by NumberUtils.onAmountStr after the yuan sign; because the
        // entity field is a primitive double, a missing amount still yields a number.
        tvTransactionAmount.setText(SpanUtils.Spannable("成交金额：¥" + NumberUtils.onAmountStr(data.getOrderTotalAmount()), colorGray, 0, 5));

        TextView tvModelName = view.findViewById(R.id.tvModelName);
        tvModelName.setText(SpanUtils.Spannable("订购车型：" + data.getBrandName() + " " + data.getSeriesName() + " " + data.getModelName(), colorGray, 0, 5));

        TextView tvSalesName = view.findViewById(R.id.tvSalesName);
        tvSalesName.setText(SpanUtils.Spannable("销售顾问：" + data.getSalesName(), colorGray, 0, 5));

        TextView tvSalesDate = view.findViewById(R.id.tvSalesDate);
        String orderDate;
        if(TextUtils.isEmpty(data.getOrderDate())) {
            orderDate = "";
        } else {
            // Keeps only the first ten characters, so any non-empty order date must be at least
            // that long; a null or empty date leaves just the label.
            orderDate = data.getOrderDate().substring(0,10);
        }
        tvSalesDate.setText(SpanUtils.Spannable("销售日期：" + orderDate, colorGray, 0, 5));

        // New layout params are set on every bind because rows are recycled: without the explicit
        // zero branch, a view reused at position 0 would keep the 10 top margin from an earlier
        // row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(position != 0) {
            layoutParams.setMargins(0, DensityUtils.dip2px(getContext(), 10f), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        itemLayout.setLayoutParams(layoutParams);
    }
}
