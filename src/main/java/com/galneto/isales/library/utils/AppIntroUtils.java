/*
 * Tells how the app is being opened, by comparing the version code recorded by markOpenApp with
 * the installed one: 1 first launch after install, 2 first launch after an upgrade, 3 otherwise.
 */
package com.galneto.isales.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 启动方式工具类
 */
public class AppIntroUtils {

    private static final String SP_NAME = "app_intro";
    private static final String KEY_VERSION = "open_version";
    private static final AppIntroUtils mInstance = new AppIntroUtils();

    public static AppIntroUtils getThis() {
        return mInstance;
    }

    /** 启动方式 1:首次安装 2:升级后首次 3:普通启动 */
    public int getLaunchMode(Context context) {
        int lastVersion = sp(context).getInt(KEY_VERSION, -1);
        if (lastVersion == -1) {
            return 1;
        }
        return lastVersion < VersionUtils.getVersionCode(context) ? 2 : 3;
    }

    /** 记录当前版本已打开 */
    public void markOpenApp(Context context) {
        sp(context).edit().putInt(KEY_VERSION, VersionUtils.getVersionCode(context)).apply();
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
