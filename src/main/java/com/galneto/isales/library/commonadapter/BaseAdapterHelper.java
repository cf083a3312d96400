/*
 * Row holder shared by CommonAdapter and CommonRecyclerAdapter: finds each child view once and
 * offers chainable setters for the usual row fields.
 */
package com.galneto.isales.library.commonadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row view for both the list and the recycler adapters; every setter returns this, so
 * calls chain, e.g. helper.setText(a, s).setVisible(b, false).setImageUrl(c, url).
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to child view, filled lazily by getView and kept for the holder's life,
     * since a holder stays bound to one row view.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private GlideImageLoad mImageLoad;

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Looks the id up in the cache first and walks the row with findViewById only on a miss.
        // An id absent from the row gives null, which counts as a miss again on the next call. The
        // cast is unchecked, so asking for the wrong view type fails with ClassCastException where
        // the caller assigns the result.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** 设置网络图片加载器 */
    public BaseAdapterHelper setImageLoad(GlideImageLoad imageLoad) {
        mImageLoad = imageLoad;
        return this;
    }

    /** 加载网络图片 */
    public BaseAdapterHelper setImageUrl(int viewId, String url) {
        // setImageLoad must have run on this holder first, because mImageLoad starts out null.
        ImageView view = getView(viewId);
        mImageLoad.load(view, url);
        return this;
    }
}
