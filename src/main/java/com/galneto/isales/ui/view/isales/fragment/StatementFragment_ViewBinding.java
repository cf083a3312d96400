/*
 * Binds the views of one statement screen's layout into fields of a StatementFragment and routes
 * clicks on eleven LabelBtnLayout buttons to that fragment's single onClick method, using
 * Butterknife's helpers. The constructor does all lookups and listener wiring at once from a root
 * view. unbind later releases every field and listener in one pass. The object holds its target
 * and its button views between the two calls, and unbind must run at most once.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.library.widgets.LabelBtnLayout;

/**
 * Pairs one StatementFragment with one inflated root view; the Unbinder interface lets the owner
 * release everything through a single unbind call without knowing which fields were bound.
 */
public class StatementFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind reads it and then sets it to null, so a second
   * unbind call is refused.
   */
  private StatementFragment target;

  /**
   * The raw clickable views are kept here, apart from the typed fields on the target, so that
   * unbind can still detach their listeners after it has nulled the target's fields.
   */
  private View btnSalesDailyView;
  private View btnSalesStatisticStatementView;
  private View btnSalesIncomeStatementView;
  private View btnWarehouseReportView;
  private View btnFinancialStatementsView;
  private View btnOverviewView;
  private View btnStatementKpiView;
  private View btnAnalysisView;
  private View btnFailStatementView;
  private View btnStatementFlowView;
  private View btnFinanAnalysisView;

  public StatementFragment_ViewBinding(final StatementFragment target, View source) {
    this.target = target;

    // Reused scratch holder for each clickable lookup, since each clicked view is needed both for
    // the cast and for attaching a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source,
    // naming the quoted field in the message. The fragment therefore cannot be bound against a
    // layout that lacks any of these ids.
    target.llNetLayout = Utils.findRequiredViewAsType(source, R.id.llNetLayout, "field 'llNetLayout'", LinearLayout.class);
    target.llJurisdictionUp = Utils.findRequiredViewAsType(source, R.id.llJurisdictionUp, "field 'llJurisdictionUp'", LinearLayout.class);
    target.llJurisdictionDown = Utils.findRequiredViewAsType(source, R.id.llJurisdictionDown, "field 'llJurisdictionDown'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ArthurToolbar.class);
    // Lookup and cast are split for clickable buttons. The untyped View is stored and given a
    // listener, while the cast copy goes to the fragment field. The description text names both
    // the field and onClick so a missing-id error points at both uses.
    view = Utils.findRequiredView(source, R.id.btnSalesDaily, "field 'btnSalesDaily' and method 'onClick'");
    target.btnSalesDaily = Utils.castView(view, R.id.btnSalesDaily, "field 'btnSalesDaily'", LabelBtnLayout.class);
    btnSalesDailyView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first one has
    // finished being dispatched, so a fast double tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button calls the same target.onClick. That method has to tell buttons apart by v,
        // for example by its id, so adding a button here means adding a branch there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSalesStatisticStatement, "field 'btnSalesStatisticStatement' and method 'onClick'");
    target.btnSalesStatisticStatement = Utils.castView(view, R.id.btnSalesStatisticStatement, "field 'btnSalesStatisticStatement'", LabelBtnLayout.class);
    btnSalesStatisticStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSalesIncomeStatement, "field 'btnSalesIncomeStatement' and method 'onClick'");
    target.btnSalesIncomeStatement = Utils.castView(view, R.id.btnSalesIncomeStatement, "field 'btnSalesIncomeStatement'", LabelBtnLayout.class);
    btnSalesIncomeStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWarehouseReport, "field 'btnWarehouseReport' and method 'onClick'");
    target.btnWarehouseReport = Utils.castView(view, R.id.btnWarehouseReport, "field 'btnWarehouseReport'", LabelBtnLayout.class);
    btnWarehouseReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinancialStatements, "field 'btnFinancialStatements' and method 'onClick'");
    target.btnFinancialStatements = Utils.castView(view, R.id.btnFinancialStatements, "field 'btnFinancialStatements'", LabelBtnLayout.class);
    btnFinancialStatementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOverview, "field 'btnOverview' and method 'onClick'");
    target.btnOverview = Utils.castView(view, R.id.btnOverview, "field 'btnOverview'", LabelBtnLayout.class);
    btnOverviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStatementKpi, "field 'btnStatementKpi' and method 'onClick'");
    target.btnStatementKpi = Utils.castView(view, R.id.btnStatementKpi, "field 'btnStatementKpi'", LabelBtnLayout.class);
    btnStatementKpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnalysis, "field 'btnAnalysis' and method 'onClick'");
    target.btnAnalysis = Utils.castView(view, R.id.btnAnalysis, "field 'btnAnalysis'", LabelBtnLayout.class);
    btnAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFailStatement, "field 'btnFailStatement' and method 'onClick'");
    target.btnFailStatement = Utils.castView(view, R.id.btnFailStatement, "field 'btnFailStatement'", LabelBtnLayout.class);
    btnFailStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStatementFlow, "field 'btnStatementFlow' and method 'onClick'");
    target.btnStatementFlow = Utils.castView(view, R.id.btnStatementFlow, "field 'btnStatementFlow'", LabelBtnLayout.class);
    btnStatementFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These containers are bound as typed fields only and get no click listener. The fragment
    // presumably shows or hides them, but nothing in this binder touches them beyond the lookup.
    target.llSalesDaily = Utils.findRequiredViewAsType(source, R.id.llSalesDaily, "field 'llSalesDaily'", LinearLayout.class);
    target.llSalesStatisticStatement = Utils.findRequiredViewAsType(source, R.id.llSalesStatisticStatement, "field 'llSalesStatisticStatement'", LinearLayout.class);
    target.llSalesIncomeStatement = Utils.findRequiredViewAsType(source, R.id.llSalesIncomeStatement, "field 'llSalesIncomeStatement'", LinearLayout.class);
    target.llWarehouseReport = Utils.findRequiredViewAsType(source, R.id.llWarehouseReport, "field 'llWarehouseReport'", LinearLayout.class);
    target.llFinancialStatements = Utils.findRequiredViewAsType(source, R.id.llFinancialStatements, "field 'llFinancialStatements'", LinearLayout.class);
    target.llFinanAnalysis = Utils.findRequiredViewAsType(source, R.id.llFinanAnalysis, "field 'llFinanAnalysis'", LinearLayout.class);
    // btnFinanAnalysis follows the same pattern as the other buttons despite its later position.
    // Order only matters in that an absent id aborts the constructor partway, leaving earlier
    // fields set on the target.
    view = Utils.findRequiredView(source, R.id.btnFinanAnalysis, "field 'btnFinanAnalysis' and method 'onClick'");
    target.btnFinanAnalysis = Utils.castView(view, R.id.btnFinanAnalysis, "field 'btnFinanAnalysis'", LabelBtnLayout.class);
    btnFinanAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called once, after the constructor finished normally, typically when the fragment's
   * view is destroyed; the fields it nulls are the same set the constructor filled.
   */
  @Override
  public void unbind() {
    StatementFragment target = this.target;
    // Guards against double release; without it a second call would fail with NullPointerException
    // on the already-nulled button views instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference first, so even if a later statement throws, a retry hits the
    // guard rather than repeating work.
    this.target = null;

    // After this block the fragment's view fields are null, so any fragment code that runs after
    // unbind must check them before use.
    target.llNetLayout = null;
    target.llJurisdictionUp = null;
    target.llJurisdictionDown = null;
    target.mToolbar = null;
    target.btnSalesDaily = null;
    target.btnSalesStatisticStatement = null;
    target.btnSalesIncomeStatement = null;
    target.btnWarehouseReport = null;
    target.btnFinancialStatements = null;
    target.btnOverview = null;
    target.btnStatementKpi = null;
    target.btnAnalysis = null;
    target.btnFailStatement = null;
    target.btnStatementFlow = null;
    target.llSalesDaily = null;
    target.llSalesStatisticStatement = null;
    target.llSalesIncomeStatement = null;
    target.llWarehouseReport = null;
    target.llFinancialStatements = null;
    target.llFinanAnalysis = null;
    target.btnFinanAnalysis = null;

    // Each listener is an anonymous class holding the fragment. Clearing it from the view breaks
    // that reference if the view outlives the fragment, and nulling the stored view lets this
    // binder stop holding the layout.
    btnSalesDailyView.setOnClickListener(null);
    btnSalesDailyView = null;
    btnSalesStatisticStatementView.setOnClickListener(null);
    btnSalesStatisticStatementView = null;
    btnSalesIncomeStatementView.setOnClickListener(null);
    btnSalesIncomeStatementView = null;
    btnWarehouseReportView.setOnClickListener(null);
    btnWarehouseReportView = null;
    btnFinancialStatementsView.setOnClickListener(null);
    btnFinancialStatementsView = null;
    btnOverviewView.setOnClickListener(null);
    btnOverviewView = null;
    btnStatementKpiView.setOnClickListener(null);
    btnStatementKpiView = null;
    btnAnalysisView.setOnClickListener(null);
    btnAnalysisView = null;
    btnFailStatementView.setOnClickListener(null);
    btnFailStatementView = null;
    btnStatementFlowView.setOnClickListener(null);
    btnStatementFlowView = null;
    btnFinanAnalysisView.setOnClickListener(null);
    btnFinanAnalysisView = null;
  }
}
