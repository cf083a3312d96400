/*
 * Binds per-adviser flow statistics to the item_lv_flow_group layout, with each row showing the
 * sales name and the unfinished count. Recycled row views are reused and both fields are written
 * again on every bind.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.FlowGroupEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class FlowGroupTodoAdapter extends BaseListAdapter<FlowGroupEntity.LstTaskStatSalePojoBean> {

    /**
     * Builds the adapter with no list passed in, so the data must be supplied later through the
     * base adapter.
     */
    public FlowGroupTodoAdapter(Context context) {
        super(context);

    }

    public FlowGroupTodoAdapter(Context context, List<FlowGroupEntity.LstTaskStatSalePojoBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_flow_group, parent, false);
        }

        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvCount = ViewHolder.get(convertView, R.id.tvCount);

        FlowGroupEntity.LstTaskStatSalePojoBean item = getItem(position);
        tvName.setText(item.getSalesName());
        // Appending "" turns the count into text before it is passed to setText.
        tvCount.setText(item.getNotFinishCount() + "");

        return convertView;
    }
}
