/*
 * Binds StatementFlowActivity's annotated view fields to views found under a root view and routes
 * clicks on the help button to the activity's onClick; unbind reverses this. The one-argument
 * constructor uses the activity window's decor view as that root, and each required lookup throws
 * if the id is missing or the view has the wrong type.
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
import com.flyco.tablayout.CommonTabLayout;

public class StatementFlowActivity_ViewBinding implements Unbinder {
  private StatementFlowActivity target;

  /**
   * Held so unbind can detach the click listener set on the help button.
   */
  private View view7f0a010f;

  public StatementFlowActivity_ViewBinding(StatementFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatementFlowActivity_ViewBinding(final StatementFlowActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vpList, "field 'vpList'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'mBtnHelp' and method 'onClick'");
    target.mBtnHelp = Utils.castView(view, R.id.btnHelp, "field 'mBtnHelp'", ImageButton.class);
    view7f0a010f = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatementFlowActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tablayout = null;
    target.vpList = null;
    target.mTvTitle = null;
    target.mBtnHelp = null;

    view7f0a010f.setOnClickListener(null);
    view7f0a010f = null;
  }
}
