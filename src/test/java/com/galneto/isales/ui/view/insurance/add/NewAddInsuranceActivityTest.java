/*
 * Seeds two sales orders, signs in to the insurance assistant and fills in the new-policy form: it
 * picks the second order, takes the three required photos, then chooses coverage. Each step is
 * checked on screen and in the stored insurances record, which the coverage step later extends
 * with its calc object.
 */
package com.galneto.isales.ui.view.insurance.add;

import com.galneto.isales.ui.view.insurance.InsuranceTestCase;
import com.galneto.isales.ui.view.insurance.common.SelectCoverageActivity;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stub.server.Store.s;

public class NewAddInsuranceActivityTest extends InsuranceTestCase {

    /** A new policy request for a sold car, the owner taken from its sales order, then its coverage. */
    @Test
    public void newPolicyForSoldCar() {
        salesOrder("张三", "13900000001", "150000");
        String order = salesOrder("李四", "13900000002", "90000");
        loginInsurance();
        phone.tap("ibMainPlus");
        phone.waitFor(500);
        phone.tapText("新保");
        phone.tap("btnSaveAndNextStep");
        // Next is refused until an insurer is chosen.
        assertEquals("请先选择保险公司", ShadowToast.getTextOfLatestToast());
        phone.tap("btnSelect");
        phone.waitFor(1000);
        // Picking row 1 must fill in the owner from that order; the stored salesOrderId later
        // confirms that row 1 is the second order.
        phone.item("mLoadMoreListView", 1);
        assertEquals("李四", text("etOwnerName"));
        phone.tap("tvCampanyName");
        phone.tapText("确定");
        phone.tap("tvPaymentProportion");
        phone.tapText("确定");
        photo("ivSFZZM");
        phone.type("etIDCardNo", "110101199001011234");
        photo("ivSFZBM");
        photo("ivCertificate");
        phone.tap("btnSaveAndNextStep");
        phone.waitFor(1000);
        assertEquals(SelectCoverageActivity.class, phone.top().getClass());
        // The only stored policy is the one just saved; p keeps pointing at the store's object, so
        // the coverage saved later is visible through it.
        JsonObject p = server.store.table("insurances").get(0);
        assertEquals(order, s(p, "salesOrderId"));
        assertEquals("110101199001011234", s(p, "paperworkNumber"));

        phone.tap("btnSaveAndNextStep");
        // Coverage cannot be saved without an invoice amount.
        assertEquals("请输入开票金额", ShadowToast.getTextOfLatestToast());
        phone.type("etCarPrice", "90000");
        phone.tap("cbJiaoQiangXian");
        phone.tap("btnSaveAndNextStep");
        phone.waitFor(1500);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
        assertEquals("90000", s(p.getAsJsonObject("calc"), "purchaseCarAmount"));
        phone.back();
        phone.waitFor(1000);
        // Back on the home, the new request counts as the one awaiting submission.
        assertTrue(phone.findText("待提交共1条").isShown());
    }
}
