/*
 * Binds FlowGroupDoneFragment's three view fields from the inflated layout and routes list item
 * clicks to its onItemClick; each required lookup throws if its id is missing. unbind clears those
 * fields and the click listener, which is why the fragment's response callback checks
 * mRefreshLayout for null.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class FlowGroupDoneFragment_ViewBinding implements Unbinder {
  private FlowGroupDoneFragment target;

  /**
   * Held separately so unbind can remove the listener after target.listView has been nulled.
   */
  private View itemClickView;

  public FlowGroupDoneFragment_ViewBinding(final FlowGroupDoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    FlowGroupDoneFragment target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;
  }
}
