/*
 * Binds the activity's views by id from a root view and routes list item clicks to
 * target.onItemClick; unbind clears those fields and the listener. The one-argument constructor
 * uses the window's decor view as the root. The findRequired helpers throw if a view is missing or
 * has the wrong type, and a second call to unbind throws.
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

public class ReceivablesMoreActivity_ViewBinding implements Unbinder {
  private ReceivablesMoreActivity target;

  /**
   * Keeps its own reference to the list view so unbind can still detach the click listener after
   * the target's field is set to null.
   */
  private View loadMoreListView;

  public ReceivablesMoreActivity_ViewBinding(ReceivablesMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivablesMoreActivity_ViewBinding(final ReceivablesMoreActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    View view;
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
    ReceivablesMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mToolbar = null;
    target.tvTotalCount = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;

    ((AdapterView<?>) loadMoreListView).setOnItemClickListener(null);
    loadMoreListView = null;
  }
}
