/*
 * Connects OrderListDoneFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it, and stores it in the fragment's fields. It also routes taps on the filter
 * button to onClick and row taps on the list to onItemClick. unbind reverses this by clearing the
 * fields and listeners so the fragment stops holding the views.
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

public class OrderListDoneFragment_ViewBinding implements Unbinder {
  private OrderListDoneFragment target;

  /**
   * Kept so unbind can detach the click listener from the filter button.
   */
  private View view2131362739;

  /**
   * Kept so unbind can detach the item-click listener from the list.
   */
  private View view2131363175;

  public OrderListDoneFragment_ViewBinding(final OrderListDoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClick'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    view2131362739 = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    view2131363175 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListDoneFragment target = this.target;
    // A second call to unbind throws instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.ibFilter = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;

    // Detaching the listeners breaks their references to the fragment, so the views no longer keep
    // it reachable.
    view2131362739.setOnClickListener(null);
    view2131362739 = null;
    ((AdapterView<?>) view2131363175).setOnItemClickListener(null);
    view2131363175 = null;
  }
}
