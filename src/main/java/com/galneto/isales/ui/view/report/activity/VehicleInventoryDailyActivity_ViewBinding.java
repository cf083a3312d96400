/*
 * Binds VehicleInventoryDailyActivity's toolbar, the two list views, the two horizontal scroll
 * views, the title and the back button to views under a root view, and sends back-button clicks to
 * onClick; unbind undoes all of it. The one-argument constructor uses the window's decor view as
 * root, and every required lookup throws if its id is missing or the view is not of the expected
 * class.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.statement.NoscrollListView;
import com.galneto.isales.widgets.statement.SyncHorizontalScrollView;

public class VehicleInventoryDailyActivity_ViewBinding implements Unbinder {
  private VehicleInventoryDailyActivity target;

  /**
   * Remembers the back button so unbind can clear its click listener.
   */
  private View view7f0a00b5;

  public VehicleInventoryDailyActivity_ViewBinding(VehicleInventoryDailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleInventoryDailyActivity_ViewBinding(final VehicleInventoryDailyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", NoscrollListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvRight'", NoscrollListView.class);
    target.headerHorizontal = Utils.findRequiredViewAsType(source, R.id.header_horizontal, "field 'headerHorizontal'", SyncHorizontalScrollView.class);
    target.dataHorizontal = Utils.findRequiredViewAsType(source, R.id.data_horizontal, "field 'dataHorizontal'", SyncHorizontalScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The back button is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleInventoryDailyActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.headerHorizontal = null;
    target.dataHorizontal = null;
    target.mTvTitle = null;
    target.btnBack = null;

    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
