package com.galneto.isales.ui.view.insurance.details;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galneto.isales.ui.view.insurance.InsuranceTestCase;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static stub.server.Store.s;

public class CarInsuranceDetailsActivityTest extends InsuranceTestCase {

    /** A new request with its coverage chosen at 人保, a partner insurer; with the mailing address when asked. */
    private String request(boolean address) {
        String id = policy("李四", "13900000002");
        api("13800000005", "carInsurance/saveCarInsuranceCalculationResults", "insuranceId", id, "insureCompId", "ic2",
                "insuranceCodes", "JQX,CLSSX", "purchaseCarAmount", "90000", "totalAmount", "0");
        if (address) {
            api("13800000005", "galnetoInsurance/updateInsurancePost", "insuranceId", id, "insurancePostRecipients", "李四",
                    "insurancePostPhone", "13900000002", "insurancePostRegion", "北京市 北京市 东城区", "insurancePostAddress", "东长安街1号");
        }
        loginInsurance();
        phone.item("mLoadMoreListView", 0);
        phone.waitFor(1000);
        return id;
    }

    /** Once the insurer has brought the policy to the status, the user finds it again by its owner. */
    private void reopenAt(String id, String status) {
        awaitStatus(id, status);
        phone.back();
        phone.tap("btnSearch");
        phone.type("inputSearchKey", "李四");
        ((EditText) phone.find("inputSearchKey")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.waitFor(1000);
        phone.item("mLoadMoreListView", 0);
        phone.waitFor(1000);
    }

    /** The waiting request shows its stage; once confirmed it goes to the insurer, who quotes. */
    @Test
    public void submitForQuote() {
        String id = request(true);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
        assertEquals("待提交给保险公司报价", text("tvState"));
        phone.tap("btnConfirmSubmit");
        phone.tap("btnConfirm");
        phone.waitFor(1500);
        reopenAt(id, "YSLDZF");
        assertEquals("YSLDZF", s(server.store.find("insurances", id), "status"));
        assertEquals("保险公司已报价，待支付", text("tvState"));
    }

    /** Without a mailing address nothing is sent. */
    @Test
    public void submitNeedsMailingAddress() {
        String id = request(false);
        phone.tap("btnConfirmSubmit");
        assertEquals("请填写保单寄送地址！", ShadowToast.getTextOfLatestToast());
        assertEquals("DCL", s(server.store.find("insurances", id), "status"));
    }

    /** A request not yet sent is voided from the toolbar; the screen closes. */
    @Test
    public void voidPolicy() {
        String id = request(false);
        phone.tap("btnRightView");
        phone.tap("btnConfirm");
        phone.waitFor(1000);
        assertEquals("保单作废成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(InsuranceMainActivity.class, phone.top().getClass());
        assertEquals("1", s(server.store.find("insurances", id), "isInvalid"));
    }

    /** A quoted policy is recalled for editing and waits to be submitted again. */
    @Test
    public void recallQuotedPolicy() {
        String id = request(true);
        phone.tap("btnConfirmSubmit");
        phone.tap("btnConfirm");
        phone.waitFor(1500);
        reopenAt(id, "YSLDZF");
        phone.tap("btnRightView");
        phone.tap("btnConfirm");
        phone.waitFor(1500);
        assertEquals("DCL", s(server.store.find("insurances", id), "status"));
        assertEquals("待提交给保险公司报价", text("tvState"));
    }
}
