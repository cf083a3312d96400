/*
 * Binds one row per salesperson in a task-group list: the name, plus either the unfinished or the
 * finished task count. The status flag picks which count is shown. getView reads the flag for
 * every row, so calling setStatus before the list draws decides the count on every row.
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

public class MissionGroupTodoAdapter extends BaseListAdapter<MissionGroupEntity.LstTaskStatSalePojoBean>{

    /**
     * Selects the count column: 0 picks getNotFinishCount and 1 picks getFinishCount. Until
     * setStatus is called it keeps Java's default of 0.
     */
    private int status; //0、未完成任务 1、已完成任务

    public MissionGroupTodoAdapter(Context context) {
        super(context);
    }

    public MissionGroupTodoAdapter(Context context, List<MissionGroupEntity.LstTaskStatSalePojoBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_group, parent, false);
        }
        TextView mTvName = ViewHolder.get(convertView, R.id.tvName);
        TextView mTvCount = ViewHolder.get(convertView, R.id.tvCount);
        MissionGroupEntity.LstTaskStatSalePojoBean mGroupEntity = getItem(position);
        mTvName.setText(mGroupEntity.getSalesName());
        if (status == 0){
            // Prefixing the count with an empty string hands setText a String, so TextView never
            // reads the number as a resource id.
            mTvCount.setText(""+mGroupEntity.getNotFinishCount());
        }else if (status == 1){
            mTvCount.setText(""+mGroupEntity.getFinishCount());
        }
        return convertView;
    }

    /**
     * Only stores the flag. Rows already on screen keep their old count until the list asks for
     * them again.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
