/*
 * Binds per-adviser flow statistics to the item_lv_flow_group_done layout, with one row per item
 * showing the sales name and two counts. A recycled row view is reused and all three fields are
 * written again every time.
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

public class FlowGroupDoneAdapter extends BaseListAdapter<FlowGroupEntity.LstTaskStatSalePojoBean> {

    /**
     * Builds the adapter with no list passed in; the base adapter supplies the data later.
     */
    public FlowGroupDoneAdapter(Context context) {
        super(context);

    }

    public FlowGroupDoneAdapter(Context context, List<FlowGroupEntity.LstTaskStatSalePojoBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated only when no recycled view is available, and the cached
        // ViewHolder lookups below find its children.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_flow_group_done, parent, false);
        }

        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvTodayTodo = ViewHolder.get(convertView, R.id.tvTodayTodo);
        TextView tvOverdueTodo = ViewHolder.get(convertView, R.id.tvOverdueTodo);

        FlowGroupEntity.LstTaskStatSalePojoBean item = getItem(position);
        tvName.setText(item.getSalesName());
        // The counts are turned into text with "" so that setText gets a string rather than a
        // number.
        tvTodayTodo.setText(item.getFluxToICCount() + "");
        tvOverdueTodo.setText(item.getNotFluxToICCount() + "");

        return convertView;
    }
}
