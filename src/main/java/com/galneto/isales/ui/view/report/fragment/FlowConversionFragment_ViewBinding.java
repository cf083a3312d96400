/*
 * Connects FlowConversionFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view in source (ButterKnife throws if an id is missing or has
 * the wrong type). It routes clicks on llType and llTime through DebouncingOnClickListener into
 * target.onClick. unbind reverses this by nulling every field and detaching both listeners, and it
 * may run only once.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.github.mikephil.charting.charts.PieChart;

import lecho.lib.hellocharts.view.PieChartView;

public class FlowConversionFragment_ViewBinding implements Unbinder {
  private FlowConversionFragment target;

  /**
   * Kept so unbind can still remove the click listeners after the target's own fields are nulled.
   */
  private View llTypeView;
  private View llTimeView;

  public FlowConversionFragment_ViewBinding(final FlowConversionFragment target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener, so the same view is also stored in
    // llTypeView.
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    // Rapid repeat clicks are filtered before they reach onClick, so one tap opens the menu or
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.ivTimeArrow, "field 'ivTimeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChartView.class);
    target.lvTable = Utils.findRequiredViewAsType(source, R.id.lvTable, "field 'lvTable'", ListView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
  }

  @Override
  public void unbind() {
    FlowConversionFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its picker callbacks test
    // tvTime and ivTimeArrow before use.
    target.tvType = null;
    target.ivTypeArrow = null;
    target.llType = null;
    target.tvTime = null;
    target.ivTimeArrow = null;
    target.llTime = null;
    target.mPieChart = null;
    target.lvTable = null;
    target.chart = null;

    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
