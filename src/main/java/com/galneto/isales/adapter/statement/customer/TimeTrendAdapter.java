/*
 * Lists TimeTrendEntity items in the item_time_trend layout, one row per entry showing its name
 * and number.
 */
package com.galneto.isales.adapter.statement.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.customer.TimeTrendEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * 各时段趋势（客户分析）
 */
public class TimeTrendAdapter extends BaseListAdapter<TimeTrendEntity> {

    public TimeTrendAdapter(Context context, List<TimeTrendEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_time_trend, parent, false);
        }

        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);

        // getItem is called once for each field. Appending "" turns the number into text for
        // setText.
        tvTime.setText(getItem(position).getName() + "");
        tvNumber.setText(getItem(position).getNumber() + "");

        // The background alternates by position parity, with even rows taking the first color, so
        // a recycled row is always repainted.
        convertView.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#ffffff" : "#F6F6F6"));
        return convertView;
    }
}
