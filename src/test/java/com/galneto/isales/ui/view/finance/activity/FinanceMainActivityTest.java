/*
 * Checks the finance home screen against data seeded on the stub server: receipt totals, the badge
 * counts on its buttons, the role drawer, the report and profile tabs, the check-in shortcut, the
 * double-back exit and the prompt shown when finance rights are withdrawn. The two tests that
 * change the stored user's rights list put it back as it was before they end.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galneto.isales.ui.view.finance.FinanceTestCase;
import com.galneto.isales.ui.view.finance.fragment.FinanceChartFragment;
import com.galneto.isales.ui.view.report.activity.FinancialStatementsActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stub.server.Store.s;

public class FinanceMainActivityTest extends FinanceTestCase {

    /** Receipts of today and this month, the pending collections badge and the 车险投保 badge (a voided policy left out). */
    @Test
    public void homeShowsReceiptsAndPendingCounts() {
        String a = salesOrder("张三", "13900000001", "150000");
        salesOrder("李四", "13900000002", "90000");
        collect(a, "20000", "cl");
        // The two collections add up to 20000 + 1500.5 = 21500.5, which the home shows grouped and
        // to two decimals as 21,500.50 for both today and this month, since both are recorded
        // during the test.
        collect(a, "1500.5", "jp");
        api("13800000005", "galnetoInsurance/createGalnetoInsurance", "type", "1", "insured", "张三", "tel", "13900000001");
        String voided = api("13800000005", "galnetoInsurance/createGalnetoInsurance", "type", "1", "insured", "李四", "tel", "13900000002").getAsString();
        // The second policy is voided right after it is created, so only one request remains for
        // the insurance badge to count.
        api("13800000005", "galnetoInsurance/invalidGalnetoInsurance", "insuranceId", voided);
        loginFinance();
        phone.waitFor(1000);
        assertEquals(FinanceMainActivity.class, phone.top().getClass());
        assertEquals("21,500.50", text("tvTodayReceipt"));
        assertEquals("21,500.50", text("tvMonthReceipt"));
        // The collections badge reads 2: both seeded orders are still pending, including the one
        // that has received part payments.
        assertEquals("2", ((TextView) phone.find("btnReceivableHandle").findViewById(phone.id("tvHint"))).getText().toString());
        assertEquals("1", ((TextView) phone.find("btnInsurance").findViewById(phone.id("tvHint"))).getText().toString());
    }

    /** The last pending collection received in full clears the 收款处理 badge. */
    @Test
    public void badgeClearsWhenNothingIsPending() {
        salesOrder("张三", "13900000001", "150000");
        loginFinance();
        phone.tap("btnReceivableHandle");
        phone.waitFor(1000);
        phone.tap("btnCheques");
        // The balance button fills the outstanding amount, so confirming the default mode and
        // category and then saving receives the order in full.
        phone.tap("btnCashBalance");
        phone.tap("tvMode");
        phone.tapText("确定");
        phone.tap("tvCategory");
        phone.tapText("确定");
        phone.tap("btnRightView");
        phone.waitFor(1500);
        phone.back();
        // With nothing left pending, the badge text is empty rather than 0.
        assertEquals("", ((TextView) phone.find("btnReceivableHandle").findViewById(phone.id("tvHint"))).getText().toString());
    }

    /** An account that also handles insurance opens the role drawer from the toolbar's left button. */
    @Test
    public void menuOpensRoleDrawer() {
        // The finance account's stored rights gain an extra entry before login so it also counts
        // as an insurance user; the entry is removed once login has run, leaving the store as it
        // was.
        com.google.gson.JsonArray rights = server.store.first("users", u -> s(u, "userId").equals("u4")).getAsJsonArray("resourceUrlList");
        rights.add("app:insurance");
        loginFinance();
        rights.remove(rights.size() - 1);
        phone.tap("btnLeftView");
        phone.waitFor(600);
        assertTrue(((DrawerLayout) phone.find("drawerLayout")).isDrawerOpen(android.view.Gravity.LEFT));
        // The drawer list must offer at least two entries once the extra right is granted.
        assertTrue(((android.widget.ListView) phone.find("lvAssistantList")).getCount() >= 2);
    }

    /** Reports from the report tab, check-in from the home toolbar. */
    @Test
    public void reportsAndCheckIn() {
        loginFinance();
        phone.tap("rbStatement");
        phone.tap("btnFinancialStatements");
        assertEquals(FinancialStatementsActivity.class, phone.top().getClass());
        phone.waitFor(1000);
        phone.back();
        phone.tap("rbHome");
        phone.tap("btnRightView");
        assertEquals(SignActivity.class, phone.top().getClass());
    }

    /** Finance rights withdrawn on the server; the next update shows the authority prompt. */
    @Test
    public void lostFinanceRightsPrompt() {
        loginFinance();
        com.google.gson.JsonObject user = server.store.first("users", u -> s(u, "userId").equals("u4"));
        com.google.gson.JsonArray rights = user.getAsJsonArray("resourceUrlList");
        // The rights list is swapped for an empty array while the original array is kept so it can
        // be put back.
        user.add("resourceUrlList", new com.google.gson.JsonArray());
        // The broadcast is limited to the app's own package; it triggers the update after which
        // the authority prompt is expected.
        phone.app().sendBroadcast(new Intent("agency.update.ACTION_SEND").setPackage(phone.app().getPackageName()));
        phone.waitFor(1500);
        phone.tap("btnKnow");
        phone.waitFor(500);
        // Rights are restored only after the prompt is dismissed, so the update has already seen
        // the empty list; dismissing it leaves the sign screen on top.
        user.add("resourceUrlList", rights);
        assertEquals(SignActivity.class, phone.top().getClass());
    }

    /**
     * Logs in with the finance account directly, then checks the chart tab's fragment and the
     * profile's name, and that back exits only on the second press: the first only shows a toast,
     * the second leaves no activity on top.
     */
    @Test
    public void financeHomeTabsAndExit() {
        toLogin();
        login("13800000004", "abc123");
        // The cast relies on login landing on the finance home for this account.
        FinanceMainActivity home = (FinanceMainActivity) phone.top();
        phone.tap("rbStatement");
        assertTrue(home.currentFragment instanceof FinanceChartFragment);
        phone.tap("rbMainProfile");
        assertEquals("钱财务", ((TextView) phone.find("tvName")).getText().toString());
        phone.back();
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        phone.back();
        assertNull(phone.top());
    }
}
