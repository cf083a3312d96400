package com.galneto.isales.ui.view.finance;

import com.galneto.isales.AppTestCase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Logs the finance assistant in; sales orders (collections) are made the way the order screens make them. */
public abstract class FinanceTestCase extends AppTestCase {

    /** Each test starts from the seeded records alone. */
    @org.junit.Before
    public void freshServer() {
        server.stop();
        server = stub.server.BackendServer.start(0);
        System.setProperty("isales.server", server.url());
    }

    protected void loginFinance() {
        toLogin();
        login("13800000004", "abc123");
    }

    /** The data rows a list shows, its header and footer views left out. */
    protected int rows(String listId) {
        android.view.View v = phone.find(listId);
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            int n = ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount();
            return Math.max(0, n - 1); // the load-more footer

        }
        android.widget.ListView list = (android.widget.ListView) v;
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    protected String text(String id) {
        return ((android.widget.TextView) phone.find(id)).getText().toString();
    }

    /** A POST to the backend stand-in, answering the reply's data. */
    protected static String post(String path, String... params) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/spark/rest/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!reply.get("code").getAsString().equals("0")) throw new IllegalStateException(reply.toString());
                return reply.get("data").isJsonPrimitive() ? reply.get("data").getAsString() : reply.get("data").toString();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String session(String account) {
        return JsonParser.parseString(post("userMgr/login", "userName", account, "userPwd", "abc123"))
                .getAsJsonObject().get("sessionKey").getAsString();
    }

    /** A payment received against the order, as the 收款 screen records it (cash, the given category). */
    protected static void collect(String orderId, String amount, String collectType) {
        post("finance/createCollectAccountDetail", "sessionKey", session("13800000004"), "caId", orderId,
                "amount", amount, "acountType", "0", "collectType", collectType);
    }

    /** The sales adviser enters a customer and a sales order for the deal amount; answers the order id. */
    protected static String salesOrder(String name, String mobile, String dealAmount) {
        String session = session("13800000002");
        String customer = post("sales/intention_customer/createIntentionCustomer", "sessionKey", session,
                "name", name, "mobile", mobile, "modeId", "m1");
        return post("saleOrder/saveSalesOrder", "sessionKey", session, "intentionCustomerId", customer,
                "dealAmount", dealAmount, "earnestAmount", "5000", "orderDate", "2024-05-01");
    }
}
