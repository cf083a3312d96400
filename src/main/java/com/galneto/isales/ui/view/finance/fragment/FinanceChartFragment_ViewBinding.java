/*
 * Binds FinanceChartFragment's toolbar and network banner fields, and wires eleven report buttons
 * to its single onClick, which dispatches on the view id. Each button is looked up as a required
 * view, given a debouncing click listener and stored in its own field. unbind clears the target
 * and its two fields, then detaches and drops each stored button in the same order the constructor
 * wired them.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class FinanceChartFragment_ViewBinding implements Unbinder {
  private FinanceChartFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for these buttons.
   */
  private View overviewView;
  private View analysisView;
  private View statementFlowView;
  private View statementKpiView;
  private View salesStatisticStatementView;
  private View failStatementView;
  private View salesDailyView;
  private View warehouseReportView;
  private View financialStatementsView;
  private View salesIncomeStatementView;
  private View finanAnalysisView;

  public FinanceChartFragment_ViewBinding(final FinanceChartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so the layout must contain both of these views.
    target.llNetLayout = Utils.findRequiredViewAsType(source, R.id.llNetLayout, "field 'llNetLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ArthurToolbar.class);
    View view;
    // The description string is used in the error raised when the view is missing; buttons bound
    // only for a method name that method instead of a field.
    view = Utils.findRequiredView(source, R.id.btnOverview, "method 'onClick'");
    overviewView = view;
    // Each listener forwards the clicked view, so onClick sees the button's own id and picks the
    // report to open. Debouncing drops rapid repeat taps, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnalysis, "method 'onClick'");
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStatementFlow, "method 'onClick'");
    statementFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStatementKpi, "method 'onClick'");
    statementKpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSalesStatisticStatement, "method 'onClick'");
    salesStatisticStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFailStatement, "method 'onClick'");
    failStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSalesDaily, "method 'onClick'");
    salesDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWarehouseReport, "method 'onClick'");
    warehouseReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinancialStatements, "method 'onClick'");
    financialStatementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSalesIncomeStatement, "method 'onClick'");
    salesIncomeStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The FinanAnalysis button is wired like the others; its case in onClick is the only one that
    // logs no analytics event.
    view = Utils.findRequiredView(source, R.id.btnFinanAnalysis, "method 'onClick'");
    finanAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target was nulled the first time.
   * Afterwards the fragment's llNetLayout is null, which onNetChange's null checks handle.
   */
  @Override
  public void unbind() {
    FinanceChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNetLayout = null;
    target.mToolbar = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // fragment through their listeners.
    overviewView.setOnClickListener(null);
    overviewView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
    statementFlowView.setOnClickListener(null);
    statementFlowView = null;
    statementKpiView.setOnClickListener(null);
    statementKpiView = null;
    salesStatisticStatementView.setOnClickListener(null);
    salesStatisticStatementView = null;
    failStatementView.setOnClickListener(null);
    failStatementView = null;
    salesDailyView.setOnClickListener(null);
    salesDailyView = null;
    warehouseReportView.setOnClickListener(null);
    warehouseReportView = null;
    financialStatementsView.setOnClickListener(null);
    financialStatementsView = null;
    salesIncomeStatementView.setOnClickListener(null);
    salesIncomeStatementView = null;
    finanAnalysisView.setOnClickListener(null);
    finanAnalysisView = null;
  }
}
