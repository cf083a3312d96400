/*
 * Asks its listener for more data when a downward scroll reveals the adapter's last item.
 * mIsLoading blocks repeated requests until notifyMoreFinish is called. mHasMore, also set by
 * notifyMoreFinish, stops requests once the source reports there is no more. Only
 * LinearLayoutManager and its subclasses are handled.
 */
package com.galneto.isales.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 上拉加载更多的 RecyclerView：滑到最后一项时回调 onLoadMore，加载完成后调用 notifyMoreFinish
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private LoadMoreListener mLoadMoreListener;
    private boolean mIsLoading;
    private boolean mHasMore = true;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LayoutManager manager = getLayoutManager();
                // Upward scrolls and purely horizontal scrolls never trigger loading.
                if (dy <= 0 || !(manager instanceof LinearLayoutManager) || getAdapter() == null) return;
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                // e.g. with 20 items, reaching position 19 triggers one request; further scrolling
                // waits until notifyMoreFinish clears mIsLoading.
                if (last >= getAdapter().getItemCount() - 1 && mHasMore && !mIsLoading && mLoadMoreListener != null) {
                    mIsLoading = true;
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 加载完成
     *
     * @param hasMore 是否还有更多
     */
    public void notifyMoreFinish(boolean hasMore) {
        mIsLoading = false;
        mHasMore = hasMore;
    }

    /** 加载更多监听 */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
