/*
 * Backs a grid of image thumbnails built from a list of URL strings. An entry equal to NO_MAP_URL
 * is drawn with the local add-photo drawable, and any other entry is loaded by Glide. The
 * constructor trims the list once, and getView reuses each inflated cell through a ViewHolder kept
 * in the view's tag.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galneto.isales.R;

import java.util.ArrayList;

public class RecordGridAdapter extends BaseAdapter {

    public static final String NO_MAP_URL = "000000";
    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<String> listUrls;

    public RecordGridAdapter(Context mContext, ArrayList<String> listUrls, int maxImages) {
        this.mContext = mContext;
        this.listUrls = listUrls;

        // Trims the caller's own list object, not a copy, and only when it holds exactly one entry
        // over the limit: with maxImages 5, six entries become five, while seven entries stay
        // seven.
        if (listUrls.size() == maxImages + 1) {
            listUrls.remove(listUrls.size() - 1);
        }
        inflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return listUrls.size();
    }

    public String getItem(int i) {
        return listUrls.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled cell already carries its ViewHolder as its tag, so the lookup by id runs only
        // when a new cell is inflated.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_record_image, null);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        String photo = listUrls.get(i);
        // Matched with equals, so only an entry holding exactly this value gets the drawable;
        // every other string goes to Glide as a load source.
        if (photo.equals(NO_MAP_URL)) {
            viewHolder.imageView.setImageResource(R.mipmap.photo_add_pre);
        } else {
            Glide.with(mContext).load(photo).into(viewHolder.imageView);
        }
        return view;
    }

    class ViewHolder {
        private ImageView imageView;
    }
}
