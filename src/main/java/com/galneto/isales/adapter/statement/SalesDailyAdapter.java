/*
 * Binds each SalesDailyEntity to a row of item_sales_daily, showing a project name and its day and
 * month figures in blue. Rows are striped by position, with even positions light grey and odd
 * positions white.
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

public class SalesDailyAdapter extends BaseListAdapter<SalesDailyEntity> {
    public SalesDailyAdapter(Context context, List<SalesDailyEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sales_daily, parent, false);
        }
        TextView tvProjectName = ViewHolder.get(convertView, R.id.tvProjectName);
        TextView tvDayNumber = ViewHolder.get(convertView, R.id.tvDayNumber);
        TextView tvMonthNumber = ViewHolder.get(convertView, R.id.tvMonthNumber);
        SalesDailyEntity item = getItem(position);
        // Both branches set a colour, so a recycled row never keeps the stripe of its previous
        // position.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGray));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }
        // Prefixing an empty string turns the values into text for setText.
        tvProjectName.setText("" + item.getProjectName());
        tvDayNumber.setText("" + item.getDayNumber());
        // The colour is set on every bind along with the text, so recycled rows always show both
        // numbers in blue.
        tvDayNumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
        tvMonthNumber.setText("" + item.getMonthNumber());
        tvMonthNumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
        return convertView;
    }
}
