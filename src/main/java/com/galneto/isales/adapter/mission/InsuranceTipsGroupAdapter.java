/*
 * Lists the salesperson groups offered when adding an insurance tip, with one row per item showing
 * the salesperson's name and count.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.mission.GroupItemEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * 保险小贴士添加分组选择界面适配类
 */
public class InsuranceTipsGroupAdapter extends BaseListAdapter<GroupItemEntity> {


    public InsuranceTipsGroupAdapter(Context context) {
        super(context);
    }

    public InsuranceTipsGroupAdapter(Context context, List<GroupItemEntity> list) {
        super(context, list);
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_flow_group, parent, false);
        }

        final TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tvName);
        final TextView tvCount = (TextView) ViewHolder.get(convertView, R.id.tvCount);

        GroupItemEntity groupItemEntity = getItem(position);
        tvName.setText(groupItemEntity.getSalesName());
        // The count is turned into a string because setText given an int would treat it as a
        // string resource id.
        tvCount.setText(groupItemEntity.getStatCount() + "");

        return convertView;
    }


}
