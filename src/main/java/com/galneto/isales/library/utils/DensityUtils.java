/*
 * Converts between dp and pixels and reads screen metrics: width, density and status bar height.
 */
package com.galneto.isales.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

/**
 * 尺寸工具类
 */
public class DensityUtils {

    /** dp转px */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** px转dp */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 28 px at density 2.75 is 10.18, giving 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /** 屏幕宽度 */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕密度（1dp对应的像素） */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** 状态栏高度 */
    public static int getStateHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame starts below the status bar when the bar takes space; a top of 0 falls
        // back to the system status_bar_height dimension, and to 0 if that resource is not found.
        if (frame.top > 0) {
            return frame.top;
        }
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
