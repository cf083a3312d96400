package com.galneto.isales.ui.view.insurance.details;


import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.galneto.isales.ui.view.finance.activity.CoverageActivity;
import com.galneto.isales.ui.view.finance.activity.PaymentActivity;
import com.galneto.isales.ui.view.finance.activity.PhotoPreSaveActivity;
import com.galneto.isales.ui.view.insurance.InsuranceTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static stub.server.Store.s;

/** Policy actions reached the way a user finds a policy: the search screen, then the policy. */
public class PolicyActionsTest extends InsuranceTestCase {

    /** A request with its coverage and mailing address, moved on by the insurer to the given stage. */
    private JsonObject policyAt(String status) {
        String id = policy("李四", "13900000002");
        api("13800000005", "carInsurance/saveCarInsuranceCalculationResults", "insuranceId", id, "insureCompId", "ic1",
                "insuranceCodes", "JQX,CLSSX", "purchaseCarAmount", "90000", "totalAmount", "0");
        api("13800000005", "galnetoInsurance/updateInsurancePost", "insuranceId", id, "insurancePostRecipients", "李四",
                "insurancePostPhone", "13900000002", "insurancePostRegion", "北京市 北京市 东城区", "insurancePostAddress", "东长安街1号");
        JsonObject p = server.store.find("insurances", id);
        p.addProperty("status", status);
        return p;
    }

    /** Searches from the home and answers the search screen. */
    private void search(String key) {
        loginInsurance();
        phone.tap("btnSearch");
        phone.type("inputSearchKey", key);
        phone.key("inputSearchKey");
        phone.waitFor(1000);
    }

    private void open(String key) {
        search(key);
        phone.item("mLoadMoreListView", 0);
        phone.waitFor(1000);
    }

    /** Of two policies the search finds the one by owner; an empty keyword is refused. */
    @Test
    public void searchPolicies() {
        policy("何一", "13900000071");
        policy("王五", "13900000072");
        search("");
        assertEquals("搜索关键字不能为空！", ShadowToast.getTextOfLatestToast());
        phone.type("inputSearchKey", "王五");
        phone.key("inputSearchKey");
        phone.waitFor(1000);
        assertEquals(1, rows("mLoadMoreListView"));
        phone.item("mLoadMoreListView", 0);
        phone.waitFor(1000);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
    }

    /** A policy awaiting its quote is asked to be withdrawn with a reason. */
    @Test
    public void applyToWithdraw() {
        JsonObject p = policyAt("YTJDSL");
        open("李四");
        phone.tap("btnWithdraw");
        phone.type("etReason", "车主信息有误");
        phone.tap("btnConfirm");
        phone.waitFor(1000);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("车主信息有误", s(p, "revokeReason"));
    }

    /** A withdrawal already asked for is not asked again. */
    @Test
    public void withdrawOnlyOnce() {
        JsonObject p = policyAt("YTJDSL");
        p.addProperty("isApplyRevoke", 1);
        open("李四");
        phone.tap("btnWithdraw");
        assertEquals("您已提交申请，请等待保险公司同意！", ShadowToast.getTextOfLatestToast());
    }

    /** The quoted premium is paid at the insurer by its code; a voucher is needed before it is sent. */
    @Test
    public void payPremium() {
        JsonObject p = policyAt("YSLDZF");
        open("李四");
        phone.tap("btnPayment");
        assertEquals(PaymentActivity.class, phone.top().getClass());
        phone.waitFor(1000);
        // the insurer's code picture (a white sheet), not the error dot
        Bitmap code = ((BitmapDrawable) ((ImageView) phone.find("ivQRCode")).getDrawable()).getBitmap();
        assertEquals(Color.WHITE, code.getPixel(0, 0));
        phone.tap("btnNextStep");
        assertEquals("请先上传支付凭证", ShadowToast.getTextOfLatestToast());
        phone.tap("ivVoucher");
        phone.tapText("拍照");
        takePhoto();
        phone.tap("btnNextStep");
        phone.waitFor(1000);
        assertEquals("YZFDCD", s(p, "status"));
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
    }

    /** A quoted policy's payment application goes to the insurer. */
    @Test
    public void sendPaymentApplication() {
        JsonObject p = policyAt("YBJDQR_JXS");
        open("李四");
        phone.tap("btnPaymentApplication");
        phone.tap("btnConfirm");
        phone.waitFor(1000);
        assertEquals("YTJZFMDZF_JXS", s(p, "status"));
    }

    /** The posted policy is confirmed as received. */
    @Test
    public void confirmPolicyReceived() {
        JsonObject p = policyAt("CONFIRM");
        open("李四");
        phone.tap("btnBillTwo");
        phone.tap("btnConfirm");
        phone.waitFor(1000);
        assertEquals("收件成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("YSJ", s(p, "status"));
    }

    /** Add-on cover is asked for on a paid policy; nothing ticked is refused; the new request lists that cover alone. */
    @Test
    public void additionalCoverage() {
        policyAt("YZFDCD");
        open("李四");
        phone.tap("btnRightView");
        phone.waitFor(1000);
        assertEquals(CoverageActivity.class, phone.top().getClass());
        phone.tap("btnConfirmSubmit");
        assertEquals("请选择加保项", ShadowToast.getTextOfLatestToast());
        phone.tap("cbCheLiangSunShiXian");
        phone.tap("btnConfirmSubmit");
        phone.tapText("确认");
        phone.waitFor(1500);
        assertEquals(2, server.store.table("insurances").size());
        assertEquals("提交成功，待保险公司报价！", ShadowToast.getTextOfLatestToast());
        phone.key("inputSearchKey");
        phone.waitFor(1000);
        phone.item("mLoadMoreListView", 0);
        phone.waitFor(1000);
        ListView covers = (ListView) phone.find("lvInsurance");
        assertEquals(2, rows(covers));
        assertEquals("1、商业险", covers.getAdapter().getItem(0));
    }

    /** The policy images open in the gallery. */
    @Test
    public void viewPolicyImages() {
        JsonObject p = policyAt("CONFIRM");
        p.addProperty("insuranceOrderPath", "/upload/p1.jpg,/upload/p2.jpg");
        open("李四");
        phone.tap("btnPolicy");
        assertEquals(PhotoPreSaveActivity.class, phone.top().getClass());
        assertEquals(2, phone.top().getIntent().getExtras().getStringArrayList("paths").size());
    }
}
