/*
 * Binds the four views of the order-customer selection screen into the activity's fields and
 * clears them again on unbind; no listeners are attached, so unbinding only drops the references.
 */
package com.galneto.isales.ui.view.insurance.add;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class OrderSelectCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so it also serves as the flag that makes a
     * second unbind throw.
     */
    private OrderSelectCustomerActivity target;

    public OrderSelectCustomerActivity_ViewBinding(OrderSelectCustomerActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSelectCustomerActivity_ViewBinding(OrderSelectCustomerActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
        target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderSelectCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTotal = null;
        target.mRefreshLayout = null;
        target.mLoadMoreListView = null;
    }
}
