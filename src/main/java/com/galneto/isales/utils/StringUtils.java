/*
 * Builds pinyin initials by encoding each char as GB2312 and finding its two-byte area code in a
 * sorted table of range starts.
 */
package com.galneto.isales.utils;

import java.nio.charset.Charset;

/**
 * 字符串工具类
 */
public class StringUtils {

    /** GB2312 一级汉字各拼音首字母的起始区位码 */
    private static final int[] LETTER_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4558, 4558, 4684, 4925, 5249, 5590};

    /**
     * 取每个字的拼音首字母（一级汉字），其他字符原样保留
     */
    public static String getFirstLetters(String text) {
        StringBuilder builder = new StringBuilder();
        if (text == null) return "";
        Charset gb2312 = Charset.forName("GB2312");
        for (char c : text.toCharArray()) {
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            // One-byte results, such as ASCII or the replacement byte for a char GB2312 lacks,
            // keep the char itself.
            if (bytes.length < 2) {
                builder.append(c);
                continue;
            }
            // Area code = (first byte − 160) × 100 + (second byte − 160); bytes 0xC1 0xA2 give 33
            // × 100 + 2 = 3302.
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            char letter = c;
            // Codes outside the table's first-to-last range keep the char; equal neighbours in the
            // table make empty ranges whose letters are never produced.
            if (code >= LETTER_CODES[0] && code < LETTER_CODES[26]) {
                for (int i = 0; i < 26; i++) {
                    if (code >= LETTER_CODES[i] && code < LETTER_CODES[i + 1]) {
                        letter = (char) ('a' + i);
                        break;
                    }
                }
            }
            builder.append(letter);
        }
        return builder.toString();
    }
}
