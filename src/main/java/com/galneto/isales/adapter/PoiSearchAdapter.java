/*
 * Lists POI address suggestions as title and snippet rows, with no selection mark. Each row's two
 * TextViews are cached in a holder kept as the view's tag.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.galneto.isales.R;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;

import java.util.List;

/**
 * Poi 地址
 */

public class PoiSearchAdapter extends SimpleBaseAdapter<PoiItem> {


    public PoiSearchAdapter( Context context, List<PoiItem> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_poi_search, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);

            // Reused views take the holder from the tag instead of searching the layout again.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The row text comes straight from the POI's title and snippet, with no empty or null
        // fallback.
        PoiItem entity = datas.get(position);
        holder.tvName.setText(entity.getTitle());
        holder.tvAddress.setText(entity.getSnippet());
        return convertView;
    }

    /**
     * Plain field holder, created once per inflated row and then reused through the tag.
     */
    class ViewHolder{
        TextView tvName;
        TextView tvAddress;
    }
}
