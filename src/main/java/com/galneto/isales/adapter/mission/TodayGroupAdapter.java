/*
 * Binds one row per salesperson in today's group statistics into item_lv_flow_group, showing the
 * name beside the stat count. Both text fields are rewritten on every call, so recycled rows carry
 * nothing over.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.mission.TodayGroupEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class TodayGroupAdapter extends BaseListAdapter<TodayGroupEntity.LstAchievementStatSalePojoBean> {

    public TodayGroupAdapter(Context context) {
        super(context);
    }

    public TodayGroupAdapter(Context context, List<TodayGroupEntity.LstAchievementStatSalePojoBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_flow_group, parent, false);
        }
        TextView mTvName = ViewHolder.get(convertView, R.id.tvName);
        TextView mTvCount = ViewHolder.get(convertView, R.id.tvCount);
        TodayGroupEntity.LstAchievementStatSalePojoBean mGroupEntity = getItem(position);
        mTvName.setText(mGroupEntity.getSalesName());
        // The empty-string prefix turns the count into text, so setText does not take it as a
        // resource id.
        mTvCount.setText(""+mGroupEntity.getStatCount());
        return convertView;
    }
}
