package com.galneto.isales;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.widgets.loadmore.LoadMoreAdapter;
import com.galneto.isales.pickerlibrary.lib.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stub.device.Phone;
import stub.device.PhoneCamera;
import stub.server.BackendServer;
import stub.server.Store;

/** Starts the backend stand-in on a free loopback port and points the app at it; the phone's camera takes its pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneCamera.class)
public abstract class AppTestCase {

    protected static final String MANAGER = "13800000001";
    protected static final String ADVISER = "13800000002";

    protected static BackendServer server;

    /** The sessionKey each account got from the backend on its last login over HTTP. */
    private static final Map<String, String> sSessions = new HashMap<>();

    protected final Phone phone = new Phone();

    /** Each test starts with a backend holding the seed alone. */
    @Before
    public void freshBackend() {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(0);
        System.setProperty("isales.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
        System.clearProperty("isales.server");
    }

    /** Each test is a fresh install in a fresh process: the singletons of the last test's process are gone. */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        String[] singletons = {"utils.UserUtils", "db.utils.GreenDaoManager", "utils.FilterDataUtil", "utils.AlarmClockUtils",
                "manager.MessageManager", "manager.SkinManager", "utils.OrderDetailsUtils", "utils.UpdateHudUtils"};
        for (String name : singletons) {
            for (Field f : Class.forName("com.galneto.isales." + name).getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive() && !f.getType().isArray()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** The screens still open are closed, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        ActivityManager.getInstance().finishAllActivity();
        phone.settle();
    }

    /** Lets a sliding drawer or pager move the way frames drawn on a screen would move it. */
    protected void frames() {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            phone.waitFor(20);
            phone.top().getWindow().getDecorView().draw(new android.graphics.Canvas(b));
        }
    }

    /** Fresh install: agree to the privacy policy, swipe the guide to its end and jump on to login. */
    protected void toLogin() {
        phone.start();
        phone.tap("btnAgree");
        phone.waitFor(1500);
        for (int page = 1; page < 4; page++) {
            phone.swipe("mGuideView", true);
        }
        phone.tap("tv_jump");
        phone.waitFor(500);
    }

    /** Logs in from the login screen and waits for the reply. */
    protected void login(String account, String password) {
        phone.type("etAccount", account);
        phone.type("etPassword", password);
        phone.tap("btnLogin");
        phone.waitFor(3000);
    }

    /**
     * Calls an endpoint (path after /spark/rest/) the way the app posts its forms, as the account (logged in
     * with abc123 once per backend; null for no session), with name/value pairs; answers the reply's data.
     */
    protected static JsonElement api(String account, String path, String... params) {
        StringBuilder form = new StringBuilder();
        try {
            if (account != null) {
                String key = sSessions.get(account);
                if (key == null || server.store.session(key) == null) {
                    key = api(null, "userMgr/login", "userName", account, "userPwd", "abc123")
                            .getAsJsonObject().get("sessionKey").getAsString();
                    sSessions.put(account, key);
                }
                form.append("sessionKey=").append(key);
            }
            for (int i = 0; i < params.length; i += 2) {
                form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/spark/rest/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"0".equals(reply.get("code").getAsString())) {
                throw new IllegalStateException(path + ": " + reply);
            }
            return reply.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A prospect the account files through 新增潜客's own call: name, mobile and the given name/value pairs; answers its id. */
    protected static String intentionCustomer(String account, String name, String mobile, String... fields) {
        String[] params = new String[fields.length + 4];
        params[0] = "name";
        params[1] = name;
        params[2] = "mobile";
        params[3] = mobile;
        System.arraycopy(fields, 0, params, 4, fields.length);
        return api(account, "sales/intention_customer/createIntentionCustomer", params).getAsString();
    }

    /** The sales adviser enters a customer and a sales order for the deal amount (plus the given order fields); answers the order id. */
    protected static String salesOrder(String name, String mobile, String dealAmount, String... fields) {
        String[] params = new String[fields.length + 8];
        params[0] = "intentionCustomerId";
        params[1] = intentionCustomer(ADVISER, name, mobile, "modeId", "m1");
        params[2] = "dealAmount";
        params[3] = dealAmount;
        params[4] = "earnestAmount";
        params[5] = "5000";
        params[6] = "orderDate";
        params[7] = "2024-05-01";
        System.arraycopy(fields, 0, params, 8, fields.length);
        return api(ADVISER, "saleOrder/saveSalesOrder", params).getAsString();
    }

    /** A seeded user by its userId. */
    protected static JsonObject user(String userId) {
        return server.store.first("users", u -> userId.equals(Store.s(u, "userId")));
    }

    /** The text of the visible view with this id name. */
    protected String text(String idName) {
        return ((TextView) phone.find(idName)).getText().toString();
    }

    /** The data rows a list shows, its header and footer views left out. */
    protected int rows(String listId) {
        View v = phone.find(listId);
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            // a paged list's load-more footer is no row
            return a instanceof LoadMoreAdapter ? Math.max(0, a.getItemCount() - 1) : a.getItemCount();
        }
        return rows((ListView) v);
    }

    protected static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The wheel of a picker inside this view. */
    protected static WheelView wheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WheelView found = wheel(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
