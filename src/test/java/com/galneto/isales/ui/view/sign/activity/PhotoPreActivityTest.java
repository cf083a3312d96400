/*
 * Tests the follow-up photo viewer. A customer is seeded with one follow-up carrying three image
 * URLs on the test server, and the customer page is opened. Tapping the second thumbnail shows the
 * viewer at 2 of 3, and a swipe moves it to 3 of 3. The toolbar's back button then returns to the
 * customer record screen.
 */
package com.galneto.isales.ui.view.sign.activity;


import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerPageCase;
import com.galneto.isales.ui.view.isales.activity.customer.Customers;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The photos of a follow-up, opened from the customer page's history and swiped through. */
public class PhotoPreActivityTest extends CustomerPageCase {

    @Test
    public void followUpPhotosAreSwipedThrough() {
        JsonObject c = Customers.add(server.store, "张三", "13911110001", "LevelA", "u2");
        JsonObject t = new JsonObject();
        t.addProperty("customerid", Store.s(c, "id"));
        t.addProperty("createtime", Store.now());
        t.addProperty("trackmode", "1");
        t.addProperty("remark", "客户到店看车，拍了车内外照片");
        // The three URLs share one comma-joined field; grid item 1 is the second of them, hence
        // the (2/3) title.
        t.addProperty("imgs", server.url() + "/files/a.jpg," + server.url() + "/files/b.jpg," + server.url() + "/files/c.jpg");
        server.store.insert("tracks", t);
        openPage("LevelA");
        phone.item("gridView", 1);
        phone.waitFor(500);
        assertEquals(PhotoPreActivity.class, phone.top().getClass());
        assertEquals("图片预览(2/3)", title());
        phone.swipe("vp_photos", true);
        assertEquals("图片预览(3/3)", title());
        phone.tap("btnLeftView");
        assertEquals("CustomerRecordActivity", phone.top().getClass().getSimpleName());
    }

    private String title() {
        return ((ArthurToolbar) phone.find("mToolbar")).getTitleView().getText().toString();
    }
}
