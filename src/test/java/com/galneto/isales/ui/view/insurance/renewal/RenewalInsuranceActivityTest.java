/*
 * Drives the renewal entry screen, reached from the insurance home's plus menu. One test fills the
 * form step by step after a save is first refused for lack of an insurer, then expects the
 * coverage screen and the typed plate on the first stored insurance row. The other seeds a
 * customer under the adviser and fills the owner's name and phone by searching for that customer
 * and picking it.
 */
package com.galneto.isales.ui.view.insurance.renewal;

import com.galneto.isales.ui.view.insurance.InsuranceTestCase;
import com.galneto.isales.ui.view.insurance.common.SelectCoverageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static stub.server.Store.s;

public class RenewalInsuranceActivityTest extends InsuranceTestCase {

    /** A renewal request for a car already on the road, typed in with its driving licence, then its coverage. */
    @Test
    public void renewalRequest() {
        loginInsurance();
        phone.tap("ibMainPlus");
        phone.waitFor(500);
        phone.tapText("续保");
        phone.waitFor(1000);
        assertEquals(RenewalInsuranceActivity.class, phone.top().getClass());
        phone.tap("btnSaveAndNextStep");
        // Saving the empty form must give the choose-an-insurer toast and stay put.
        assertEquals("请选择保险公司", ShadowToast.getTextOfLatestToast());
        phone.tap("tvCampanyName");
        phone.tapText("确定");
        phone.tap("tvPaymentProportion");
        phone.tapText("确定");
        phone.type("etOwnerName", "周七");
        phone.type("etTelephone", "13900000077");
        photo("ivDrivingLicense");
        photo("ivDrivingLicense2");
        phone.type("etPlateNumber", "京A12345");
        // Answers no on each of the four yes/no pairs before the second save.
        phone.tap("rbZBNo");
        phone.tap("rbCPNo");
        phone.tap("rbTBNo");
        phone.tap("rbYWNo");
        phone.tap("btnSaveAndNextStep");
        phone.waitFor(1000);
        assertEquals(SelectCoverageActivity.class, phone.top().getClass());
        // Reads the first row of the stub server's insurances table and expects the typed plate
        // there.
        JsonObject p = server.store.table("insurances").get(0);
        assertEquals("京A12345", s(p, "licensePlate"));
    }

    /** The renewal's owner is picked from the company's customers, one the adviser filed. */
    @Test
    public void renewalOfAnExistingCustomer() {
        // The seeded customer must be found by the company customer search below.
        intentionCustomer(ADVISER, "陈明", "13912345601", "modeId", "m1");
        loginInsurance();
        phone.tap("ibMainPlus");
        phone.waitFor(500);
        phone.tapText("续保");
        phone.waitFor(1000);
        phone.tap("btnSelectCustomer");
        phone.type("inputSearchKey", "陈");
        // The key press on the search box runs the search for the typed character, and exactly one
        // row must match.
        phone.key("inputSearchKey");
        phone.waitFor(1000);
        assertEquals(1, rows("mLoadMoreListView"));
        phone.item("mLoadMoreListView", 0);
        phone.waitFor(500);
        assertEquals("陈明", text("etOwnerName"));
        assertEquals("13912345601", text("etTelephone"));
    }
}
