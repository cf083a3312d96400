/*
 * Connects a ReceivableHandleFragment to its layout with ButterKnife. The constructor finds the
 * total-count text, the load-more list and the refresh layout under the source view and stores
 * them in the fragment's fields. It also passes list item clicks to the fragment's onItemClick.
 * unbind undoes this once: it clears the fields and the listener so the fragment stops holding the
 * views.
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

public class ReceivableHandleFragment_ViewBinding implements Unbinder {
  private ReceivableHandleFragment target;

  /**
   * Keeps the list view so that unbind can remove the item click listener after the fragment's own
   * field has been set to null.
   */
  private View view2131363111;

  public ReceivableHandleFragment_ViewBinding(final ReceivableHandleFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    view2131363111 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReceivableHandleFragment target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;

    ((AdapterView<?>) view2131363111).setOnItemClickListener(null);
    view2131363111 = null;
  }
}
