/*
 * Shows a sign-in reminder in the status bar when the alarm broadcast arrives. onReceive keeps the
 * context and the AlarmClock extra, then showNotification clears the previous reminder and posts a
 * new one. The tap target depends on the user's login state and authority type. The
 * NotificationManager is held in a static field so that a later receiver instance can cancel what
 * an earlier one posted.
 */
package com.galneto.isales.ui.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.R;
import com.galneto.isales.bean.sign.AlarmClock;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.login.LoginActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.UserUtils;

import java.util.Date;

/**
 * 闹钟广播接收者  状态栏显示
 */
public class SignAlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_SEND = "com.isales.alarm.ACTION_SEND";
    private AlarmClock alarmClock;
    /**
     * This is static because a new receiver object may handle each broadcast; cancelNotification
     * nulls it after use.
     */
    private static NotificationManager notificationManager;
    private Context mContext;

    /**
     * SignAlarmReceiver>>闹钟
     *
     * @param context context
     * @param intent  intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String msgType = intent.getAction();
        if (ACTION_SEND.equals(msgType)) {
            Log.e("SignAlarmReceiver", ">>>>>>>>>>>>>>>>>>>收到闹钟提醒");
            // The context must be stored before showNotification runs, since that method reads
            // mContext instead of taking a parameter.
            mContext = context;
            Bundle mBundle = intent.getExtras();
            alarmClock = (AlarmClock) mBundle.getSerializable("AlarmClock");
            showNotification();
        }
    }

    /**
     * 显示签到提醒通知
     */
    public void showNotification() {
        // cancelNotification removes only the last reminder, which is posted with id 0.
        cancelNotification();
        String ns = Context.NOTIFICATION_SERVICE;
        notificationManager = (NotificationManager) mContext.getSystemService(ns);
        /* 使用Builder构造器来创建Notification */

        Notification.Builder builder = new Notification.Builder(mContext);
        builder.setContentTitle("" + mContext.getResources().getString(R.string.app_name));
        builder.setContentText("即使再忙碌也别忘记签到哦~");

 /* 设置通知的图标 */
        builder.setSmallIcon(R.mipmap.ic_launcher);

        builder.setDefaults(Notification.DEFAULT_SOUND);

        builder.setWhen(System.currentTimeMillis());
        builder.setSound(Uri.EMPTY);

        Intent intent;
        // No session key means the user is not logged in, so the tap opens LoginActivity.
        // Authority type 1 goes to ISalesMainActivity, and every other type goes to SignActivity
        // with isEntrance set to 1.
        if (TextUtils.isEmpty(UserUtils.getInstance(mContext).getSessionKey())) {
            intent = new Intent(mContext, LoginActivity.class);
        } else if (UserUtils.getInstance(mContext).getUser().getAuthorityType() == 1) {
            intent = new Intent(mContext, ISalesMainActivity.class);
        } else {
            intent = new Intent(mContext, SignActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("isEntrance", 1);
            intent.putExtras(bundle);
        }
        //用来唤醒当前对象所对应的应用  延迟Intent
       /*
	    * getActivity 点击通知后 跳转到某个单独页面
	    * PendingIntent.FLAG_CANCEL_CURRENT    //为生成的PendingIntent添加一个取消标记。当再次发送Intent创建新的PendingIntent时将取消标记以前的PendingIntent
        * PendingIntent.FLAG_UPDATE_CURRENT   // 更新当前的PendingIntent
        */
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The pending intent built just above uses request code 0 and FLAG_CANCEL_CURRENT, so an
        // earlier matching one is cancelled and replaced.
        builder.setContentIntent(mPendingIntent);
        Notification notification = builder.build();
        // The fixed id 0 means a newer reminder replaces any earlier one still shown.
        notificationManager.notify(0, notification);
    }

    /**
     * 取消通知
     */
    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(0);
            notificationManager = null;
        }
    }

    // 当前时间是否与闹钟时间一致
    private boolean isSent() {
        long time1 = DateUtils.getSentTime(DateUtils.getDate(new Date(), "HH:mm"));
        long time2 = DateUtils.getSentTime(this.alarmClock.getTime());
        return time1 == time2;
    }
}
