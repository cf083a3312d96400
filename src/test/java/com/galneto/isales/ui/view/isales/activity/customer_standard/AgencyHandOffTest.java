/*
 * Takes a type-1 order through the agency and insurance screens, approval and car allocation. It
 * then sends each of the two hand-off jobs from the 代办厂家 menu. Each test checks the order's status
 * field for that job and the proxyOrders row the server stored.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Hand-offs to the agency staff (代办厂家): plate registration and insurance, once the car is allocated. */
public class AgencyHandOffTest extends OrderTestCase {

    /** An order with agency fees and insurance, approved, paid and allocated. */
    void toAllocatedOrder() throws Exception {
        toOrder(1);
        phone.tap("llAgency");
        phone.waitFor(1000);
        // Saving the agency screen unchanged keeps its starting fee lines on the order.
        phone.tap("btnSave");
        phone.waitFor(1500);
        phone.tap("llInsurance");
        phone.waitFor(1000);
        phone.tap("tvCompanyName");
        phone.tapText("确定");
        phone.tap("btnSave");
        phone.waitFor(1500);
        // Allocation comes after approval, and the chassis number given here is the one the
        // insurance job later carries.
        submitAndApprove();
        allocate("LSVAA4180N2000002");
    }

    @Test
    public void sendThePlateRegistrationJob() throws Exception {
        toAllocatedOrder();
        phone.tap("btnAgency");
        phone.tapText("提交代办单");
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals("已提交给代办人员！", ShadowToast.getTextOfLatestToast());
        // proxyOrderStatus turns to 1 once the plate job is sent.
        assertEquals(1.0, Store.num(order(), "proxyOrderStatus"), 0);
        assertEquals("proxy", Store.s(server.store.table("proxyOrders").get(0), "proxyOrderType"));
    }

    @Test
    public void sendTheInsuranceJob() throws Exception {
        toAllocatedOrder();
        phone.tap("btnAgency");
        phone.tapText("提交保险单");
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals(1.0, Store.num(order(), "insureOrderStatus"), 0);
        // The insurance job carries the chassis number allocated in toAllocatedOrder, so the two
        // strings must stay the same.
        assertEquals("LSVAA4180N2000002", Store.s(server.store.table("proxyOrders").get(0), "chassisNumber"));
    }
}
