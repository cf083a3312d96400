/*
 * Adds and removes mortgage lines on an order whose payment method was first set by accepting the
 * picker as it opens. Each line is saved as it is added. The order screen's mortgage total sums
 * the charges of the lines left, not their loan amounts.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Mortgage (按揭) entries on an order paid by loan. */
public class MortgageTest extends OrderTestCase {

    /**
     * The financial-product picker is confirmed as it opens, and the first test expects the bank
     * on that product to be 工商银行.
     */
    void addMortgage(String amount, String years, String charge) {
        phone.tap("ivAdd");
        phone.waitFor(1000);
        phone.tap("tvName");
        phone.tapText("确定");
        typeAndSave("etAmount", amount, "etPeriod", years, "etCharge", charge);
    }

    @Test
    public void addAndRemoveMortgages() throws Exception {
        toOrder(2);
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        phone.tap("llMortgage");
        assertEquals(MortgageChoosectivity.class, phone.top().getClass());
        emptyLineRefused("请选择金融产品");
        addMortgage("60000", "3", "1000");
        addMortgage("30000", "2", "500");
        assertEquals(2, Store.arr(order(), "mortgages").size());
        assertEquals("工商银行", Store.s(Store.arr(order(), "mortgages").get(0).getAsJsonObject(), "bankName"));
        // Swiping row 0 shows its 删除 action, and btnOk confirms it. The line left carries the 500
        // charge, so the 1,000 line was the one removed.
        phone.swipeRow("rvList", 0);
        phone.tapText("删除");
        phone.tap("btnOk");
        phone.waitFor(1500);
        assertEquals(1, Store.arr(order(), "mortgages").size());
        phone.back();
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        // 500.00 is the charge of the remaining line, not its 30,000 loan.
        assertEquals("￥500.00", text("tvMortgage"));
    }

    @Test
    public void clearedChargeIsSavedAsNoCharge() throws Exception {
        toOrder(2);
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        phone.tap("llMortgage");
        phone.tap("ivAdd");
        phone.waitFor(1000);
        phone.tap("tvName");
        phone.tapText("确定");
        phone.type("etCharge", "1000");
        // The charge box holds 1000 and is then emptied, so the save must store a brokerage of 0
        // and not keep 1000.
        typeAndSave("etAmount", "60000", "etPeriod", "3", "etCharge", "");
        assertEquals(0, Store.num(Store.arr(order(), "mortgages").get(0).getAsJsonObject(), "brokerage"), 0);
        phone.back();
        assertEquals("￥0.00", text("tvMortgage"));
    }
}
