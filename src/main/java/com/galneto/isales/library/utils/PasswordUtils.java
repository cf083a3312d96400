/*
 * Input rules for passwords (6-16 characters mixing letters and digits) and WeChat ids (letters
 * and digits only).
 */
package com.galneto.isales.library.utils;

/**
 * 密码校验工具类
 */
public class PasswordUtils {

    /** 6-16位字母与数字组合 */
    public static boolean isCheck(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$");
    }

    /** 微信号只能是字母和数字 */
    public static boolean digitaWeiXinNumber(String number) {
        return number != null && number.matches("^[0-9a-zA-Z]+$");
    }
}
