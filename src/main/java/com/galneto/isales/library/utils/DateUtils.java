/*
 * Converts between date strings in several layouts: dash-separated yyyy-MM-dd, the Chinese 年/月/日
 * form and a weekday suffix from translateWeek. It also counts day differences, compares dates,
 * gives the current quarter, shifts by a day or month, finds month bounds and builds midnight and
 * next-day values. Most helpers go through the shared yyyy-MM-dd formatter DATE_FORMAT_DATE or
 * build their own SimpleDateFormat from a caller pattern. Time-based helpers read the device clock
 * and default time zone, except getSentTime, which pins a fixed +8 hour zone.
 */
package com.galneto.isales.library.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * Results of compareDate: -1 when the first date is earlier, 1 when later, 0 when equal; -1
     * also comes back when parsing fails.
     */
    public static final int TYPE_BEFORE = -1;// 之前
    public static final int TYPE_AFTER = 1;// 之后
    public static final int TYPE_EQUAL = 0;// 相等

    /**
     * Shared yyyy-MM-dd formatter in the default locale and zone, used by getDate(Date), toDate,
     * the day-shift helpers and the week converters.
     */
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 获取日期
     *
     * @param styleString 年月日格式
     * @return
     */
    public static String getDate(String styleString) {
        // A new formatter is built from the caller's pattern on each call, so any SimpleDateFormat
        // pattern works; an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(styleString);
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 从date对象获取yyyy-MM-dd格式字符串
     *
     * @param date 时间
     * @return
     */
    public static String getDate(Date date) {
        // Output is always yyyy-MM-dd, and the time of day is dropped.
        synchronized (DATE_FORMAT_DATE) {
            return DATE_FORMAT_DATE.format(date);
        }
    }

    /**
     * 将yyyy-MM-dd HH:mm 或yyyy-MM-dd 格式字符串转换成xxxx年xx月xx日 xx时xx分 格式字符串
     *
     * @param dateStr 时间
     * @return
     */
    public static String YYMMDDToNianYueRi(String dateStr) {
        // Splits on one space, so "yyyy-MM-dd HH:mm" yields a date part and a time part, and a
        // bare date yields one part; the result is yyyy年MM月dd日, a space and the weekday, then "
        // HH时mm分" if a time was given.
        String[] strlist = dateStr.split(" ");
        String data = strlist[0];
        Date date = null;
        try {
            synchronized (DATE_FORMAT_DATE) {
                date = DATE_FORMAT_DATE.parse(data);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, the numbering translateWeek expects.
        int weeknum = calendar.get(Calendar.DAY_OF_WEEK);
        // The 年/月/日 text reuses the input digits as typed, so zero padding is kept rather than
        // reformatted.
        String datalist[] = data.split("-");
        dateStr = datalist[0] + "年" + datalist[1] + "月" + datalist[2] + "日 " + translateWeek(weeknum);
        // Seconds in a time such as HH:mm:ss are ignored, because only the first two colon pieces
        // are used.
        if (strlist.length == 2) {
            String time = strlist[1];
            String timelist[] = time.split(":");
            dateStr += " " + timelist[0] + "时" + timelist[1] + "分";
        }
        return dateStr;
    }

    /**
     * 将yyyy-MM-dd HH:mm 或yyyy-MM-dd 格式字符串转换成yyyy-MM-dd HH:mm 周几 或 yyyy-MM-dd 周几 格式字符串
     *
     * @param dateStr 时间
     * @return
     */
    public static String YYMMDDToYYMMDDWeek(String dateStr) {
        // A null or empty input returns an empty string before any parsing.
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        String[] strlist = dateStr.split(" ");
        String data = strlist[0];
        Date date = null;
        try {
            synchronized (DATE_FORMAT_DATE) {
                date = DATE_FORMAT_DATE.parse(data);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weeknum = calendar.get(Calendar.DAY_OF_WEEK);

        // The weekday is appended to the whole original string, so a time part stays in place,
        // e.g. "yyyy-MM-dd HH:mm 周二".
        dateStr = dateStr + " " + DateUtils.translateWeek(weeknum);
        return dateStr;
    }

    /**
     * 将xxxx年xx月xx日 xx时xx分格式字符串转换成yyyy-MM-dd或yyyy-MM-dd HH:mm 格式格式字符串
     *
     * @param dateStr 时间
     * @return
     */
    public static String NianYueRiToYYMMDD(String dateStr) {
        // Reverses YYMMDDToNianYueRi: a three-token input (date, weekday, time) keeps its time,
        // while one or two tokens give only the date, so the weekday token is always dropped.
        String[] strlist = dateStr.split(" ");
        String time = "";
        if (strlist.length == 3) {
            time = strlist[2];
        }
        String data = strlist[0];
        // Peels the date apart in three steps: text before 年 is the year, text before 月 is the
        // month and text before 日 is the day, joined with dashes.
        String datalist[] = data.split("年");
        String yymm = datalist[0] + "-";
        datalist = datalist[1].split("月");
        dateStr = yymm + datalist[0] + "-";
        datalist = datalist[1].split("日");
        yymm = datalist[0];
        dateStr += yymm;
        if (!TextUtils.isEmpty(time)) {
            // "HH时mm分" becomes "HH:mm" by splitting on 时 and then on 分.
            String timelist[] = time.split("时");
            dateStr = dateStr + " " + timelist[0] + ":";
            timelist = timelist[1].split("分");
            dateStr += timelist[0];
        }
        return dateStr;
    }

    /**
     * 将xxxx年xx月xx日 周几  格式字符串转换成yyyy-MM-dd 周几格式格式字符串
     *
     * @param dateStr 时间
     * @return
     */
    public static String NianYueRiToYYMMDDWeek(String dateStr) {
        String[] strlist = dateStr.split(" ");
        // Requires a second space-separated token, the weekday, and appends it unchanged after the
        // dash date; an input with no space throws ArrayIndexOutOfBoundsException.
        String time = strlist[1];
        String data = strlist[0];
        String datalist[] = data.split("年");
        String yymm = datalist[0] + "-";
        datalist = datalist[1].split("月");
        dateStr = yymm + datalist[0] + "-";
        datalist = datalist[1].split("日");
        yymm = datalist[0];
        dateStr += yymm;
        dateStr = dateStr + " " + time;
        return dateStr;
    }

    /**
     * 将数字转换成礼拜
     *
     * @return
     */
    public static String translateWeek(int weekNum) {
        String weekName = "";
        // Maps Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, to 周日…周六.
        switch (weekNum) {
            case 2:
                weekName = "" + "周一";
                break;
            case 3:
                weekName = "" + "周二";

                break;
            case 4:
                weekName = "" + "周三";

                break;
            case 5:
                weekName = "" + "周四";

                break;
            case 6:
                weekName = "" + "周五";

                break;
            case 7:
                weekName = "" + "周六";

                break;
            case 1:
                weekName = "" + "周日";

                break;
            // Any value outside 1..7 returns an empty string.
            default:
                break;

        }
        return weekName;
    }

    /**
     * 获取日期
     *
     * @param date        日期
     * @param styleString 格式
     * @return
     */
    public static String getDate(Date date, String styleString) {
        // Same as getDate(String) but formats the given date instead of the current time.
        SimpleDateFormat dateFormat = new SimpleDateFormat(styleString);
        return dateFormat.format(date);
    }

    /**
     * 时间差算法
     *
     * @param days        时间差大小（天数）
     * @param styleString 年月日格式
     * @return
     */
    public static String getTimeDifferenceDate(int days,
                                               String styleString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(styleString);
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Goes back that many calendar days from now; days = 1 gives yesterday and a negative
        // count moves into the future.
        calendar.add(Calendar.DATE, -days);
        date = calendar.getTime();
        return dateFormat.format(date);

    }

    /**
     * 当前日期与给定日期相差的天数，只按日期计算，不考虑时分秒
     *
     * @param data        日期
     * @param styleString 年月日格式
     * @return
     */
    public static int getTimeDifferenceDate(String data,
                                            String styleString) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(styleString);
            Calendar calendar1 = Calendar.getInstance();
            // The first date is always the current moment, so the count is measured from today.
            Date date1 = new Date();
            calendar1.setTime(date1);
            Date date = dateFormat.parse(data);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date);
            // Only the year and day-of-year of each date are compared, so hours and minutes never
            // affect the count.
            int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
            int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
            int year1 = calendar1.get(Calendar.YEAR);
            int year2 = calendar2.get(Calendar.YEAR);
            // Across years, whole-year lengths are summed from the earlier year up to the later
            // one; only one of the two loops runs, depending on which year is smaller.
            if (year1 != year2) {
                int timeDistance = 0;
                for (int i = year1; i < year2; i++) {
                    // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                        timeDistance += 366;
                    } else {
                        timeDistance += 365;
                    }
                }
                // 给定日期在更早的年份时，减去中间年份的天数
                for (int i = year2; i < year1; i++) {
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                        timeDistance -= 366;
                    } else {
                        timeDistance -= 365;
                    }
                }
                // Positive when the given date is later than today. Example: today is day 364 of a
                // 365-day year and the given date is day 2 of the next, so 365 + (2 - 364) = 3;
                // swapping the dates gives -365 + (364 - 2) = -3.
                return timeDistance + (day2 - day1);
            } else {
                System.out.println("判断day2 - day1 : " + (day2 - day1));
                return day2 - day1;
            }
        } catch (ParseException e) {
            // A parse failure returns 0, the same value as a same-day date.
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 两个日期的相差的天数，只按日期计算，不考虑时分秒
     *
     * @param data        日期
     * @param data1       日期
     * @param styleString 年月日格式
     * @return
     */
    public static int getTimeDifferenceDate(String data,
                                            String data1, String styleString) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(styleString);
            Calendar calendar1 = Calendar.getInstance();
            // Works like the two-argument version but measures from data instead of today; the
            // result is data1 minus data in days, both parsed with the same pattern.
            Date date1 = dateFormat.parse(data);
            calendar1.setTime(date1);
            Date date = dateFormat.parse(data1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date);
            int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
            int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
            int year1 = calendar1.get(Calendar.YEAR);
            int year2 = calendar2.get(Calendar.YEAR);
            if (year1 != year2) {
                int timeDistance = 0;
                for (int i = year1; i < year2; i++) {
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                        timeDistance += 366;
                    } else {
                        timeDistance += 365;
                    }
                }
                // 第二个日期在更早的年份时，减去中间年份的天数
                for (int i = year2; i < year1; i++) {
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                        timeDistance -= 366;
                    } else {
                        timeDistance -= 365;
                    }
                }
                // Positive when data1 falls after data; a parse failure of either string returns
                // 0.
                return timeDistance + (day2 - day1);
            } else {
                System.out.println("判断day2 - day1 : " + (day2 - day1));
                return day2 - day1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 计算当前属于第几季
     *
     * @return
     */
    public static int calculateQuarter() {
        int currentQuarter = 0;
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so it is incremented to 1..12 before months are grouped in
        // threes: 1–3 give 1, 4–6 give 2, 7–9 give 3 and 10–12 give 4.
        int month = calendar.get(Calendar.MONTH);
        month++;
        switch (month) {
            case 1:
                currentQuarter = 1;
                break;
            case 2:
                currentQuarter = 1;
                break;
            case 3:
                currentQuarter = 1;
                break;
            case 4:
                currentQuarter = 2;
                break;
            case 5:
                currentQuarter = 2;
                break;
            case 6:
                currentQuarter = 2;
                break;
            case 7:
                currentQuarter = 3;
                break;
            case 8:
                currentQuarter = 3;
                break;
            case 9:
                currentQuarter = 3;
                break;
            case 10:
                currentQuarter = 4;
                break;
            case 11:
                currentQuarter = 4;
                break;
            case 12:
                currentQuarter = 4;
                break;
            // A month outside 1..12 leaves the quarter at 0.
            default:
                break;
        }
        return currentQuarter;
    }

    /**
     * 比较两个日期，前者早于后者返回-1，晚于返回1，相等返回0，解析失败返回-1
     *
     * @param data        日期
     * @param data1       日期
     * @param styleString 年月日格式
     * @return
     */
    public static int compareDate(String data, String data1,
                                  String styleString) {
        try {
            DateFormat df = new SimpleDateFormat(styleString);
            Date d1 = df.parse(data);
            Date d2 = df.parse(data1);
            // Date.compareTo compares millisecond instants, so with a pattern that includes time
            // the time of day also decides the order.
            int diff = d1.compareTo(d2);
            if (diff < 0) {
                return TYPE_BEFORE;
            } else if (diff == 0) {
                return TYPE_EQUAL;
            } else {
                return TYPE_AFTER;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only after a ParseException, so a bad input reads the same as "earlier".
        return TYPE_BEFORE;
    }

    /**
     * 获得时间格式
     *
     * @param dateStr  日期
     * @param dataStyle 时间格式
     * @return
     */
    public static String getTransformationDate(String dateStr,
                                               int dataStyle) {
        // Keeps the first 16 characters, e.g. "yyyy-MM-dd HH:mm" from "yyyy-MM-dd HH:mm:ss"; a
        // shorter string throws StringIndexOutOfBoundsException.
        String data = dateStr.substring(0, 16);
        String year = data.substring(0, 4);
        String newData = getDate(new Date());
        // When today's yyyy-MM-dd string contains the input's year, the four year digits are cut,
        // leaving "-MM-dd HH:mm" with its leading dash.
        if (newData.contains(year)) {
            data = data.substring(4);
        }

        return data;

    }

    /**
     * 日期格式转换
     *
     * @param dateStr     日期   2011/10/25 22:30
     * @param oldStyle    要转换的日期之前的格式
     * @param newStyle    转换的日期之后的格式
     * @return
     */
    public static String toDateFormat(String dateStr, String oldStyle, String newStyle) {
        // Parses with oldStyle and reformats with newStyle, e.g. "yyyy/MM/dd HH:mm" into
        // "yyyy-MM-dd".
        return getDate(strToDateFormat(dateStr, oldStyle), newStyle);
    }

    /**
     * 将日期字符串改成日期对象
     *
     * @param dateStr
     * @param dateStyle
     * @return
     */
    public static Date strToDateFormat(String dateStr, String dateStyle) {

        SimpleDateFormat formatter = new SimpleDateFormat(dateStyle);
        // Parsing with a ParsePosition returns null on failure instead of throwing ParseException,
        // and stops at trailing text rather than rejecting it.
        Date strToDate = formatter.parse(dateStr, new ParsePosition(0));
        return strToDate;
    }

    public static long getSentTime(String sentTime) {
        // Expects "HH:mm"; an empty hour or minute counts as 0, so ":30" means 00:30, while a
        // string with no colon throws ArrayIndexOutOfBoundsException.
        String[] split = sentTime.split(":");
        int hour = TextUtils.isEmpty(split[0]) ? 0 : Integer.parseInt(split[0]);
        int minute = TextUtils.isEmpty(split[1]) ? 0 : Integer.parseInt(split[1]);
        Calendar sentDate = Calendar.getInstance();
        // The zone is set before the hour and minute, so they are read as +8 hour wall-clock time
        // on the current +8 date, and the millisecond result is the matching absolute instant.
        sentDate.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        sentDate.set(Calendar.HOUR_OF_DAY, hour);
        sentDate.set(Calendar.MINUTE, minute);
        sentDate.set(Calendar.SECOND, 0);
        sentDate.set(Calendar.MILLISECOND, 0);
        return sentDate.getTimeInMillis();
    }

    /**
     * 获取前一天
     */
    public static String toMinusOneDay(String dateStr, int dateType) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate(dateStr));
        // dateType is a Calendar field constant, so Calendar.MONTH steps back a month rather than
        // a day; output is always yyyy-MM-dd.
        calendar.add(dateType, -1);
        synchronized (DATE_FORMAT_DATE) {
            return DATE_FORMAT_DATE.format(calendar.getTime());
        }
    }

    /**
     * 获取后一天
     */
    public static String toPlusOneDay(String dateStr, int dateType) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate(dateStr));
        // Mirror of toMinusOneDay, moving forward one unit of the given Calendar field.
        calendar.add(dateType, 1);
        synchronized (DATE_FORMAT_DATE) {
            return DATE_FORMAT_DATE.format(calendar.getTime());
        }
    }

    public static Date toDate(String dateStr) {
        try {
            synchronized (DATE_FORMAT_DATE) {
                return DATE_FORMAT_DATE.parse(dateStr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparsable string falls back to the current moment, so the day-shift helpers then
        // work from today.
        return new Date();
    }

    /**
     * 获取某年某月的第一天日期
     */
    public static String onFirstDayOfMonth(String dateStr) {
        // Only the year and month fields are read; any day in the input is ignored and replaced by
        // 1, so "yyyy-MM-dd" with month 02 gives the first of February of that year.
        String date[] = dateStr.split("-");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(date[0]));
        // 设置月份 这里简单的转换了一下不是很严谨
        cal.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
        // 设置日历中月份的第1天
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    public static String getFirstDayOfMonth(Date date) {
        return onFirstDayOfMonth(DateUtils.getDate(date));
    }

    // 获取日期所在月的最后一天
    public static String getFirstDayOfMonthTwo(Date date) {
        // Last day of the month, despite the name: first of the month, plus one month, minus one
        // day; for a February in a leap year this gives the 29th.
        return toMinusOneDay(toPlusOneDay(onFirstDayOfMonth(DateUtils.getDate(date)), Calendar.MONTH), Calendar.DAY_OF_MONTH);
    }

    //将金额的分隔数据去掉
    public static String MoneyFormatToNormal(String str) {
        // Strips thousands separators only, e.g. "1,234,567.89" becomes "1234567.89".
        return str.replace(",", "");
    }

    /**
     * 获取当前天的0点时间
     */
    public static Date getDayBegin() {
        // Midnight today in the default time zone, with every field below the day set to zero.
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static String getTomorrowDate() {
        Calendar cal2 = new GregorianCalendar();
        // Adding one day to midnight rolls over month and year ends; the result is tomorrow in
        // yyyy-MM-dd.
        cal2.setTime(getDayBegin());
        cal2.add(Calendar.DATE, 1);
        return DateUtils.getDate(cal2.getTime());
    }

    public static Date getTomorrow() {
        Calendar cal2 = new GregorianCalendar();
        cal2.setTime(getDayBegin());
        cal2.add(Calendar.DATE, 1);
        return cal2.getTime();
    }

    public static String getTomorrowStr(String formatter) {
        // Tomorrow at midnight, formatted with the caller's pattern.
        return DateUtils.getDate(getTomorrow(), formatter);
    }
}
