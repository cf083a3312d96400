/*
 * Format checks for e-mail addresses and mainland mobile numbers (11 digits starting with 1).
 */
package com.galneto.isales.library.utils;

/**
 * 正则校验工具类
 */
public class RegexUtils {

    /** 邮箱 */
    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** 手机号 */
    public static boolean isMobilePhoneNumber(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
