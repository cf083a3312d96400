/*
 * Checks the report tab for two accounts. The manager, reached through toReports, sees each of the
 * eleven report titles and can open 工作总览. The adviser account sees neither of the two report
 * sections.
 */
package com.galneto.isales.ui.view.isales.fragment;

import com.galneto.isales.ui.view.report.ReportTestCase;
import com.galneto.isales.ui.view.report.activity.WorkStatementActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StatementFragmentTest extends ReportTestCase {

    @Test
    public void managerSeesEveryReportAndOpensOne() {
        toReports();
        for (String title : new String[]{"工作总览", "销售日报", "销售统计", "销售收入", "库存报表", "收款统计", "财务分析",
                "客户", "流量统计", "销售顾问KPI", "战败分析"}) {
            // The title is passed as the assertion message, so a failure names the report that is
            // not shown.
            assertTrue(title, phone.findText(title).isShown());
        }
        phone.tapText("工作总览");
        assertEquals(WorkStatementActivity.class, phone.top().getClass());
    }

    @Test
    public void adviserWithoutReportRightsSeesNoReports() {
        toLogin();
        login("13800000002", "abc123");
        phone.tap("rbMainStatement");
        assertFalse(phone.top().findViewById(phone.id("llJurisdictionUp")).isShown());
        assertFalse(phone.top().findViewById(phone.id("llJurisdictionDown")).isShown());
    }
}
