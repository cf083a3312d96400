package com.galneto.isales.ui.view.finance.activity;

import android.widget.TextView;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.ui.view.finance.fragment.FinanceChartFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FinanceMainActivityTest extends AppTestCase {

    @Test
    public void financeHomeTabsAndExit() {
        toLogin();
        login("13800000004", "abc123");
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
