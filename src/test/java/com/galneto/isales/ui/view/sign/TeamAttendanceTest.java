/*
 * Tests of the manager's team attendance view. The @Before method seeds today's check-ins for five
 * staff. toTeam grants u6 team data rights, logs in and opens the record screen, where the tests
 * check the six counts, each count's staff list, one staff row and the field worker drill-down.
 * Screens are driven through tapAndRun and run from SignTestCase rather than fixed waits, so the
 * refresh scroll can finish while the clock moves.
 */
package com.galneto.isales.ui.view.sign;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.ui.view.sign.activity.OutworkerDetailsActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.ui.view.sign.activity.SignRecordActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 经理看团队考勤：当天 u2、u6 正常，u3 迟到，u4 早退，u5 外勤，其余四人未签到。 */
public class TeamAttendanceTest extends SignTestCase {

    /**
     * u6 has only a morning check, yet still counts as normal; aDayWithOneCheckShowsNoSignOutTime
     * builds on that.
     */
    @Before
    public void today() throws InterruptedException {
        check("u2", "08:50:00", 1);
        check("u2", "18:05:00", 1);
        check("u6", "08:45:00", 1);
        check("u3", "09:20:00", 1);
        check("u4", "08:55:00", 1);
        check("u4", "16:00:00", 1);
        check("u5", "10:00:00", 2);
        check("u5", "15:00:00", 2);
    }

    /**
     * 有团队权限的员工从签到首页进入签到记录的团队页（经理帐号的销售首页在测试里停不下来）。
     */
    private void toTeam() throws InterruptedException {
        // The right is set on the stored user before login, and the test then expects the team
        // counts on the first record screen.
        server.store.first("users", u -> "u6".equals(u.get("userId").getAsString())).addProperty("isSingleDataAuthority", 1);
        toLogin();
        login("13800000006", "abc123");
        assertEquals(SignActivity.class, phone.top().getClass());
        tapAndRun("btnSignRecord", 2500);
        assertEquals(SignRecordActivity.class, phone.top().getClass());
    }

    private int rowsAfterTapping(String button) throws InterruptedException {
        toTeam();
        tapAndRun(button, 2500);
        return ((ListView) phone.find("loadMoreListView")).getCount();
    }

    @Test
    public void teamDayShowsSixCounts() throws InterruptedException {
        toTeam();
        assertEquals("2", text("tvNormal"));
        assertEquals("1", text("tvLate"));
        assertEquals("1", text("tvLeaveEarly"));
        assertEquals("1", text("tvOutworker"));
        assertEquals("4", text("tvNoSignIn"));
        // 5 staff with a check plus 4 without gives 9; on the previous day no checks are seeded,
        // so all 9 show as not signed in.
        assertEquals("9", text("tvSignSummary"));
        tapAndRun("btnLastStep", 2500);
        assertEquals("9", text("tvNoSignIn"));
    }

    @Test
    public void eachCountListsItsStaff() throws InterruptedException {
        toTeam();
        String[] buttons = {"btnNormal", "btnLate", "btnLeaveEarly", "btnNoSignIn", "btnSignSummary"};
        // The expected rows match the counts checked above; the field worker count is left out
        // here and covered by fieldWorkersAndTheirCheckIns.
        int[] rows = {2, 1, 1, 4, 9};
        for (int i = 0; i < buttons.length; i++) {
            tapAndRun(buttons[i], 2500);
            assertEquals(buttons[i], rows[i], ((ListView) phone.find("loadMoreListView")).getCount());
            // Back returns to the team page so the next button can be tapped.
            phone.back();
        }
    }

    @Test
    public void aDayWithOneCheckShowsNoSignOutTime() throws InterruptedException {
        assertEquals(2, rowsAfterTapping("btnNormal"));
        // Row 1 is u6, after u2 in row 0; its single check fills the first time and the second
        // shows the — — placeholder.
        View u6 = ((ListView) phone.find("loadMoreListView")).getChildAt(1);
        assertEquals("周员工", ((TextView) u6.findViewById(R.id.tvName)).getText().toString());
        assertEquals("08:45", ((TextView) u6.findViewById(R.id.tvTime1)).getText().toString());
        assertEquals("— —", ((TextView) u6.findViewById(R.id.tvTime2)).getText().toString());
    }

    @Test
    public void fieldWorkersAndTheirCheckIns() throws InterruptedException {
        assertEquals(1, rowsAfterTapping("btnOutworker"));
        ListView list = (ListView) phone.find("loadMoreListView");
        // The row's view is passed with the click; the drill-down must list u5's two field
        // check-ins.
        list.performItemClick(list.getChildAt(0), 0, 0);
        phone.settle();
        run(2500);
        assertEquals(OutworkerDetailsActivity.class, phone.top().getClass());
        assertEquals(2, ((ListView) phone.find("loadMoreListView")).getCount());
    }
}
