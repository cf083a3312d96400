/*
 * Connects the fragment's views and handlers. The constructor looks up tvTotalCount,
 * mRefreshLayout and loadMoreListView in source and fails if any is missing or of the wrong type.
 * It also routes row taps to onItemClick and filter-button clicks to onClick. unbind reverses this
 * by clearing the fields and listeners, and may run only once.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class InviteListTodoFragment_ViewBinding implements Unbinder {
  private InviteListTodoFragment target;

  /**
   * Kept so unbind can detach the row-click listener.
   */
  private View loadMoreListViewClick;

  private View ibFilterClick;

  public InviteListTodoFragment_ViewBinding(final InviteListTodoFragment target, View source) {
    this.target = target;

    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    View view;
    // One lookup serves both the field and the item-click listener.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    loadMoreListViewClick = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibFilter, "method 'onClick'");
    ibFilterClick = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteListTodoFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;

    ((AdapterView<?>) loadMoreListViewClick).setOnItemClickListener(null);
    loadMoreListViewClick = null;
    ibFilterClick.setOnClickListener(null);
    ibFilterClick = null;
  }
}
