/*
 * Fills in the vehicle line of a type-2 order with a colour and a discount, submits it and has it
 * approved. It then reopens the order and checks that the models button leads to the read-only
 * detail screen showing the model, the colour and the amount received.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import com.galneto.isales.ui.view.isales.activity.customer.OrderedCarDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The vehicle line of an approved order (车型), read-only. */
public class OrderedCarDetailTest extends OrderTestCase {

    @Test
    public void viewTheVehicleLineOfAnApprovedOrder() throws Exception {
        toOrder(2);
        phone.tap("btnModels");
        phone.type("etCatColor", "星空灰");
        phone.type("etDiscount", "5000");
        phone.tap("btnSave");
        phone.waitFor(1500);
        submitAndApprove();
        reopenOrder();
        phone.tap("btnModels");
        // After approval the same button opens a different activity than before submitting.
        assertEquals(OrderedCarDetailActivity.class, phone.top().getClass());
        assertTrue(text("tvCarMode").contains("2023款 1.5L 自动舒适版"));
        assertEquals("星空灰", text("tvCarColor"));
        assertEquals("￥114,900.00", text("tvCarReceived"));
    }
}
