/*
 * Stand-in for com.lzy.okhttputils.request.BaseRequest (no registry serves okhttputils): collects the
 * tag and params, sends the request over okhttp3 and reports to the callback: onBefore on the calling
 * thread, parseNetworkResponse on okhttp's worker thread, then onSuccess or onError followed by
 * onAfter on the main thread. A cancelled call reports nothing.
 */
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        if (params != null) this.params.put(params);
        return (R) this;
    }

    /**
     * isReplace is ignored here, so a repeated key always replaces its earlier value. In the
     * library, passing false keeps both values under that key.
     */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, double value) {
        params.put(key, BigDecimal.valueOf(value).toPlainString());
        return (R) this;
    }

    /** 由参数生成 okhttp 请求 */
    protected abstract Request generateRequest();

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final Call call;
        try {
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (RuntimeException e) {
            deliver(callback, null, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) deliver(callback, c, null, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IllegalStateException("网络错误，响应码：" + response.code());
                    T t = callback.parseNetworkResponse(response);
                    if (!c.isCanceled()) deliver(callback, c, response, t, null);
                } catch (Exception e) {
                    if (!c.isCanceled()) deliver(callback, c, response, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliver(final AbsCallback<T> callback, final Call call, final Response response, final T t, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(() -> {
            if (e == null) callback.onSuccess(t, call, response);
            else callback.onError(call, response, e);
            callback.onAfter(t, e);
        });
    }
}
