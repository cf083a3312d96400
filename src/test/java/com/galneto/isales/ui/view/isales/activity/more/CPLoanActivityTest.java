/*
 * Opens the two pages from the manager's plus menu and checks that each appears. Tapping
 * btnOnlineService leaves CPLoanActivity on top, with no new screen.
 */
package com.galneto.isales.ui.view.isales.activity.more;

import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "+" › 卡派金融 / 卡派车险, static pages whose 在线客服 does nothing yet. */
public class CPLoanActivityTest extends MissionTestCase {

    @Test
    public void promoPagesOpenFromThePlusMenu() {
        home(MANAGER);
        phone.tap("ibMainPlus");
        phone.tapText("卡派金融");
        assertEquals(CPLoanActivity.class, phone.top().getClass());
        phone.tap("btnOnlineService");
        assertEquals(CPLoanActivity.class, phone.top().getClass());
        // back returns to home so the plus menu can be opened a second time.
        phone.back();
        phone.tap("ibMainPlus");
        phone.tapText("卡派车险");
        assertEquals(CPInsuranceActivity.class, phone.top().getClass());
        assertTrue(phone.findText("在线客服").isShown());
    }
}
