/*
 * Binds DealListActivity's toolbar, tabs, pager and drawer from its layout and routes taps on
 * tvMore to onClick. Toolbar taps are not wired here. unbind() clears those fields and the tvMore
 * listener, and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.google.android.material.tabs.TabLayout;

public class DealListActivity_ViewBinding implements Unbinder {
  private DealListActivity target;

  private View tvMoreView;

  @UiThread
  public DealListActivity_ViewBinding(DealListActivity target) {
    // The search starts at the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealListActivity_ViewBinding(final DealListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mDrawerCustomerLayout = Utils.findRequiredViewAsType(source, R.id.drawerMoreLayout, "field 'mDrawerCustomerLayout'", DrawerLayout.class);
    View view;
    // tvMore has no field in the activity, so only this view reference is kept here, for use in
    // unbind().
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealListActivity target = this.target;
    // A second call is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mDrawerCustomerLayout = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
