/*
 * Checks where each test account lands after login, by role: sales, finance, agency, insurance,
 * sign-only, and a multi-company account that must first choose a company. It also checks the
 * wrong-password toast, the disabled button when the password is empty, and what a fresh Phone
 * start shows after an earlier login, both when that session is still valid and when it has
 * expired. The last two tests cover the phone-state permission and the update offer shown when the
 * store lists a newer app version.
 */
package com.galneto.isales.ui.view.login;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;

import android.Manifest;
import android.content.pm.PackageManager;

import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.view.profile.activity.SwitchCompanyActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginActivityTest extends AppTestCase {

    /**
     * Every role account uses the password abc123. The top screen is read straight after login, so
     * an account that needs a further step reports that intermediate screen.
     */
    private Class<?> loginAs(String account) {
        toLogin();
        login(account, "abc123");
        return phone.top().getClass();
    }

    @Test
    public void salesUserReachesISalesMain() {
        assertEquals(ISalesMainActivity.class, loginAs("13800000002"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        toLogin();
        login("13800000002", "wrong1");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void emptyPasswordKeepsLoginDisabled() {
        toLogin();
        phone.type("etAccount", "13800000002");
        assertFalse(phone.find("btnLogin").isEnabled());
        // The button is disabled, so tapping it must not navigate, and the login screen stays on
        // top.
        phone.tap("btnLogin");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void financeUserReachesFinanceMain() {
        assertEquals(FinanceMainActivity.class, loginAs("13800000004"));
    }

    @Test
    public void agencyUserReachesAgencyMain() {
        assertEquals(AgencyMainActivity.class, loginAs("13800000003"));
    }

    @Test
    public void insuranceUserReachesInsuranceMain() {
        assertEquals(InsuranceMainActivity.class, loginAs("13800000005"));
    }

    @Test
    public void signOnlyUserReachesSign() {
        assertEquals(SignActivity.class, loginAs("13800000006"));
    }

    @Test
    public void restartOpensRememberedMainScreen() {
        loginAs("13800000004");
        // A second Phone started after the login acts as a relaunch. It must skip login and open
        // the finance main screen that the earlier login reached.
        Phone again = new Phone().start();
        again.waitFor(1500);
        assertEquals(FinanceMainActivity.class, again.top().getClass());
    }

    @Test
    public void multiCompanyUserChoosesCompany() {
        assertEquals(SwitchCompanyActivity.class, loginAs("13800000007"));
        // Row index 1 is the second company, so the user's company id must afterwards read c2.
        phone.item("lvCompany", 1);
        phone.tap("btnConfirm");
        phone.waitFor(1000);
        assertEquals(ISalesMainActivity.class, phone.top().getClass());
        assertEquals("c2", UserUtils.getInstance().getUser().getCompId());
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        loginAs("13800000002");
        // Invalidates every session on the server, so the relaunch's remembered login is rejected
        // and sends the user back with the expiry toast.
        server.store.expireAllSessions();
        Phone again = new Phone().start();
        again.waitFor(2000);
        assertEquals(LoginActivity.class, again.top().getClass());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAsksForPhoneStatePermission() {
        toLogin();
        assertEquals(PackageManager.PERMISSION_GRANTED, phone.app().checkSelfPermission(Manifest.permission.READ_PHONE_STATE));
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void newerVersionOffersUpdate() {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", 260);
        v.addProperty("versionName", "2.6.0");
        // Adds a version row newer than the installed 2.5.5 so that reaching login shows the
        // update offer.
        server.store.table("appVersions").add(v);
        try {
            toLogin();
            // Choosing not to be reminded again must clear the application's update flag.
            phone.tapText("不再提醒");
            assertFalse(KPApplication.isUpdate());
        } finally {
            // The row is removed in finally so later tests that share the store see no update
            // offer, even when an assertion fails.
            server.store.table("appVersions").remove(v);
        }
    }
}
