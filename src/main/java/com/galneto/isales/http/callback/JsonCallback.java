/*
 * Turns the server's JSON envelope into a typed result by reading message, code and data. When the
 * code signals success, data is converted with Gson; otherwise the message is shown as a toast and
 * an exception is thrown. A session-expiry code also clears the stored user, finishes every
 * activity and opens LoginActivity from the Activity given to the constructor.
 */
package com.galneto.isales.http.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.view.login.LoginActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;
    private Activity activity;
    private Type type;

    public JsonCallback(Activity activity, Class<T> clazz) {
        this.clazz = clazz;
        this.activity = activity;
    }

    /**
     * Only one of clazz or type is set, depending on the constructor; the Type form lets Gson
     * target generic types such as lists.
     */
    public JsonCallback(Activity activity, Type type) {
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
        // optInt yields 0 when code is absent or not numeric, so such a body is also taken as
        // success. A code of "10002" reads as 10002 and reaches the session branch.
        int intCode = jsonObject.optInt("code", 0);
        String data = "";


        // data is always kept as text, so an object or array becomes its JSON text, which Gson
        // then parses into clazz or type.
        data += "" + jsonObject.optString("data", "");
        if (code.equals("0") || intCode == 0) {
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
            OkHttpUtils.getInstance().getDelivery().post(() -> {
                ToastUtils.showToast(OkHttpUtils.getContext(), "" + msg);
                UserUtils.getInstance(OkHttpUtils.getContext()).removeUser();//清空用户信息
                ActivityManager.getInstance().finishAllActivity();//关闭所有activity
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            });
            // The UI work is only queued, and throwing ends parsing without returning a value.
            throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
        } else {
            Log.e("code", "系统错误！");
            OkHttpUtils.getInstance().getDelivery().post(() -> ToastUtils.showToast(OkHttpUtils.getContext(), "" + msg));
            throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
        }


    }
}
