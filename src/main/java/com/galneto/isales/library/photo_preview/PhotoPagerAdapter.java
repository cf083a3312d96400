/*
 * Pager of photos (local paths or URLs) loaded with Glide; a tap on a photo goes to the
 * PhotoViewClickListener, and getItemView gives the page view of a position.
 */
package com.galneto.isales.library.photo_preview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    public interface PhotoViewClickListener {
        /**
         * Called on a tap with the tapped view; both floats are always 0 as sent from this
         * adapter.
         */
        void OnPhotoTapListener(View view, float v, float v1);
    }

    private final Context mContext;
    private final List<String> mPaths;
    /**
     * Page views by position, filled in instantiateItem and cleared in destroyItem, so getItemView
     * returns null for a position the pager has not created or has already destroyed.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private PhotoViewClickListener mListener;

    public PhotoPagerAdapter(Context context, List<String> paths) {
        mContext = context;
        // The list is kept by reference, so removing a path from it and then calling
        // notifyDataSetChanged changes the pages shown.
        mPaths = paths;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        mListener = listener;
    }

    /** 指定位置的页面 */
    public View getItemView(int position) {
        return mViews.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setDrawingCacheEnabled(true);
        // Glide takes either a local path or a URL from the same string list.
        Glide.with(mContext).load(mPaths.get(position)).into(imageView);
        imageView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnPhotoTapListener(v, 0f, 0f);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mViews.put(position, imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.remove(position);
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes the pager destroy and recreate all pages on
        // notifyDataSetChanged, so the remaining pages shift after a path is removed.
        return POSITION_NONE;
    }
}
