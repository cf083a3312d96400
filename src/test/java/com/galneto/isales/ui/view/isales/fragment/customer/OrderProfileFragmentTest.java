/*
 * Inserts one LevelO customer and a status 3 sales order for that customer straight into
 * server.store. It then opens the customer page, checks the order summary lines, and opens the
 * full order from llSaleProcess.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;


import com.galneto.isales.ui.view.isales.activity.customer.CustomerPageCase;
import com.galneto.isales.ui.view.isales.activity.customer.Customers;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The order summary tab (订单进度) on the page of a customer who has ordered a car. */
public class OrderProfileFragmentTest extends CustomerPageCase {

    @Test
    public void orderSummaryShowsAmountsAndOpensTheOrder() {
        JsonObject c = Customers.add(server.store, "张三", "13911110001", "LevelO", "u2");
        JsonObject order = new JsonObject();
        order.addProperty("intentionCustomerId", Store.s(c, "id"));
        order.addProperty("salesId", "u2");
        order.addProperty("compId", "c1");
        order.addProperty("modeId", "m1");
        order.addProperty("status", 3);
        order.addProperty("orderType", 2);
        // paymentMethod 0 appears as (银行按揭) after the deal amount.
        order.addProperty("paymentMethod", "0");
        order.addProperty("dealAmount", 150000);
        order.addProperty("earnestAmount", 5000);
        // The amount still owed follows from these values: 150000 − 50000 = 100000, shown as
        // ￥100,000.00. earnestAmount 5000 is not subtracted again.
        order.addProperty("receivedAmount", 50000);
        // The order number ends with the customer id, tying it to this customer.
        order.addProperty("salesOrderNumber", "XS20240501" + Store.s(c, "id"));
        server.store.insert("salesOrders", order);
        openPage("LevelO");
        assertEquals("成交金额：￥150,000.00(银行按揭)", text("tvTradingAmount"));
        assertEquals("已收金额：￥50,000.00", text("tvReceivedAmount"));
        assertEquals("尚欠金额：￥100,000.00", text("tvOrderDate"));
        assertEquals("状态：已提交订单，待交车", text("tvState"));
        // not delivered yet: no status image
        assertFalse(phone.top().findViewById(phone.id("ivStateImage")).isShown());
        phone.tap("llSaleProcess");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
    }
}
