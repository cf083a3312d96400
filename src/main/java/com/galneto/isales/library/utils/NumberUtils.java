/*
 * Formats money amounts for display: with thousands grouping and two decimals (or a given number
 * of decimals), or as a plain two-decimal string that parses back with Double.parseDouble; and
 * rounds half-up to a number of decimals.
 */
package com.galneto.isales.library.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字/金额格式化工具类
 */
public class NumberUtils {

    private static final String MONEY = "#,##0.00";
    /** 小数点固定为"."，分组符为","，与手机语言无关 */
    private static final DecimalFormatSymbols SYMBOLS = new DecimalFormatSymbols(Locale.US);

    /** 金额格式 1,234.50 */
    public static String onAmountOfMoney(double amount) {
        return new DecimalFormat(MONEY, SYMBOLS).format(amount);
    }

    /** 金额格式 1234.50（无分组，可填回输入框） */
    public static String onAmountOfMoneyTwo(double amount) {
        return new DecimalFormat("0.00", SYMBOLS).format(amount);
    }

    /** 金额格式 1,234.50 */
    public static String onAmountOfMoneyThree(double amount) {
        return new DecimalFormat(MONEY, SYMBOLS).format(amount);
    }

    /** 金额格式，保留scale位小数 */
    public static String onAmountOfMoneyThree(double amount, int scale) {
        StringBuilder pattern = new StringBuilder("#,##0");
        for (int i = 0; i < scale; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        return new DecimalFormat(pattern.toString(), SYMBOLS).format(amount);
    }

    /** 金额格式 1,234.50 */
    public static String onAmonut(double amount) {
        return new DecimalFormat(MONEY, SYMBOLS).format(amount);
    }

    /** 金额格式 1,234.50 */
    public static String onAmountStr(double amount) {
        return new DecimalFormat(MONEY, SYMBOLS).format(amount);
    }

    /** 金额字符串 1234.50（无分组，可直接解析） */
    public static String toAmonutStr(double amount) {
        return new DecimalFormat("0.00", SYMBOLS).format(amount);
    }

    /** 四舍五入保留scale位小数 */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
