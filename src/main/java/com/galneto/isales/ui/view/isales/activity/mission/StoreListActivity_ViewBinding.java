/*
 * Binds StoreListActivity's toolbar, tab layout, view pager and drawer by id. It also attaches a
 * debounced click listener on tvMore that forwards to onClick, and unbind nulls the fields and
 * detaches that listener exactly once.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.google.android.material.tabs.TabLayout;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * This keeps the tvMore view only so that unbind can remove its click listener.
   */
  private View view7f0a0935;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // The window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mDrawerCustomerLayout = Utils.findRequiredViewAsType(source, R.id.drawerMoreLayout, "field 'mDrawerCustomerLayout'", DrawerLayout.class);
    // tvMore has no matching field in the activity and is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    view7f0a0935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    // Calling unbind after the bindings have already been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mDrawerCustomerLayout = null;

    view7f0a0935.setOnClickListener(null);
    view7f0a0935 = null;
  }
}
