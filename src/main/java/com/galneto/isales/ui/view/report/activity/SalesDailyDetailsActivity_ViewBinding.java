/*
 * Binds the activity's annotated view fields by looking each id up under a root view. Clicks on
 * the back button go through a debouncing listener to the activity's onClick. unbind clears every
 * field and the listener, and it may run only once per binding.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class SalesDailyDetailsActivity_ViewBinding implements Unbinder {
  private SalesDailyDetailsActivity target;

  private View view7f0a00b5;

  public SalesDailyDetailsActivity_ViewBinding(SalesDailyDetailsActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SalesDailyDetailsActivity_ViewBinding(final SalesDailyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field, so a failed required lookup reports which binding is
    // missing.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.lvDataList = Utils.findRequiredViewAsType(source, R.id.lvDataList, "field 'lvDataList'", ListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    // The button view is kept so unbind can remove its click listener later.
    view7f0a00b5 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tvDayNumber, "field 'tvDayNumber'", TextView.class);
    target.tvMonthNumber = Utils.findRequiredViewAsType(source, R.id.tvMonthNumber, "field 'tvMonthNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesDailyDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvProjectName = null;
    target.tvDate = null;
    target.lvDataList = null;
    target.mTvTitle = null;
    target.btnBack = null;
    target.tvDayNumber = null;
    target.tvMonthNumber = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
