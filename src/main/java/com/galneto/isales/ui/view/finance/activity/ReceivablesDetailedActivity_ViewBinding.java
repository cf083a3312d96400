/*
 * Binds the detail list screen's drawer, toolbar, tabs and pager into the activity and forwards
 * btnMore taps to its onClick. Passing only the activity binds against its window decor view.
 * unbind reverses everything once and refuses a second call.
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
 * @Description: 收款明细Activity
 */

public class ReceivablesDetailedActivity_ViewBinding implements Unbinder {
    private ReceivablesDetailedActivity target;

    private View btnMoreView;

    public ReceivablesDetailedActivity_ViewBinding(ReceivablesDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceivablesDetailedActivity_ViewBinding(final ReceivablesDetailedActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or wrong view type throws with the field name, so
        // the layout must define all four.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerMoreLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnMore, "method 'onClick'");
        // The button reference is stored only so unbind can remove its listener.
        btnMoreView = view;
        // Debouncing discards a tap that lands before the previous one is handled, so a double tap
        // triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ReceivablesDetailedActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching a released
        // activity.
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
