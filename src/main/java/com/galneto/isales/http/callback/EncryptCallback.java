/*
 * Common base shared by NotJsonCallback, NotPromptCallback and StringCallback; its onBefore only
 * forwards to CommonCallback's onBefore.
 */
package com.galneto.isales.http.callback;

import com.lzy.okhttputils.request.BaseRequest;

import java.util.Random;

public abstract class EncryptCallback<T> extends CommonCallback<T> {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

}
