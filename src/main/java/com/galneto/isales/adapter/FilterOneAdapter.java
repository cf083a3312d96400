/*
 * One-level filter list (levels, advisers): each row shows the entry's value, the level icon when
 * setVisibility(true), and a check mark on the entry last passed to setSelectedEntity.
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
 * Each setter stores its value and then calls notifyDataSetChanged, so the selection and the icon
 * flag can be set in either order and each is applied to all visible rows.
 */
public class FilterOneAdapter extends BaseListAdapter<FilterEntity> {

    /** 选中项 */
    private FilterEntity mSelectedEntity;
    /** 是否显示图标 */
    private boolean mShowIcon;

    public FilterOneAdapter(Context context, List<FilterEntity> list) {
        super(context, list);
    }

    public void setSelectedEntity(FilterEntity entity) {
        mSelectedEntity = entity;
        notifyDataSetChanged();
    }

    /**
     * mShowIcon starts false, so icons stay hidden until this is called with true; passing false
     * hides them on every row at the next rebind.
     */
    public void setVisibility(boolean showIcon) {
        mShowIcon = showIcon;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_layout, parent, false);
        }
        ImageView ivIcon = ViewHolder.get(convertView, R.id.ivIcon);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        ImageView ivCheck = ViewHolder.get(convertView, R.id.ivCheck);
        FilterEntity entity = getItem(position);
        tvName.setText(entity.getValue());
        // An icon value of 0 counts as no icon, since 0 is never a valid Android resource id. The
        // else branch sets GONE explicitly so a recycled row does not keep another entry's icon.
        if (mShowIcon && entity.getIcon() != 0) {
            ivIcon.setImageResource(entity.getIcon());
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        // Matching is by reference, so only the same instance as a list element gets the blue text
        // and the check mark.
        boolean selected = entity == mSelectedEntity;
        tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorBlue : R.color.colorBlack_2B));
        ivCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
