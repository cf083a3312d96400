/*
 * Links the views of AvailableModelActivity to its fields and clears them again. The constructor
 * looks up each view id under a source view and stores it, typed, into the activity's
 * package-visible fields. unbind nulls them.
 */
package com.galneto.isales.ui.view.isales.activity.available;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;

public class AvailableModelActivity_ViewBinding implements Unbinder {
  private AvailableModelActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public AvailableModelActivity_ViewBinding(AvailableModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType looks up each id under source and stores the view cast to the declared
   * type. The quoted field name labels the error if a view cannot be bound.
   */
  public AvailableModelActivity_ViewBinding(AvailableModelActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableModelActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.loadMoreListView = null;
    target.swipeRefreshLayout = null;
    target.mTvTitle = null;
  }
}
