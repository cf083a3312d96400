/*
 * Covers the agency user's insurance tab. Approved orders give insurance jobs, which the tab
 * lists. One job is opened with its insurer, and its edit form is refused until a start date is
 * picked. After the pickers are confirmed and saved, the stored proxy order of type 1 is read back
 * and compared with the details screen.
 */
package com.galneto.isales.ui.view.agency.activity;

import com.galneto.isales.ui.view.agency.AgencyTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stub.server.Store.s;

public class InsuranceDetailsActivityTest extends AgencyTestCase {

    /** The 保险 tab lists the insurance jobs of two sold cars. */
    @Test
    public void browseInsuranceJobs() {
        approvedOrder("张三", "13900000001", "150000");
        approvedOrder("李四", "13900000002", "90000");
        loginAgency();
        phone.tapText("保险");
        phone.waitFor(1000);
        assertEquals(2, listRows());
    }

    /** An insurance job opens with its customer and the order's insurer; its dates and condition are edited and saved. */
    @Test
    public void viewAndEditInsuranceJob() {
        String order = approvedOrder("张三", "13900000001", "150000");
        // Saves the order's insurance detail with an insurer name, which the job's details then
        // show.
        api(ADVISER, "saleOrder/saveInsuranceDetail", "salesOrderId", order, "insuranceDetailListJsonStr", "[{\"insuranceCompName\":\"平安保险\"}]");
        loginAgency();
        phone.tapText("保险");
        phone.waitFor(1000);
        tapRow(0);
        assertEquals(InsuranceDetailsActivity.class, phone.top().getClass());
        assertTrue(text("tvCustomer").contains("张三"));
        assertEquals("保险公司：平安保险", text("tvInsuranceCompany"));
        phone.tap("tvEdit");
        assertEquals(EditInsuranceActivity.class, phone.top().getClass());
        phone.tap("btnSave");
        assertEquals("请选择投保起算日期", ShadowToast.getTextOfLatestToast());
        phone.tap("tvStarting");
        // Each field's picker is confirmed as it opens.
        phone.tapText("确定");
        phone.tap("tvExpire");
        phone.tapText("确定");
        phone.tap("tvInsuranceSituation");
        phone.tapText("确定");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(InsuranceDetailsActivity.class, phone.top().getClass());
        // The job is the first proxy order whose proxyOrderType is 1. Its insuranceStart is what
        // the details screen must show after the label.
        String start = s(server.store.table("proxyOrders").stream().filter(p -> s(p, "proxyOrderType").equals("1")).findFirst().get(), "insuranceStart");
        assertEquals("投保起算：" + start, text("tvStarting"));
        // A length of 10 checks that a full date string was saved and not left empty.
        assertEquals(10, start.length());
    }
}
