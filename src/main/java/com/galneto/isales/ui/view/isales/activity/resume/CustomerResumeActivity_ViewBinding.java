/*
 * Fills the six view fields of CustomerResumeActivity from its layout and clears them again in
 * unbind. No click listeners are attached here; the activity sets its toolbar, refresh and
 * load-more listeners itself in initViewsAndEvents.
 */
package com.galneto.isales.ui.view.isales.activity.resume;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class CustomerResumeActivity_ViewBinding implements Unbinder {
  private CustomerResumeActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must be set before
   * this runs.
   */
  public CustomerResumeActivity_ViewBinding(CustomerResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerResumeActivity_ViewBinding(CustomerResumeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. A
    // layout missing any of these six ids therefore fails as soon as the binding is created, not
    // later when the field is first used.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", LoadMoreListView.class);
    target.btnAddFollowUp = Utils.findRequiredViewAsType(source, R.id.btnAddFollowUp, "field 'btnAddFollowUp'", ImageButton.class);
    target.btnActivated = Utils.findRequiredViewAsType(source, R.id.btnActivated, "field 'btnActivated'", ImageButton.class);
    target.btnVisitHandle = Utils.findRequiredViewAsType(source, R.id.btnVisitHandle, "field 'btnVisitHandle'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CustomerResumeActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null. onCloseLoadState checks mRefreshLayout and
    // mLoadMoreListView before using them.
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mLoadMoreListView = null;
    target.btnAddFollowUp = null;
    target.btnActivated = null;
    target.btnVisitHandle = null;
  }
}
