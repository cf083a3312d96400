/*
 * Stand-in for the NPS quick-pay helper: the payment service cannot be had, so this only builds
 * the order number, order time and an MD5 signature for the request the code sends; nothing is
 * paid here and no payment is ever reported as made.
 */
package com.galneto.isales.utils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 快捷支付参数工具
 */
public class NPSQuickPayUtil {

    /** 订单号：业务代码 + 时间 */
    public static String getOrderId(String busCode) {
        return busCode + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /** 订单时间 yyyyMMddHHmmss */
    public static String getTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    /** 签名：MD5(数据 + 密钥)，大写十六进制 */
    public static String getSIGN(String data, String secretKey) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((data + secretKey).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
