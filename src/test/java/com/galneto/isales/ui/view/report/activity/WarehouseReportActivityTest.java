/*
 * UI tests of the warehouse report. They cover the vehicle stock counts and their regrouping by
 * warehouse, and the drill into the daily vehicle stock screen. They also check that a delivered
 * order leaves the stock and that the accessory tab shows a total row. Each test reaches the
 * report through toReports and reads figures from the fragment's text views.
 */
package com.galneto.isales.ui.view.report.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.galneto.isales.ui.view.report.ReportTestCase;
import com.galneto.isales.ui.view.report.fragment.BoutiqueInventoryFragment;
import com.galneto.isales.ui.view.report.fragment.VehicleInventoryFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class WarehouseReportActivityTest extends ReportTestCase {

    @Test
    public void vehicleStockBySeriesThenTheCars() {
        toReports();
        phone.tap("btnWarehouseReport");
        phone.waitFor(1500);
        VehicleInventoryFragment f = fragment(VehicleInventoryFragment.class);
        assertEquals("2", text(f, "tvInLibrary"));
        assertEquals("1", text(f, "tvInTransit"));
        // radioButton2 regroups the stock by warehouse; in that view the in-transit figure is
        // hidden while the in-stock count stays 2.
        phone.tap("radioButton2");
        phone.waitFor(1500);
        assertEquals("仓库", text(f, "tvName"));
        assertFalse(f.getView().findViewById(phone.id("tvInTransit")).isShown());
        assertEquals("2", text(f, "tvInLibrary"));
        // The test goes back to radioButton1 before clicking row 0, so the row opened comes from
        // the first grouping.
        phone.tap("radioButton1");
        phone.waitFor(1500);
        ListView rows = f.getView().findViewById(phone.id("lvContent"));
        rows.performItemClick(null, 0, 0);
        phone.waitFor(1500);
        assertEquals(VehicleInventoryDailyActivity.class, phone.top().getClass());
    }

    @Test
    public void aDeliveredCarLeavesTheStockReport() {
        twoOrders();
        // Delivering one seeded order takes one car out of stock, so the in-stock count drops from
        // 2 to 1 and the drilled list has a single row.
        deliverFirstOrder();
        toReports();
        phone.tap("btnWarehouseReport");
        phone.waitFor(1500);
        VehicleInventoryFragment f = fragment(VehicleInventoryFragment.class);
        assertEquals("1", text(f, "tvInLibrary"));
        ((ListView) f.getView().findViewById(phone.id("lvContent"))).performItemClick(null, 0, 0);
        phone.waitFor(1500);
        assertEquals(1, ((ListView) phone.find("lv_left")).getAdapter().getCount());
    }

    /** The accessories' stock, under a 合计 row of them all (脚垫 30 and 行车记录仪 15 seeded). */
    @Test
    public void accessoryStockUnderItsTotal() {
        toReports();
        phone.tap("btnWarehouseReport");
        phone.tapText("精品库存");
        phone.waitFor(1500);
        ListView rows = fragment(BoutiqueInventoryFragment.class).getView().findViewById(phone.id("lvContent"));
        // getChildAt reads laid-out rows only, so this needs the list laid out after the wait; the
        // 合计 row comes first and its number is 30 + 15 = 45, shown with two decimals.
        assertEquals("合计", ((TextView) rows.getChildAt(0).findViewById(phone.id("tvName"))).getText().toString());
        assertEquals("45.00", ((TextView) rows.getChildAt(0).findViewById(phone.id("tvNumber"))).getText().toString());
        assertEquals("脚垫", ((TextView) rows.getChildAt(1).findViewById(phone.id("tvName"))).getText().toString());
    }
}
