/*
 * Right-hand list of the car filter: the models of the series picked on the left, the one last
 * passed to setSelectedEntity shown checked.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.filter.FilterEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * The selection is held as a plain Object, so setSelectedEntity accepts anything. Only a reference
 * identical to one of this list's FilterEntity items marks a row; any other value, including null,
 * leaves every row unchecked.
 */
public class FilterRightAdapter extends BaseListAdapter<FilterEntity> {

    /** 选中项 */
    private Object mSelectedEntity;

    public FilterRightAdapter(Context context, List<FilterEntity> list) {
        super(context, list);
    }

    /**
     * Rebinding through notifyDataSetChanged removes the mark from the row selected before.
     */
    public void setSelectedEntity(Object entity) {
        mSelectedEntity = entity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_layout, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        ImageView ivCheck = ViewHolder.get(convertView, R.id.ivCheck);
        FilterEntity entity = getItem(position);
        tvName.setText(entity.getValue());
        // Text color and check visibility are both reset on every bind because convertView may
        // come from a row that was checked before.
        boolean selected = entity == mSelectedEntity;
        tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorBlue : R.color.colorBlack_2B));
        ivCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
