/*
 * Logs in as the adviser, opens the stock browser from the plus menu, opens a series group and
 * then a model, and checks the code, colour, state and formatted price of the model's second car.
 */
package com.galneto.isales.ui.view.isales.activity.available;

import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** "+" › 可售车辆, series › model › car (seeded vehicleStock). */
public class AvailableVehicleActivityTest extends MissionTestCase {

    @Test
    public void carsInStockAreBrowsedBySeriesAndModel() {
        home(ADVISER);
        phone.tap("ibMainPlus");
        phone.tapText("可售车辆");
        phone.waitFor(1000);
        phone.tapText("朗逸");
        phone.item("lvGroupList", 1);
        phone.waitFor(1000);
        assertEquals(AvailableModelActivity.class, phone.top().getClass());
        // The chosen model lists two cars in stock; row 1 is the second one.
        assertEquals(2, rows("loadMoreListView"));
        phone.item("loadMoreListView", 1);
        assertEquals(ModelDetailsActivity.class, phone.top().getClass());
        assertEquals("LSVAA4180N2000002", text("tvVehicleCoding"));
        assertEquals("黑色", text("tvVehicleColor"));
        assertEquals("在库", text("tvVehicleState"));
        // The price is shown with thousands separators, two decimals and the currency unit.
        assertEquals("119,900.00元", text("tvSellingPrice"));
    }
}
