/*
 * Tests of the sales statistics statement reached from the reports page. Each test seeds two
 * orders, opens the statement and checks that the month shows 2 orders. It then opens a list row
 * and checks the single-series detail screen that follows. twoOrdersOnTwoDays edits the stored
 * order, so it is called before open and the statement loads the moved date.
 */
package com.galneto.isales.ui.view.report.activity;

import android.widget.ListView;

import com.galneto.isales.ui.view.report.ReportTestCase;
import com.galneto.isales.ui.view.report.fragment.StatisticSaleDetailFragment;
import com.galneto.isales.ui.view.report.fragment.StatisticSummaryFragment;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

public class StatisticStatementActivityTest extends ReportTestCase {

    /**
     * Orders are seeded before navigating, so the statement's first load already has them; the
     * 1500 ms wait comes before any test reads the screen.
     */
    private void open() {
        twoOrders();
        toReports();
        phone.tap("btnSalesStatisticStatement");
        phone.waitFor(1500);
    }

    @Test
    public void summaryOfTheMonthThenTheDaysSales() {
        open();
        StatisticSummaryFragment f = fragment(StatisticSummaryFragment.class);
        assertEquals("2", text(f, "tvAmountCount"));
        ListView list = f.getView().findViewById(phone.id("lvDataList"));
        // The list puts day d of the month at position 2 + d - 1, two rows above day 1; on the
        // 15th that is position 16, today's row, where both orders fall.
        int row = 2 + LocalDate.now().getDayOfMonth() - 1;
        // No view is passed, so the click reaches the list's item-click listener with only the
        // position and that row's adapter id.
        list.performItemClick(null, row, list.getItemIdAtPosition(row));
        phone.waitFor(1500);
        assertEquals(SingleSeriesDetailActivity.class, phone.top().getClass());
        assertEquals("合计行加两单", 3, ((ListView) phone.find("lv_left")).getAdapter().getCount());
    }

    @Test
    public void detailByAdviserThenTheAdvisersSales() {
        open();
        phone.tapText("销售明细");
        phone.waitFor(1000);
        StatisticSaleDetailFragment f = fragment(StatisticSaleDetailFragment.class);
        assertEquals("2", text(f, "tvAmountCount"));
        ListView list = f.getView().findViewById(phone.id("lvDataList"));
        // Row 0 is taken as the first adviser; the detail screen opened from it must carry that
        // adviser's name.
        list.performItemClick(null, 0, 0);
        phone.waitFor(1500);
        assertEquals(SingleSeriesDetailActivity.class, phone.top().getClass());
        assertEquals("销售顾问：王经理", text("tvSeriesName"));
        assertEquals("合计行加两单", 3, ((ListView) phone.find("lv_left")).getAdapter().getCount());
    }

    /** The detail's month counts an order of another day of this month, not only today's. */
    @Test
    public void detailCountsTheWholeMonth() {
        twoOrdersOnTwoDays();
        open();
        phone.tapText("销售明细");
        phone.waitFor(1000);
        assertEquals("2", text(fragment(StatisticSaleDetailFragment.class), "tvAmountCount"));
    }

    /** In day mode the adviser's detail lists the orders of that day, not those of other days. */
    @Test
    public void detailOfADayListsThatDaysOrders() {
        twoOrdersOnTwoDays();
        open();
        phone.tapText("销售明细");
        phone.waitFor(1000);
        phone.tap("llDate");
        phone.tapText("按天");
        phone.waitFor(1000);
        ListView list = fragment(StatisticSaleDetailFragment.class).getView().findViewById(phone.id("lvDataList"));
        list.performItemClick(null, 0, 0);
        phone.waitFor(1500);
        assertEquals(SingleSeriesDetailActivity.class, phone.top().getClass());
        // In day mode only today's order remains, so the left list holds 2 rows, against 3 in the
        // month tests.
        assertEquals("合计行加今天一单", 2, ((ListView) phone.find("lv_left")).getAdapter().getCount());
    }

    /** Two orders, the first moved to another day of this month. */
    private void twoOrdersOnTwoDays() {
        twoOrders();
        LocalDate today = LocalDate.now();
        // Moves the first stored order to the 1st of this month, or to the 2nd when today is the
        // 1st, so the two orders always fall on different days of the same month; on the 17th, for
        // example, its day becomes 1 at 10:00:00.
        server.store.table("salesOrders").get(0).addProperty("orderDate", today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1) + " 10:00:00");
    }
}
