/*
 * Wires the fragment's bound fields and its row-click handler to views in the inflated layout, and
 * undoes that wiring in unbind. The constructor looks up each required view by id, failing if one
 * is missing or of the wrong type. The list view is found once and serves both as a field and as
 * the source of item clicks forwarded to the fragment's onItemClick.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class ReceivablesDetailedFragment_ViewBinding implements Unbinder {
  private ReceivablesDetailedFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field is cleared.
   */
  private View loadMoreListViewItemClickView;

  public ReceivablesDetailedFragment_ViewBinding(final ReceivablesDetailedFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    loadMoreListViewItemClickView = view;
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
    ReceivablesDetailedFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;

    ((AdapterView<?>) loadMoreListViewItemClickView).setOnItemClickListener(null);
    loadMoreListViewItemClickView = null;
  }
}
