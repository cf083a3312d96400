/*
 * Shows a menu of report shortcuts: each button logs an analytics event through MobclickAgent and
 * opens the matching report activity. On start it shows the offline banner when no network is
 * available, and picks toolbar colours from the inherited isHaima flag. onNetChange is public so
 * the banner can be toggled later, and its null checks let it run even when llNetLayout is not
 * bound.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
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

public class FinanceChartFragment extends BaseBeforeFragment {

    @BindView(R.id.toolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.llNetLayout)
    LinearLayout llNetLayout;

    @Override
    protected void initViewsAndEvents() {

        // Only the offline case is handled here; when the network is up, the banner keeps whatever
        // visibility the layout gives it.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            onNetChange(false);
        }
        switchSkin();
    }

    /**
     * isHaima selects between two pairs of colour resources for the toolbar background and the
     * title text; nothing else changes.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
        }
    }

    /**
     * 网络状态变化时显示或隐藏断网提示
     * @param connected
     */
    public void onNetChange(boolean connected) {
        if (connected) {
            if (llNetLayout != null) {
                llNetLayout.setVisibility(View.GONE);
            }
        } else {
            if (llNetLayout != null) {
                llNetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btnAnalysis, R.id.btnFailStatement, R.id.btnSalesDaily, R.id.btnWarehouseReport, R.id.btnStatementKpi, R.id.btnSalesStatisticStatement, R.id.btnStatementFlow,
            R.id.btnFinanAnalysis, R.id.btnOverview, R.id.btnSalesIncomeStatement, R.id.btnFinancialStatements})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; every id listed in @OnClick has a case, and an id
        // without a case does nothing.
        switch (view.getId()) {
            case R.id.btnAnalysis:
                MobclickAgent.onEvent(mContext, "fin_view_report_qkfx");
                readyGo(CustomerStatementActivity.class);
                break;
            case R.id.btnFailStatement:
                MobclickAgent.onEvent(mContext, "fin_failreport");
                readyGo(FailStatementActivity.class);
                break;
            // This case opens its activity without logging an analytics event.
            case R.id.btnFinanAnalysis:
                readyGo(FinanAnalysisActivity.class);
                break;
            case R.id.btnOverview:
                MobclickAgent.onEvent(mContext, "fin_view_report_gzyl");
                readyGo(WorkStatementActivity.class);
                break;
            case R.id.btnStatementFlow:
                MobclickAgent.onEvent(mContext, "fin_view_report_lltj");
                readyGo(StatementFlowActivity.class);
                break;
            case R.id.btnSalesDaily:
                MobclickAgent.onEvent(mContext, "fin_dailyreport");
                readyGo(SalesDailyActivity.class);
                break;
            case R.id.btnSalesIncomeStatement:
                MobclickAgent.onEvent(getActivity(), "fin_salereport");
                readyGo(SalesIncomeActivity.class);
                break;
            case R.id.btnSalesStatisticStatement:
                MobclickAgent.onEvent(mContext, "fin_orderreport");
                readyGo(StatisticStatementActivity.class);
                break;
            case R.id.btnFinancialStatements:
                MobclickAgent.onEvent(getActivity(), "fin_finreport");
                readyGo(FinancialStatementsActivity.class);
                break;
            case R.id.btnWarehouseReport:
                MobclickAgent.onEvent(getActivity(), "order_add_car");
                readyGo(WarehouseReportActivity.class);
                break;
            case R.id.btnStatementKpi:
                MobclickAgent.onEvent(mContext, "fin_view_report_xskpi");
                readyGo(KPIStatementActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_finance_chart;
    }
}
