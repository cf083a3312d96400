/*
 * Seeds two customers whose birthday falls today, each with a referral record naming manager u1,
 * then logs in with 13800000001 and opens the message centre. The tests check two rows, each with
 * a red dot. They check that the first row lists both referred customers and that the second row
 * leads to a group text carrying both numbers. They also check that opening a row hides only that
 * row's dot.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.ListView;

import com.galneto.isales.AppTestCase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageActivityTest extends AppTestCase {

    /** Two of the manager's customers were born today; an adviser referred both to him. */
    @Before
    public void customers() {
        // Seeding runs only on an empty customers table, so a store that already holds customers
        // gets no second pair.
        if (!server.store.table("customers").isEmpty()) return;
        String[][] rows = {{"张晓明", "13900000011"}, {"陈美玲", "13900000012"}};
        for (String[] row : rows) {
            JsonObject c = new JsonObject();
            c.addProperty("compId", "c1");
            c.addProperty("salesId", "u2");
            c.addProperty("name", row[0]);
            c.addProperty("mobile", row[1]);
            c.addProperty("level", "LevelH");
            // Drops the first four characters of today's date and puts 1990 in their place, so
            // with a year-first date the month and day match today.
            c.addProperty("birthday", "1990" + Store.today().substring(4));
            c.addProperty("createDate", Store.now());
            server.store.insert("customers", c);
            JsonObject referral = new JsonObject();
            // The customer's id is read only after its insert, so the referral has to be built
            // after the customer is stored.
            referral.addProperty("intentionCustomerId", Store.s(c, "id"));
            referral.addProperty("managerId", "u1");
            referral.addProperty("salesId", "u2");
            referral.addProperty("introductionDate", Store.now());
            server.store.insert("managerIntroductions", referral);
        }
    }

    private ListView toMessages() {
        toLogin();
        login("13800000001", "abc123");
        phone.tap("btnMessage");
        phone.waitFor(1000);
        return (ListView) phone.find("lvMessage");
    }

    private View remind(ListView list, int row) {
        // getChildAt counts only the children on screen, so the row index matches the data
        // position only while the list is not scrolled.
        return list.getChildAt(row).findViewById(phone.id("ivRemind"));
    }

    @Test
    public void messageCentreShowsBothKindsWithRedDots() {
        ListView list = toMessages();
        assertEquals(2, list.getCount());
        // The birthday row's text gives the count of seeded customers.
        assertTrue(phone.findText("今天有2位客户过生日").isShown());
        assertTrue(remind(list, 0).isShown());
        assertTrue(remind(list, 1).isShown());
    }

    @Test
    public void referralsListTheReferredCustomers() {
        toMessages();
        phone.item("lvMessage", 0);
        phone.waitFor(1000);
        assertEquals(IntroduceManagerActivity.class, phone.top().getClass());
        assertTrue(phone.findText("张晓明").isShown());
        assertTrue(phone.findText("陈美玲").isShown());
    }

    @Test
    public void textTodaysBirthdays() {
        toMessages();
        phone.item("lvMessage", 1);
        phone.waitFor(1000);
        phone.tapText("群发短信");
        phone.tapText("确定");
        assertEquals("至少选择一位客户！", ShadowToast.getTextOfLatestToast());
        phone.waitFor(200);
        ListView list = (ListView) phone.find("mLoadMoreListView");
        // The rows are clicked on their child views, which ticks them without opening anything.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        phone.waitFor(200);
        phone.tapText("确定(2)");
        assertEquals(SMSContentActivity.class, phone.top().getClass());
        // The ticked numbers reach the content screen as the "tel" string list extra.
        assertEquals(2, phone.top().getIntent().getStringArrayListExtra("tel").size());
    }

    @Test
    public void openingARowClearsItsRedDot() {
        ListView list = toMessages();
        phone.item("lvMessage", 0);
        phone.waitFor(1000);
        phone.back();
        // The list is looked up again after going back rather than reusing the earlier reference.
        list = (ListView) phone.find("lvMessage");
        // The opened row's dot is GONE, not merely hidden, while the unopened row keeps its dot.
        assertEquals(View.GONE, remind(list, 0).getVisibility());
        assertTrue(remind(list, 1).isShown());
    }
}
