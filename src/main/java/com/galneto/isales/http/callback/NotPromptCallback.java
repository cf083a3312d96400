/*
 * Converts the server's code/message/data envelope into a typed result like JsonCallback but shows
 * its own Toast messages. On success data is parsed with Gson. On session expiry the message is
 * toasted before the user is cleared, every activity is finished and LoginActivity is opened. Any
 * other code toasts the message and throws, so both failure paths show a prompt despite the class
 * name.
 */
package com.galneto.isales.http.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.ui.view.login.LoginActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class NotPromptCallback<T> extends EncryptCallback<T> {

    private Class<T> clazz;
    private Activity activity;
    private Type type;

    public NotPromptCallback(Activity activity, Class<T> clazz) {
        this.clazz = clazz;
        this.activity = activity;
    }

    public NotPromptCallback(Activity activity, Type type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        String responseData = response.body().string();
        if (TextUtils.isEmpty(responseData)) return null;

        JSONObject jsonObject = new JSONObject(responseData);
        String msg = jsonObject.optString("message", "");
        String code = jsonObject.optString("code", "");
        // A missing or non-numeric code reads as 0 here, so it counts as success just like "0".
        int intCode = jsonObject.optInt("code", 0);
        String data = "";


        data += "" + jsonObject.optString("data", "");
        if (code.equals("0") || intCode == 0) {
            Log.e("code", "请求成功！");
            if (clazz == String.class) {
                // For String targets data is returned raw, so an object payload comes back as its
                // JSON text.
                return (T) data;
            } else if (clazz != null) {
                return new Gson().fromJson(data, clazz);
            } else if (type != null) {
                return new Gson().fromJson(data, type);
            } else {
                return null;
            }

        } else if (code.equals("10002")) {
            Log.e("code", "SESSION过期或不存在！");
            OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    // This toast uses the constructor's activity as context, while the
                    // generic-error toast below uses OkHttpUtils.getContext().
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    UserUtils.getInstance(OkHttpUtils.getContext()).removeUser();//清空用户信息
                    ActivityManager.getInstance().finishAllActivity();//关闭所有activity
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            });
            // Throwing after the UI work is queued means no value is returned for this response;
            // the message includes both code and msg.
            throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
        } else {
            OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(OkHttpUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
            throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
        }


    }
}
