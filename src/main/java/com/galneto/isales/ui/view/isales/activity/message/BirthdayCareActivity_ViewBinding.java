/*
 * Binds the activity's four view fields by ID from a root view and clears them again on unbind.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class BirthdayCareActivity_ViewBinding implements Unbinder {
  private BirthdayCareActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public BirthdayCareActivity_ViewBinding(BirthdayCareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayCareActivity_ViewBinding(BirthdayCareActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mLoadMoreListView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreListView, "field 'mLoadMoreListView'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    BirthdayCareActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its network callbacks check
    // them before use.
    target.mToolbar = null;
    target.mLoadMoreListView = null;
    target.mRefreshLayout = null;
    target.tvTotal = null;
  }
}
