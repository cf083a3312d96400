/*
 * Checks the work overview against seeded visits and orders: one kept visit and two ordered cars;
 * switching the category to 按车系 relabels the column header while the order count stays 2.
 */
package com.galneto.isales.ui.view.report.activity;

import com.galneto.isales.ui.view.report.ReportTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WorkStatementActivityTest extends ReportTestCase {

    @Test
    public void overviewCountsTheMonthsKeptVisitsAndOrders() {
        twoFluxes();
        twoOrders();
        toReports();
        phone.tap("btnOverview");
        phone.waitFor(1500);
        assertEquals("1", text("tvKeep"));
        assertEquals("2", text("tvOrderCar"));
        phone.tap("llCat");
        phone.tapText("按车系");
        phone.waitFor(1000);
        assertEquals("车系/类型", text("tvCarTypeT"));
        assertEquals("2", text("tvOrderCar"));
    }
}
