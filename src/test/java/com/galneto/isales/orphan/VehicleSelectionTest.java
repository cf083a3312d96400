/*
 * Checks a customer's model list screen. open makes a customer, can give it one model on the
 * server, logs the adviser in, and starts the screen with an entity that holds the id and a level.
 * Tests then add a model through the picker, save without one, or try to delete the only one, and
 * check rows, toasts and the vehicleSelects table.
 */
package com.galneto.isales.orphan;

import android.content.Intent;
import android.widget.TextView;


import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.ui.view.isales.activity.customer.VehicleSelectionActivity;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The older list of a customer's intended models; a model is added through the brand, series and model picker. */
public class VehicleSelectionTest extends MissionTestCase {

    private void open(boolean withModel) {
        String id = customer(ADVISER, "张三", "13900000001", "2099-01-01");
        if (withModel) {
            // With withModel, one selection already exists, which gives delete a last row to
            // refuse.
            api(ADVISER, "intention/createIntentionVehicleSelect", "intentionCustomerId", id, "brandId", "b1",
                    "seriesId", "s1", "modeId", "m1", "discussPrice", "115000");
        }
        home(ADVISER);
        CustomerEntity customer = new CustomerEntity();
        customer.setId(id);
        customer.setLevel("LevelB");
        phone.start(new Intent(phone.app(), VehicleSelectionActivity.class).putExtra("CustomerEntity", customer));
        phone.waitFor(1000);
    }

    @Test
    public void modelIsAdded() {
        open(false);
        phone.tap("btnAdd");
        phone.tap("btnModels");
        phone.waitFor(1000);
        // Each of the three picker levels is entered by tapping its first row, with a wait for the
        // next list to load.
        for (int level = 0; level < 3; level++) {
            phone.item("lvModels", 0);
            phone.waitFor(1000);
        }
        // The chosen model shows a body price of 119900, and the negotiated 115000 is typed below
        // it.
        assertEquals("119900", ((TextView) phone.find("tvBodyPrice")).getText().toString());
        phone.type("etNegotiatedPrice", "115000");
        phone.tapText("保存");
        phone.waitFor(1000);
        assertEquals(1, rows("lvContent"));
        // The saved selection's discussPrice holds the typed text.
        assertEquals("115000", stub.server.Store.s(server.store.table("vehicleSelects").get(0), "discussPrice"));
    }

    @Test
    public void modelIsRequired() {
        open(false);
        phone.tap("btnAdd");
        phone.tapText("保存");
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastModelStays() {
        open(true);
        phone.tapIn("lvContent", 0, "btnDelete");
        assertEquals("不能删除，至少要保留一个主意向车型", ShadowToast.getTextOfLatestToast());
        // The store still holds a single selection after the refused delete.
        assertEquals(1, server.store.table("vehicleSelects").size());
    }
}
