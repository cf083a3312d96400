/*
 * Covers three lists opened from home: the manager's comments (批注) on an adviser's customers,
 * upcoming return visits, and insurance that ends soon. Each test writes its data through api as
 * one role. It then opens home as the role that should see that data, and counts the rows.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class PostilVisitInsuranceTest extends MissionTestCase {

    @Test
    public void managerCommentsAreListedAndMarkedRead() {
        api(MANAGER, "customer/createPostil", "intentionCustomerId", customer(ADVISER, "张三", "13900000001", "2099-01-01"), "postilContent", "尽快邀约到店");
        api(MANAGER, "customer/createPostil", "intentionCustomerId", customer(ADVISER, "李四", "13900000002", "2099-01-01"), "postilContent", "报价再确认");
        home(ADVISER);
        phone.tapText("批注");
        phone.waitFor(1000);
        assertEquals(PostilListActivity.class, phone.top().getClass());
        assertEquals(2, rows("loadMoreListView"));
        // The second comment is matched by its text, prefixed with today's date, along with the
        // adviser's name line.
        phone.findText(today() + ":报价再确认");
        phone.findText("顾问：李顾问");
        // Marking all as read empties the unread list and sets status 1 on both stored comments.
        // The swipe then finds them in the other tab.
        phone.tap("ivFilter");
        phone.waitFor(1000);
        assertEquals("已全部标为已读", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("loadMoreListView"));
        assertEquals(2, server.store.where("postils", p -> stub.server.Store.num(p, "status") == 1).size());
        phone.swipe("viewpager", true);
        phone.waitFor(1000);
        assertEquals(2, rows("loadMoreListView"));
    }

    @Test
    public void returnVisitsOfTheNextWeekAreListed() {
        // Each delivery is recorded for a fresh prospect. The default range lists no visits, while
        // 未来7天 lists both.
        api(ADVISER, "intention/deliveryCar", "intentionCustomerId", customer(ADVISER, "张三", "13900000001", "2099-01-01"));
        api(ADVISER, "intention/deliveryCar", "intentionCustomerId", customer(ADVISER, "李四", "13900000002", "2099-01-01"));
        home(ADVISER);
        phone.tapText("回访");
        phone.waitFor(1000);
        assertEquals(VisitListActivity.class, phone.top().getClass());
        assertEquals(0, rows("loadMoreListView"));
        phone.tap("ibFilter");
        phone.tapText("未来7天");
        phone.waitFor(1000);
        assertEquals(2, rows("loadMoreListView"));
    }

    @Test
    public void insuranceEndingSoonIsListedForTheManager() {
        for (String[] c : new String[][]{{"张三", "13900000001"}, {"李四", "13900000002"}}) {
            String order = api(ADVISER, "saleOrder/saveSalesOrder", "intentionCustomerId", customer(ADVISER, c[0], c[1], "2099-01-01")).getAsString();
            // Each order's insurance ends 20 days from now, which the manager's tip screen is
            // expected to pick up.
            api(ADVISER, "saleOrder/saveSalesOrderCustomer", "salesOrderId", order, "insuranceEnd", inDays(20));
        }
        home(MANAGER);
        phone.tapText("续保提醒");
        phone.waitFor(1000);
        assertEquals(InsuranceTipGroupActivity.class, phone.top().getClass());
        // Row 1 of the group list is opened and is expected to hold both orders.
        phone.item("listView", 1);
        phone.waitFor(1000);
        assertEquals(InsuranceListActivity.class, phone.top().getClass());
        assertEquals(2, rows("loadMoreListView"));
    }
}
