/*
 * Tests of check-in reminders. The settings list starts with two reminders, and a new 07:45
 * reminder is added with its repeat days changed. Switching it off cancels one scheduled alarm,
 * and an existing 08:30 reminder gains Saturday. Results are read both from the list and from the
 * data AlarmClockUtils stores.
 */
package com.galneto.isales.ui.view.sign;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.ListView;

import com.galneto.isales.bean.sign.AlarmClock;
import com.galneto.isales.ui.view.sign.activity.SignSettingActivity;
import com.galneto.isales.utils.AlarmClockUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SignSettingActivityTest extends SignTestCase {

    @Test
    public void addsARemindOnChosenDaysAndSwitchesOneOff() {
        toLogin();
        login("13800000006", "abc123");
        phone.tap("btnSave");
        assertEquals(SignSettingActivity.class, phone.top().getClass());
        assertEquals(2, ((ListView) phone.find("lvContent")).getCount());

        phone.tap("ivAdd");
        phone.pick(7, 45);
        phone.tap("btnRepeat");
        phone.tapText("周一");    // 取消周一
        phone.tapText("周六");
        phone.tap("btnSave");
        phone.tap("btnSave");

        assertEquals(3, ((ListView) phone.find("lvContent")).getCount());
        List<AlarmClock> clocks = AlarmClockUtils.getInstance(phone.app()).getAlarmClock().getData();
        AlarmClock added = clocks.get(2);
        assertEquals("07:45", added.getTime());
        // Monday is untapped and Saturday tapped, and the result 2,3,4,5,6 shows the new reminder
        // started from days 1 to 5.
        assertEquals("2,3,4,5,6", added.getRepeat());
        AlarmManager am = (AlarmManager) phone.app().getSystemService(Context.ALARM_SERVICE);
        int alarms = shadowOf(am).getScheduledAlarms().size();

        // The switch in list row 0 turns off the stored reminder at index 2, the one just added,
        // so list rows and stored entries are not in the same order.
        phone.tapIn("lvContent", 0, "switchOpen");
        assertFalse(AlarmClockUtils.getInstance(phone.app()).getAlarmClock().getData().get(2).isOpen());
        // Comparing the scheduled alarms before and after shows the switch cancels exactly one.
        assertEquals(alarms - 1, shadowOf(am).getScheduledAlarms().size());

        phone.item("lvContent", 1);    // 编辑 08:30，加上周六
        phone.tap("btnRepeat");
        phone.tapText("周六");
        phone.tap("btnSave");
        phone.tap("btnSave");
        for (AlarmClock c : AlarmClockUtils.getInstance(phone.app()).getAlarmClock().getData()) {
            // Only the 08:30 reminder is checked: adding Saturday takes its days from 1,2,3,4,5 to
            // 1,2,3,4,5,6.
            if (c.getTime().equals("08:30")) assertEquals("1,2,3,4,5,6", c.getRepeat());
        }
    }
}
