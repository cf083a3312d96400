/*
 * Checks the agency done tab. Two approved orders give agency jobs, and after login one of them is
 * processed through the API as done. The done tab then lists a single row.
 */
package com.galneto.isales.ui.view.agency.activity;

import com.galneto.isales.ui.view.agency.AgencyTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static stub.server.Store.s;

public class HasDoneFragmentTest extends AgencyTestCase {

    /** A matter handled as completed leaves the to-do list and shows under 已办. */
    @Test
    public void completedJobsUnderDone() {
        approvedOrder("张三", "13900000001", "150000");
        approvedOrder("李四", "13900000002", "90000");
        loginAgency();
        // The first stored proxy order is processed with type 0 and status 1, called under the
        // agency user's own number.
        String id = s(server.store.table("proxyOrders").get(0), "id");
        api("13800000003", "proxy/proxyProcess", "proxyOrderType", "0", "proxyOrderId", id,
                "proxyOrderStatus", "1", "processRemark", "已上牌");
        // rbStatement switches to the list of handled jobs, where only the one processed job
        // shows.
        phone.tap("rbStatement");
        phone.waitFor(1000);
        assertEquals(1, listRows());
    }
}
