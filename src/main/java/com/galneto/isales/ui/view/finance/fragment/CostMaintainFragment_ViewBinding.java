/*
 * Connects the views in CostMaintainFragment's layout to its fields, and routes filter-button
 * clicks and list item clicks to its onClick and onItemClick. The constructor looks up each
 * required view in source, casts it to the field's type and installs the listeners; unbind
 * reverses this. The two listener views are kept in their own fields so unbind can detach the
 * listeners after the target's fields are cleared.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class CostMaintainFragment_ViewBinding implements Unbinder {
  private CostMaintainFragment target;

  private View filterButtonView;
  private View loadMoreListItemView;

  public CostMaintainFragment_ViewBinding(final CostMaintainFragment target, View source) {
    this.target = target;

    target.llHintLayout = Utils.findRequiredViewAsType(source, R.id.llHintLayout, "field 'llHintLayout'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onClick'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", ImageButton.class);
    filterButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    loadMoreListItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. Afterwards the fragment's
   * view fields are null, which the null checks in its request callbacks rely on.
   */
  @Override
  public void unbind() {
    CostMaintainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHintLayout = null;
    target.tvTotalCount = null;
    target.btnFilter = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;

    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    ((AdapterView<?>) loadMoreListItemView).setOnItemClickListener(null);
    loadMoreListItemView = null;
  }
}
