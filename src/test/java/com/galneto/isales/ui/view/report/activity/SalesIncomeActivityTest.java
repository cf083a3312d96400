package com.galneto.isales.ui.view.report.activity;

import com.galneto.isales.ui.view.report.ReportTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SalesIncomeActivityTest extends ReportTestCase {

    @Test
    public void incomeOfTheMonthThenTheAdvisersOrders() {
        twoOrders();
        toReports();
        phone.tap("btnSalesIncomeStatement");
        phone.waitFor(1500);
        assertEquals("2", text("tvNumber"));
        phone.item("lvStatement", 0);
        phone.waitFor(1500);
        assertEquals(SalesIncomeDetailsActivity.class, phone.top().getClass());
    }
}
