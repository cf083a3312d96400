/*
 * Finds this activity's toolbar, tab layout and view pager by id, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.CustomTabLayout;

/**
 * Binds only these three views. It sets no listeners, because the activity attaches its own
 * toolbar callbacks.
 */
public class CarInsuranceListActivity_ViewBinding implements Unbinder {
  private CarInsuranceListActivity target;

  public CarInsuranceListActivity_ViewBinding(CarInsuranceListActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type.
   */
  public CarInsuranceListActivity_ViewBinding(CarInsuranceListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", CustomTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CarInsuranceListActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null.
    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
