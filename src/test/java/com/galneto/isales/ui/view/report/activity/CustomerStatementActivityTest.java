/*
 * Checks the customer analysis report that the manager opens from the report tab: prospect counts
 * by level, shares when there are no prospects, the source-channel total, and the filing time
 * trend. Each test seeds customers through ReportTestCase before logging in, then reads texts and
 * chart data from the fragment shown on the top screen.
 */
package com.galneto.isales.ui.view.report.activity;

import com.galneto.isales.ui.view.report.ReportTestCase;
import com.galneto.isales.ui.view.report.fragment.PotentialCustomerFragment;
import com.galneto.isales.ui.view.report.fragment.SourceChannelFragment;
import com.galneto.isales.ui.view.report.fragment.TimeTrendFragment;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CustomerStatementActivityTest extends ReportTestCase {

    /**
     * Customers are seeded before login so the report's first load already includes them;
     * twoCustomers adds nothing when the customers table already has rows.
     */
    private void open() {
        twoCustomers();
        toReports();
        phone.tap("btnAnalysis");
        phone.waitFor(1500);
    }

    /** An ordered (O) customer is no prospect: neither a column nor in the total. */
    @Test
    public void prospectsByLevel() {
        twoCustomers();
        intentionCustomer(MANAGER, "王五", "13900000013", "level", "LevelO", "seriesId", "s1", "modeId", "m1");
        open();
        PotentialCustomerFragment f = fragment(PotentialCustomerFragment.class);
        assertEquals("1", text(f, "tvLevelH"));
        assertEquals("1", text(f, "tvLevelA"));
        assertEquals("2", text(f, "tvTotal"));
    }

    /** No prospects at all: each level's share reads 0%, not 100%. */
    @Test
    public void noProspectsGiveNoShares() {
        // No customers are seeded here, so every level count is zero and the shares must not be
        // divided out to 100%.
        toReports();
        phone.tap("btnAnalysis");
        phone.waitFor(1500);
        assertEquals("N级 0%", text(fragment(PotentialCustomerFragment.class), "tvNLevel"));
    }

    @Test
    public void sourceChannelsOfTheMonth() {
        open();
        phone.tapText("来源渠道");
        phone.waitFor(1000);
        SourceChannelFragment f = fragment(SourceChannelFragment.class);
        // Both seeded customers were filed this month, so the channel total is 2.
        assertEquals("2", text(f, "tvTotalNumber"));
    }

    @Test
    public void filingTimeTrendOfTheMonth() {
        open();
        phone.tapText("时间趋势");
        phone.waitFor(1000);
        TimeTrendFragment f = fragment(TimeTrendFragment.class);
        assertEquals("2", text(f, "tvTotalNumber"));
        LineChart chart = f.getView().findViewById(phone.id("mLineChart"));
        // The chart entry at the index equal to today's day of month must hold 2, the two
        // customers filed today; on the 5th, for example, entry 5 is read.
        int day = java.time.LocalDate.now().getDayOfMonth();
        assertEquals(2f, chartData(chart).getDataSets().get(0).getEntries().get(day).getVal(), 0f);
    }
}
