/*
 * Finds the four views that FlowListTodoFragment's @BindView fields name in the inflated layout,
 * assigns them, and clears them again on unbind. findRequiredViewAsType fails when an id is
 * missing or has the wrong type, so the layout and the fields must stay in step.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class FlowListTodoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private FlowListTodoFragment target;

  public FlowListTodoFragment_ViewBinding(FlowListTodoFragment target, View source) {
    this.target = target;

    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    FlowListTodoFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's views are null, and the null checks in closeLoad cover callbacks
    // that arrive later.
    target.tvTotalCount = null;
    target.ibFilter = null;
    target.mRefreshLayout = null;
    target.loadMoreListView = null;
  }
}
