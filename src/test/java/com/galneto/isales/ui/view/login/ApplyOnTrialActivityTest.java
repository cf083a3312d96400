/*
 * Drives the trial-application and hotline screens that open from the login page, using the phone
 * and stub server fixtures shared through AppTestCase. The first test fills in the trial form,
 * submits it, checks the single stored application row, and checks that confirming returns to
 * login. The second test opens online service, checks the dial intent from the first hotline
 * button, and checks the clipboard copy and toast from a long press on the second.
 */
package com.galneto.isales.ui.view.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.galneto.isales.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ApplyOnTrialActivityTest extends AppTestCase {

    @Test
    public void appliesForTrialAccount() {
        toLogin();
        phone.tap("tvApplyTest");
        phone.type("etUserName", "张三");
        phone.type("etPhoneNumber", "13900000001");
        phone.type("etCompanyName", "测试汽车公司");
        phone.tap("tvPosition");
        phone.tapText("确定");
        phone.tap("btnSubmitApplication");
        phone.waitFor(1000);
        // Exactly one row is expected, so a repeated submit would also fail this check; the wait
        // above comes first so the store already holds the submitted row.
        assertEquals(1, server.store.table("trialApplications").size());
        assertEquals("测试汽车公司", Store.s(server.store.table("trialApplications").get(0), "companyName"));
        phone.tap("btnKnow");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void callsOrCopiesHotline() {
        toLogin();
        phone.tap("tvApplyTest");
        phone.tap("btnKuFu");
        assertEquals(OnlineServiceActivity.class, phone.top().getClass());
        phone.find("btnTelOne").performClick();
        // peekNextStartedActivity reads the intent Robolectric recorded for the click without
        // removing it, so the action and number can be checked without the dialer opening.
        Intent dial = shadowOf(phone.app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        phone.settle();
        phone.find("btnTelTwo").performLongClick();
        // The long press must both place the number on the system clipboard and announce it in a
        // toast; both are checked.
        ClipboardManager cm = (ClipboardManager) phone.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000003", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制13800000003至粘贴板", ShadowToast.getTextOfLatestToast());
    }
}
