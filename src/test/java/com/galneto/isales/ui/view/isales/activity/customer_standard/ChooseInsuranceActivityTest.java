/*
 * Fills in an order's insurance screen by hand and with a partner insurer. A save before any
 * insurer is chosen keeps the screen open. Once an insurer is chosen, the vehicle-tax box, the two
 * premiums and a cover type are entered, and the save stores the insurance lines on the order.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Insurance for the order (保险). */
public class ChooseInsuranceActivityTest extends OrderTestCase {

    @Test
    public void chooseInsuranceForTheOrder() throws Exception {
        toOrder(2);
        phone.tap("llInsurance");
        phone.waitFor(1000);
        assertEquals(ChooseInsuranceActivity.class, phone.top().getClass());
        phone.tap("btnSave");
        // With no insurer picked, the save leaves the screen where it is.
        assertEquals(ChooseInsuranceActivity.class, phone.top().getClass());
        phone.tap("tvCompanyName");
        phone.tapText("确定");
        phone.tap("cbCheChuangShui");
        phone.type("etJiaoQiangXian", "950");
        phone.type("etShangYeXian", "3200");
        // 4,150.00 is 950 + 3,200, so the tapped vehicle-tax box adds nothing to this total.
        assertEquals("4,150.00", text("tvAmount"));
        phone.tap("tvBaoXianLeiXing");
        phone.waitFor(500);
        phone.tapIn("recyclerView", 1, "btnSelected");
        assertEquals("不计免赔", text("tvBaoXianLeiXing"));
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        // This one save leaves two insurance entries on the order, and their sum is the total
        // shown.
        assertEquals(2, Store.arr(order(), "insurances").size());
        assertEquals("￥4,150.00", text("tvInsurance"));
    }

    @Test
    public void thePartnerInsurerOffersItsCovers() throws Exception {
        toOrder(2);
        phone.tap("llInsurance");
        phone.waitFor(1000);
        phone.tap("tvCompanyName");
        pick(1);
        assertEquals("人保财险", text("tvCompanyName"));
        phone.tap("tvBaoXianLeiXing");
        phone.waitFor(500);
        // The cover list now comes from the chosen insurer, and its third row is 全车盗抢险.
        phone.tapIn("recyclerView", 2, "btnSelected");
        assertEquals("全车盗抢险", text("tvBaoXianLeiXing"));
    }
}
