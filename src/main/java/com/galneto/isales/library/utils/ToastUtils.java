/*
 * Shows toasts through one static Toast. The first call creates it, and later calls change its
 * text and duration, so a new message replaces the one on screen instead of queuing behind it.
 */
package com.galneto.isales.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 显示工具类
 *
 */
public class ToastUtils {
    /**
     * 共用的Toast实例，再次调用时只更新文本和时长
     */
    private static Toast mToast;

    /**
     * 工具类，禁止实例化
     */
    private ToastUtils() {
        // Thrown even when the private constructor is reached by reflection.
        throw new AssertionError();
    }

    /**
     * 显示长时间吐司
     *
     * @param context content
     * @param message 消息
     */
    public static void showToast(Context context, String message) {
        /**
         * 1.创建过一次之后，mToast就不为空了
         * 2.直接执行以下的settext和setduration即可
         */
        if (mToast == null) {
            // Only this first call uses its context (its application context); later calls ignore the
            // context they are given and keep reusing the Toast built here.
            mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    /**
     * 显示短时间吐司
     *
     * @param context content
     * @param message 消息
     */
    public static void showToastShort(Context context, String message) {
        /**
         * 1.创建过一次之后，mToast就不为空了
         * 2.直接执行以下的settext和setduration即可
         */
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 显示字符串资源的长时间吐司
     *
     * @param context content
     * @param message 字符串资源ID
     */
    public static void showToast(Context context, int message) {
        /**
         * 1.创建过一次之后，mToast就不为空了
         * 2.直接执行以下的settext和setduration即可
         */
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        } else {
            // The int overload sets the text from a string resource id, not from a number.
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }
}
