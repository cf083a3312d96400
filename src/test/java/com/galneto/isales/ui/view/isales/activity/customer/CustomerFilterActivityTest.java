/*
 * Tests the customer tab's advanced filter from end to end. Each test seeds customers straight
 * into the stub backend's store, then opens the list as the adviser and checks the unfiltered
 * count. It then opens the filter form, sets fields through pickers, confirms, and reads the
 * narrowed list back from the same recycler view. Seeding comes before the customer tab is opened,
 * so the counts rely on the list's first load.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.widget.TextView;

import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The advanced filter form narrows the customer list. */
public class CustomerFilterActivityTest extends MissionTestCase {

    @Test
    public void levelAndFollowUpCountNarrowTheList() {
        // Only 张三 gets a track below, which gives it one follow-up. 王五 matches 张三 on level but has
        // none.
        JsonObject followed = Customers.add(server.store, "张三", "13911110001", "LevelA", "u2");
        Customers.add(server.store, "李四", "13911110002", "LevelB", "u2");
        Customers.add(server.store, "王五", "13911110003", "LevelA", "u2");
        JsonObject t = new JsonObject();
        // The track is tied to the customer by its generated id, which exists only after
        // Customers.add has inserted the record.
        t.addProperty("customerid", Store.s(followed, "id"));
        server.store.insert("tracks", t);
        home(ADVISER);
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        assertEquals(3, rows("recycler_view"));
        phone.tap("ibHighSearch");
        assertEquals(CustomerFilterActivity.class, phone.top().getClass());
        phone.tap("tvCustomerLevel");
        // The test expects the second level option to be the LevelA label asserted below.
        pick(1);
        phone.tap("tvFollowCount");
        // The test expects the fourth follow-count option to be "0次".
        pick(3);
        assertEquals("A级（15天内购车）", ((TextView) phone.find("tvCustomerLevel")).getText().toString());
        assertEquals("0次", ((TextView) phone.find("tvFollowCount")).getText().toString());
        phone.tap("tvTitleConfirm");
        phone.waitFor(1500);
        // Worked case: LevelA keeps 张三 and 王五 and drops 李四, and zero follow-ups then drops 张三 for
        // its one track, which leaves 王五 alone.
        assertEquals(1, rows("recycler_view"));
        assertEquals("王五", ((TextView) phone.find("tvName")).getText().toString());
    }

    @Test
    public void creationDateFromTodayLeavesOlderCustomersOut() {
        // Setting the date on the returned object changes the stored customer, so the filter sees
        // the older creation date.
        Customers.add(server.store, "张三", "13911110001", "LevelA", "u2").addProperty("createDate", "2024-01-05 09:30:00");
        Customers.add(server.store, "李四", "13911110002", "LevelB", "u2");
        home(ADVISER);
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        assertEquals(2, rows("recycler_view"));
        phone.tap("ibHighSearch");
        phone.tap("tvCreateDateStart");
        // This accepts the picker's default start date, which the test expects to exclude 张三's
        // older date.
        phone.tapText("确定");
        phone.tap("tvTitleConfirm");
        phone.waitFor(1500);
        assertEquals(1, rows("recycler_view"));
        assertEquals("李四", ((TextView) phone.find("tvName")).getText().toString());
    }
}
