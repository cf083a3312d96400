package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.widget.TextView;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDetailsActivityTest extends AppTestCase {

    private static int sMobile = 100;

    /** Posts a form to the backend, the way the app's own calls do; returns the reply's data. */
    static String postAs(String session, String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder("sessionKey=" + session);
        for (int i = 0; i < kv.length; i += 2) {
            b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/spark/rest/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(reply.toString(), "0", reply.get("code").getAsString());
            return reply.has("data") && reply.get("data").isJsonPrimitive() ? reply.get("data").getAsString() : String.valueOf(reply.get("data"));
        }
    }

    String post(String path, String... kv) throws Exception {
        return postAs(UserUtils.getInstance(phone.app()).getSessionKey(), path, kv);
    }

    String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    static JsonObject company() {
        return server.store.find("companies", "c1");
    }

    static JsonObject user(String id) {
        return server.store.first("users", u -> id.equals(Store.s(u, "userId")));
    }

    JsonObject order() {
        return server.store.table("salesOrders").get(server.store.table("salesOrders").size() - 1);
    }

    @After
    public void restoreSeed() {
        company().addProperty("orderType", 2);
        user("u2").remove("salesOrderUnlockAuthority");
        user("u2").remove("salesOrderUnsubscribeAuthority");
    }

    /** Logs in as the adviser, adds a customer over HTTP, opens it from the customer list and orders a car for it. */
    void toOrder(int orderType) throws Exception {
        company().addProperty("orderType", orderType);
        phone.online();
        toLogin();
        login("13800000002", "abc123");
        post("sales/intention_customer/createIntentionCustomer", "name", "张三", "mobile", "139111" + (sMobile++) + "01",
                "level", "LevelA", "modeId", "m1", "province", "浙江省", "city", "杭州市", "area", "西湖区");
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
        // the 订车 button of the customer page's header, which scrolls with its list
        phone.find("lvContent").findViewById(phone.id("btnOrderCar")).performClick();
        phone.settle();
        phone.tapText("确定");
        phone.waitFor(2000);
    }

    /** The phone's network is up and validated, which the order screen checks before each action. */
    /** The buyer's archive: the fields a submit needs. */
    void fillArchive() {
        phone.tap("btnCustomer");
        phone.type("etRegistration", "张三");
        phone.type("etRegistrationPhone", "13911112222");
        phone.type("etDetailedStreet", "文三路1号");
        phone.type("etDocumentNumber", "330106199001011234");
        phone.tap("btnSave");
        phone.waitFor(1500);
    }

    /** Archive, payment method and submit, then the manager approves it over HTTP. */
    void submitAndApprove() throws Exception {
        fillArchive();
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        phone.tap("btnOrder");
        phone.tapText("确定");
        phone.waitFor(1500);
        String manager = JsonParser.parseString(postAs("", "userMgr/login", "userName", "13800000001", "userPwd", "abc123", "clientType", "1"))
                .getAsJsonObject().get("sessionKey").getAsString();
        String orderId = Store.s(order(), "id");
        JsonObject audit = server.store.first("audits", a -> Store.s(a, "sourceNumber").equals(orderId));
        postAs(manager, "common/workFlowAudit/finishWorkFlowAudit", "workFlowId", Store.s(audit, "id"), "result", "1", "suggestion", "同意");
    }

    @Test
    public void openTheOrderFromTheCustomerPage() throws Exception {
        toOrder(2);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("张三", text("tvName"));
        assertEquals("订车日期：" + Store.today(), text("tvCarProcessTime"));
        assertTrue(text("tvModleName").contains("2023款 1.5L 自动舒适版"));
        assertEquals("LevelO", Store.s(server.store.find("customers", Store.s(order(), "intentionCustomerId")), "level"));
    }

    @Test
    public void fillTheHeaderAndSaveADraft() throws Exception {
        toOrder(0);
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        assertEquals("银行按揭", text("tvPaymentMethod"));
        phone.type("etEarnestAmount", "5000");
        phone.type("etRemarks", "周末提车");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Store.s(order(), "paymentMethod"));
        assertEquals("5000", Store.s(order(), "earnestAmount"));
        assertEquals("周末提车", Store.s(order(), "remark"));
    }

    @Test
    public void submitNeedsThePaymentMethodThenLocks() throws Exception {
        toOrder(2);
        phone.tap("btnOrder");
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        fillArchive();
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        phone.tap("btnOrder");
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2.0, Store.num(order(), "status"), 0);
        assertEquals("330106199001011234", Store.s(order().getAsJsonObject("customerArchive"), "paperworkNumber"));
    }

    @Test
    public void chooseVehicleColourAndPrice() throws Exception {
        toOrder(2);
        phone.tap("btnModels");
        assertEquals(OrderVehicleActivity.class, phone.top().getClass());
        phone.type("etCatColor", "星空灰");
        phone.type("etDiscount", "5000");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("星空灰", Store.s(order(), "carColor"));
        assertEquals(114900.0, Store.num(order(), "receivableAmount"), 0);
        assertEquals("￥114,900.00", text("tvVehicleAmount"));
    }

    @Test
    public void deliverTheCar() throws Exception {
        toOrder(2);
        submitAndApprove();
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
        phone.find("lvContent").findViewById(phone.id("btnOrderCar")).performClick();
        phone.waitFor(1500);
        phone.tap("btnDeliver");
        phone.type("etChassisNumber", "LSVAA4180N2000001");
        phone.tap("btnOk");
        phone.waitFor(1500);
        assertEquals(8.0, Store.num(order(), "status"), 0);
        assertEquals("LSVAA4180N2000001", Store.s(order(), "chassisNumber"));
        assertEquals("LevelD", Store.s(server.store.find("customers", Store.s(order(), "intentionCustomerId")), "level"));
    }

    @Test
    public void unlockASubmittedOrder() throws Exception {
        user("u2").addProperty("salesOrderUnlockAuthority", 1);
        toOrder(0);
        fillArchive();
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        phone.tap("btnOrder");
        phone.tapText("确定");
        phone.waitFor(1500);
        phone.find("lvContent").findViewById(phone.id("btnOrderCar")).performClick();
        phone.waitFor(1500);
        assertEquals("订单待审核", text("tvOrderStatus"));
        phone.tap("btnUnlock");
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals("解锁成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1.0, Store.num(order(), "status"), 0);
        assertTrue(phone.find("btnSave").isShown());
    }
}
