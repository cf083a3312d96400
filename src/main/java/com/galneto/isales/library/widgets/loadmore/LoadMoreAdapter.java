/*
 * RecyclerView adapter for paged lists: the rows of mData followed by a LoadMoreView footer. When
 * the footer comes into view in its loading state the OnLoadMoreListener is asked for the next
 * page; a tap on the retry footer goes to the OnRetryClickListener and a tap on a row to the
 * OnRecyclerViewItemClickListener.
 */
package com.galneto.isales.library.widgets.loadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the row view and its binding; this class owns the footer, the load trigger and
 * the row click wiring.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Negative, so it never equals the row type 0.
     */
    private static final int TYPE_FOOTER = -1;

    protected List<T> mData = new ArrayList<>();
    private final LoadMoreView mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public LoadMoreAdapter(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    /** 行视图 */
    protected abstract View onCreateItemView(ViewGroup parent);

    /** 绑定行数据 */
    protected abstract void convert(BaseViewHolder holder, T data, int position);

    /**
     * Keeps the given list by reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setData(List<T> data) {
        mData = data;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mLoadMoreView.setOnRetryClickListener(listener);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** 底部显示加载中 */
    public void showLoadMoreLoading() {
        mLoadMoreView.showLoading();
    }

    /** 底部显示重试 */
    public void showLoadMoreRetry() {
        mLoadMoreView.showRetry();
    }

    /** 底部显示没有更多 */
    public void showLoadMoreEnd() {
        mLoadMoreView.showEnd();
    }

    protected LoadMoreView getLoadMoreView() {
        return mLoadMoreView;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just after the last row, e.g. with 5 rows positions 0 to 4 are rows and
        // position 5 is the footer.
        return position == mData.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer; otherwise there is one extra item for
        // the footer.
        return mData.isEmpty() ? 0 : mData.size() + 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The single LoadMoreView is reused for every footer holder, and a view can have only
            // one parent, so it is detached from its previous parent first.
            if (mLoadMoreView.getParent() != null) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            }
            // RecyclerView needs its own LayoutParams on item views: full width, and the height of
            // the footer's content.
            mLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(mLoadMoreView);
        }
        return new BaseViewHolder(onCreateItemView(parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Loading is requested when the footer is bound, that is when it scrolls into view,
            // and only while the footer allows load-more; each new binding asks again.
            if (mLoadMoreView.isLoadMoreEnable() && mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore();
            }
            return;
        }
        // The subclass binds the item at the same position, so position must stay below
        // mData.size(), which the footer check above ensures.
        convert(holder, mData.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Reads the position at tap time, so rows inserted or removed since binding are
                // reflected.
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
