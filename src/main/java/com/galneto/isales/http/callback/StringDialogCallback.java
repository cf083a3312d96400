/*
 * Hands the whole response body to onSuccess as text, like StringCallback, while a LoadProgerss
 * indicator is shown from the start of the request to its end.
 */
package com.galneto.isales.http.callback;

import android.app.Activity;

import com.galneto.isales.widgets.LoadProgerss;
import com.lzy.okhttputils.request.BaseRequest;

public abstract class StringDialogCallback extends StringCallback<String> {

    private LoadProgerss mLoadProgerss;

    public StringDialogCallback(Activity activity) {
        mLoadProgerss = new LoadProgerss(activity);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (mLoadProgerss != null && !mLoadProgerss.isShowing()) mLoadProgerss.show();
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        if (mLoadProgerss != null && mLoadProgerss.isShowing()) mLoadProgerss.dismiss();
    }
}
