/*
 * Covers the page of one LevelA customer, opened as adviser 13800000002 from the first row of the
 * customer tab. One @Before seeds the customer and opens the page, so each test starts on
 * CustomerRecordActivity. The tests then drive a single action each: record a follow-up, call,
 * text, edit, change level, mark a defeat, transfer, comment or order. Each one checks the
 * resulting store rows, the toasts, or the intents the app starts. Changes are checked through
 * mCustomer, which the tests treat as the live stored record.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galneto.isales.ui.view.isales.customer.CustomerEditActivity;

import com.galneto.isales.AppTestCase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The customer page, a follow-up recorded from it. */
public class CustomerRecordActivityTest extends AppTestCase {

    /**
     * The customer seeded for every test; later assertions read the app's server-side changes from
     * it.
     */
    private JsonObject mCustomer;

    /**
     * Customers.add must come before login so that the list the adviser sees already holds 张三 as
     * row 0.
     */
    @Before
    public void openCustomerPage() {
        mCustomer = Customers.add(server.store, "张三", "13911110001", "LevelA", "u2");
        toLogin();
        login("13800000002", "abc123");
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
    }

    @Test
    public void pageShowsTheCustomerCard() {
        assertEquals(CustomerRecordActivity.class, phone.top().getClass());
        assertEquals("张三", ((TextView) phone.find("tvCustomerName")).getText().toString());
        assertEquals("13911110001", ((TextView) phone.find("tvPhone")).getText().toString());
        assertEquals("2023款 1.5L 自动舒适版", ((TextView) phone.find("tvIntentionModels")).getText().toString());
        // The vehicle archive block stays hidden for a LevelA customer; DeliveredCustomerTest
        // opens it for LevelD.
        assertFalse(phone.top().findViewById(phone.id("llCarArchives")).isShown());
    }

    @Test
    public void followUpIsRecorded() {
        phone.tap("btnAdd");
        phone.waitFor(500);
        phone.tap("btnSave");
        // Saving before a follow-up mode is picked is rejected with this toast, and nothing is
        // sent.
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());
        phone.tap("btnFollowUpMode");
        phone.tapText("确定");
        // The level prompt needs its own confirmation before the text fields are filled.
        phone.tap("btnPromoteLevel");
        phone.tapText("确定");
        phone.waitFor(1000);
        phone.type("etFollowUpContent", "客户对比了两款车型");
        phone.type("etFollowUpPlan", "周末邀约到店试驾");
        phone.tap("btnSave");
        phone.waitFor(2000);
        assertEquals(CustomerRecordActivity.class, phone.top().getClass());
        // The new track is found by its remark, then tied back to the customer through customerid.
        JsonObject t = server.store.first("tracks", o -> "客户对比了两款车型".equals(Store.s(o, "remark")));
        assertEquals(Store.s(mCustomer, "id"), Store.s(t, "customerid"));
        // The customer row also takes the latest remark, so the list can show it without reading
        // tracks.
        assertTrue(Store.s(mCustomer, "lastTrackRemark").contains("两款车型"));
    }

    @Test
    public void callAndTextOpenTheDiallerAndMessages() {
        phone.find("btnPhone").performClick();
        // peekNextStartedActivity reads the started intent without removing it, so the test
        // settles before it clicks the message button.
        Intent call = shadowOf(phone.app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13911110001", call.getDataString());
        phone.settle();
        phone.find("btnMessage").performClick();
        Intent sms = shadowOf(phone.app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13911110001", sms.getDataString());
    }

    @Test
    public void ownerEditsTheCustomer() {
        phone.tap("ivCustomerIcon");
        phone.waitFor(1000);
        assertEquals(CustomerEditActivity.class, phone.top().getClass());
        // An empty name fails validation with the toast below, and the editor stays open.
        phone.type("etCustomerName", "");
        phone.tap("btnRightView");
        assertEquals("请输入联系人姓名！", ShadowToast.getTextOfLatestToast());
        phone.type("etCustomerName", "张三丰");
        phone.type("etCompanyName", "星辰科技");
        phone.tap("btnRightView");
        phone.waitFor(2000);
        assertEquals("编辑客户成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("张三丰", Store.s(mCustomer, "name"));
        assertEquals(CustomerRecordActivity.class, phone.top().getClass());
        assertEquals("张三丰", ((TextView) phone.find("tvCustomerName")).getText().toString());
    }

    @Test
    public void ownerChangesTheCustomerLevel() {
        phone.tap("ivCustomerIcon");
        phone.waitFor(1000);
        phone.tap("tvCustomerLevel");
        // The test expects the third level option to be stored as LevelB.
        phone.pick(2);
        phone.tapText("确定");
        phone.tap("btnRightView");
        phone.waitFor(2000);
        assertEquals("LevelB", Store.s(mCustomer, "level"));
    }

    @Test
    public void defeatGoesToApproval() {
        // btnFollowUp opens the same follow-up form as btnAdd, but this path goes on to the defeat
        // fields.
        phone.tap("btnFollowUp");
        phone.waitFor(1000);
        phone.tap("btnFollowUpMode");
        phone.tapText("确定");
        phone.tap("btnDefeatType");
        phone.tapText("确定");
        phone.tap("btnSave");
        // A defeat type alone is not enough, because at least one reason tag must be ticked.
        assertEquals("请选择战败原因", ShadowToast.getTextOfLatestToast());
        phone.tapText("价格原因");
        phone.tapText("购买竞品");
        phone.type("etDefeatReason", "预算不够，买了别家");
        phone.tap("btnSave");
        phone.waitFor(2000);
        JsonObject t = server.store.first("tracks", o -> "LevelF".equals(Store.s(o, "currentlevel")));
        assertEquals("LevelF", Store.s(t, "currentlevel"));
        // The two ticked tags are sent together as one comma-joined string, in the order they were
        // tapped.
        assertEquals("f1,f2", Store.s(t, "failTag"));
        assertEquals("预算不够，买了别家", Store.s(t, "remark"));
    }

    @Test
    public void transferGoesToTheChosenAdviser() {
        phone.tap("btnTransfer");
        phone.waitFor(1500);
        // Picking the named adviser reassigns the customer, and the test expects that adviser to
        // be u1.
        phone.tapText("王经理");
        phone.waitFor(1500);
        assertEquals("分配客户经理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u1", Store.s(mCustomer, "salesId"));
    }

    @Test
    public void commentIsAddedWithVoice() {
        phone.tap("btnComment");
        phone.waitFor(1000);
        // This submit comes before any text is entered; the test makes no assertion on it.
        phone.tap("btnSubmit");
        phone.tap("btnVoice");
        phone.type("请说话（在此输入）", "客户很在意油耗");
        phone.tapText("确定");
        assertEquals("客户很在意油耗", ((EditText) phone.find("etContent")).getText().toString());
        phone.tap("btnSubmit");
        phone.waitFor(1500);
        JsonObject p = server.store.first("postils", o -> Store.s(mCustomer, "id").equals(Store.s(o, "intentionCustomerId")));
        assertEquals("客户很在意油耗", Store.s(p, "postilContent"));
        ListView list = (ListView) phone.find("loadMoreListView");
        // Exactly one comment row is shown, the one just added.
        assertEquals(1, rows(list));
    }

    @Test
    public void orderCarStartsTheSalesOrder() {
        phone.tap("btnOrderCar");
        phone.tapText("确定");
        phone.waitFor(2000);
        JsonObject order = server.store.first("salesOrders", o -> Store.s(mCustomer, "id").equals(Store.s(o, "intentionCustomerId")));
        assertTrue(order != null);
        // The class is compared by its simple name because it is not imported here.
        assertEquals("OrderDetailsActivity", phone.top().getClass().getSimpleName());
    }
}
