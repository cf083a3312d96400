/*
 * Vertical layout whose first child is a collapsible header: the layout is measured taller by the
 * header height and then scrolled up to hide the header. Vertical drags are intercepted in two
 * cases: dragging up before the header is hidden, or dragging down while it is partly hidden and
 * the content registered through getHelper is at its top. Every scroll position is clamped to the
 * range from 0 to the header height and reported to the listener.
 */
package com.galneto.isales.widgets.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 可上滑收起头部的布局：第一个子控件为头部，上滑时整体上移（最多头部高度），
 * 内容（getHelper 指定的列表）在顶部时下滑再展开头部；滚动位置通过 OnScrollListener 通知
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private OnScrollListener mOnScrollListener;
    /**
     * Header height from the last measure and the largest allowed scrollY; it is only set while
     * there are at least two children.
     */
    private int mMaxY;
    /**
     * Y of the previous event, shared by interception and onTouchEvent, so the first scroll step
     * starts where interception took over.
     */
    private float mLastY;
    private final int mTouchSlop;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /** 最大滚动距离（头部高度） */
    public int getMaxY() {
        return mMaxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null && getChildCount() > 1) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = header.getMeasuredHeight();
            // The extra height equal to the header lets the children below it still fill the
            // original height once the header is scrolled away.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                if (Math.abs(dy) > mTouchSlop) {
                    boolean up = dy < 0;
                    // Up drags are taken until the header is fully hidden; down drags are taken
                    // only while it is partly hidden and the content cannot scroll further up, so
                    // the content returns to its own top first.
                    if ((up && getScrollY() < mMaxY) || (!up && getScrollY() > 0 && mHelper.isTop())) {
                        // Resets the reference point, so the distance travelled through the slop
                        // is not applied as a jump.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A finger moving up gives a positive delta and scrolls up; scrollBy goes through
            // scrollTo, which clamps it.
            scrollBy(0, (int) (mLastY - ev.getY()));
            mLastY = ev.getY();
        }
        // Returning true also keeps a down event that no child consumed, so later moves still
        // reach this view.
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // e.g. with a 200 px header, a request for 250 becomes 200 and one for -30 becomes 0; the
        // listener always sees the clamped value.
        y = Math.max(0, Math.min(y, mMaxY));
        super.scrollTo(x, y);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(y, mMaxY);
        }
    }

    /** 滚动监听 */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /** 记录内容区的可滚动控件，判断其是否已在顶部 */
    public static class ScrollableHelper {

        private View mContainer;

        public void setCurrentContainer(View container) {
            mContainer = container;
        }

        boolean isTop() {
            // With no registered container the content counts as at its top;
            // canScrollVertically(-1) being false means it cannot scroll further up.
            return mContainer == null || !mContainer.canScrollVertically(-1);
        }
    }
}
