package com.galneto.isales.ui.view.isales.activity.customer;

import com.galneto.isales.AppTestCase;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** 李顾问 (13800000002) on the page of his customer 张三, whose level the test chooses. */
public abstract class CustomerPageCase extends AppTestCase {

    protected JsonObject mCustomer;

    protected void openPage(String level) {
        mCustomer = Customers.add(server.store, "张三", "13911110001", level, "u2");
        toLogin();
        login(ADVISER, "abc123");
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
    }

    /** Taps the button of the sales-process tab (the pager below the customer card). */
    protected void tapInProcessTab(String idName) {
        phone.find("viewpager").findViewById(phone.id(idName)).performClick();
        phone.settle();
    }

    /** Taps 保存, waits for the reply and checks the toast it shows. */
    protected void save(String toast) {
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The customer's first record in a table of the backend. */
    protected JsonObject record(String table) {
        return server.store.first(table, o -> Store.s(mCustomer, "id").equals(Store.s(o, "intentionCustomerId")));
    }
}
