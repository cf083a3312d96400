/*
 * Checks the team KPI rates built from two visits today, only one of them kept, and two orders.
 */
package com.galneto.isales.ui.view.report.activity;

import com.galneto.isales.ui.view.report.ReportTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class KPIStatementActivityTest extends ReportTestCase {

    @Test
    public void teamRatesOfTheMonth() {
        twoFluxes();
        twoOrders();
        toReports();
        phone.tap("btnStatementKpi");
        phone.waitFor(1500);
        // One of the two visits was kept, so the retained rate reads 50.0.
        assertEquals("50.0", text("tvRetainedRate"));
        assertEquals("100.0", text("tvClientTurnoverRate"));
    }
}
