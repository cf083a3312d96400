/*
 * Connects TestDriveActivity's annotated fields to the views found under a root view and sends
 * btnAdd clicks to the activity's onClick. The activity must not use these fields before the
 * constructor runs or after unbind has cleared them.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class TestDriveActivity_ViewBinding implements Unbinder {
    private TestDriveActivity target;

    private View btnAddView;

    public TestDriveActivity_ViewBinding(TestDriveActivity target) {
        // With no root view given, the window's decor view is used, so the whole activity layout
        // is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TestDriveActivity_ViewBinding(final TestDriveActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // activity never receives a null for these fields.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
        target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
        // The raw view is kept so unbind can detach its click listener after the target's field is
        // cleared.
        btnAddView = view;
        // The debouncing listener drops clicks that follow too quickly after one another, so a
        // double tap does not open AddTestDriveActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TestDriveActivity target = this.target;
        // target serves as the "still bound" flag: a second unbind call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRefreshLayout = null;
        target.loadMoreListView = null;
        target.btnAdd = null;
        target.mTvTitle = null;

        // The listener is detached so the view no longer holds a reference to the activity.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
