/*
 * Mirrors horizontal scrolling from this view to one linked peer; linking two views to each other
 * keeps both in step whichever one the user scrolls.
 */
package com.galneto.isales.widgets.statement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 联动的横向滚动：滚动时让关联的另一个 SyncHorizontalScrollView 同步滚动（表头与表格）
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private SyncHorizontalScrollView mScrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置需要同步滚动的控件 */
    public void setScrollView(SyncHorizontalScrollView scrollView) {
        mScrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The offset check stops the echo: once the peer reaches l, its own callback finds this
        // view already at l and does not scroll it back.
        if (mScrollView != null && mScrollView.getScrollX() != l) {
            mScrollView.scrollTo(l, t);
        }
    }
}
