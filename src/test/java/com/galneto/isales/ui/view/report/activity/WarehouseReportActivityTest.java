package com.galneto.isales.ui.view.report.activity;

import android.widget.ListView;

import com.galneto.isales.ui.view.report.ReportTestCase;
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
        phone.tap("radioButton2");
        phone.waitFor(1500);
        assertEquals("仓库", text(f, "tvName"));
        assertFalse(f.getView().findViewById(phone.id("tvInTransit")).isShown());
        assertEquals("2", text(f, "tvInLibrary"));
        phone.tap("radioButton1");
        phone.waitFor(1500);
        ListView rows = f.getView().findViewById(phone.id("lvContent"));
        rows.performItemClick(null, 0, 0);
        phone.waitFor(1500);
        assertEquals(VehicleInventoryDailyActivity.class, phone.top().getClass());
    }
}
