/*
 * Checks the sign-only home that u6 reaches after login: 我的 opens the profile with the user's name
 * and back returns home. A single back press stays on the home and shows a toast asking for a
 * second tap.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.widget.TextView;

import com.galneto.isales.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class SignHomeTest extends AppTestCase {

    @Test
    public void signOnlyHomeOpensMe() {
        toLogin();
        login("13800000006", "abc123");
        assertEquals(SignActivity.class, phone.top().getClass());
        phone.tapText("我的");
        assertEquals(ProfileActivity.class, phone.top().getClass());
        assertEquals("周员工", ((TextView) phone.find("tvName")).getText().toString());
        phone.back();
        assertEquals(SignActivity.class, phone.top().getClass());
    }

    @Test
    public void oneBackOnTheSignHomeOnlyWarns() {
        toLogin();
        login("13800000006", "abc123");
        phone.back();
        assertEquals(SignActivity.class, phone.top().getClass());
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
    }
}
