package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.pickerlibrary.lib.WheelView;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.SlidingButtonView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Order screen helpers: a customer with an order, its archive, a submitted and approved order. */
public abstract class OrderTestCase extends AppTestCase {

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


    /** Opens the customer's order again from the customer list. */
    void reopenOrder() {
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
        phone.find("lvContent").findViewById(phone.id("btnOrderCar")).performClick();
        phone.waitFor(1500);
    }

    /** Swipes the row that shows this text to the left, opening its delete menu. */
    void slideOpen(String text) {
        View v = phone.findText(text);
        while (!(v instanceof SlidingButtonView)) v = (View) v.getParent();
        v.scrollTo(10000, 0);
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        phone.settle();
    }

    /** In the open picker, taps the row this many rows below the selected one (the wheel shows 7), then 确定. */
    void pick(int rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        View w = wheel(d.getWindow().getDecorView());
        float y = w.getHeight() / 2f + rows * w.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        phone.tapText("确定");
    }

    private static View wheel(View v) {
        if (v instanceof WheelView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
