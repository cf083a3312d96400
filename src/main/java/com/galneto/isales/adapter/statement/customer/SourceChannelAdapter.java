/*
 * Shows one SourceChannelEntity as either its sources list or its channels list, chosen by the
 * type field. A type of 0 means sources, any other value means channels, and 1 is the default.
 * getCount, getItem and getView all use the same type check, so they stay in agreement. A channel
 * row can expand a nested ScrollListView of its childChannels, rendered by ChannelsAdapter. The
 * expanded flag lives on the Channels object, so it survives row recycling.
 */
package com.galneto.isales.adapter.statement.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.customer.SourceChannelEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.widgets.view.ScrollListView;

import java.util.List;

public class SourceChannelAdapter extends BaseAdapter {

    private Context context;
    private SourceChannelEntity entity;
    private int type = 1;

    public SourceChannelAdapter(Context context, SourceChannelEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    /**
     * Replaces the entity and refreshes the list. The entity must not be null, because getCount
     * dereferences it directly.
     */
    public void setData(SourceChannelEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return type == 0 ? entity.getSources().size() : entity.getChannels().size();
    }

    @Override
    public Object getItem(int position) {
        return type == 0 ? entity.getSources().get(position) : entity.getChannels().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_source_channel, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
        View btnOpen = ViewHolder.get(convertView, R.id.btnOpen);
        final ImageView ivOpen = ViewHolder.get(convertView, R.id.ivOpen);
        final ScrollListView scrollListView = ViewHolder.get(convertView, R.id.scrollListView);
        // Source rows have no children, so the arrow and the nested list are hidden in case this
        // recycled view last showed a channel row.
        if (type == 0) {
            ivOpen.setVisibility(View.GONE);
            scrollListView.setVisibility(View.GONE);
            SourceChannelEntity.Sources sources = entity.getSources().get(position);
            tvName.setText(sources.columnName + "");
            tvNumber.setText(sources.columnValue + "");
        } else {
            final SourceChannelEntity.Channels channels = entity.getChannels().get(position);
            // The expanded state is restored from the channel itself, and the arrow appears only
            // when the channel has at least one child.
            scrollListView.setVisibility(channels.isOpen ? View.VISIBLE : View.GONE);
            ivOpen.setImageResource(channels.isOpen ? R.mipmap.ic_shouqi : R.mipmap.ic_zhankai);
            ivOpen.setVisibility(channels.childChannels.size() > 0 ? View.VISIBLE : View.GONE);
            // A new listener is set on every bind so that it captures this position's channel.
            // Because of the type check inside it, a listener left on a recycled view does nothing
            // once setType(0) is in force.
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type != 0) {
                        if (channels.childChannels.size() > 0) {
                            channels.isOpen = !channels.isOpen;
                            scrollListView.setVisibility(channels.isOpen ? View.VISIBLE : View.GONE);
                            ivOpen.setImageResource(channels.isOpen ? R.mipmap.ic_shouqi : R.mipmap.ic_zhankai);
                        }
                    }
                }
            });
            tvName.setText(channels.columnName + "");
            tvNumber.setText(channels.columnValue + "");
            // A fresh ChannelsAdapter is built on each bind from this channel's childChannels
            // list.
            scrollListView.setAdapter(new ChannelsAdapter(context, channels.childChannels));
        }
        // The row and its nested list share the same alternating background, so position 2 takes
        // the first color and position 3 the second.
        convertView.setBackgroundColor((position % 2 == 0) ? Color.parseColor("#ffffff") : Color.parseColor("#F6F6F6"));
        scrollListView.setBackgroundColor((position % 2 == 0) ? Color.parseColor("#ffffff") : Color.parseColor("#F6F6F6"));
        return convertView;
    }

    /**
     * Changes which list is shown but does not notify the list view. Call setData or
     * notifyDataSetChanged afterwards so that getCount and getView pick up the new type.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 二级渠道
     */
    class ChannelsAdapter extends BaseListAdapter<SourceChannelEntity.Sources> {

        public ChannelsAdapter(Context context, List<SourceChannelEntity.Sources> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_two_channel, parent, false);
            }
            TextView tvName = ViewHolder.get(convertView, R.id.tvName);
            TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
            // Each child row is one Sources entry. Appending "" turns the value into text, so a
            // null value shows as the text "null".
            tvName.setText(getItem(position).columnName + "");
            tvNumber.setText(getItem(position).columnValue + "");
            return convertView;
        }
    }
}
