/*
 * Drives a LevelA customer's page through adding a test-drive record. A save with nothing filled
 * in is refused first. The vehicle, route and result pickers are then confirmed as they open, and
 * the licence number and remark are typed in. The saved record is looked up in the server's
 * testDrives table by the customer's id.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Record a test drive. */
public class TestDriveActivityTest extends CustomerPageCase {

    @Test
    public void testDriveIsRecorded() {
        openPage("LevelA");
        phone.tap("btnTestDrive");
        phone.waitFor(1000);
        phone.tap("btnAdd");
        phone.waitFor(1000);
        phone.tap("btnSave");
        // The empty save must be refused on the vehicle identification before any other field is
        // checked.
        assertEquals("请选择车辆标识", ShadowToast.getTextOfLatestToast());
        phone.tap("btnIdentification");
        phone.tapText("确定");
        phone.tap("btnRoute");
        phone.tapText("确定");
        phone.tap("bntResult");
        phone.tapText("确定");
        phone.type("etDriversLicenseNumber", "110101199001011234");
        phone.type("etRemarks", "客户对动力满意");
        save("添加试乘试驾成功");
        assertEquals(TestDriveActivity.class, phone.top().getClass());
        // The record is found by the customer it was saved for, not by its position in the table,
        // so other rows in testDrives do not disturb the check.
        JsonObject t = server.store.first("testDrives", o -> Store.s(mCustomer, "id").equals(Store.s(o, "customerId")));
        assertEquals("客户对动力满意", Store.s(t, "remark"));
    }
}
