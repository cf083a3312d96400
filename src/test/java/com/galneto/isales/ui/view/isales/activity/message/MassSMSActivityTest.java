/*
 * Seeds three customers for user u2, one at LevelH and two at LevelA. From the dashboard's plus
 * menu the test opens the group-text screen, filters by level down to the two A-level customers,
 * ticks both and confirms to reach the content screen. One test checks the Intent handed to the
 * phone's SMS app; the other inserts a template into the message field.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Intent;

import com.galneto.isales.ui.view.isales.activity.customer.Customers;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "+" › 短信群发, the message and its templates. */
public class MassSMSActivityTest extends MissionTestCase {

    /** The adviser's A-level prospects ticked and confirmed. */
    private void toContent() {
        Customers.add(server.store, "张三", "13911110001", "LevelH", "u2");
        Customers.add(server.store, "李四", "13911110002", "LevelA", "u2");
        Customers.add(server.store, "王五", "13911110003", "LevelA", "u2");
        home(ADVISER);
        phone.tap("ibMainPlus");
        phone.tapText("短信群发");
        phone.waitFor(1000);
        // Before any filter, all three customers are listed.
        assertEquals(3, rows("recycler_view"));
        phone.tap("btnConfirm");
        // Confirming with nobody ticked is refused.
        assertEquals("请选择要发送的人员", ShadowToast.getTextOfLatestToast());
        phone.tap("btnLevel");
        frames();
        // Row 1 of the level list leaves two rows, the two LevelA customers whose numbers are
        // checked later.
        phone.item("lvLevelList", 1);
        phone.tap("btnDetermine");
        phone.waitFor(1000);
        assertEquals(2, rows("recycler_view"));
        phone.item("recycler_view", 0);
        phone.item("recycler_view", 1);
        // The confirm button's label carries the ticked count.
        phone.tapText("确定(2)");
        assertEquals(SMSContentActivity.class, phone.top().getClass());
    }

    @Test
    public void groupTextGoesToThePhonesSmsApp() {
        toContent();
        assertEquals("您将发送短信给2位客户", text("tvCustomerNumber"));
        phone.type("etContent", "周末试驾会，欢迎光临");
        // The counter shows characters typed out of 140; the message typed has 10 characters,
        // counting the full-width comma.
        assertEquals("10/140", text("tvFontNumber"));
        phone.find("btnRightView").performClick();
        Intent sms = shadowOf(phone.app()).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The addresses are joined with ";" and compared as sets, so their order does not matter,
        // and the LevelH number must be absent.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("13911110002", "13911110003")),
                new java.util.HashSet<>(java.util.Arrays.asList(sms.getStringExtra("address").split(";"))));
        assertEquals("周末试驾会，欢迎光临", sms.getStringExtra("sms_body"));
    }

    @Test
    public void templateIsInserted() {
        toContent();
        phone.tap("btnSelect");
        phone.waitFor(1000);
        assertEquals(SelectTemplateActivity.class, phone.top().getClass());
        phone.tapText("活动邀约");
        phone.waitFor(1000);
        phone.tapText("本周末店内举办试驾活动，诚邀您莅临体验。");
        assertEquals(SMSContentActivity.class, phone.top().getClass());
        assertEquals("本周末店内举办试驾活动，诚邀您莅临体验。", text("etContent"));
    }
}
