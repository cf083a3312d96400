/*
 * Exercises the sales home screen after logging in with the sales account: its four bottom tabs,
 * its background work and its exit. Several tests reach the app through system events rather than
 * taps: a fired alarm, connectivity broadcasts, a push-opened broadcast, and a reminder broadcast
 * whose notification is then opened. Tests that change the stub user u2 or the local check-in
 * table set that state before the trigger and read the server store or the local table afterwards.
 * Both offline check-in tests seed a local record at upload mark 2 and expect mark 1 once the
 * server holds it.
 */
package com.galneto.isales.ui.view.isales.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.bean.sign.AlarmClock;
import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.ui.application.KPApplication;
import com.google.gson.JsonObject;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.isales.fragment.CustomerFragment;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.ui.view.isales.fragment.StatementFragment;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ISalesMainActivityTest extends AppTestCase {

    /**
     * The cast fails if login lands on any other screen; tests read currentFragment from the
     * returned activity.
     */
    private ISalesMainActivity toHome() {
        toLogin();
        login("13800000002", "abc123");
        return (ISalesMainActivity) phone.top();
    }

    /** The 3-minute update alarm the home screen set goes off. */
    private void alarmGoesOff() throws Exception {
        // Takes the next alarm the shadow alarm manager has queued and sends its pending intent
        // directly, then waits two seconds so the work it starts can reach the stub server.
        AlarmManager am = (AlarmManager) phone.top().getSystemService(Context.ALARM_SERVICE);
        shadowOf(am).peekNextScheduledAlarm().operation.send();
        phone.waitFor(2000);
    }

    @Test
    public void fourTabsShowTheirScreens() {
        ISalesMainActivity home = toHome();
        phone.tap("rbMainCustomer");
        assertTrue(home.currentFragment instanceof CustomerFragment);
        phone.tap("rbMainStatement");
        assertTrue(home.currentFragment instanceof StatementFragment);
        phone.tap("rbMainProfile");
        assertEquals("李顾问", ((android.widget.TextView) phone.find("tvName")).getText().toString());
        phone.tap("rbMainMission");
        assertTrue(phone.find("btnSign").isShown());
    }

    @Test
    public void updateAlarmSendsTheLocationFix() throws Exception {
        // The GPS fix is in place before login, so it is already set when the home screen starts.
        phone.gps(23.13, 113.26);
        toHome();
        alarmGoesOff();
        alarmGoesOff();
        // The longitude is read from the server's user only after the alarm has fired twice.
        assertEquals("113.26", Store.s(user("u2"), "longitude"));
    }

    @Test
    public void losingSalesRightsForcesASwitch() throws Exception {
        toHome();
        // With u2's rights replaced by an empty array, the next alarm-driven refresh finds no
        // sales rights.
        user("u2").add("resourceUrlList", new com.google.gson.JsonArray());
        alarmGoesOff();
        // Tapping btnKnow on what the alarm brought up must move the app to SignActivity.
        phone.tap("btnKnow");
        phone.waitFor(500);
        assertEquals(SignActivity.class, phone.top().getClass());
        // Sets u2's rights back to the three sales entries once the switch has been checked.
        user("u2").add("resourceUrlList", new com.google.gson.Gson().toJsonTree(new String[]{"app:sales", "app:sales:addFlux", "app:sales:addCustomer"}));
    }

    @Test
    public void leftDrawerSwitchesToFinance() {
        // Finance access is granted before login so the left drawer lists the finance assistant,
        // at list index 1.
        user("u2").getAsJsonArray("resourceUrlList").add(new JsonPrimitive("app:finance"));
        toHome();
        phone.tap("btnSliding");
        phone.waitFor(500);
        assertEquals("财务助手", ((android.widget.TextView) phone.findText("财务助手")).getText().toString());
        phone.item("lvAssistantList", 1);
        phone.waitFor(500);
        assertEquals(FinanceMainActivity.class, phone.top().getClass());
        // Removes the right added at the start of this test.
        user("u2").getAsJsonArray("resourceUrlList").remove(new JsonPrimitive("app:finance"));
    }

    @Test
    public void pushNotificationOpensReportTab() {
        toHome();
        // The push-opened broadcast is limited to the app's package, and its extra carries a JSON
        // map; handling it must switch home to the statement tab.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(phone.app().getPackageName());
        push.putExtra("cn.jpush.android.EXTRA", "{\"push_key_001\":\"push_value_001_ws\"}");
        phone.app().sendBroadcast(push);
        phone.waitFor(500);
        assertTrue(((ISalesMainActivity) phone.top()).currentFragment instanceof StatementFragment);
    }

    @Test
    public void offlineBannerFollowsTheNetwork() {
        toHome();
        phone.tap("rbMainProfile");
        ConnectivityManager cm = (ConnectivityManager) phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored after the offline check.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Lets the broadcast be handled before the banner's visibility is read.
        phone.settle();
        assertTrue(phone.find("llNetLayout").isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.settle();
        assertFalse(phone.top().findViewById(phone.id("llNetLayout")).isShown());
    }

    @Test
    public void checkInReminderNotificationOpensCheckIn() throws Exception {
        toHome();
        Intent alarm = new Intent("com.isales.alarm.ACTION_SEND").setPackage(phone.app().getPackageName());
        // The reminder broadcast carries an AlarmClock extra; the first posted notification must
        // hold the reminder text, and sending its content intent opens SignActivity.
        alarm.putExtra("AlarmClock", new AlarmClock(1, "08:30", "1,2,3,4,5", true, false));
        phone.app().sendBroadcast(alarm);
        phone.settle();
        NotificationManager nm = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("即使再忙碌也别忘记签到哦~", shadowOf(n).getContentText().toString());
        n.contentIntent.send();
        phone.settle();
        assertTrue(phone.top() instanceof SignActivity);
    }

    @Test
    public void offlineCheckInUploadsWhenTheNetworkReturns() throws Exception {
        toHome();
        // A real 40×30 JPEG is written to the cache so the stored photo path points at a readable
        // file for the upload.
        File photo = new File(phone.app().getCacheDir(), "sign.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SignEntity offline = new SignEntity();
        offline.setAppCheckTime("2026-12-16 08:25:00");
        offline.setCheckPlace("星河汽车展厅");
        offline.setPhotoUrl(photo.getAbsolutePath());
        offline.setRemark("离线签到");
        // The record starts at upload mark 2; after the connectivity broadcast and a three-second
        // wait, the server must hold a check with this remark and place, and the local mark must
        // read 1.
        offline.setUploadMark(2);
        KPApplication.getDaoSession().getSignEntityDao().insert(offline);
        phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.waitFor(3000);
        JsonObject check = server.store.first("checks", c -> "离线签到".equals(Store.s(c, "remark")));
        assertEquals("星河汽车展厅", Store.s(check, "checkPlace"));
        assertEquals(1, KPApplication.getDaoSession().getSignEntityDao().load(offline.getId()).getUploadMark());
    }

    @Test
    public void offlineCheckInIsUploadedOnceWhenTheNetworkComesBackTwice() throws Exception {
        toHome();
        File photo = new File(phone.app().getCacheDir(), "sign2.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SignEntity offline = new SignEntity();
        offline.setAppCheckTime("2026-12-16 08:26:00");
        offline.setCheckPlace("星河汽车展厅");
        offline.setPhotoUrl(photo.getAbsolutePath());
        offline.setRemark("离线签到两次联网");
        offline.setUploadMark(2);
        KPApplication.getDaoSession().getSignEntityDao().insert(offline);
        phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two connectivity broadcasts in a row must still produce exactly one server check with
        // this remark.
        phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.waitFor(3000);
        assertEquals(1, server.store.where("checks", c -> "离线签到两次联网".equals(Store.s(c, "remark"))).size());
        assertEquals(1, KPApplication.getDaoSession().getSignEntityDao().load(offline.getId()).getUploadMark());
    }

    @Test
    public void backTwiceExits() {
        toHome();
        phone.back();
        // The first back press only shows the press-again toast and keeps home on top; the second
        // leaves no activity at all.
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof ISalesMainActivity);
        phone.back();
        assertNull(phone.top());
    }
}
