/*
 * Binds StatisticStatementActivity's toolbar, title, help button, tab layout and pager fields to
 * views under a root view and forwards help-button clicks to onClick; unbind clears them all. The
 * single-argument constructor takes the activity's decor view as root, and each required lookup
 * throws if its id is absent or of the wrong type.
 */
package com.galneto.isales.ui.view.report.activity;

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

public class StatisticStatementActivity_ViewBinding implements Unbinder {
  private StatisticStatementActivity target;

  /**
   * Kept only so unbind can remove the help button's click listener.
   */
  private View view7f0a010f;

  public StatisticStatementActivity_ViewBinding(StatisticStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticStatementActivity_ViewBinding(final StatisticStatementActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", ImageButton.class);
    view7f0a010f = view;
    // Debounced listener: rapid repeat clicks are dropped before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StatisticStatementActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.btnHelp = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    // Detaching the listener drops its reference to the activity it captured as target.
    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
  }
}
