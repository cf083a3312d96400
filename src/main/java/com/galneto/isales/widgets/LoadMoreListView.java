/*
 * ListView that asks for the next page when scrolling stops at the end or the footer is tapped.
 * The footer text shows 加载更多 or 正在加载... and is hidden while mCanLoadMore is false; mIsLoading
 * blocks repeat requests until the caller calls onLoadMoreComplete. The view is its own scroll
 * listener and forwards events to a caller's listener.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 上拉加载更多的 ListView：滑到底部（或点击底部）时回调 onLoadMore，加载完成后调用 onLoadMoreComplete
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener mOnLoadMoreListener;
    private OnScrollListener mOnScrollListener;
    private TextView mFooterView;
    private boolean mCanLoadMore;
    private boolean mIsLoading;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        mFooterView.setPadding(padding, padding, padding, padding);
        mFooterView.setTextColor(0xff999999);
        mFooterView.setOnClickListener(v -> loadMore());
        // 外包一层，隐藏时不占高度
        FrameLayout footer = new FrameLayout(context);
        footer.addView(mFooterView);
        // The footer row is not selectable, so taps reach only the inner TextView; it also counts
        // in getCount, which the end-of-list check relies on.
        addFooterView(footer, null, false);
        updateFooter();
        // super is needed because the override below only stores a caller's listener; without this
        // the list never reports scrolling here.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** 是否还有更多数据 */
    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        updateFooter();
    }

    /** 加载完成 */
    public void onLoadMoreComplete() {
        mIsLoading = false;
        updateFooter();
    }

    private void updateFooter() {
        mFooterView.setVisibility(mCanLoadMore ? VISIBLE : GONE);
        mFooterView.setText(mIsLoading ? "正在加载..." : "加载更多");
    }

    private void loadMore() {
        if (!mCanLoadMore || mIsLoading || mOnLoadMoreListener == null) return;
        // The flag is set before the callback, so an onLoadMore that calls onLoadMoreComplete at
        // once still ends with loading false.
        mIsLoading = true;
        updateFooter();
        mOnLoadMoreListener.onLoadMore();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With the footer counted, this fires only when the footer row is on screen and scrolling
        // has stopped: 20 items plus footer give count 21, so the last visible position must reach
        // 20.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            loadMore();
        }
        if (mOnScrollListener != null) mOnScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /** 加载更多监听 */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
