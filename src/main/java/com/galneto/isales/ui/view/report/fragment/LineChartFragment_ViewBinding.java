/*
 * Looks up the chart and caption views by ID and stores them in LineChartFragment's fields; unbind
 * clears both fields.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

import lecho.lib.hellocharts.view.LineChartView;

public class LineChartFragment_ViewBinding implements Unbinder {
  private LineChartFragment target;

  public LineChartFragment_ViewBinding(LineChartFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChartView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvMortgageAmount, "field 'tvCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    LineChartFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.tvCompany = null;
  }
}
