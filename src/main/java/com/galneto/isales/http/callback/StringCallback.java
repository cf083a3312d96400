/*
 * Returns the whole response body text as T without reading any code field, and gives null for an
 * empty body.
 */
package com.galneto.isales.http.callback;

import android.text.TextUtils;

import okhttp3.Response;

/**
 * 普通String请求回调
 */
public abstract class StringCallback<T> extends EncryptCallback<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        String responseData = response.body().string();
        if (TextUtils.isEmpty(responseData)) return null;
        else return (T) responseData;
    }
}
