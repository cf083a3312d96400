/*
 * Left-hand list of the car filter: one row per series, the one last passed to
 * setSelectedEntity highlighted on a white background.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.filter.FilterTwoEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * Selection is matched by object identity, not content: a row is highlighted only when its list
 * element is the very instance held in mSelectedEntity. Passing an equal but separate
 * FilterTwoEntity, or null, highlights nothing.
 */
public class FilterLeftAdapter extends BaseListAdapter<FilterTwoEntity> {

    /** 选中项 */
    private FilterTwoEntity mSelectedEntity;

    public FilterLeftAdapter(Context context, List<FilterTwoEntity> list) {
        super(context, list);
    }

    /**
     * Stores the new selection and calls notifyDataSetChanged, so every visible row is rebound and
     * the old highlight is cleared in the same pass.
     */
    public void setSelectedEntity(FilterTwoEntity entity) {
        mSelectedEntity = entity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_layout, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        FilterTwoEntity entity = getItem(position);
        tvName.setText(entity.getType());
        // Both colors are set on every call, selected or not, because convertView may be a
        // recycled row that still carries the previous row's highlight.
        boolean selected = entity == mSelectedEntity;
        tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorBlue : R.color.colorBlack_2B));
        convertView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.colorWhite : R.color.colorBgGray));
        return convertView;
    }
}
