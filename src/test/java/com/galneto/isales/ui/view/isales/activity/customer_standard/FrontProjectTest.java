/*
 * Adds pre-delivery items to an order. A save with no item is refused; two picked items are then
 * saved as the order's preCosts, and their total shows on the order screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import com.galneto.isales.ui.view.isales.activity.front.FrontProjectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Pre-delivery add-on items (出库前加装) on the order. */
public class FrontProjectTest extends OrderTestCase {

    @Test
    public void addPreDeliveryItems() throws Exception {
        toOrder(2);
        phone.tap("llPreProject");
        assertEquals(FrontProjectActivity.class, phone.top().getClass());
        phone.tapText("保存");
        assertEquals("请添加一个项目", ShadowToast.getTextOfLatestToast());
        phone.tap("btnAdd");
        phone.waitFor(1500);
        phone.tapText("底盘装甲");
        phone.tapText("加装导航");
        phone.tap("btnSelected");
        phone.tapText("保存");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals(2, Store.arr(order(), "preCosts").size());
        // 3,000.00 is the combined price of 底盘装甲 and 加装导航.
        assertEquals("￥3,000.00", text("tvPreProject"));
    }
}
