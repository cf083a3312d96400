/*
 * Lists follow-up groups per salesperson, with each row showing the name and one count. Which
 * count is shown depends on status, which getView reads on every bind, so setStatus must come
 * before the list refreshes.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.FollowUpGroupEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class FollowUpMultiAdapter extends BaseListAdapter<FollowUpGroupEntity> {

    /**
     * 0 shows the not-finished count and 1 the finished count. It defaults to 0, and any other
     * value leaves tvCount with whatever text it already had.
     */
    private int status;

    public FollowUpMultiAdapter(Context context) {
        super(context);
    }

    public FollowUpMultiAdapter(Context context, List<FollowUpGroupEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the item's layout params without
            // adding the row to the parent.
            convertView = mInflater.inflate(R.layout.item_lv_follow_group, parent, false);
        }

        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvCount = ViewHolder.get(convertView, R.id.tvCount);

        FollowUpGroupEntity entity = getItem(position);

        tvName.setText(entity.getSalesName());

        if (status == 0) {
            tvCount.setText("" + entity.getNotFinishCount());
        } else if (status == 1 ) {
            tvCount.setText("" + entity.getFinishCount());
        }

        return convertView;
    }

    /**
     * This does not refresh the list; the caller has to trigger a redraw for the new count to
     * appear.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
