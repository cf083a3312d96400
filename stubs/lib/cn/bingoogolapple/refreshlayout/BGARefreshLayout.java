/*
 * Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (the served bga-refreshlayout 1.1.7
 * lacks BGAMoocStyleRefreshViewHolder.setOriginalBitmap and needs android.support): a vertical layout
 * around one content view. Pulling down while the content is at its top begins refreshing; pushing
 * up while it is at its bottom asks the delegate to load more. The holder's header and footer show
 * until endRefreshing / endLoadingMore.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps one content view in a vertical layout: a drag of more than four touch slops down while the
 * content cannot scroll up starts refreshing, and one up while it cannot scroll down asks the
 * delegate to load more, with the holder's header or footer simply shown or hidden. This stub only
 * toggles visibility, unlike the library, which moves the header with the drag and reports each
 * pull state to the holder.
 */
public class BGARefreshLayout extends LinearLayout {

    private BGARefreshLayoutDelegate mDelegate;
    private View mHeaderView;
    private View mFooterView;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    private float mDownY;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) removeView(mHeaderView);
        if (mFooterView != null) removeView(mFooterView);
        View content = getContentView();
        if (content != null) content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderView.setVisibility(GONE);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void beginRefreshing() {
        if (mIsRefreshing || mIsLoadingMore) return;
        mIsRefreshing = true;
        if (mHeaderView != null) mHeaderView.setVisibility(VISIBLE);
        if (mDelegate != null) mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        mIsRefreshing = false;
        if (mHeaderView != null) mHeaderView.setVisibility(GONE);
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        if (mFooterView != null) mFooterView.setVisibility(GONE);
    }

    private void beginLoadingMore() {
        if (mIsRefreshing || mIsLoadingMore || mDelegate == null) return;
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            if (mFooterView != null) mFooterView.setVisibility(VISIBLE);
        }
    }

    /** 除头部和底部之外的内容视图 */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) return child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                beginRefreshing();
                mDownY = ev.getY();
            } else if (dy < -mTouchSlop && !content.canScrollVertically(1)) {
                beginLoadingMore();
                mDownY = ev.getY();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
