/*
 * Connects OrderApproveListActivity's annotated fields to views in its layout and routes taps on
 * ivLeft and ivRight to the activity's onClick. The one-argument constructor searches the window's
 * decor view. Every lookup is required, so a missing id or a wrong view type makes binding fail at
 * once. unbind reverses all of it and may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.google.android.material.tabs.TabLayout;

public class OrderApproveListActivity_ViewBinding implements Unbinder {
  private OrderApproveListActivity target;

  /**
   * Kept only so unbind can detach the click listener from ivLeft. view2131362900 does the same
   * for ivRight.
   */
  private View view2131362871;

  private View view2131362900;

  public OrderApproveListActivity_ViewBinding(OrderApproveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderApproveListActivity_ViewBinding(final OrderApproveListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    view2131362871 = view;
    // Debouncing drops repeated taps that arrive before clicks are re-enabled on the main thread,
    // so finish or the popup runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageButton.class);
    view2131362900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderApproveListActivity target = this.target;
    // Clearing target first makes any second call throw here rather than touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    // Removing the listeners drops their captured reference to target, so the activity is no
    // longer reachable through these views.
    view2131362871.setOnClickListener(null);
    view2131362871 = null;
    view2131362900.setOnClickListener(null);
    view2131362900 = null;
  }
}
