/*
 * Formats the current time and parses strings in the fixed pattern yyyy-MM-dd HH:mm:ss, creating a
 * new SimpleDateFormat on each call rather than sharing one.
 */
package com.galneto.isales.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类，默认格式 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 当前毫秒数 */
    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /** 当前时间，默认格式 */
    public static String getCurTimeString() {
        return getCurTimeString(new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    /** 当前时间，指定格式 */
    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** 默认格式的时间字符串转为 Date，格式不符时返回 null */
    public static Date string2Date(String time) {
        try {
            // The default lenient parsing rolls out-of-range fields over instead of failing, and
            // text after a full match is ignored; only a ParseException yields null.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
