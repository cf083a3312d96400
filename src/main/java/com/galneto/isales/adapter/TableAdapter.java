/*
 * Two-column table of name/value rows, striped white and light gray.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.TableEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class TableAdapter extends BaseListAdapter<TableEntity> {

    public TableAdapter(Context context, List<TableEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.table_item_layout, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvValue = ViewHolder.get(convertView, R.id.tvValue);
        TableEntity entity = getItem(position);
        // name and value are read straight from TableEntity's public fields and shown as they are.
        tvName.setText(entity.name);
        tvValue.setText(entity.value);
        // Rows alternate by position parity: positions 0, 2 and 4 get white #ffffff, and 1, 3 and
        // 5 get light gray #F6F6F6. The color is set on every bind so a recycled view never keeps
        // the stripe of the row it showed before.
        convertView.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#ffffff" : "#F6F6F6"));
        return convertView;
    }
}
