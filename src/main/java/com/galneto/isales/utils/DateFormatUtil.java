/*
 * Counts the days between two dates and the minutes between two times; each count is non-negative,
 * so the order of the arguments does not matter.
 */
package com.galneto.isales.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期间隔计算
 */
public class DateFormatUtil {

    /**
     * 两个日期（yyyy-MM-dd）之间的天数，不分先后，两端都算，如今天到明天为 2
     */
    public static int betweenDateTwo(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long start = format.parse(startDate).getTime();
            long end = format.parse(endDate).getTime();
            // Dividing by one day in milliseconds and rounding absorbs days of 23 or 25 hours;
            // dates three days apart give 3 + 1 = 4.
            return (int) Math.abs(Math.round((end - start) / (24 * 60 * 60 * 1000.0))) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
            // A date that fails to parse gives 0, which a valid pair never gives, because the
            // result is always at least 1.
            return 0;
        }
    }

    /**
     * 两个时间（HH:mm）之间的分钟数
     */
    public static long betweenTimeTwo(String startTime, String endTime) {
        return Math.abs(minutes(endTime) - minutes(startTime));
    }

    /**
     * 两个时间（HH:mm）之间的时长，如 “1小时5分钟”
     */
    public static String betweenTime(String startTime, String endTime) {
        long minutes = betweenTimeTwo(startTime, endTime);
        // 125 minutes gives "2小时5分钟", while 45 gives "45分钟".
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    private static long minutes(String time) {
        String[] parts = time.trim().split(":");
        // "09:30" gives 9 × 60 + 30 = 570; text without a colon throws
        // ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        return Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]);
    }
}
