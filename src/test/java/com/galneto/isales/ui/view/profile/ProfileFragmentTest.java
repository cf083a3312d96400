/*
 * Exercises the profile tab after login: header text, editing personal info, switching company,
 * changing the password, the push switch, clearing the cache, logging out, the help page,
 * feedback, the about screen and online service. toMe logs in and opens the tab; each test then
 * compares texts on screen, toasts or rows of the stub store. Tests that change shared user rows
 * depend on rows that other tests also read, so the password test writes the original value back
 * at its end.
 */
package com.galneto.isales.ui.view.profile;

import android.webkit.WebView;
import android.widget.CheckBox;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.login.LoginActivity;
import com.galneto.isales.ui.view.login.OnlineServiceActivity;
import com.galneto.isales.ui.view.profile.activity.AboutActivity;
import com.galneto.isales.ui.view.profile.activity.HelpFilesItemActivity;
import com.galneto.isales.ui.view.profile.activity.ProfileInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileFragmentTest extends AppTestCase {

    /**
     * Every account used here has the password abc123; the profile tab is tapped after login so
     * the profile fragment is the one shown.
     */
    private void toMe(String account) {
        toLogin();
        login(account, "abc123");
        phone.tap("rbMainProfile");
    }

    @Test
    public void headerShowsNameAccountAndCompany() {
        toMe("13800000002");
        assertEquals("李顾问", text("tvName"));
        assertEquals("账号：13800000002", text("tvAccount"));
        // The expected company name is read from the store's c1 row instead of being written into
        // the test.
        assertTrue(phone.findText(Store.s(server.store.find("companies", "c1"), "name")).isShown());
    }

    @Test
    public void editNameInPersonalInfo() {
        toMe("13800000001");
        phone.tap("llProfileInfo");
        phone.waitFor(1000);
        assertEquals(ProfileInfoActivity.class, phone.top().getClass());
        phone.tap("rlEmail");
        phone.type("etProfileInfo", "not-an-email");
        // An address without the right form is refused with a toast, and saving does not go ahead.
        phone.tap("btnSave");
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        phone.back();
        phone.tap("rlWechat");
        phone.type("etProfileInfo", "li_xg-01");
        // The WeChat field filters what is typed: li_xg-01 becomes lixg01, so underscores and
        // hyphens are dropped.
        assertEquals("lixg01", text("etProfileInfo"));
        phone.back();
        phone.tap("rlName");
        phone.type("etProfileInfo", "李小顾");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(ProfileInfoActivity.class, phone.top().getClass());
        // After saving, the info screen stays on top, and both its label and the store row u1
        // carry the new name.
        assertEquals("李小顾", text("tvName"));
        assertEquals("李小顾", Store.s(user("u1"), "name"));
    }

    @Test
    public void switchToTheOtherCompany() {
        toLogin();
        login("13800000007", "abc123");
        // The multi-company account may open the company picker first. The first company is chosen
        // only in that case, so the test works whichever screen login opens.
        if (!(phone.top() instanceof ISalesMainActivity)) {
            phone.item("lvCompany", 0);
            phone.tap("btnConfirm");
            phone.waitFor(1500);
        }
        phone.tap("rbMainProfile");
        phone.tap("lbCurrentCampany");
        // From the profile's company picker, row 1 is the other company; the check reads its name
        // from store row c2.
        phone.item("lvCompany", 1);
        phone.tap("btnConfirm");
        phone.waitFor(1500);
        phone.tap("rbMainProfile");
        assertTrue(phone.findText(Store.s(server.store.find("companies", "c2"), "name")).isShown());
    }

    @Test
    public void changePasswordThenLoginAgain() {
        toMe("13800000002");
        phone.tap("lbModifyPwd");
        // Submitting with every field empty must stop at the original-password check first.
        phone.tap("btnSubmit");
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        phone.type("etAlterOriginal", "abc123");
        phone.type("etAlterNew", "xyz789");
        phone.type("etAlterConfirm", "xyz789");
        phone.tap("btnSubmit");
        phone.waitFor(1500);
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals("xyz789", Store.s(user("u2"), "password"));
        // Writes abc123 back to u2, because later tests log in with that password.
        user("u2").addProperty("password", "abc123");
    }

    @Test
    public void turnPushOffStaysOff() {
        toMe("13800000002");
        phone.tap("lbMsgNotify");
        assertTrue(((CheckBox) phone.find("cbPushSwitch")).isChecked());
        phone.tap("cbPushSwitch");
        phone.back();
        phone.tap("lbMsgNotify");
        // Push starts on, and after it is unticked and the screen is left, reopening must still
        // show it off.
        assertFalse(((CheckBox) phone.find("cbPushSwitch")).isChecked());
    }

    @Test
    public void clearCache() {
        toMe("13800000002");
        phone.tap("lbClearCache");
        phone.tap("btnConfirm");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOut() {
        toMe("13800000002");
        phone.tap("tvLogout");
        phone.tap("btnConfirm");
        phone.waitFor(1500);
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void beginnerTutorialOpensTheHelpPage() {
        toMe("13800000002");
        phone.tap("lbHelpDoc");
        assertEquals(HelpFilesItemActivity.class, phone.top().getClass());
        assertEquals("新手教程", text("tvTitle"));
        // The help page's web view must have loaded the tutorial address, read from Robolectric's
        // shadow of the view.
        assertEquals("https://doc.sales-app.example/docs/mindoc", shadowOf((WebView) phone.find("mWebView")).getLastLoadedUrl());
    }

    @Test
    public void sendFeedback() {
        toMe("13800000002");
        phone.tap("lbFeekback");
        phone.tap("btnSubmit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        phone.type("etContent", "客户列表希望能按到店时间排序");
        phone.tap("btnSubmit");
        phone.waitFor(1500);
        assertEquals("提交成功，感谢您的反馈!", ShadowToast.getTextOfLatestToast());
        // Reads row 0 of the feedbacks table, so this must be the only feedback the store holds.
        assertEquals("客户列表希望能按到店时间排序", Store.s(server.store.table("feedbacks").get(0), "content"));
    }

    @Test
    public void aboutShowsTheVersion() {
        toMe("13800000002");
        phone.tap("lbVersionInfo");
        assertEquals(AboutActivity.class, phone.top().getClass());
        // The about screen shows the installed version name, 2.5.5.
        assertEquals("版本号：2.5.5", text("tvVersion"));
    }

    @Test
    public void onlineService() {
        toMe("13800000002");
        phone.tap("lbOnlineService");
        assertEquals(OnlineServiceActivity.class, phone.top().getClass());
    }
}
