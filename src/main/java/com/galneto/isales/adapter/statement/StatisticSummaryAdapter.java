/*
 * Renders a list of StatisticItemEntity rows in the item_statistic_summary layout, each showing a
 * date, a count and a deal amount. The list view calls getView once per visible row. Rows
 * alternate between two backgrounds by position, and the count decides whether both numeric cells
 * are drawn black or blue. Rows are reused through convertView and the ViewHolder lookup, so every
 * branch sets its color explicitly.
 */
package com.galneto.isales.adapter.statement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.StatisticItemEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.List;

/**
 * 统计汇总（语句查询）
 */
public class StatisticSummaryAdapter extends BaseListAdapter<StatisticItemEntity> {

    public StatisticSummaryAdapter(Context context, List<StatisticItemEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when the list has no recycled row to hand back; otherwise the old row is
        // rebound below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_statistic_summary, parent, false);
        }

        TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
        TextView tvAmount = ViewHolder.get(convertView, R.id.tvAmount);

        StatisticItemEntity statisticItemEntity = getItem(position);
        // Even positions get colorLightGray and odd ones colorWhite, so row 0 is gray, row 1 white
        // and row 2 gray again, even after a row is recycled.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGray));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }
        tvDate.setText(statisticItemEntity.getDate() + "");
        int number = statisticItemEntity.getNumber();
        // The count alone picks the color of both cells. A zero count makes number and amount
        // black, and any other count, including a negative one, makes both blue.
        if (number == 0) {
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        } else {
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }
        tvNumber.setText(number + "");
        double amount = statisticItemEntity.getDealAmount();
        // A zero amount skips the formatter and shows the plain text "0". Any other value, e.g.
        // 1234.5, goes through NumberUtils.onAmountOfMoneyThree and is then turned into text.
        String amountStr = amount != 0 ? NumberUtils.onAmountOfMoneyThree(amount) + "" : "0";
        tvAmount.setText(amountStr);
        return convertView;
    }
}
