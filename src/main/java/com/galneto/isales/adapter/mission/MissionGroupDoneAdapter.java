/*
 * Lists each salesperson's finished-task count from the mission group statistics, one row per item
 * with the name and count.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.mission.MissionGroupEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class MissionGroupDoneAdapter extends BaseListAdapter<MissionGroupEntity.LstTaskStatSalePojoBean> {

    public MissionGroupDoneAdapter(Context context) {
        super(context);
    }

    public MissionGroupDoneAdapter(Context context, List<MissionGroupEntity.LstTaskStatSalePojoBean> list) {
        super(context, list);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_group, parent, false);
        }

        final TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tvName);
        final TextView tvCount = (TextView) ViewHolder.get(convertView, R.id.tvCount);

        MissionGroupEntity.LstTaskStatSalePojoBean missionGroupEntity = getItem(position);
        tvName.setText(missionGroupEntity.getSalesName());
        // Prefixing an empty string makes the count text, so setText does not treat the int as a
        // resource id.
        tvCount.setText("" + missionGroupEntity.getFinishCount());

        return convertView;
    }
}
