/*
 * Checks the sales daily report: today's rows after seeded visits and orders, the drill-down into
 * orders by series, stepping back a day, the date picker's refusal of a future month, stock after
 * a delivery, and the help text. row reads a report entity from the list adapter by position, and
 * the assertions fix which position holds which figure.
 */
package com.galneto.isales.ui.view.report.activity;

import android.widget.ListView;

import com.galneto.isales.bean.statement.SalesDailyEntity;
import com.galneto.isales.ui.view.report.ReportTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SalesDailyActivityTest extends ReportTestCase {

    private SalesDailyEntity row(int i) {
        return (SalesDailyEntity) ((ListView) phone.find("lvDataList")).getAdapter().getItem(i);
    }

    @Test
    public void todaysFiguresThenOrdersBySeries() {
        twoFluxes();
        twoOrders();
        toReports();
        phone.tap("btnSalesDaily");
        phone.waitFor(1500);
        // The report has 11 rows. Row 3 counts 2 for today, and row 5, the order row, counts 2
        // orders this month.
        assertEquals(11, ((ListView) phone.find("lvDataList")).getAdapter().getCount());
        assertEquals(1, row(0).getDayNumber());
        assertEquals(2, row(3).getDayNumber());
        assertEquals("订车 (台)", row(5).getProjectName());
        assertEquals(2, row(5).getMonthNumber());
        // Opening row 5 lists today's orders by series; the first series row counts 1 order.
        phone.item("lvDataList", 5);
        phone.waitFor(1500);
        assertEquals(SalesDailyDetailsActivity.class, phone.top().getClass());
        assertEquals("2", text("tvDayNumber"));
        SalesDailyEntity langyi = (SalesDailyEntity) ((ListView) phone.find("lvDataList")).getAdapter().getItem(0);
        assertEquals(1, langyi.getDayNumber());
        phone.back();
        phone.tap("btnLastStep");
        phone.waitFor(1500);
        assertEquals(0, row(5).getMonthNumber()); // the day before counts none of today's orders
    }

    /** A refused 下个月 in the date picker leaves it on this month, so 上个月 then shows last month. */
    @Test
    public void pickerStepsBackAfterARefusedNextMonth() {
        toReports();
        phone.tap("btnSalesDaily");
        phone.waitFor(500);
        phone.tap("tvDate");
        // Moving to next month is refused with a toast, because it would be a future month.
        phone.tap("btnNextStep");
        assertEquals("不能选择未来的日期", ShadowToast.getTextOfLatestToast());
        phone.tap("btnLastStep");
        // The expected label is built the same way as the screen's: the current month minus one,
        // formatted as year and month.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(lastMonth.getTime()), text("tvDate"));
    }

    @Test
    public void aDeliveredCarLeavesTheStock() {
        twoOrders();
        deliverFirstOrder();
        toReports();
        phone.tap("btnSalesDaily");
        phone.waitFor(1500);
        assertEquals("在库库存", row(9).getProjectName());
        // After the first order is allocated a chassis and delivered, the in-stock row, row 9,
        // reads 1.
        assertEquals(1, row(9).getDayNumber());
    }

    @Test
    public void helpExplainsTheReport() {
        toReports();
        phone.tap("btnSalesDaily");
        phone.waitFor(500);
        phone.tap("btnHelp");
        // The help text must be shown after tapping help.
        assertTrue(phone.findText("销售日报说明").isShown());
    }
}
