/*
 * Phone helpers: open the dialer or the SMS editor for a number, and read the SIM's own number.
 */
package com.galneto.isales.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

/**
 * 电话/短信工具类
 */
public class PhoneUtils {

    private final TelephonyManager mTelephonyManager;

    public PhoneUtils(Context context) {
        // Looked up once per instance; only getNativePhoneNumber uses it, while the static methods
        // need no instance.
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** 本机号码 */
    public String getNativePhoneNumber() {
        // The number comes from the SIM or carrier and can be null or empty; reading it needs
        // phone-state permission.
        return mTelephonyManager.getLine1Number();
    }

    /** 拨打电话（打开拨号界面） */
    public static void makePhoneCall(Context context, String phone) {
        // ACTION_DIAL only fills in the number and the user places the call, so no call permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when the context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 发送短信（打开短信编辑界面） */
    public static void sendTextMessages(Context context, String phone, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        // sms_body prefills the message text in the SMS editor.
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
