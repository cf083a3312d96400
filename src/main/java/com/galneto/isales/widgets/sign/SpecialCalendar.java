/*
 * Provides Gregorian leap-year tests, month lengths and the weekday of a month's first day, with
 * months numbered 1 to 12.
 */
package com.galneto.isales.widgets.sign;

import java.util.Calendar;

/**
 * 日历计算：闰年、每月天数、每月 1 号是星期几
 */
public class SpecialCalendar {

    public boolean isLeapYear(int year) {
        // Every fourth year is a leap year except century years, which are leap only when
        // divisible by 400.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * @param month 1-12
     */
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * 该月 1 号是星期几：1 周一 … 7 周日
     *
     * @param month 1-12
     */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7; this shifts to Monday 1 through Sunday 7,
        // e.g. MONDAY (2) becomes 1.
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }
}
