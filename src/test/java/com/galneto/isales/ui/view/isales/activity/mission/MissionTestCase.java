package com.galneto.isales.ui.view.isales.activity.mission;

import com.galneto.isales.AppTestCase;

/** Task tests: the records a list needs are made through the backend stand-in's own endpoints over HTTP. */
public abstract class MissionTestCase extends AppTestCase {

    /** A customer of the account, due for follow-up on the given date; returns its id. */
    protected static String customer(String account, String name, String mobile, String nextTrackDate) {
        return intentionCustomer(account, name, mobile, "level", "LevelB", "nextTrackDate", nextTrackDate, "seriesId", "s1");
    }

    /** Turns the wheel of the open picker to the item, then taps 确定. */
    protected void pick(int item) {
        phone.pick(item);
        phone.tapText("确定");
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
        phone.tapIn(listId, row + ((android.widget.ListView) phone.find(listId)).getHeaderViewsCount(), "cbChoose");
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

    /** The adviser's customer with an order submitted for approval. */
    protected static void submittedOrder(String name, String mobile) {
        String id = api(ADVISER, "saleOrder/saveSalesOrder", "intentionCustomerId", customer(ADVISER, name, mobile, "2099-01-01"),
                "dealAmount", "150000").getAsString();
        api(ADVISER, "saleOrder/saveSalesOrder", "salesOrderId", id, "saveType", "2");
    }

    /** The manager opens an approvals tile of the task dashboard (战败审批, 订单审批). */
    protected void approvals(String tile) {
        home(MANAGER);
        phone.tapText(tile);
        phone.waitFor(1000);
    }

    /** Ticks the first count rows of the approvals list and passes them together. */
    protected void approveTicked(int count) {
        for (int i = 0; i < count; i++) tick("loadMoreListView", i);
        phone.tap("btnAudit");
        phone.tap("btnOk");
        phone.waitFor(1000);
        org.junit.Assert.assertEquals("审批处理成功!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Logs in through the app and waits on the task dashboard. */
    protected void home(String account) {
        toLogin();
        login(account, "abc123");
    }
}
