/*
 * Renders each MessageEntity as a list row, filling icon, reminder badge, title, date and
 * description from the item at that position. It reuses a recycled row view when the list supplies
 * one and otherwise inflates item_message_layout.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<MessageEntity> {

    public MessageAdapter(Context context, List<MessageEntity> datas) {
        super(context, datas);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_message_layout, parent, false);
        }
        ImageView imagIcon = ViewHolder.get(convertView, R.id.ivIcon);
        TextView tvRemind = ViewHolder.get(convertView, R.id.ivRemind);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        TextView tvDepict = ViewHolder.get(convertView, R.id.tvDepicts);
        imagIcon.setImageResource(getItem(position).getIcon());
        // The reminder view is set to GONE rather than hidden, so it takes no space when off.
        tvRemind.setVisibility(getItem(position).isRemind() ? View.VISIBLE : View.GONE);
        tvTitle.setText(getItem(position).getTitle());
        // An empty or null time shows blank. Otherwise only the first ten characters are shown, so
        // any non-empty time must be at least ten characters long.
        tvTime.setText(TextUtils.isEmpty(getItem(position).getTime()) ? "" : getItem(position).getTime().substring(0, 10));
        tvDepict.setText(getItem(position).getDepict());
        return convertView;
    }
}
