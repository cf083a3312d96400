/*
 * Connects the overview table screen's layout views to fields on an OverviewTableActivity. Each
 * view is found by resource id under one root view and type-checked as it is bound. There are
 * eighteen views, among them two chart views and a list. Unlike the KPI binding, no click handlers
 * are attached, so unbind only nulls the fields, and it works once.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.view.HorizontalColumnChart;

import lecho.lib.hellocharts.view.ColumnChartView;

public class OverviewTableActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private OverviewTableActivity target;

  public OverviewTableActivity_ViewBinding(OverviewTableActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order. The first missing or mistyped id throws at once and leaves the earlier
   * fields already assigned.
   */
  public OverviewTableActivity_ViewBinding(OverviewTableActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llCat = Utils.findRequiredViewAsType(source, R.id.llCat, "field 'llCat'", LinearLayout.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    target.ivCarArrow = Utils.findRequiredViewAsType(source, R.id.ivCarArrow, "field 'ivCarArrow'", ImageView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.llDay, "field 'llDay'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.ivDayArrow = Utils.findRequiredViewAsType(source, R.id.ivDayArrow, "field 'ivDayArrow'", ImageView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.ivTimeArrow, "field 'ivTimeArrow'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The type check requires the layout's view to be a HorizontalColumnChart or a subclass, or
    // binding fails here.
    target.mHorizontalColumnChart = Utils.findRequiredViewAsType(source, R.id.mHorizontalColumnChart, "field 'mHorizontalColumnChart'", HorizontalColumnChart.class);
    // The field columnChart is bound from the id chart; the id, not the field name, is what is
    // looked up.
    target.columnChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'columnChart'", ColumnChartView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'mTvCarType'", TextView.class);
    target.tableListview = Utils.findRequiredViewAsType(source, R.id.tableListview, "field 'tableListview'", ListView.class);
  }

  @Override
  public void unbind() {
    OverviewTableActivity target = this.target;
    // A second unbind call ends here with an exception, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; there are no listeners to detach, unlike the KPI binding.
    target.toolbar = null;
    target.llCat = null;
    target.tvCar = null;
    target.ivCarArrow = null;
    target.llDay = null;
    target.tvDay = null;
    target.ivDayArrow = null;
    target.llTime = null;
    target.tvTime = null;
    target.ivTimeArrow = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.mTvTitle = null;
    target.mHorizontalColumnChart = null;
    target.columnChart = null;
    target.mTvCarType = null;
    target.tableListview = null;
  }
}
