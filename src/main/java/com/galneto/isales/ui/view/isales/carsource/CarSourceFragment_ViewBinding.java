/*
 * Binds the three CarSourceFragment views from the fragment's inflated layout in the constructor
 * and clears them in unbind(). Any missing or wrongly typed id throws at bind time, and a second
 * unbind throws instead of silently doing nothing.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class CarSourceFragment_ViewBinding implements Unbinder {
  private CarSourceFragment target;

  /**
   * The views are looked up inside the given source view, so this must be called with the
   * fragment's own inflated root.
   */
  public CarSourceFragment_ViewBinding(CarSourceFragment target, View source) {
    this.target = target;

    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarSourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that repeating unbind fails at the guard above.
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.mLoadMoreListView = null;
  }
}
