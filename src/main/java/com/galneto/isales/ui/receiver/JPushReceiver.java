/*
 * Receives push-service broadcasts, logs each kind and routes them. Every broadcast first has its
 * extra JSON checked by onHandleRefresh, which may post an InsuranceRefreshListEvent on the
 * EventBus; only then is the action matched. A tapped notification opens ISalesMainActivity when
 * it is in the foreground and StartActivity otherwise, and the push extras are passed on. Custom
 * messages go to processCustomMessage, while registration, arrival, rich-push and connection
 * broadcasts are only logged.
 */
package com.galneto.isales.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.login.StartActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 极光推送广播接收者
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same extras bundle feeds the refresh check, the logs and the activity started on a
        // tap.
        Bundle bundle = intent.getExtras();
        //如需刷新保险列表,特调用该方法,激活EventBus订阅者
        onHandleRefresh(bundle);
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户点击打开了通知");

            //打开自定义的Activity
            if (ISalesMainActivity.isForeground){
                // The running main screen is reused: CLEAR_TOP closes any activities above it in
                // its task, and NEW_TASK is required because a receiver's context is not an
                // Activity.
                Intent appIntent = new Intent(context, ISalesMainActivity.class);
                appIntent.putExtras(bundle);
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(appIntent);
            } else {
                // When the main screen is not in the foreground, the app is entered through
                // StartActivity, which receives the same push extras.
                Intent appIntent = new Intent(context, StartActivity.class);
                appIntent.putExtras(bundle);
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(appIntent);
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // This defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    //刷新保单列表,激活相应订阅者
    private void onHandleRefresh(Bundle bundle) {
        // The extra is expected to hold a JSON object as text; a null or empty value skips parsing
        // and posts nothing.
        String message = bundle.getString("cn.jpush.android.EXTRA");
        try {
            if (!TextUtils.isEmpty(message)) {
                JSONObject json = (JSONObject) new JSONTokener(message).nextValue();

                // optString yields an empty string for a missing key, so such messages match none
                // of the flags below.
                String flag = json.optString("push_key_001");
                // Only these six flag values post the refresh event; any other value is ignored.
                if (flag.equals("push_value_ycs_bdzf_notify") || flag.equals("push_value_bx_dlszf_notify") || flag.equals("push_value_bx_bxbj_notify")
                        || flag.equals("push_value_bx_bscd_notify") || flag.equals("push_value_ycs_cdcg_notify") || flag.equals("push_value_ycs_bdth_notify")) {
                    EventBus.getDefault().post(new InsuranceRefreshListEvent());//刷新保险列表
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and onReceive still goes on to the action handling.
            e.printStackTrace();
        }
    }
}
