/*
 * Connects IntroduceManagerActivity to its layout. It looks up the toolbar, list and refresh
 * layout by id, stores them in the activity's fields, and routes list item clicks to the
 * activity's onItemClick. unbind reverses this by nulling those fields and removing the click
 * listener, and it may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class IntroduceManagerActivity_ViewBinding implements Unbinder {
    private IntroduceManagerActivity target;

    private View loadMoreListView;

    public IntroduceManagerActivity_ViewBinding(IntroduceManagerActivity target) {
        // Without an explicit source view, all lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public IntroduceManagerActivity_ViewBinding(final IntroduceManagerActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView' and method 'onItemClick'");
        target.mLoadMoreListView = Utils.castView(view, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", LoadMoreListView.class);
        // The list view is kept here so unbind can still detach its click listener after the
        // activity's field is cleared.
        loadMoreListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IntroduceManagerActivity target = this.target;
        // Clearing target first makes any second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mLoadMoreListView = null;
        target.mRefreshLayout = null;

        ((AdapterView<?>) loadMoreListView).setOnItemClickListener(null);
        loadMoreListView = null;
    }
}
