/*
 * Connects the fragment's annotated fields and handlers to views in its layout, and undoes that
 * connection in unbind. The constructor looks up each required view by id and stores it on the
 * target fragment. It attaches click and item-click listeners that forward to the fragment's
 * onClick and onItemClick. The two views carrying listeners are kept so unbind can detach those
 * listeners later.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class VisitListTodoFragment_ViewBinding implements Unbinder {
  private VisitListTodoFragment target;

  /**
   * Kept only so unbind can clear the click listener after the fragment's own field has been
   * nulled.
   */
  private View ibFilterClickView;

  private View loadMoreListItemView;

  public VisitListTodoFragment_ViewBinding(final VisitListTodoFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClick'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    ibFilterClickView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    loadMoreListItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    VisitListTodoFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null. The fragment's asynchronous callbacks
    // guard against this with null checks.
    target.tvTotalCount = null;
    target.ibFilter = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;

    ibFilterClickView.setOnClickListener(null);
    ibFilterClickView = null;
    ((AdapterView<?>) loadMoreListItemView).setOnItemClickListener(null);
    loadMoreListItemView = null;
  }
}
