/*
 * Gives small system queries as static helpers. It reads the status bar height through reflection,
 * passes the device id request straight to DeviceIdUtils, and checks network state in one of two
 * ways, picked by the running API level.
 */
package com.galneto.isales.library.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * @desc 系统工具类, 可以获取状态栏高度/唯一标识码/是否联网等
 */
public class SystemUitls {
    /**
     * 获取到状态栏的高度
     *
     * @param context the context
     * @return 返回获取的状态栏高度 status bar height
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 when any step of the reflection fails, so callers get 0 instead of an exception.
        int statusHeight = 0;
        try {
            // The status_bar_height field of the internal R$dimen class holds a resource id; it is
            // read as text, parsed to an int, and turned into pixels by getDimensionPixelSize.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获取系统唯一识别码
     *
     * @param context Context
     * @return 返回系统唯一识别码 system unique identifier
     */
    public static String getSystemUniqueIdentifier(Context context) {
        // Gives back whatever DeviceIdUtils returns, with no caching or checks here.
        return DeviceIdUtils.getDeviceId(context);
    }

    /**
     * 判断是否联网
     * @param activity context
     * @return boolean
     */
    public static boolean isNetwork(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnect = false;
        // On API 29 and up, the active network must report both INTERNET and VALIDATED, so a
        // connection that has not passed validation counts as offline. Older versions accept any
        // active NetworkInfo that isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            // The capabilities are null when there is no active network, and the method then
            // returns false.
            if (networkCapabilities != null) {
                isConnect = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnect = (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        }
        return isConnect;
    }
}
