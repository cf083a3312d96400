/*
 * Tests the page of a LevelD customer. One test records a return visit and finds it in the visit
 * tab, and the other saves a vehicle archive. Both go through CustomerPageCase, which opens the
 * page, saves with an expected toast and reads the customer's backend record.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The page of a delivered (LevelD) customer: a return visit, the vehicle archive. */
public class DeliveredCustomerTest extends CustomerPageCase {

    @Test
    public void returnVisitIsRecorded() {
        openPage("LevelD");
        phone.tap("btnVisitHandle");
        phone.waitFor(1000);
        phone.tap("btnSave");
        // Saving without a visit mode is rejected before any request.
        assertEquals("请选择回访方式", ShadowToast.getTextOfLatestToast());
        phone.tap("btnVisitMode");
        phone.tapText("确定");
        phone.type("etVisitContent", "车辆使用正常，客户满意");
        save("处理成功");
        // The visit is found through its intentionCustomerId, and the content is stored under
        // suggestion.
        JsonObject v = record("visits");
        assertEquals("车辆使用正常，客户满意", Store.s(v, "suggestion"));
        // The visit list lives inside the process-tab pager, so the button is reached through it.
        tapInProcessTab("btnVisit");
        phone.waitFor(1500);
        ListView list = (ListView) phone.find("loadMoreListView");
        assertEquals(1, rows(list));
    }

    @Test
    public void vehicleArchiveIsSaved() {
        openPage("LevelD");
        // The archive entry is shown only for a delivered customer, and is hidden for LevelA.
        phone.tap("llCarArchives");
        phone.waitFor(1000);
        phone.tap("btnSave");
        // The chassis number is checked first, before the licence plate and insurance.
        assertEquals("提交前填车架号", ShadowToast.getTextOfLatestToast());
        phone.type("etCarLicense", "京A12345");
        phone.type("etCarriageNumber", "LSVAA4180E2000001");
        phone.tap("btnInsurance");
        phone.tapText("确定");
        save("编辑车辆档案成功");
        JsonObject a = record("carRecords");
        assertEquals("京A12345", Store.s(a, "licensePlateNumber"));
        assertEquals("LSVAA4180E2000001", Store.s(a, "chassisNumber"));
    }
}
