/*
 * Tests introducing a LevelA customer to a manager. Confirming with no manager picked is refused,
 * and picking one stores a managerIntroductions row for the customer.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Introduce a customer to a manager. */
public class IntroductionManagerActivityTest extends CustomerPageCase {

    @Test
    public void customerIsIntroducedToAManager() {
        openPage("LevelA");
        phone.tap("btnIntroductionManager");
        phone.waitFor(1000);
        phone.tap("btnConfirm");
        // No manager is picked, so confirming only shows this toast.
        assertEquals("请选择介绍经理！", ShadowToast.getTextOfLatestToast());
        phone.tap("tvManagerOne");
        phone.tapText("确定");
        phone.tap("btnConfirm");
        phone.waitFor(1500);
        JsonObject m = record("managerIntroductions");
        // The test expects the first manager slot to resolve to u1.
        assertEquals("u1", Store.s(m, "managerId"));
    }
}
