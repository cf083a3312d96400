/*
 * Shows per-salesperson counts of visit tasks, one row per salesperson. A status flag set from
 * outside chooses whether each row shows the unfinished or the finished count.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.VisitGroupEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class VisitGroupAdapter extends BaseListAdapter<VisitGroupEntity.LstTaskStatSalePojoBean> {

    /**
     * Defaults to 0, so unfinished counts are shown until setStatus is called.
     */
    private int status;

    public VisitGroupAdapter(Context context) {
        super(context);
    }

    public VisitGroupAdapter(Context context, List<VisitGroupEntity.LstTaskStatSalePojoBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_flow_group, parent, false);
        }

        TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tvName);
        TextView tvCount = (TextView) ViewHolder.get(convertView, R.id.tvCount);

        VisitGroupEntity.LstTaskStatSalePojoBean mEntity = getItem(position);
        tvName.setText(mEntity.getSalesName());
        // Status values other than 0 and 1 leave tvCount with the text of whatever row the view
        // last showed.
        if (status == 0) { // 未完成
            tvCount.setText("" + mEntity.getNotFinishCount());
        } else if (status == 1) { // 已完成
            tvCount.setText("" + mEntity.getFinishCount());
        }

        return convertView;
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setStatus(int status) {
        this.status = status;
    }

}
