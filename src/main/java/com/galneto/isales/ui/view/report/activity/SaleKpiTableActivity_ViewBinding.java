/*
 * Connects SaleKpiTableActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields. It also gives the three filter rows llType,
 * llValue and llFilter click listeners that all forward to the activity's single onClick. unbind
 * reverses this by clearing the fields and detaching those listeners; it may run only once, after
 * the constructor, and a second call throws.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Holds the bound activity and the three clickable views, so unbind can reach them later without
 * another lookup.
 */
public class SaleKpiTableActivity_ViewBinding implements Unbinder {
  private SaleKpiTableActivity target;

  private View llTypeView;

  private View llValueView;

  private View llFilterView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public SaleKpiTableActivity_ViewBinding(SaleKpiTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleKpiTableActivity_ViewBinding(final SaleKpiTableActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view is not of the given class; the quoted text only names the field in that
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivTypeArrow, "field 'ivTypeArrow'", ImageView.class);
    // Clickable rows are first looked up as plain View, so the one reference can be cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    // All three rows share the activity's onClick, which must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.ivValueArrow = Utils.findRequiredViewAsType(source, R.id.ivValueArrow, "field 'ivValueArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llValue, "field 'llValue' and method 'onClick'");
    target.llValue = Utils.castView(view, R.id.llValue, "field 'llValue'", LinearLayout.class);
    llValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.ivFilterArrow, "field 'ivFilterArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", ColumnChartView.class);
    target.tvClientTurnoverRate = Utils.findRequiredViewAsType(source, R.id.tvClientTurnoverRate, "field 'tvClientTurnoverRate'", TextView.class);
    target.tvTestDriveTurnoverRate = Utils.findRequiredViewAsType(source, R.id.tvTestDriveTurnoverRate, "field 'tvTestDriveTurnoverRate'", TextView.class);
    target.tvDeliverRate = Utils.findRequiredViewAsType(source, R.id.tvDeliverRate, "field 'tvDeliverRate'", TextView.class);
    target.tvRetainedRate = Utils.findRequiredViewAsType(source, R.id.tvRetainedRate, "field 'tvRetainedRate'", TextView.class);
    target.lvTable = Utils.findRequiredViewAsType(source, R.id.lvTable, "field 'lvTable'", ListView.class);
  }

  @Override
  public void unbind() {
    SaleKpiTableActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching fields that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvType = null;
    target.ivTypeArrow = null;
    target.llType = null;
    target.tvValue = null;
    target.ivValueArrow = null;
    target.llValue = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.llFilter = null;
    target.mTvTitle = null;
    target.mChart = null;
    target.tvClientTurnoverRate = null;
    target.tvTestDriveTurnoverRate = null;
    target.tvDeliverRate = null;
    target.tvRetainedRate = null;
    target.lvTable = null;

    // The anonymous listeners capture the final target, so detaching them stops the views from
    // still reaching the activity after unbinding.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llValueView.setOnClickListener(null);
    llValueView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
  }
}
