/*
 * Checks that the agency-fee total follows the choices made on screen: the starting lines of a
 * type-2 order, a toggled service, an edited fee, and then the purchase-tax line filled in by 使用.
 * Saving must store three proxy lines and show the same total on the order screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Agency services and fees (代办费). */
public class AgencyChooseActivityTest extends OrderTestCase {

    @Test
    public void chooseAgencyServicesAndFees() throws Exception {
        toOrder(2);
        phone.tap("llAgency");
        phone.waitFor(1000);
        assertEquals("总计：￥2,100.00", text("tvAmont"));
        phone.tapText("按揭代办");
        // The fee box is reached through the row that holds the 上牌 label, because every row has
        // its own etInput with the same id.
        View row = (View) phone.findText("上牌").getParent();
        ((EditText) row.findViewById(phone.id("etInput"))).setText("600");
        // Lets the text change reach the total before the total is read.
        phone.settle();
        assertEquals("总计：￥700.00", text("tvAmont"));
        // 使用 puts the computed purchase tax (119,900 / 1.17 × 10%) on the 购置税 line
        phone.tap("btnUse");
        // 119,900 / 1.17 = 102,478.63, and 10% of that is 10,247.86; adding the 700.00 already
        // chosen gives 10,947.86.
        assertEquals("总计：￥10,947.86", text("tvAmont"));
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals(3, Store.arr(order(), "proxies").size());
        assertEquals("￥10,947.86", text("tvAgency"));
    }
}
