/*
 * Scrolls horizontally to reveal buttons placed after a content view that is as wide as the
 * control itself. The first child holds the content followed by the buttons, and the menu width is
 * whatever that child has beyond the control's width. On release the row snaps fully open when
 * dragged at least halfway across the menu, and closed otherwise. The listener hears about every
 * touch and every opening.
 */
package com.galneto.isales.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑显示操作按钮的列表项：内容区宽度与控件相同，其后的按钮为菜单；滑过菜单一半即打开
 */
public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener mListener;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    private int getMenuWidth() {
        View child = getChildAt(0);
        // e.g. a 480 px child in a 360 px view gives a 120 px menu; the result is never negative.
        return child == null ? 0 : Math.max(child.getWidth() - getWidth(), 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 内容区（第一个子控件的第一个子控件）与控件等宽
        View inner = getChildAt(0);
        if (inner instanceof ViewGroup && ((ViewGroup) inner).getChildCount() > 0) {
            final View content = ((ViewGroup) inner).getChildAt(0);
            if (content.getLayoutParams().width != w) {
                // Setting the width during a size change only updates the params; the posted
                // requestLayout applies it after the current layout pass.
                content.getLayoutParams().width = w;
                post(content::requestLayout);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports each down and move together with this row.
                if (mListener != null) mListener.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int menuWidth = getMenuWidth();
                // e.g. a 120 px menu opens once the row has scrolled 60 px or more.
                if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
                    smoothScrollTo(menuWidth, 0);
                    if (mListener != null) mListener.onMenuIsOpen(this);
                } else {
                    smoothScrollTo(0, 0);
                }
                // Returning without calling super skips HorizontalScrollView's own fling, so the
                // snap is the only motion after release.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 关闭菜单 */
    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    /** 滑动监听 */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
