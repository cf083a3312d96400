package com.galneto.isales.ui.view.isales.activity.customer;

import android.widget.TextView;

import com.galneto.isales.AppTestCase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D6 the customer page, D10 a follow-up recorded from it. */
public class CustomerRecordActivityTest extends AppTestCase {

    private JsonObject mCustomer;

    @Before
    public void openCustomerPage() {
        mCustomer = Customers.add(server.store, "张三", "13911110001", "LevelA", "u2");
        toLogin();
        login("13800000002", "abc123");
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
    }

    @Test
    public void pageShowsTheCustomerCard() {
        assertEquals(CustomerRecordActivity.class, phone.top().getClass());
        assertEquals("张三", ((TextView) phone.find("tvCustomerName")).getText().toString());
        assertEquals("13911110001", ((TextView) phone.find("tvPhone")).getText().toString());
        assertEquals("2023款 1.5L 自动舒适版", ((TextView) phone.find("tvIntentionModels")).getText().toString());
    }

    @Test
    public void followUpIsRecorded() {
        phone.tap("btnAdd");
        phone.waitFor(500);
        phone.tap("btnSave");
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());
        phone.tap("btnFollowUpMode");
        phone.tapText("确定");
        phone.tap("btnPromoteLevel");
        phone.tapText("确定");
        phone.waitFor(1000);
        phone.type("etFollowUpContent", "客户对比了两款车型");
        phone.type("etFollowUpPlan", "周末邀约到店试驾");
        phone.tap("btnSave");
        phone.waitFor(2000);
        assertEquals(CustomerRecordActivity.class, phone.top().getClass());
        JsonObject t = server.store.first("tracks", o -> Store.s(mCustomer, "id").equals(Store.s(o, "customerid")));
        assertEquals("客户对比了两款车型", Store.s(t, "remark"));
        assertTrue(Store.s(mCustomer, "lastTrackRemark").contains("两款车型"));
    }
}
