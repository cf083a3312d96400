/*
 * Parses the same code/message/data envelope as JsonCallback but extends EncryptCallback and gives
 * less feedback. On success it logs and converts data with Gson. On session expiry it clears the
 * user, finishes all activities and opens LoginActivity without a toast. Any other code only
 * throws.
 */
package com.galneto.isales.http.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.ui.view.login.LoginActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class NotJsonCallback<T> extends EncryptCallback<T> {

    private Class<T> clazz;
    private Activity activity;
    private Type type;

    public NotJsonCallback(Activity activity, Class<T> clazz) {
        this.clazz = clazz;
        this.activity = activity;
    }

    /**
     * Only one of clazz or type is set; if neither the String, clazz nor type branch applies,
     * parsing returns null.
     */
    public NotJsonCallback(Activity activity, Type type) {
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
        int intCode = jsonObject.optInt("code", 0);
        String data = "";


        data += "" + jsonObject.optString("data", "");
        // Success means a literal "0" code or any code that optInt reads as 0, including a missing
        // one; data arrives as text, even when it holds a JSON object.
        if (code.equals("0") || intCode == 0) {
            Log.e("code", "请求成功！");
            if (clazz == String.class) {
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
                    UserUtils.getInstance(OkHttpUtils.getContext()).removeUser();//清空用户信息
                    ActivityManager.getInstance().finishAllActivity();//关闭所有activity
                    // activity here is the one captured at construction; finishAllActivity runs
                    // before the login screen is started from it.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            });
            throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
        } else {
            OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                }
            });
            // The exception message carries code and msg, and that is the only place msg surfaces
            // in this branch.
            throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
        }


    }

}
