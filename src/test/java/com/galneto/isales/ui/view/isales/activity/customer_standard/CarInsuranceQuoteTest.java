package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.GalnetoInsuraceActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.GalnetoInsuranceCommit;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.GalnetoInsuranceUpLoadReferenceActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.InsuranceReceiveAddressActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.InsuranceSelecteActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The car-insurance quote of an order (车险报价) and its hand-off, with the policy's mailing address, as the order's policy. */
public class CarInsuranceQuoteTest extends OrderTestCase {

    /** 保险 › a partner insurer › 车险报价: the basic package with the glass cover added, saved back to the order. */
    void quote() {
        phone.tap("llInsurance");
        phone.waitFor(1000);
        phone.tap("tvCompanyName");
        pick(1);
        phone.tap("btnQuotingMachine");
        phone.waitFor(1500);
        assertEquals(GalnetoInsuraceActivity.class, phone.top().getClass());
        phone.tap("cbBoLiPoSuiXian");
        phone.tap("btnSave");
        phone.waitFor(1500);
    }

    /** Opened without an order, saving the quote shows the server's answer instead of closing the app. */
    @Test
    public void quoteWithoutAnOrderIsNotSaved() {
        toLogin();
        login(ADVISER, "abc123");
        phone.start(new Intent(phone.app(), GalnetoInsuraceActivity.class).putExtra("name", "人保财险"));
        phone.waitFor(1500);
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals("缺少订单", ShadowToast.getTextOfLatestToast());
        assertEquals(GalnetoInsuraceActivity.class, phone.top().getClass());
    }

    /** A type-1 order's quote saved, the order approved and its car allocated, then 代办厂家 › 提交保险单. */
    void toPolicyHandIn() throws Exception {
        toOrder(1);
        quote();
        phone.tap("btnSave");
        phone.waitFor(1500);
        submitAndApprove();
        allocate("LSVAA4180N2000003");
        phone.tap("btnAgency");
        phone.tapText("提交保险单");
    }

    @Test
    public void getACarInsuranceQuote() throws Exception {
        toOrder(2);
        quote();
        assertEquals(ChooseInsuranceActivity.class, phone.top().getClass());
        // 车船税 300 + 交强险 950 + 车损 2073.72 + 车损不计免赔 311.06 + 三者 710 + 三者不计免赔 106.50 + 玻璃 227.81
        assertEquals("4679.09", text("tvAmount"));
        assertEquals(4679.09, Store.num(order().getAsJsonObject("cpInsurance").getAsJsonObject("calc"), "totalAmount"), 0.001);
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals(1.0, Store.num(order(), "insuranceType"), 0);
    }

    @Test
    public void enterThePolicyMailingAddress() throws Exception {
        toPolicyHandIn();
        assertEquals(GalnetoInsuranceCommit.class, phone.top().getClass());
        assertEquals("4,679.09", text("tvInsuranceAmount"));
        assertEquals("车船税 1.0升以下(含)：￥300.00", text("tvCheChuangShui"));
        phone.tap("tvQueRen");
        assertEquals("地址信息必须填写完整", ShadowToast.getTextOfLatestToast());
        phone.tap("llContract");
        assertEquals(InsuranceReceiveAddressActivity.class, phone.top().getClass());
        phone.type("etReceiver", "王五");
        phone.type("etContactPhone", "13911113333");
        phone.type("etStreet", "文三路2号");
        phone.tap("btnSave");
        assertEquals("收件人:王五", text("tvContractPeople"));
        phone.tap("tvQueRen");
        assertEquals(GalnetoInsuranceUpLoadReferenceActivity.class, phone.top().getClass());
        phone.tap("btnSubmit");
        phone.waitFor(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        // the order's quote is handed in as its policy, owner and chassis taken from the order
        JsonObject policy = server.store.first("insurances", p -> Store.s(p, "salesOrderId").equals(Store.s(order(), "id")));
        assertEquals("张三", Store.s(policy, "insuredName"));
        assertEquals("LSVAA4180N2000003", Store.s(policy, "chassisNumber"));
        assertEquals(4679.09, Store.num(policy.getAsJsonObject("calc"), "totalAmount"), 0.001);
        assertEquals("DCL", Store.s(policy, "status"));
        assertEquals(1, (int) Store.num(order(), "insureOrderStatus"));
        assertEquals("王五", Store.s(policy, "insurancePostRecipients"));
        assertEquals("13911113333", Store.s(policy, "insurancePostPhone"));
        assertEquals("文三路2号", Store.s(policy, "insurancePostAddress"));
    }

    /** The handed-in quote is unlocked (解锁) from its screen; the insurance choice that follows closes from its toolbar arrow. */
    @Test
    public void insuranceChoiceClosesFromTheToolbarArrow() throws Exception {
        toPolicyHandIn();
        phone.tap("btnSave");
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals(InsuranceSelecteActivity.class, phone.top().getClass());
        Toolbar bar = (Toolbar) phone.find("toolbar");
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        phone.settle();
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
    }

    /** A type-0 order has no 配车: after 两清 its quote is handed in without a chassis number. */
    @Test
    public void handInTheQuoteOfATypeZeroOrder() throws Exception {
        toOrder(0);
        quote();
        phone.tap("btnSave");
        phone.waitFor(1500);
        submitAndApprove();
        paid();
        api(ADVISER, "finance/finishCollectAccountReport", "caId", Store.s(order(), "id"));
        reopenOrder();
        phone.tap("btnAgency");
        phone.tapText("提交保险单");
        phone.tap("llContract");
        phone.type("etReceiver", "王五");
        phone.type("etContactPhone", "13911113333");
        phone.type("etStreet", "文三路2号");
        phone.tap("btnSave");
        phone.tap("tvQueRen");
        phone.tap("btnSubmit");
        phone.waitFor(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", Store.s(server.store.first("insurances", p -> Store.s(p, "salesOrderId").equals(Store.s(order(), "id"))), "chassisNumber"));
    }
}
