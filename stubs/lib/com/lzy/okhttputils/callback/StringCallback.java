/*
 * Stand-in for com.lzy.okhttputils.callback.StringCallback (no registry serves okhttputils): the
 * response body as text.
 */
package com.lzy.okhttputils.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
