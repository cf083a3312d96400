package com.galneto.isales.ui.view.report;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galneto.isales.AppTestCase;

import stub.server.Store;

/** Reports of the manager 13800000001: records are made through the backend's own create calls. */
public abstract class ReportTestCase extends AppTestCase {

    /** Two prospects of the manager, filed today: 张三 (H, 朗逸, 到店) and 李四 (A, 帕萨特, 网络). */
    protected static void twoCustomers() {
        if (!server.store.table("customers").isEmpty()) return;
        intentionCustomer(MANAGER, "张三", "13900000011", "level", "LevelH", "seriesId", "s1",
                "modeId", "m1", "sourceType", "1", "channelName", "自然到店", "channelConcreteName", "路过");
        intentionCustomer(MANAGER, "李四", "13900000012", "level", "LevelA", "seriesId", "s2",
                "modeId", "m3", "sourceType", "3", "channelName", "网络", "channelConcreteName", "微信");
    }

    /** Two visits today: a kept walk-in at 09:30 (自然到店, 朗逸) and a not-kept call at 14:10 (网络). */
    protected static void twoFluxes() {
        if (!server.store.table("fluxes").isEmpty()) return;
        api(MANAGER, "flux/createFlux", "accessDate", Store.today(), "accessTime", "09:30", "recordType", "1", "contactType", "0",
                "channelName", "自然到店", "seriesId", "s1");
        api(MANAGER, "flux/createFlux", "accessDate", Store.today(), "accessTime", "14:10", "recordType", "0", "contactType", "1",
                "channelName", "网络", "seriesId", "s2");
    }

    /** Orders of today for both customers: 张三 119000 (全款), 李四 200000 (贷款). */
    protected static void twoOrders() {
        twoCustomers();
        if (!server.store.table("salesOrders").isEmpty()) return;
        String[][] deals = {{"13900000011", "119000", "1"}, {"13900000012", "200000", "0"}};
        for (String[] d : deals) {
            String id = Store.s(server.store.first("customers", c -> d[0].equals(Store.s(c, "mobile"))), "id");
            api(MANAGER, "saleOrder/saveSalesOrder", "saveType", "0", "intentionCustomerId", id, "dealAmount", d[1],
                    "paymentMethod", d[2], "earnestAmount", "5000", "orderDate", Store.today());
        }
    }

    /** 张三's order submitted, approved and handed over with LSVAA4180N2000001 (allocated and delivered, as 交车 does). */
    protected static void deliverFirstOrder() {
        String id = Store.s(server.store.table("salesOrders").get(0), "id");
        String number = Store.s(server.store.table("salesOrders").get(0), "salesOrderNumber");
        api(MANAGER, "saleOrder/saveSalesOrder", "salesOrderId", id, "saveType", "2");
        api(MANAGER, "common/workFlowAudit/finishWorkFlowAudit", "workFlowId", Store.s(server.store.first("audits", a -> number.equals(Store.s(a, "sourceNumber"))), "id"), "result", "1");
        api(MANAGER, "saleOrder/distributeDeliveryCar", "salesOrderId", id, "chassisNumber", "LSVAA4180N2000001");
    }

    /** Logs the manager in and opens the report tab. */
    protected void toReports() {
        toLogin();
        login(MANAGER, "abc123");
        phone.tap("rbMainStatement");
    }

    /** The shown fragment of this class on the top screen. */
    protected <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new IllegalStateException("no " + type.getSimpleName());
    }

    /** The data an MPAndroidChart chart was given. */
    protected static com.github.mikephil.charting.data.ChartData<?> chartData(android.view.View chart) {
        try {
            java.lang.reflect.Field f = com.github.mikephil.charting.charts.Chart.class.getDeclaredField("mData");
            f.setAccessible(true);
            return (com.github.mikephil.charting.data.ChartData<?>) f.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of a view inside a fragment's own views. */
    protected String text(Fragment f, String id) {
        return ((TextView) f.getView().findViewById(phone.id(id))).getText().toString();
    }
}
