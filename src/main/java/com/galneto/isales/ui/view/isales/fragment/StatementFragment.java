/*
 * Shows the reports menu: a toolbar, an offline banner and two blocks of report buttons whose
 * visibility follows the user's permissions from PowerManager. On setup it shows the banner if the
 * network is down, applies the permission rules and colours the toolbar. A tap on any listed
 * button starts the matching report activity through readyGo, and most taps first log an event
 * through MobclickAgent. onNetChange and onAuthorityManagement are public and check for null, so
 * they return quietly while the views are not bound.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.library.widgets.LabelBtnLayout;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.report.activity.CustomerStatementActivity;
import com.galneto.isales.ui.view.report.activity.FailStatementActivity;
import com.galneto.isales.ui.view.report.activity.FinanAnalysisActivity;
import com.galneto.isales.ui.view.report.activity.FinancialStatementsActivity;
import com.galneto.isales.ui.view.report.activity.KPIStatementActivity;
import com.galneto.isales.ui.view.report.activity.SalesDailyActivity;
import com.galneto.isales.ui.view.report.activity.SalesIncomeActivity;
import com.galneto.isales.ui.view.report.activity.StatementFlowActivity;
import com.galneto.isales.ui.view.report.activity.StatisticStatementActivity;
import com.galneto.isales.ui.view.report.activity.WarehouseReportActivity;
import com.galneto.isales.ui.view.report.activity.WorkStatementActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * <P>Report statements</P>
 */
public class StatementFragment extends BaseBeforeFragment {
  @BindView(R.id.toolbar)
  ArthurToolbar mToolbar;
  /**
   * Visibility is switched on the ll container fields, never on the LabelBtnLayout fields
   * themselves.
   */
  @BindView(R.id.llJurisdictionUp)
  LinearLayout  llJurisdictionUp;
  // 汇报 权限上
  @BindView(R.id.btnOverview)
  LabelBtnLayout btnOverview;
  @BindView(R.id.llSalesDaily)
  LinearLayout   llSalesDaily;
  @BindView(R.id.btnSalesDaily)
  LabelBtnLayout btnSalesDaily;
  @BindView(R.id.llSalesIncomeStatement)
  LinearLayout   llSalesIncomeStatement;
  @BindView(R.id.btnSalesIncomeStatement)
  LabelBtnLayout btnSalesIncomeStatement;
  @BindView(R.id.llWarehouseReport)
  LinearLayout   llWarehouseReport;
  @BindView(R.id.btnWarehouseReport)
  LabelBtnLayout btnWarehouseReport;
  @BindView(R.id.llFinanAnalysis)
  LinearLayout   llFinanAnalysis;
  @BindView(R.id.btnFinanAnalysis)
  LabelBtnLayout btnFinanAnalysis;
  @BindView(R.id.llSalesStatisticStatement)
  LinearLayout   llSalesStatisticStatement;
  @BindView(R.id.btnSalesStatisticStatement)
  LabelBtnLayout btnSalesStatisticStatement;
  @BindView(R.id.llFinancialStatements)
  LinearLayout   llFinancialStatements;
  @BindView(R.id.btnFinancialStatements)
  LabelBtnLayout btnFinancialStatements;
  // 汇报 权限下
  @BindView(R.id.llJurisdictionDown)
  LinearLayout   llJurisdictionDown;
  @BindView(R.id.btnStatementFlow)
  LabelBtnLayout btnStatementFlow;
  @BindView(R.id.btnAnalysis)
  LabelBtnLayout btnAnalysis;
  @BindView(R.id.btnFailStatement)
  LabelBtnLayout btnFailStatement;
  @BindView(R.id.btnStatementKpi)
  LabelBtnLayout btnStatementKpi;
  @BindView(R.id.llNetLayout)
  LinearLayout   llNetLayout;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_statement;
  }

  @Override
  protected void initViewsAndEvents() {
    // 初始化默认界面状态
    if (!NetUtils.isNetworkAvailable(mContext)) {
      onNetChange(false);
    }
    onAuthorityManagement();
    switchSkin();
  }

  private void switchSkin(){
    // isHaima chooses between two colour pairs for the background and the title text. The toolbar
    // is coloured in code on every setup rather than from the layout.
    mToolbar.setBackgroundColor(ContextCompat.getColor(mContext,isHaima?R.color.comonHaimabg:R.color.colorPrimary));
    mToolbar.setTitleTextColor(ContextCompat.getColor(mContext,isHaima?R.color.font_color_haima:R.color.colorNewTitleBlack));
  }

  public void onNetChange(boolean networkConnected) {
    if (networkConnected) {
      // The null checks turn the call into a no-op when the bound views are absent, for example
      // before binding or after unbind.
      if (llNetLayout != null) {
        llNetLayout.setVisibility(View.GONE);
      }
    } else {
      if (llNetLayout != null) {
        llNetLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  public void onAuthorityManagement() {
    // 汇报 权限 控制
    if (llJurisdictionUp == null) {
       return;
    }
    // The outer up block is shown when either part is allowed. With upFirst true and upSecond
    // false, the block and its four FIRST rows appear, while the two SECOND rows stay gone.
    boolean upFirst =  PowerManager.isReportUpFristPart(mContext);
    boolean upSecond = PowerManager.isReportUpSecondPart(mContext);
    if(upFirst){
      controlUpPartVisiable(ChartPart.FIRST, true);
    }else {
      controlUpPartVisiable(ChartPart.FIRST, false);
    }
    if(upSecond){
      controlUpPartVisiable(ChartPart.SECOND, true);
    }else {
      controlUpPartVisiable(ChartPart.SECOND, false);
    }
    if (upFirst || upSecond){
      llJurisdictionUp.setVisibility(View.VISIBLE);
    }else {
      llJurisdictionUp.setVisibility(View.GONE);
    }

    // This is reached only when llJurisdictionUp is bound. One permission switches the whole down
    // block, with no rule for individual buttons.
    if (llJurisdictionDown == null) {
      return;
    }
    if (PowerManager.isReportDown(mContext)) {
      llJurisdictionDown.setVisibility(View.VISIBLE);
    }else {
      llJurisdictionDown.setVisibility(View.GONE);
    }
  }

  /**
   * Names the two permission groups inside the up block: FIRST covers four rows and SECOND covers
   * two.
   */
  private enum ChartPart {
    FIRST, SECOND
  }

  /**
   * Uses GONE rather than INVISIBLE, so hidden rows give up their space. The switch has no
   * default, so a new ChartPart value would change nothing.
   */
  private void controlUpPartVisiable(ChartPart p, boolean isVisiable) {
    switch (p) {
      case FIRST:
        llSalesDaily.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        llSalesIncomeStatement.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        llWarehouseReport.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        llFinanAnalysis.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        break;
      case SECOND:
        llSalesStatisticStatement.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        llFinancialStatements.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        break;
    }
  }

  /**
   * Every id listed here also needs a case below, or its tap does nothing. Buttons in hidden rows
   * stay wired but cannot be tapped while they are GONE.
   */
  @OnClick({
    R.id.btnOverview,//工作总览
    R.id.btnAnalysis,//客户
    R.id.btnStatementFlow,//流量统计
    R.id.btnStatementKpi,
    R.id.btnSalesStatisticStatement,
    R.id.btnFailStatement,//失败
    R.id.btnSalesDaily,//销售日报
    R.id.btnWarehouseReport,//库存报表
    R.id.btnFinancialStatements,//工资预览
    R.id.btnSalesIncomeStatement,// 销售收入
    R.id.btnFinanAnalysis
  })
  public void onClick(View view) {
    // Each case logs its analytics event, if it has one, before starting its activity.
    // btnSalesIncomeStatement, btnWarehouseReport and btnFinanAnalysis start their activities
    // without logging.
    switch (view.getId()) {
      case R.id.btnSalesIncomeStatement:
        readyGo(SalesIncomeActivity.class);
        break;

      case R.id.btnWarehouseReport:
        readyGo(WarehouseReportActivity.class);
        break;

      case R.id.btnFinanAnalysis:
        readyGo(FinanAnalysisActivity.class);
        break;

      case R.id.btnSalesStatisticStatement:
        // 友盟 统计 订单统计汇报
        MobclickAgent.onEvent(mContext,"orderreport");
        readyGo(StatisticStatementActivity.class);
        break;

      case R.id.btnFinancialStatements:
        //友盟 工资预览
        MobclickAgent.onEvent(mContext, "view_report_gzyl");
        readyGo(FinancialStatementsActivity.class);
        break;

      case R.id.btnOverview:
        //友盟 工作总览
        MobclickAgent.onEvent(mContext, "view_report_gzyl");

        readyGo(WorkStatementActivity.class);
        break;

      case R.id.btnSalesDaily:
        //友盟 销售日报
        MobclickAgent.onEvent(mContext, "dailyreport");
        readyGo(SalesDailyActivity.class);
        break;

      case R.id.btnAnalysis:
        MobclickAgent.onEvent(mContext, "view_report_qkfx");

        readyGo(CustomerStatementActivity.class);
        break;
      case R.id.btnStatementFlow:
        MobclickAgent.onEvent(mContext, "view_report_lltj");
        readyGo(StatementFlowActivity.class);
        break;
      case R.id.btnFailStatement:
        MobclickAgent.onEvent(mContext,"failreport");
        readyGo(FailStatementActivity.class);
        break;
      case R.id.btnStatementKpi:
        MobclickAgent.onEvent(mContext,"view_report_xskpi");
        readyGo(KPIStatementActivity.class);
        break;
    }
  }

}
