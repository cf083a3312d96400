/*
 * Adds autoRefresh, which shows the spinner and starts a refresh from code as though the user had
 * pulled down. It does this through reflection on SwipeRefreshLayout's private members, because
 * the public setRefreshing does not invoke the refresh listener.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 类名：AutoSwipeRefreshLayout
 * 描述：自动刷新的下拉刷新控件
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 注释：下拉并自动刷新
     *
     */
    public void autoRefresh(){
        try{
            //显示圆形刷新进度条
            Field mCircleViewField = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            mCircleViewField.setAccessible(true);
            View circleView = (View)mCircleViewField.get(this);
            circleView.setVisibility(View.VISIBLE);

            //调用下拉刷新方法
            Method mSetRefreshing = SwipeRefreshLayout.class.getDeclaredMethod("setRefreshing", boolean.class, boolean.class);
            mSetRefreshing.setAccessible(true);
            // Calls the private setRefreshing(refreshing, notify) with notify true, which triggers
            // the registered OnRefreshListener, unlike the public setRefreshing(true).
            mSetRefreshing.invoke(this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
