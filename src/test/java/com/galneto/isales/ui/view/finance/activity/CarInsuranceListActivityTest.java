/*
 * Seeds two car-insurance requests through the stub server's API, signs in as finance and drives
 * the insurance list, its search screen and a policy's details on the simulated phone. The private
 * helper only creates data; the test itself relies on FinanceTestCase's api, loginFinance, rows
 * and text helpers and on its phone driver.
 */
package com.galneto.isales.ui.view.finance.activity;


import com.galneto.isales.ui.view.finance.FinanceTestCase;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceDetailsActivity;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CarInsuranceListActivityTest extends FinanceTestCase {

    private static void policy(String owner, String tel) {
        // The chassis number ends with the phone number from its seventh character on, so each
        // seeded policy gets a distinct chassis; a tel of 13900000071 gives the suffix 00071.
        api("13800000005", "galnetoInsurance/createGalnetoInsurance", "type", "1",
                "insured", owner, "tel", tel, "chassisNumber", "LSVAA4186E20" + tel.substring(6));
    }

    /** Two new requests wait on the first stage; one found by search opens its policy. */
    @Test
    public void browseSearchAndOpenPolicies() {
        policy("何一", "13900000071");
        policy("何二", "13900000072");
        loginFinance();
        phone.tap("btnInsurance");
        phone.waitFor(1000);
        assertEquals(CarInsuranceListActivity.class, phone.top().getClass());
        assertEquals(2, rows("mLoadMoreListView"));
        phone.tap("btnRightView");
        assertEquals(CarInsuranceSearchActivity.class, phone.top().getClass());
        phone.type("inputSearchKey", "何二");
        phone.key("inputSearchKey");
        phone.waitFor(1000);
        // The search for the second owner's name must narrow the count to one, so the first
        // request is not matched.
        assertEquals("共1条", text("tvTotalCount"));
        phone.item("mLoadMoreListView", 0);
        phone.waitFor(1000);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
    }
}
