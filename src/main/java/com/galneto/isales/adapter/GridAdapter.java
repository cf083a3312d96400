/*
 * Shows a grid of image URLs for uploaded pictures. Any entry equal to NO_MAP_URL is drawn as the
 * local upload icon, and every other entry is loaded by Glide with an error image. The constructor
 * works on the caller's list itself and can remove its last entry.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    /**
     * A marker entry compared with equals in getView; rows holding it show the upload icon instead
     * of loading a URL.
     */
    public static final String NO_MAP_URL = "000000";
    private Context mContext;
    private ArrayList<String> listUrls;//上传图片url集合

    public GridAdapter(Context context, ArrayList<String> listUrls,int count) {
        this.mContext = context;
        // The reference is kept, not copied, so the removal below also changes the caller's list.
        this.listUrls = listUrls;
        int max = count;
        // Trims only when the list holds exactly count + 1 entries. For example, count 9 with 10
        // entries drops the last one and the grid shows 9, while 11 entries stay unchanged.
        if (listUrls.size() == max + 1) {
            listUrls.remove(listUrls.size() - 1);
        }
    }

    @Override
    public int getCount() {
        return listUrls.size();
    }

    @Override
    public String getItem(int position) {
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hold;
        if (convertView == null) {
            hold = new ViewHolder();
            // Holder creation runs only for new views; recycled views reuse the ImageView stored
            // in their tag.
            convertView = View.inflate(mContext, R.layout.item_follow_image, null);
            hold.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }

        String url = listUrls.get(position);
        if (url.equals(NO_MAP_URL)) {
            hold.imageView.setImageResource(R.mipmap.ic_image_upload);
        } else {
            RequestOptions options = new RequestOptions();
            // The error image replaces the cell content when Glide cannot load the URL; no
            // placeholder is set.
            options.error(R.mipmap.default_error);
            Glide.with(mContext).load(url).apply(options).into(hold.imageView);
        }

        return convertView;
    }

    class ViewHolder {
        private ImageView imageView;
    }

}
