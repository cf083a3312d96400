/*
 * Gives the device's Android ID as its identifier.
 */
package com.galneto.isales.library.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备id工具类
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
