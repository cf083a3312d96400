package com.galneto.isales.ui.view.isales.activity.mission;

import com.galneto.isales.AppTestCase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Task tests: the records a list needs are made through the backend stand-in's own endpoints over HTTP. */
public abstract class MissionTestCase extends AppTestCase {

    protected static final String MANAGER = "13800000001";
    protected static final String ADVISER = "13800000002";

    /** Each test starts with a backend holding the seed alone. */
    @org.junit.Before
    public void freshBackend() {
        server.stop();
        server = stub.server.BackendServer.start(0);
        System.setProperty("isales.server", server.url());
    }

    /** Calls an endpoint (path after /spark/rest/) as the account, with name/value pairs; returns data. */
    protected static JsonElement api(String account, String path, String... params) {
        StringBuilder form = new StringBuilder();
        try {
            if (account != null) {
                String key = api(null, "userMgr/login", "userName", account, "userPwd", "abc123")
                        .getAsJsonObject().get("sessionKey").getAsString();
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

    /** A customer of the account, due for follow-up on the given date; returns its id. */
    protected static String customer(String account, String name, String mobile, String nextTrackDate) {
        return api(account, "sales/intention_customer/createIntentionCustomer", "name", name, "mobile", mobile,
                "level", "LevelB", "nextTrackDate", nextTrackDate, "seriesId", "s1").getAsString();
    }

    /** Rows a list shows (placeholder headers left out). */
    protected int rows(String listId) {
        return rows((android.widget.ListView) phone.find(listId));
    }

    protected static int rows(android.widget.ListView v) {
        return v.getAdapter().getCount() - v.getHeaderViewsCount() - v.getFooterViewsCount();
    }

    /** Turns the wheel of the open picker to the item, then taps 确定. */
    protected void pick(int item) {
        java.util.List<android.view.View> w = phone.windows();
        wheel(w.get(w.size() - 1)).setCurrentItem(item);
        phone.tapText("确定");
    }

    private static com.galneto.isales.pickerlibrary.lib.WheelView wheel(android.view.View v) {
        if (v instanceof com.galneto.isales.pickerlibrary.lib.WheelView) return (com.galneto.isales.pickerlibrary.lib.WheelView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            com.galneto.isales.pickerlibrary.lib.WheelView found = wheel(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The list on the page the pager shows (the pages beside it are laid out too, off screen). */
    protected android.widget.ListView pageList() {
        android.view.ViewGroup pager = (android.view.ViewGroup) phone.find("viewpager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return (android.widget.ListView) page.findViewById(com.galneto.isales.R.id.loadMoreListView);
            }
        }
        return null;
    }

    /** Taps a row of the list on the shown page. */
    protected void pageItem(int row) {
        android.widget.ListView v = pageList();
        v.performItemClick(v.getChildAt(row + v.getHeaderViewsCount() - v.getFirstVisiblePosition()), row + v.getHeaderViewsCount(), 0);
        phone.settle();
    }

    /** Scrolls the shown list to a row and ticks its check box. */
    protected void tick(String listId, int row) {
        phone.waitFor(100);
        android.widget.ListView v = (android.widget.ListView) phone.find(listId);
        v.setSelection(row + v.getHeaderViewsCount());
        phone.waitFor(100);
        v.getChildAt(row + v.getHeaderViewsCount() - v.getFirstVisiblePosition()).findViewById(com.galneto.isales.R.id.cbChoose).performClick();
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

    /** The manager passes every waiting approval of the kind (audit/getAuditList or audit/getSalesOrderAuditList). */
    protected static void approveAll(String listPath) {
        for (com.google.gson.JsonElement a : api(MANAGER, listPath, "searchType", "1").getAsJsonObject().getAsJsonArray("datas")) {
            api(MANAGER, "common/workFlowAudit/finishWorkFlowAudit", "workFlowId", a.getAsJsonObject().get("id").getAsString(), "result", "1");
        }
    }

    protected static String today() {
        return stub.server.Store.today();
    }

    protected static String inDays(int n) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.DAY_OF_MONTH, n);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /** Logs in through the app and waits on the task dashboard. */
    protected void home(String account) {
        toLogin();
        login(account, "abc123");
    }
}
