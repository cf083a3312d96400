/*
 * Stand-in for com.lzy.okhttputils.OkHttpUtils (no registry serves okhttputils): the entry point the
 * app calls, over okhttp3. When the system property isales.server is set (e.g. http://127.0.0.1:8080)
 * every request goes to that scheme, host and port, keeping its own path and query.
 */
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {

    private static OkHttpUtils mInstance;
    private static Application mContext;
    private Handler mDelivery;
    private OkHttpClient mClient;

    private OkHttpUtils() {
        mDelivery = new Handler(Looper.getMainLooper());
        // The library adds no such redirect interceptor. Here only the scheme, host and port are
        // swapped, so any path given in isales.server is dropped, and a value HttpUrl cannot parse
        // leaves requests unchanged.
        mClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String server = System.getProperty("isales.server");
            HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (base != null) {
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }).build();
    }

    public static void init(Application app) {
        mContext = app;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) mInstance = new OkHttpUtils();
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public void setConnectTimeout(int connectTimeout) {
        if (mClient.connectTimeoutMillis() != connectTimeout) {
            mClient = mClient.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build();
        }
    }

    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(mClient.dispatcher().queuedCalls());
        calls.addAll(mClient.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }
}
