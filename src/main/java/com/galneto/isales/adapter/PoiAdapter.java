/*
 * Lists map POI results by title and snippet and marks one row as selected with an icon. The
 * selection is just an index held here, and setSelectedPosition does not refresh the list, so the
 * marker moves only when rows are drawn again. Views are cached in a ViewHolder stored as the
 * row's tag.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;

import java.util.List;

/**
 * Poi
 */

public class PoiAdapter extends SimpleBaseAdapter<PoiItem> {
    /**
     * Starts at 0, so the first result is marked until another index is set; an index outside the
     * list marks no row.
     */
    private int selectedPosition = 0;

    public PoiAdapter(Context context, List<PoiItem> data) {
        super(context, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_poi, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.ivPoiSelected = (ImageView) convertView.findViewById(R.id.ivPoiSelected);

            // Storing the holder as the tag lets reused rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem entity = datas.get(position);
        holder.tvName.setText(entity.getTitle());
        holder.tvAddress.setText(entity.getSnippet());
        // The icon is set both ways, since a reused view may still carry the mark from a previous
        // position.
        if (position == selectedPosition){
            holder.ivPoiSelected.setVisibility(View.VISIBLE);
        }else {
            holder.ivPoiSelected.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvAddress;
        ImageView ivPoiSelected;
    }
}
