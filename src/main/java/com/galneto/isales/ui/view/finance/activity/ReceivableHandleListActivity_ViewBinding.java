/*
 * Binds the list screen's drawer, toolbar, tabs and pager fields from a view tree and routes taps
 * on btnMore to the activity's onClick. The one-argument constructor binds against the window's
 * decor view. unbind clears the fields and the click listener, and it may run only once per
 * binding.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * @Description: 收款单据处理
 */

public class ReceivableHandleListActivity_ViewBinding implements Unbinder {
    private ReceivableHandleListActivity target;

    private View btnMoreView;

    public ReceivableHandleListActivity_ViewBinding(ReceivableHandleListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceivableHandleListActivity_ViewBinding(final ReceivableHandleListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or has another type. The
        // layout must therefore contain all four views.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerMoreLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnMore, "method 'onClick'");
        // The button is kept so unbind can detach its listener later.
        btnMoreView = view;
        // The debouncing listener drops a second tap that arrives before the first is dispatched,
        // so onClick cannot fire twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ReceivableHandleListActivity target = this.target;
        // A second call finds target null and throws, so each binding supports exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.mToolbar = null;
        target.mTablayout = null;
        target.mViewpager = null;

        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
    }
}
