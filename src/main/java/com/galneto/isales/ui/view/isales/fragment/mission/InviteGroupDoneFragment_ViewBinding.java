/*
 * Connects InviteGroupDoneFragment's fields to views in its layout and routes list item clicks to
 * the fragment's onItemClick. unbind nulls the fields and detaches the listener. A second unbind
 * throws IllegalStateException because target is already null.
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

public class InviteGroupDoneFragment_ViewBinding implements Unbinder {
  private InviteGroupDoneFragment target;

  /**
   * Retained only so unbind can remove the click listener from the list.
   */
  private View view7f0a04cc;

  public InviteGroupDoneFragment_ViewBinding(final InviteGroupDoneFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // Found once as a plain View so it serves both as the ListView field and as the AdapterView
    // that receives the listener.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view7f0a04cc = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    InviteGroupDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the check above.
    this.target = null;

    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;

    ((AdapterView<?>) view7f0a04cc).setOnItemClickListener(null);
    view7f0a04cc = null;
  }
}
