/*
 * Binds each StatisticSaleDetailItemEntity to a row of item_statistic_summary, showing a name, a
 * count and a formatted deal amount. nameType chooses between the consultant name and the series
 * name for the first column. setType switches it and redraws. Rows are striped by position, and a
 * zero count draws both figures in black instead of blue.
 */
package com.galneto.isales.adapter.statement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.StatisticSaleDetailItemEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.List;

/**
 *
 * 统计明细
 **/

public class StatisticSaleDetailAdapter extends BaseListAdapter<StatisticSaleDetailItemEntity> {

    /**
     * 0 selects the consultant name and any other value the series name; it is set in the
     * constructor and by setType.
     */
    private int nameType = 0;


    public StatisticSaleDetailAdapter(Context context, List<StatisticSaleDetailItemEntity> list, int nameType) {
        super(context, list);
        this.nameType = nameType;

    }

    /**
     * Calling notifyDataSetChanged makes visible rows rebind with the new name column immediately.
     */
    public void setType(int type) {
        this.nameType = type;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null)
            view = mInflater.inflate(R.layout.item_statistic_summary, viewGroup, false);
        final TextView tvDate = ViewHolder.get(view, R.id.tvDate);
        final TextView tvNumber = ViewHolder.get(view, R.id.tvNumber);
        final TextView tvAmount = ViewHolder.get(view, R.id.tvAmount);
        StatisticSaleDetailItemEntity statisticSaleDetailItemEntity = getItem(i);
        if (i % 2 == 0) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGray));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }
        if (nameType == 0) {
            tvDate.setText("" + statisticSaleDetailItemEntity.getCounselorName());
        } else {
            tvDate.setText("" + statisticSaleDetailItemEntity.getSeriesName());
        }
        // The colour of both figures depends on the count alone, so a zero count with a nonzero
        // amount still shows the amount in black.
        int number = statisticSaleDetailItemEntity.getNumber();
        if (number == 0) {
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        } else {
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }
        tvNumber.setText("" + number);
        // Zero bypasses the formatter and shows "0"; any other amount goes through
        // onAmountOfMoneyThree.
        if (statisticSaleDetailItemEntity.getDealAmount() != 0) {
            tvAmount.setText("" + NumberUtils.onAmountOfMoneyThree(statisticSaleDetailItemEntity.getDealAmount()));
        } else {
            tvAmount.setText("0");
        }
        return view;
    }

}
