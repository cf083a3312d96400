/*
 * Binds the toolbar, tab strip and pager of the cost maintenance list screen into its activity's
 * fields, and clears them again on unbind. All three lookups are required, so a missing or
 * mistyped view fails during construction.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.google.android.material.tabs.TabLayout;

public class CostMaintainListActivity_ViewBinding implements Unbinder {
  private CostMaintainListActivity target;

  public CostMaintainListActivity_ViewBinding(CostMaintainListActivity target) {
    // The decor view root covers the whole window, so all three ids can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CostMaintainListActivity_ViewBinding(CostMaintainListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CostMaintainListActivity target = this.target;
    // The first unbind drops the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
