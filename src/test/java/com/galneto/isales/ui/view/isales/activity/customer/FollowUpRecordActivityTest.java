/*
 * Tests a follow-up history at the company reached by picking the second entry of the company list
 * after login. The customer is moved to compId c2 and owned by u7. Tracks are seeded straight into
 * the store, then the history list is checked. One test checks the rows and the jump to return
 * visits, and the other checks the paging.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.widget.ListView;
import android.widget.TextView;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** At a dealership with the shared owner library, an ordered customer's follow-up history, then its return visits (回访). */
public class FollowUpRecordActivityTest extends AppTestCase {

    @Test
    public void historyOfAnOrderedCustomer() {
        // The compId change on the next line is made on the stored record, so it takes effect
        // without a new insert.
        JsonObject c = Customers.add(server.store, "赵六", "13911110006", "LevelO", "u7");
        c.addProperty("compId", "c2");
        // Two tracks give the history exactly two data rows.
        for (String remark : new String[] {"客户确认颜色", "约定下周交定金"}) {
            JsonObject t = new JsonObject();
            t.addProperty("customerid", Store.s(c, "id"));
            t.addProperty("remark", remark);
            t.addProperty("salesName", "吴顾问");
            t.addProperty("currentlevel", "LevelO");
            t.addProperty("exectracktime", "2024-05-20 10:00:00");
            server.store.insert("tracks", t);
        }
        toLogin();
        login("13800000007", "abc123");
        // The user has more than one company, so the second is picked before the customer tab is
        // reached.
        phone.item("lvCompany", 1);
        phone.tap("btnConfirm");
        phone.waitFor(1500);
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
        // At this company, the customer opens on the standard page rather than
        // CustomerRecordActivity.
        assertEquals(CustomerStandardActivity.class, phone.top().getClass());
        phone.tap("btnFollowUpTwo");
        phone.waitFor(1500);
        assertEquals(FollowUpRecordActivity.class, phone.top().getClass());
        assertEquals("赵六", ((TextView) phone.find("tvCustomerName")).getText().toString());
        ListView list = (ListView) phone.find("loadMoreListView");
        // The header and footer views are subtracted, so only the two seeded tracks are counted.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        phone.findText("本次跟进内容：约定下周交定金");
        // Going back returns to the standard page, where btnVisit lives.
        phone.back();
        phone.tap("btnVisit");
        phone.waitFor(1500);
        assertEquals(VisitRecordActivity.class, phone.top().getClass());
    }

    @Test
    public void olderHistoryLoadsPageByPage() {
        JsonObject c = Customers.add(server.store, "赵六", "13911110006", "LevelO", "u7");
        c.addProperty("compId", "c2");
        // Eleven tracks, with creation times a day apart, are enough to need a second page.
        for (int i = 1; i <= 11; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("customerid", Store.s(c, "id"));
            t.addProperty("remark", "第" + i + "次跟进");
            t.addProperty("createtime", "2024-05-" + (10 + i) + " 10:00:00");
            server.store.insert("tracks", t);
        }
        toLogin();
        login("13800000007", "abc123");
        phone.item("lvCompany", 1);
        phone.tap("btnConfirm");
        phone.waitFor(1500);
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
        // The first page holds ten entries.
        assertEquals(10, rows("lvContent"));
        // at the end of the list its footer loads the next page: the oldest entry, 建档, is the 12th
        phone.row("lvContent", 11);
        phone.tapText("加载更多");
        phone.waitFor(1500);
        // 11 tracks plus the 建档 entry make 12 rows once the second page has loaded.
        assertEquals(12, rows("lvContent"));
    }
}
