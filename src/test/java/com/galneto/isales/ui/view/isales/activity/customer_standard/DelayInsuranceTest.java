/*
 * Records an extended warranty on an order. A save before the earlier expiry date is set is
 * refused. Then both dates, both mileages and the amount are entered, and the first warranty
 * stored on the order is checked.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import com.galneto.isales.ui.view.isales.activity.insurance.DelayInsuranceActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The extended warranty (延保) on the order. */
public class DelayInsuranceTest extends OrderTestCase {

    @Test
    public void recordAnExtendedWarranty() throws Exception {
        toOrder(2);
        phone.tap("llDelayInsurance");
        assertEquals(DelayInsuranceActivity.class, phone.top().getClass());
        phone.tapText("保存");
        assertEquals("请选择延保前到期日", ShadowToast.getTextOfLatestToast());
        phone.tap("etPriorDate");
        // Confirming the date picker as it opens gives today's date, which is what priorDateStr is
        // compared with.
        phone.tapText("确定");
        phone.tap("etAfterDate");
        pick(1);
        phone.type("etPriorKilometers", "100000");
        phone.type("etAfterKilometers", "150000");
        phone.type("etRealAmount", "3600");
        phone.tapText("保存");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        JsonObject w = Store.arr(order(), "warranties").get(0).getAsJsonObject();
        assertEquals(Store.today(), Store.s(w, "priorDateStr"));
        // The mileage and the amount are stored as the strings that were typed, not as numbers.
        assertEquals("150000", Store.s(w, "afterKilometers"));
        assertEquals("3600", Store.s(w, "realAmount"));
    }
}
