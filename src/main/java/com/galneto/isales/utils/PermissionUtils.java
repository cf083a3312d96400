/*
 * Reports whether the package com.galneto.isales holds the coarse location permission, by asking
 * the PackageManager of the given context; it returns false when the permission is not granted.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限判断
 */
public class PermissionUtils {
    public static boolean isLocationPermission(Context context) {
        PackageManager pkgManager = context.getPackageManager();
        // 定位权限判断
        boolean permission = (PackageManager.PERMISSION_GRANTED == pkgManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION", "com.galneto.isales"));
        return permission;
    }
}
