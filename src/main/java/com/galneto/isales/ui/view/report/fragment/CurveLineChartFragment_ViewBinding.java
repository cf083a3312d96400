/*
 * Looks up the line chart and the caption TextView in the root view and stores them in the
 * fragment's fields; unbind clears both fields.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

import lecho.lib.hellocharts.view.LineChartView;

public class CurveLineChartFragment_ViewBinding implements Unbinder {
  private CurveLineChartFragment target;

  public CurveLineChartFragment_ViewBinding(CurveLineChartFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChartView.class);
    // The tvUnit field is filled from the view with id tvMortgageAmount, so that view must exist
    // in the layout or the lookup fails.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvMortgageAmount, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    CurveLineChartFragment target = this.target;
    // A second unbind throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.tvUnit = null;
  }
}
