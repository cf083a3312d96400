/*
 * Connects VersionRecordActivity's toolbar, load-more list and refresh layout to views found under
 * the given root, and clears all three on unbind. No listeners are bound here, so unbinding only
 * sets the fields to null.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class VersionRecordActivity_ViewBinding implements Unbinder {
  private VersionRecordActivity target;

  public VersionRecordActivity_ViewBinding(VersionRecordActivity target) {
    // The window's decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VersionRecordActivity_ViewBinding(VersionRecordActivity target, View source) {
    this.target = target;

    // With ButterKnife's findRequiredViewAsType, a missing id or a mismatched view class throws,
    // and the message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VersionRecordActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind fails here instead
    // of acting on a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;
  }
}
