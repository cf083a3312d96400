/*
 * Tests of the personal attendance calendar. Check-ins for u6 are seeded today and on the 1st of
 * last month. The month's counts and a day's list are then checked, both before and after stepping
 * back one month.
 */
package com.galneto.isales.ui.view.sign;

import com.galneto.isales.ui.view.sign.activity.SignRecordActivity;

import android.widget.ListView;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

public class SignRecordActivityTest extends SignTestCase {

    @Test
    public void myCalendarShowsTheMonthAndTheDay() {
        // One 09:30 check on the 1st of last month and two today; the pair today gives this
        // month's 1 normal day and today's 2 rows.
        check("u6", LocalDate.now().minusMonths(1).withDayOfMonth(1).toString(), "09:30:00", 1);
        check("u6", "08:50:00", 1);
        check("u6", "18:05:00", 1);
        toLogin();
        login("13800000006", "abc123");
        phone.tap("btnSignRecord");
        phone.waitFor(1500);
        assertEquals(SignRecordActivity.class, phone.top().getClass());
        assertEquals("1天", text("tvNormalCount"));
        assertEquals(2, ((ListView) phone.find("lvContent")).getCount());

        phone.tap("btnLastStep");
        phone.waitFor(1000);
        // Last month has one day with a check, so every other day counts as not checked: a 31-day
        // month gives 30, and the lone 09:30 check makes that day late.
        assertEquals(LocalDate.now().minusMonths(1).lengthOfMonth() - 1 + "天", text("tvNotCheckCount"));
        assertEquals("1天", text("tvLateCount"));
        phone.tapText("1");    // 上月一号：迟到
        phone.waitFor(1000);
        assertEquals(1, ((ListView) phone.find("lvContent")).getCount());
    }

    @Test
    public void aPastDayOfFieldChecksShowsItsFieldHours() {
        for (String time : new String[] {"09:00:00", "17:30:00"}) {
            check("u6", LocalDate.now().minusMonths(1).withDayOfMonth(1).toString(), time, 2);
        }
        toLogin();
        login("13800000006", "abc123");
        phone.tap("btnSignRecord");
        phone.waitFor(1500);
        phone.tap("btnLastStep");
        phone.waitFor(1000);
        phone.tapText("1");
        phone.waitFor(1000);
        // Two field checks at 09:00 and 17:30 lie 8 h 30 min apart, the figure shown as field
        // working hours.
        assertEquals("外勤工时：8小时30分钟", text("tvOutWorkingHours"));
    }
}
