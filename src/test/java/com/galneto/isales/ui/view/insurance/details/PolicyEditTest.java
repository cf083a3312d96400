package com.galneto.isales.ui.view.insurance.details;

import com.galneto.isales.ui.view.finance.activity.CPInsurancedetailActivity;
import com.galneto.isales.ui.view.finance.activity.MailingAddressActivity;
import com.galneto.isales.ui.view.finance.activity.OwnerInformationActivity;
import com.galneto.isales.ui.view.insurance.InsuranceTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static stub.server.Store.s;

/** The edit screens of a request waiting to be submitted, opened from the policy. */
public class PolicyEditTest extends InsuranceTestCase {

    /** A new request with its coverage chosen, opened from the home list. */
    private JsonObject open() {
        String id = policy("李四", "13900000002");
        api("13800000005", "carInsurance/saveCarInsuranceCalculationResults", "insuranceId", id, "insureCompId", "ic1",
                "insuranceCodes", "JQX,CLSSX", "purchaseCarAmount", "90000", "totalAmount", "0");
        loginInsurance();
        phone.item("mLoadMoreListView", 0);
        phone.waitFor(1000);
        return server.store.find("insurances", id);
    }

    /** The owner's name is changed; an empty name is refused first. */
    @Test
    public void editOwnerInformation() {
        JsonObject p = open();
        phone.tap("btnEditCarOwner");
        phone.waitFor(1000);
        assertEquals(OwnerInformationActivity.class, phone.top().getClass());
        phone.type("etOwnerName", "");
        phone.tap("btnRightView");
        assertEquals("请输入车主姓名", ShadowToast.getTextOfLatestToast());
        phone.type("etOwnerName", "李思");
        phone.tap("btnRightView");
        phone.waitFor(1000);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
        assertEquals("李思", s(p, "insuredName"));
    }

    /** The saved plan comes back and its invoice amount is changed; an empty amount is refused first. */
    @Test
    public void editCoverageProducts() {
        JsonObject p = open();
        phone.tap("btnEditInsurance");
        phone.waitFor(1000);
        assertEquals(CPInsurancedetailActivity.class, phone.top().getClass());
        assertEquals("自定义", text("tvShangYeXian"));
        phone.type("etCarPrice", "");
        phone.tap("btnSave");
        assertEquals("请输入开票金额", ShadowToast.getTextOfLatestToast());
        phone.type("etCarPrice", "95000");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
        assertEquals("95000", s(p.getAsJsonObject("calc"), "purchaseCarAmount").replace(".0", ""));
        assertEquals("JQX,CLSSX", s(p.getAsJsonObject("calc"), "insuranceCodes"));
    }

    /** An invoice amount of only a decimal point is refused like an empty one. */
    @Test
    public void lonePointPriceRefused() {
        open();
        phone.tap("btnEditInsurance");
        phone.waitFor(1000);
        phone.type("etCarPrice", ".");
        phone.tap("btnSave");
        assertEquals("请输入开票金额", ShadowToast.getTextOfLatestToast());
        assertEquals(CPInsurancedetailActivity.class, phone.top().getClass());
    }

    /** A remark typed before the seat count is changed is saved with the plan; an empty seat count is refused first. */
    @Test
    public void remarkKeptWhenSeatsChange() {
        JsonObject p = open();
        phone.tap("btnEditInsurance");
        phone.waitFor(1000);
        phone.type("etRemarks", "客户要求加急");
        phone.type("etSiteNumber", "");
        phone.tap("btnSave");
        assertEquals("请输入座位数", ShadowToast.getTextOfLatestToast());
        phone.type("etSiteNumber", "7");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
        assertEquals("客户要求加急", s(p.getAsJsonObject("calc"), "remark"));
        assertEquals("7", s(p.getAsJsonObject("calc"), "seat"));
    }

    /** The mailing address is set; a missing recipient is refused first. */
    @Test
    public void setMailingAddress() {
        JsonObject p = open();
        phone.tap("btnEditAddress");
        assertEquals(MailingAddressActivity.class, phone.top().getClass());
        phone.tap("btnRightView");
        assertEquals("请输入收件人", ShadowToast.getTextOfLatestToast());
        phone.type("etAddressee", "李四");
        phone.type("etContactNumber", "13900000002");
        phone.tap("tvContactAddress");
        phone.tapText("确定");
        phone.type("etDetailedAddress", "东长安街1号");
        phone.tap("btnRightView");
        phone.waitFor(1000);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
        assertEquals("东长安街1号", s(p, "insurancePostAddress"));
    }
}
