/*
 * Renders each SlidingMenuItem as an item_assistant row, with the item's icon drawn to the left of
 * its name, and reuses recycled rows. The divider line is hidden only on the first row, so
 * dividers appear only between items.
 */
package com.galneto.isales.ui.view.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.ui.view.common.bean.SlidingMenuItem;

import java.util.List;

public class SlidingMenuAdapter extends BaseListAdapter<SlidingMenuItem> {

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param list    列表数据
     */
    public SlidingMenuAdapter(Context context, List<SlidingMenuItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView attaches the returned row itself.
            convertView = mInflater.inflate(R.layout.item_assistant, parent, false);
        }

        // ViewHolder.get looks the child views up on the row; this runs for both new and recycled
        // rows, so both paths set the same state below.
        View vAgencyLine = ViewHolder.get(convertView, R.id.vAgencyLine);
        TextView vItem = ViewHolder.get(convertView, R.id.vItem);

        // Visibility must be set in both directions on recycled rows. For example, a row first
        // shown at position 0 and reused at position 2 must show its divider again.
        vAgencyLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(mContext, getItem(position).getIcon());
        // setCompoundDrawables draws nothing until the drawable has bounds, so the bounds are
        // taken from the drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        vItem.setCompoundDrawables(drawable, null, null, null);
        vItem.setText(getItem(position).getName());

        return convertView;
    }

}
