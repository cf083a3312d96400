/*
 * Fills InsuranceTipFragment's view fields from the inflated layout and forwards list item clicks
 * to the fragment's onItemClick. The constructor does every lookup at once, and unbind clears
 * them. unbind works once only: a second call finds target null and throws IllegalStateException.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class InsuranceTipFragment_ViewBinding implements Unbinder {
  private InsuranceTipFragment target;

  /**
   * Kept so unbind can detach the item click listener from the same list view.
   */
  private View view7f0a0567;

  public InsuranceTipFragment_ViewBinding(final InsuranceTipFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the id is missing from the
    // layout.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    // Looked up once as a plain View so it can be cast for the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.loadMoreListView, "field 'loadMoreListView' and method 'onItemClick'");
    target.loadMoreListView = Utils.castView(view, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    view7f0a0567 = view;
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
    InsuranceTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is caught by the null check above.
    this.target = null;

    target.tvTotalCount = null;
    target.ibFilter = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;

    ((AdapterView<?>) view7f0a0567).setOnItemClickListener(null);
    view7f0a0567 = null;
  }
}
