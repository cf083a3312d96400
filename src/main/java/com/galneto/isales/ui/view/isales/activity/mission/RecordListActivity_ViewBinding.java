/*
 * Butter Knife binding for RecordListActivity. It assigns the toolbar, tab layout, view pager and
 * drawer to the activity's fields. The "more" text has no field in the activity; only its click is
 * wired to onClick, so this object keeps the view itself for unbind.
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

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  /**
   * The only reference to the tvMore view, held so unbind can remove its click listener.
   */
  private View tvMoreView;

  /**
   * When no root is given, the window's decor view is used as the search root.
   */
  public RecordListActivity_ViewBinding(RecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mDrawerCustomerLayout = Utils.findRequiredViewAsType(source, R.id.drawerMoreLayout, "field 'mDrawerCustomerLayout'", DrawerLayout.class);
    // Only the method is named in the description, because the activity declares no field for this
    // view and nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    tvMoreView = view;
    // The listener is debounced, so a quick double tap on "more" calls openDrawer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    // The guard makes unbind callable once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mDrawerCustomerLayout = null;

    // The listener is removed because the activity fields are already nulled and onClick would
    // otherwise touch a cleared drawer field.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
