package com.galneto.isales.ui.view.report.activity;

import android.widget.ListView;

import com.galneto.isales.ui.view.report.ReportTestCase;
import com.galneto.isales.ui.view.report.fragment.VehicleInventoryFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WarehouseReportActivityTest extends ReportTestCase {

    @Test
    public void vehicleStockBySeriesThenTheCars() {
        toReports();
        phone.tap("btnWarehouseReport");
        phone.waitFor(1500);
        VehicleInventoryFragment f = fragment(VehicleInventoryFragment.class);
        assertEquals("2", text(f, "tvInLibrary"));
        assertEquals("1", text(f, "tvInTransit"));
        ListView rows = f.getView().findViewById(phone.id("lvContent"));
        rows.performItemClick(null, 0, 0);
        phone.waitFor(1500);
        assertEquals(VehicleInventoryDailyActivity.class, phone.top().getClass());
    }
}
