/*
 * Binds InsuranceFragment's five view fields to views found by id inside a given root view, and
 * clears them again on unbind. The constructor needs the root view to exist already, and each
 * lookup fails if its id is missing or the view found has another type.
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

public class InsuranceFragment_ViewBinding implements Unbinder {
  private InsuranceFragment target;

  public InsuranceFragment_ViewBinding(InsuranceFragment target, View source) {
    this.target = target;

    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.tvLayerTotal = Utils.findRequiredViewAsType(source, R.id.tvLayerTotal, "field 'tvLayerTotal'", TextView.class);
    target.mNotDataLayout = Utils.findRequiredViewAsType(source, R.id.mNotDataLayout, "field 'mNotDataLayout'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceFragment target = this.target;
    // Makes unbind one-shot: the first call drops the stored target and nulls its fields, so any
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.tvLayerTotal = null;
    target.mNotDataLayout = null;
    target.tvHint = null;
  }
}
