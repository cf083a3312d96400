/*
 * Binds FinanceFragment's five annotated view fields from the inflated root by id and clears them
 * again on unbind.
 */
package com.galneto.isales.ui.view.agency.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class FinanceFragment_ViewBinding implements Unbinder {
  private FinanceFragment target;

  public FinanceFragment_ViewBinding(FinanceFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or has a different
    // view type.
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.tvLayerTotal = Utils.findRequiredViewAsType(source, R.id.tvLayerTotal, "field 'tvLayerTotal'", TextView.class);
    target.mNotDataLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLayout, "field 'mNotDataLayout'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, which is why FinanceFragment null-checks its views in
    // delayed and network callbacks.
    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.tvLayerTotal = null;
    target.mNotDataLayout = null;
    target.tvHint = null;
  }
}
