/*
 * Binds the views of a FlowListDoneFragment found under a source view into its fields and routes
 * clicks on ibFilter to the fragment's onClick. All lookups happen in the constructor and fail if
 * a required view is missing; unbind clears the fields and the click listener and may run only
 * once.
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

public class FlowListDoneFragment_ViewBinding implements Unbinder {
  private FlowListDoneFragment target;

  private View ibFilterView;

  public FlowListDoneFragment_ViewBinding(final FlowListDoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    // The filter button is looked up once for both its field and its click handler; the raw view
    // is kept in ibFilterView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClick'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    ibFilterView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so fast repeated
    // taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    FlowListDoneFragment target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.ibFilter = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;

    ibFilterView.setOnClickListener(null);
    ibFilterView = null;
  }
}
