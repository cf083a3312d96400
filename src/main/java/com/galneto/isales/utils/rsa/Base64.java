/*
 * Decodes Base64 text to bytes with Android's decoder and DEFAULT flags.
 */
package com.galneto.isales.utils.rsa;

/**
 * Base64 解码
 */
public class Base64 {

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
