/*
 * Load-more adapter whose rows are inflated from one layout and whose footer is the app's
 * CustomLoadMoreView. colorGray is the label colour the rows use.
 */
package com.galneto.isales.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.loadmore.LoadMoreAdapter;
import com.galneto.isales.widgets.CustomLoadMoreView;

public abstract class BaseAdapter<T> extends LoadMoreAdapter<T> {

    protected Context mContext;
    protected int colorGray;
    private final int mLayoutId;

    public BaseAdapter(Context context, int layoutId) {
        // Each adapter builds its own footer view from the given context.
        super(new CustomLoadMoreView(context));
        mContext = context;
        mLayoutId = layoutId;
        // The colour is resolved once here rather than on every bind.
        colorGray = ContextCompat.getColor(context, R.color.colorGray);
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent) {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView
        // attaches it itself.
        return LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
    }

    /** 数据已全部加载：列表超过一屏时提示没有更多 */
    public void showOnMoreView(RecyclerView recyclerView) {
        ((CustomLoadMoreView) getLoadMoreView()).setMoreView(
                recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1));
        // setMoreView receives true when the list can scroll in either direction, that is, when it
        // overflows the screen. A list that fits gets false. The cast relies on the load-more view
        // being the CustomLoadMoreView given in the constructor.
        showLoadMoreEnd();
    }
}
