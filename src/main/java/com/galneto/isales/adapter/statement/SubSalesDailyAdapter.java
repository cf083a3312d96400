/*
 * Binds SalesDailyEntity rows to the item_sales_daily layout, each showing a project name with its
 * day and month counts. Each getView call reuses or inflates a row, sets its background by
 * position and writes the three texts.
 */
package com.galneto.isales.adapter.statement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.SalesDailyEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * 二级销售日报（语句查询）
 */
public class SubSalesDailyAdapter extends BaseListAdapter<SalesDailyEntity> {

    public SubSalesDailyAdapter(Context context, List<SalesDailyEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sales_daily, parent, false);
        }

        TextView tvProjectName = ViewHolder.get(convertView, R.id.tvProjectName);
        TextView tvDayNumber = ViewHolder.get(convertView, R.id.tvDayNumber);
        TextView tvMonthNumber = ViewHolder.get(convertView, R.id.tvMonthNumber);

        SalesDailyEntity salesDailyEntity = getItem(position);
        // Even rows take colorLightGray and odd rows colorWhite, so the stripes stay correct when
        // a row is recycled to a different position.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGray));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }
        tvProjectName.setText(salesDailyEntity.getProjectName() + "");
        tvDayNumber.setText(salesDailyEntity.getDayNumber() + "");
        // Both counts are set black on every bind so that a recycled row's earlier text color
        // cannot carry over.
        tvDayNumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        tvMonthNumber.setText(salesDailyEntity.getMonthNumber() + "");
        tvMonthNumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        return convertView;
    }
}
