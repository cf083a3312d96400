/*
 * Reads the running app's own version data from PackageManager and compares dotted version
 * strings. The getters catch a missing package and return a fixed sentinel value. The comparator
 * works on at most three numeric parts.
 */
package com.galneto.isales.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * @desc 版本help类, 可以获取当前系统内的版本号/版本名称/比较版本号高低
 */
public class VersionUtils {
    /**
     * Throwing blocks instantiation, even through reflection.
     */
    private VersionUtils() {
        throw new Error("Do not need instantiate!");
    }

    /**
     * Return the version code of application
     * @param context Context
     * @return the version code of application
     */
    public static int getVersionCode(Context context) {
        // -1 is the result when the package lookup throws NameNotFoundException.
        int versionCode = -1;
        try {
            String packageName = context.getPackageName();
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Return the version name of application
     * @param context Context
     * @return version name
     */
    public static String getVersionName(Context context) {
        // The empty string is the result when the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * compare Version
     * @param versionA versionA
     * @param versionB versionB
     * @return versionA < versionB
     */
    public static boolean compareVersion(String versionA, String versionB) {
        // True only when versionA is strictly lower. Equal, higher or null input returns false.
        if (versionA != null && versionB != null) {
            String[] splitA = versionA.split("\\.");
            String[] splitB = versionB.split("\\.");
            // Both strings need at least two parts; "2" vs "3.0" returns false because "2" splits
            // into one part.
            if (splitA != null && splitB != null && splitA.length > 1 && splitB.length > 1) {
                // Non-numeric parts such as "1.2-beta" make parseInt throw NumberFormatException,
                // and it is not caught.
                int firstA = Integer.parseInt(splitA[0]);
                int firstB = Integer.parseInt(splitB[0]);
                int midA = Integer.parseInt(splitA[1]);
                int midB = Integer.parseInt(splitB[1]);
                // 缺少第三段时按0处理
                int endA = splitA.length > 2 ? Integer.parseInt(splitA[2]) : 0;
                // Parts after the third are ignored; for example "1.2" vs "1.2.1" gives endA 0 <
                // endB 1, which returns true.
                int endB = splitB.length > 2 ? Integer.parseInt(splitB[2]) : 0;
                if (firstA < firstB) {
                    return true;
                }

                // The middle part counts only when the first parts are equal; for example "1.9" vs
                // "2.0" returns true at the first check, before this one.
                if (firstA == firstB && midA < midB) {
                    return true;
                }

                if (firstA == firstB && midA == midB && endA < endB) {
                    return true;
                }
            }
        }
        return false;
    }
}
