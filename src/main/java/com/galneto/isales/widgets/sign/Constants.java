/*
 * Static values shared by the sign-in calendar: a header shift ratio and the selected year, month
 * and day, which CalendarAdapter compares as strings.
 */
package com.galneto.isales.widgets.sign;

/**
 * 签到日历共享状态：表头随滚动的位移比例和选中的日期
 */
public class Constants {
    /** 每行对应的表头位移比例 */
    public static float scale = 0.2f;
    public static String zYear = "";
    public static String zMonth = "";
    public static String zDay = "";
}
