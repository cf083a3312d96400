/*
 * Stops a chosen outer container from intercepting touches while a gesture is in progress on the
 * pager, and lets it intercept again when the gesture ends.
 */
package com.galneto.isales.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * 解决嵌套滑动冲突的 ViewPager：触摸时禁止外层容器拦截横向滑动
 */
public class ConflictViewPager extends ViewPager {

    private ViewGroup mNestedParent;

    public ConflictViewPager(Context context) {
        super(context);
    }

    public ConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置外层容器 */
    public void setNestedpParent(ViewGroup parent) {
        mNestedParent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mNestedParent != null) {
            int action = ev.getActionMasked();
            // True on down and every move, false on up or cancel; the request also passes up to
            // the container's own parents.
            mNestedParent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
