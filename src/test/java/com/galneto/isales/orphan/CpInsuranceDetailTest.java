/*
 * Each test first builds a sales order, files its CP insurance with a compulsory-cover and
 * travel-tax quote, submits the order, and opens one insurance screen as the adviser with a json
 * extra assembled from two API replies. One test checks the quoted total and unlocking the
 * insurance. The other two photograph an ID paper, once with a normal save and once after a failed
 * first save. mOrder and mPolicy are set by open and are read by the assertions after it.
 */
package com.galneto.isales.orphan;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.ui.view.finance.FinanceTestCase;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.GalnetoInsuraceActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.GalnetoInsuranceAgencyReferenceActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.GalnetoInsuranceDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A submitted order's CP insurance is viewed and unlocked; the papers for an insurance with the insurer are photographed. */
public class CpInsuranceDetailTest extends FinanceTestCase {

    private String mOrder;
    /**
     * The policy record taken from the store; the assertions read identityAnnex from this object
     * after the app has saved.
     */
    private JsonObject mPolicy;

    /** A submitted order with its CP insurance quoted (交强险 950, 车船税 300); the adviser logs in and opens the screen with the order. */
    private void open(Class<? extends Activity> screen) {
        mOrder = salesOrder("王五", "13900000031", "150000");
        // saveGalnetoInsurance answers the new policy's id, which the quote and the store lookup
        // below use.
        String policy = api(ADVISER, "galnetoInsurance/saveGalnetoInsurance", "salesOrderId", mOrder,
                "insured", "王五", "chassisNumber", "LSVAB1234567890", "insuranceCompany", "ic1").getAsString();
        // Only the codes CCS and JQX are quoted, so the insurance total is the sum of the two
        // amounts given here.
        api(ADVISER, "galnetoInsurance/saveGalnetoInsuranceCalculationResults", "insuranceId", policy, "insureCompId", "ic1",
                "purchaseCarAmount", "150000", "seat", "5", "insuranceCodes", "CCS,JQX", "pulsoryInsureAmount", "950", "travelTaxAmount", "300");
        // saveType "2" submits the order.
        api(ADVISER, "saleOrder/saveSalesOrder", "salesOrderId", mOrder, "saveType", "2");
        mPolicy = server.store.find("insurances", policy);
        String customer = Store.s(server.store.find("salesOrders", mOrder), "intentionCustomerId");
        // The json extra copies the app's own order detail, fetched by customer id, with the CP
        // insurance detail added under salesGalnetoInsuranceDetail.
        JsonObject json = api(ADVISER, "saleOrder/getSalesOrderDetail", "intentionCustomerId", customer).getAsJsonObject();
        json.add("salesGalnetoInsuranceDetail", api(ADVISER, "saleOrder/getSalesOrderCpInsuranceDetail", "salesOrderId", mOrder));
        toLogin();
        login("13800000002", "abc123");
        CustomerEntity c = new CustomerEntity();
        c.setId(customer);
        c.setName("王五");
        phone.start(new Intent(phone.app(), screen).putExtra("json", json.toString()).putExtra("state", 2).putExtra("CustomerEntity", c));
    }

    @Test
    public void insuranceIsUnlocked() {
        open(GalnetoInsuranceDetailActivity.class);
        // 950 for 交强险 plus 300 for 车船税 gives 1250, shown with a thousands separator and two
        // decimals.
        assertEquals("1,250.00", ((TextView) phone.find("tvInsuranceAmount")).getText().toString());
        phone.tap("btnSave");
        phone.tapText("确定");
        phone.waitFor(1000);
        assertEquals("解锁成功！", ShadowToast.getTextOfLatestToast());
        // Unlocking sets the stored order's status to 1 and leaves GalnetoInsuraceActivity on top.
        assertEquals(1, (int) Store.num(server.store.find("salesOrders", mOrder), "status"));
        assertEquals(GalnetoInsuraceActivity.class, phone.top().getClass());
    }

    @Test
    public void papersArePhotographed() {
        open(GalnetoInsuranceAgencyReferenceActivity.class);
        phone.tap("imIdentificationFront");
        phone.tapText("拍照");
        phone.photo();
        phone.waitFor(2000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A saved photo is stored as a path, so the test only checks that identityAnnex contains a
        // slash.
        assertTrue(Store.s(mPolicy, "identityAnnex").contains("/"));
    }

    /** The first save of the photographed paper fails on the server; it is sent again and the paper still reaches the policy. */
    @Test
    public void paperIsSavedAfterAFailedSave() {
        open(GalnetoInsuranceAgencyReferenceActivity.class);
        // The call count is kept in a one-element array so that the lambda can increment it.
        int[] saves = {0};
        // The route replaces the image-save handler. The first call throws, and each later call
        // writes identityAnnex onto mPolicy and answers the policy id.
        server.route("insurance/saveInsuranceImgInfo", r -> {
            if (saves[0]++ == 0) throw new IllegalStateException("服务器繁忙");
            mPolicy.addProperty("identityAnnex", r.p("identityAnnex"));
            return Store.s(mPolicy, "id");
        });
        phone.tap("imIdentificationFront");
        phone.tapText("拍照");
        phone.photo();
        phone.waitFor(2000);
        // The toast and the stored path are the same as after a first save that succeeds.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.s(mPolicy, "identityAnnex").contains("/"));
    }
}
