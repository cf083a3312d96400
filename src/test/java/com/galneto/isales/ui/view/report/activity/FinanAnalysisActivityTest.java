/*
 * Checks the finance analysis grouped by finance product, using the month's two seeded orders.
 */
package com.galneto.isales.ui.view.report.activity;

import android.widget.ListView;

import com.galneto.isales.ui.view.report.ReportTestCase;
import com.galneto.isales.ui.view.report.bean.FinanAnalysisEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FinanAnalysisActivityTest extends ReportTestCase {

    @Test
    public void ordersOfTheMonthByFinanceProduct() {
        twoOrders();
        toReports();
        phone.tap("btnFinanAnalysis");
        phone.waitFor(1000);
        phone.tap("llType");
        phone.tapText("按金融产品");
        phone.waitFor(1500);
        ListView table = (ListView) phone.find("tableListview");
        // The loan row is the second data row, so the index skips the list's header views and adds
        // one.
        FinanAnalysisEntity loan = (FinanAnalysisEntity) table.getAdapter().getItem(table.getHeaderViewsCount() + 1);
        assertEquals("贷款", loan.getName());
        // Only the loan order, 200000, falls under the loan product, so its amount must equal that
        // value.
        assertEquals(200000, loan.getAmount(), 0.01);
    }
}
