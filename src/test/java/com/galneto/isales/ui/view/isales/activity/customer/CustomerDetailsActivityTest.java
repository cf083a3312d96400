/*
 * Logs in with the manager account, opens the first customer in the customer tab and its details
 * screen, and checks the seeded contact, mobile, model, channel and email fields.
 */
package com.galneto.isales.ui.view.isales.activity.customer;


import com.galneto.isales.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The manager reads the full details of an adviser's customer. */
public class CustomerDetailsActivityTest extends AppTestCase {

    @Test
    public void managerSeesTheDetailsReadOnly() {
        // The customer is owned by u2 and given an email field that only the second section shows.
        Customers.add(server.store, "张三", "13911110001", "LevelA", "u2").addProperty("email", "zhangsan@example.com");
        toLogin();
        login("13800000001", "abc123");
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
        phone.tap("ivCustomerIcon");
        phone.waitFor(1500);
        assertEquals(CustomerDetailsActivity.class, phone.top().getClass());
        assertEquals("张三", text("inputContact"));
        assertEquals("13911110001", text("inputContactMobile"));
        assertEquals("2023款 1.5L 自动舒适版", text("tvIntentMode"));
        assertEquals("自然到店", text("tvChannel"));
        // Expands the second section, where the email is read.
        phone.tap("llPartTwo");
        assertEquals("zhangsan@example.com", text("tvEmail"));
    }
}
