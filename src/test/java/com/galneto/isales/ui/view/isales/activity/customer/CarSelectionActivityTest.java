/*
 * Tests the intended-vehicle list of a level-A customer. The first test adds a vehicle through the
 * brand, series and model pickers after a save without a model is refused, then checks the success
 * toast, the saved remark and a list of one row. The second seeds a vehicle through the API, opens
 * it from the list and changes its colour in the drawer, then reads the colour back from the
 * server.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Add an intended vehicle, picking the model through brand, series and model. */
public class CarSelectionActivityTest extends CustomerPageCase {

    @Test
    public void intendedVehicleIsAddedThroughTheModelChain() {
        openPage("LevelA");
        phone.tap("btnVehicleSelection");
        phone.waitFor(1000);
        phone.tap("btnAdd");
        phone.waitFor(500);
        phone.tap("btnRightView");
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        phone.tap("tvModels");
        phone.waitFor(500);
        phone.item("friend_list", 0);
        phone.waitFor(500);
        phone.item("lvSeries", 0);
        phone.waitFor(500);
        // Brand row 0, series row 0 and model row 1 give the model label checked below.
        phone.item("lvModels", 1);
        phone.waitFor(1000);
        assertEquals(AddCarSelectionActivity.class, phone.top().getClass());
        assertEquals("朗逸 2023款 1.5L 自动豪华版", ((TextView) phone.find("tvModels")).getText().toString());
        phone.type("etRemark", "客户偏好白色");
        phone.tap("btnRightView");
        phone.waitFor(1500);
        assertEquals("新增车辆成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CarSelectionActivity.class, phone.top().getClass());
        JsonObject v = record("vehicleSelects");
        assertEquals("客户偏好白色", Store.s(v, "remark"));
        // The list must show exactly the one vehicle just added.
        assertEquals(1, ((RecyclerView) phone.find("mRecyclerView")).getAdapter().getItemCount());
    }

    /** A colour picked in the drawer replaces the vehicle's colour on file. */
    @Test
    public void colourPickedInTheDrawerIsSaved() {
        openPage("LevelA");
        // The vehicle is seeded as 黑色 so the drawer pick can be seen to replace it.
        api(ADVISER, "intention/createIntentionVehicleSelect", "intentionCustomerId", Store.s(mCustomer, "id"), "brandId", "b1",
                "seriesId", "s1", "modeId", "m1", "color", "黑色", "discussPrice", "135900");
        phone.tap("btnVehicleSelection");
        phone.waitFor(1000);
        phone.tapIn("mRecyclerView", 0, "btnLayout");
        phone.waitFor(1000);
        phone.tap("rlCarColor");
        phone.waitFor(800);
        // Colour row 2 must be 白色, the value read back from vehicleSelects after saving.
        phone.item("recyclerView", 2);
        phone.tap("btnRightView");
        phone.waitFor(1500);
        assertEquals("白色", Store.s(record("vehicleSelects"), "color"));
    }
}
