/*
 * Assigns VisitListDoneFragment's annotated view fields from the inflated layout and connects the
 * filter button to its onClick. All lookups happen in the constructor and fail if a required view
 * is missing or has the wrong type. unbind clears the fields and the click listener, and it may be
 * called only once. Row taps are not bound here, because the fragment registers itself as the
 * list's item listener.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class VisitListDoneFragment_ViewBinding implements Unbinder {
  private VisitListDoneFragment target;

  /**
   * Kept so unbind can remove the click listener after target.ibFilter has been set to null.
   */
  private View ibFilterView;

  public VisitListDoneFragment_ViewBinding(final VisitListDoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClick'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    ibFilterView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // finished dispatching, so a quick double tap does not open the filter popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    VisitListDoneFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.ibFilter = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    ibFilterView.setOnClickListener(null);
    ibFilterView = null;
  }
}
