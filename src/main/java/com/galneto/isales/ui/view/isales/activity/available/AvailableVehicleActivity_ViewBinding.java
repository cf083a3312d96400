/*
 * Links the views of AvailableVehicleActivity to its fields and clears them again. The constructor
 * looks up each view id under a source view and stores it, typed, into the activity's
 * package-visible fields. unbind nulls them.
 */
package com.galneto.isales.ui.view.isales.activity.available;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class AvailableVehicleActivity_ViewBinding implements Unbinder {
  private AvailableVehicleActivity target;

  public AvailableVehicleActivity_ViewBinding(AvailableVehicleActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error that names the quoted field if its id is missing or has
   * another view type.
   */
  public AvailableVehicleActivity_ViewBinding(AvailableVehicleActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lvGroupList = Utils.findRequiredViewAsType(source, R.id.lvGroupList, "field 'lvGroupList'", ExpandableListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableVehicleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.swipeRefreshLayout = null;
    target.lvGroupList = null;
    target.mTvTitle = null;
  }
}
