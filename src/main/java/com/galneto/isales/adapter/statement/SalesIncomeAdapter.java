/*
 * Binds each SalesIncomeEntity to a row of item_sales_income, showing a name, car count, deal
 * amount, gross profit and gross margin. setIsSales decides whether the name column shows the
 * consultant or the series. Money values, zero too, go through NumberUtils formatting. Rows
 * alternate white and light grey by position.
 */
package com.galneto.isales.adapter.statement;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.SalesIncomeEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.List;

/**
 * Desc：提车统计列表
 *
 */
public class SalesIncomeAdapter extends BaseListAdapter<SalesIncomeEntity> {
    /**
     * 0 shows the consultant name and any other value shows the series name. It is read on each
     * getView.
     */
    private int isSales = 0;

    public SalesIncomeAdapter(Context context, List<SalesIncomeEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sales_income, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
        TextView tvTransactionAmount = ViewHolder.get(convertView, R.id.tvTransactionAmount);
        TextView tvGrossProfit = ViewHolder.get(convertView, R.id.tvGrossProfit);
        TextView tvGrossMargin = ViewHolder.get(convertView, R.id.tvGrossMargin);
        SalesIncomeEntity salesIncomeEntity = getItem(position);
        tvName.setText("" + (isSales == 0 ? salesIncomeEntity.getSalesName() : salesIncomeEntity.getSeriesName()));
        tvNumber.setText("" + salesIncomeEntity.getCarCount());
        tvNumber.setTextColor(Color.parseColor("#2FAFFF"));
        tvTransactionAmount.setText("" + NumberUtils.onAmountOfMoneyThree(salesIncomeEntity.getDealAmount()));
        tvTransactionAmount.setTextColor(Color.parseColor("#2FAFFF"));
        tvGrossProfit.setText("" + NumberUtils.onAmountOfMoneyThree(salesIncomeEntity.getGrossProfit()));
        // Only a profit above zero uses the highlight colour; zero and negative profits use the
        // other colour.
        tvGrossProfit.setTextColor(salesIncomeEntity.getGrossProfit() > 0 ? Color.parseColor("#2FAFFF") : Color.parseColor("#666666"));
        // The rate is scaled by 100 before formatting, so a stored 0.125 reaches
        // onAmountOfMoneyTwo as 12.5.
        tvGrossMargin.setText("" + NumberUtils.onAmountOfMoneyTwo(salesIncomeEntity.getGrossProfitRate() * 100));
        tvGrossMargin.setTextColor(Color.parseColor("#2FAFFF"));
        // Even positions are white and odd positions light grey.
        convertView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.colorWhite : R.color.colorLightGray));
        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged, so visible rows switch name columns only when the list
     * next redraws them.
     */
    public void setIsSales(int isSales) {
        this.isSales = isSales;
    }
}
