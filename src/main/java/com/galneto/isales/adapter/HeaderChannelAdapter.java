/*
 * Fills grid tiles for channels, each with an icon resource, a title and a count badge. Clicks on
 * a tile are forwarded to an optional OnItemClick listener with the tile's position.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.ChannelEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class HeaderChannelAdapter extends BaseListAdapter<ChannelEntity> {

    /**
     * Optional listener; while it is null, tile clicks do nothing.
     */
    private OnItemClick mOnItemClick;

    public HeaderChannelAdapter(Context context) {
        super(context);
    }

    public HeaderChannelAdapter(Context context, List<ChannelEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_channel, null);
        }

        ImageView ivImage = ViewHolder.get(convertView,R.id.iv_image);
        TextView tvTitle = ViewHolder.get(convertView,R.id.tv_title);
        TextView tvTips = ViewHolder.get(convertView,R.id.tv_tips);

        ChannelEntity entity = getItem(position) ;
        tvTitle.setText("" + entity.getTitle());

        // Only tipstyle 1 switches the badge background to the gray oval; any other value leaves
        // the background as it is.
        if (entity.getTipstyle() == 1 )
            tvTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xml_oval_gray_icon));

        ivImage.setImageResource(entity.getImage_resId());
        // A count of zero or less hides the badge with INVISIBLE, which keeps its space so the
        // tile layout does not shift.
        if (entity.getCount()<=0){
            tvTips.setVisibility(View.INVISIBLE);
        }else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(""+entity.getCount());
        }
        // A new listener is attached on every bind and captures the final position, so a recycled
        // tile reports the row it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) mOnItemClick.onItemClick(position);
            }
        });
        return convertView;
    }

    /**
     * The listener can be set at any time because it is checked when a click happens, not when the
     * tile is bound.
     */
    public void setmOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /**
     * Receives the adapter position of the tapped tile.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }
}
