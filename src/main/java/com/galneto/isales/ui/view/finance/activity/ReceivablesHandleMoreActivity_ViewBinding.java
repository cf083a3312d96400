/*
 * Connects the activity's annotated fields to views found under a root view. It also routes list
 * item clicks to the activity's onItemClick. unbind clears those fields and the click listener,
 * and calling it a second time throws.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

/**
 * desc:应收明细
 */
public class ReceivablesHandleMoreActivity_ViewBinding implements Unbinder {

    private ReceivablesHandleMoreActivity target;
    /**
     * Holds the list view separately so unbind can remove its click listener after the activity's
     * field has been cleared.
     */
    private View loadMoreListView;

    public ReceivablesHandleMoreActivity_ViewBinding(ReceivablesHandleMoreActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReceivablesHandleMoreActivity_ViewBinding(final ReceivablesHandleMoreActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        View view;
        // One lookup serves both the field and the item click handler.
        view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
        target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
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
        ReceivablesHandleMoreActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTotalCount = null;
        target.loadMoreListView = null;
        target.mRefreshLayout = null;

        ((AdapterView<?>) loadMoreListView).setOnItemClickListener(null);
        loadMoreListView = null;
    }
}
