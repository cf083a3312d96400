/*
 * Checks three monthly table reports after seeding data on the stub server. Two fluxes and two
 * orders are made, a user logs in, and each report screen is started in turn and given time to
 * load before its views are read. The KPI table's retained rate, the overview table's rows and the
 * level analysis list with its O column are each checked.
 */
package com.galneto.isales.orphan;

import android.content.Intent;
import android.widget.ListView;

import com.galneto.isales.ui.view.report.ReportTestCase;
import com.galneto.isales.ui.view.report.activity.AnalysisTableActivity;
import com.galneto.isales.ui.view.report.activity.OverviewTableActivity;
import com.galneto.isales.ui.view.report.activity.SaleKpiTableActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older table reports of work, prospects by level and adviser KPI. */
public class OlderReportsTest extends ReportTestCase {

    @Test
    public void tablesOfTheMonth() {
        twoFluxes();
        twoOrders();
        toLogin();
        login("13800000001", "abc123");
        phone.start(new Intent(phone.app(), SaleKpiTableActivity.class));
        // Each report loads after it starts, so the test waits before reading its views. The
        // expected 50.00% rests on what the two seeding helpers create.
        phone.waitFor(1500);
        assertEquals("50.00%", text("tvRetainedRate"));
        phone.start(new Intent(phone.app(), OverviewTableActivity.class));
        phone.waitFor(1500);
        // Only a non-empty adapter is required here, not a row count.
        assertTrue(((ListView) phone.find("tableListview")).getAdapter().getCount() > 0);
        phone.start(new Intent(phone.app(), AnalysisTableActivity.class));
        phone.waitFor(1500);
        assertTrue(((ListView) phone.find("lvState")).getAdapter().getCount() > 0);
        // both customers ordered: the O column counts them, 合计 (the prospects) does not
        assertEquals("2", text("tvLevelO"));
    }
}
