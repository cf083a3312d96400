/*
 * Checks two of the adviser's dashboard tiles. 跟进 lists customers whose next follow-up date has
 * come and opens a customer screen. 邀约 lists invitations created through customer/createInvite and
 * opens their handling screen.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FollowUpAndInviteTest extends MissionTestCase {

    @Test
    public void followUpsDueAreListedAndOpenTheCustomer() {
        customer(ADVISER, "张三", "13900000001", "2020-01-01");
        customer(ADVISER, "李四", "13900000002", today());
        // A past date and today are listed, but this future date is not, which leaves two rows.
        customer(ADVISER, "王五", "13900000003", "2099-01-01");
        home(ADVISER);
        phone.tapText("跟进");
        phone.waitFor(1000);
        assertEquals(FollowUpSingleActivity.class, phone.top().getClass());
        assertEquals(2, rows("loadMoreListView"));
        phone.item("loadMoreListView", 0);
        phone.waitFor(500);
        // Only the class name's prefix is checked, so any customer screen passes.
        assertTrue(phone.top().getClass().getSimpleName().startsWith("Customer"));
    }

    @Test
    public void pendingInvitationsAreListedAndOpenHandling() {
        for (String[] c : new String[][]{{"张三", "13900000001"}, {"李四", "13900000002"}}) {
            // Each invitation is made for a fresh customer whose id comes from customer.
            api(ADVISER, "customer/createInvite", "intentionCustomerId", customer(ADVISER, c[0], c[1], "2099-01-01"),
                    "inviteType", "1", "inviteDate", today() + " 10:00", "remark", "周末试驾");
        }
        home(ADVISER);
        phone.tapText("邀约");
        phone.waitFor(1000);
        assertEquals(InviteListActivity.class, phone.top().getClass());
        assertEquals(2, rows("loadMoreListView"));
        phone.item("loadMoreListView", 0);
        // The handling screen is matched by its simple name rather than a class reference.
        assertEquals("HandleInvitActivity", phone.top().getClass().getSimpleName());
    }
}
