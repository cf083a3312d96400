/*
 * Fills the three view fields of CarInsuranceFragment from the inflated source, looking up each id
 * and casting it to the field's type, and failing if one is missing. unbind clears the fields
 * again and may run only once, because the second call finds target already null and throws.
 */
package com.galneto.isales.ui.view.insurance.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class CarInsuranceFragment_ViewBinding implements Unbinder {
  private CarInsuranceFragment target;

  public CarInsuranceFragment_ViewBinding(CarInsuranceFragment target, View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarInsuranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.tvTotal = null;
    target.mRefreshLayout = null;
    target.mLoadMoreListView = null;
  }
}
