/*
 * Tests the invitation page of the customer 张三. One test schedules a new invitation and checks it
 * against the store, and the list count too. The other seeds a pending invitation before the page
 * opens, records that the customer came, and checks the invite record it changes.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Schedule an invitation, then record whether the invited customer came. */
public class InvitationRecordActivityTest extends CustomerPageCase {

    @Test
    public void invitationIsScheduled() {
        openPage("LevelA");
        phone.tap("btnInvitation");
        phone.waitFor(1000);
        phone.tap("btnAdd");
        phone.tap("btnSave");
        // The visit time is required, so an empty form is refused.
        assertEquals("请选择赴约时间", ShadowToast.getTextOfLatestToast());
        phone.tap("btnMakeTime");
        phone.tapText("确定");
        phone.tap("cbActivity");
        phone.type("etRemarks", "周六新车品鉴会");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(InvitationRecordActivity.class, phone.top().getClass());
        JsonObject i = server.store.first("invites", o -> "周六新车品鉴会".equals(Store.s(o, "remark")));
        assertEquals(Store.s(mCustomer, "id"), Store.s(i, "intentionCustomerId"));
        // Ticking cbActivity is expected to store inviteType "1".
        assertEquals("1", Store.s(i, "inviteType"));
        // The list should show every invitation of this customer and no others.
        int mine = server.store.where("invites", o -> Store.s(mCustomer, "id").equals(Store.s(o, "intentionCustomerId"))).size();
        assertEquals(mine, rows((ListView) phone.find("loadMoreListView")));
    }

    @Test
    public void invitedCustomerCame() {
        // The customer is added first so the invite can carry its id. openPage's later add finds
        // the same mobile and returns this record.
        JsonObject customer = Customers.add(server.store, "张三", "13911110001", "LevelA", "u2");
        JsonObject invite = new JsonObject();
        invite.addProperty("intentionCustomerId", Store.s(customer, "id"));
        invite.addProperty("inviteType", "0");
        invite.addProperty("inviteDate", Store.now());
        invite.addProperty("remark", "邀约试驾");
        invite.addProperty("salesId", "u2");
        // Status 0 marks the invite as still unhandled.
        invite.addProperty("status", 0);
        server.store.insert("invites", invite);
        openPage("LevelA");
        phone.tap("btnInvitation");
        phone.waitFor(1000);
        phone.tap("btnHandle");
        phone.waitFor(500);
        // Ticking cbMake records that the customer came, and it is stored as isCome "1".
        phone.tap("cbMake");
        phone.type("etRemarks", "客户准时到店试驾");
        phone.tap("btnRightView");
        // Handling asks for confirmation before it is sent.
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Store.s(invite, "isCome"));
        assertEquals("客户准时到店试驾", Store.s(invite, "dealRemark"));
        assertEquals(InvitationRecordActivity.class, phone.top().getClass());
    }
}
