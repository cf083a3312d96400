/*
 * Returns an empty string as the phone model on every call.
 */
package com.galneto.isales.utils;

public class DeviceUtils {

    public static String getPhoneModel(){

        return "";
    }
}
