/*
 * Finds the views of CustomerStatementActivity by id, writes them into its fields, routes
 * help-button taps to its onClick method, and undoes all of this in unbind. Binding happens in the
 * constructor, so it must run before the activity reads any bound field, and unbind may run only
 * once.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.google.android.material.tabs.TabLayout;

public class CustomerStatementActivity_ViewBinding implements Unbinder {
  private CustomerStatementActivity target;

  /**
   * Keeps the help button so unbind can still remove its listener after btnHelp on the activity
   * has been nulled.
   */
  private View view7f0a010f;

  @UiThread
  public CustomerStatementActivity_ViewBinding(CustomerStatementActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerStatementActivity_ViewBinding(final CustomerStatementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the given field name, when the id is missing or has
    // another type, so a layout mismatch shows up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", ImageButton.class);
    view7f0a010f = view;
    // The debouncing listener drops rapid repeat taps, so one double tap doesn't show the help
    // popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerStatementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.btnHelp = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mDrawerLayout = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds target.
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
  }
}
