/*
 * Adds a LoadProgerss indicator around JsonCallback's JSON parsing. Each instance creates its own
 * indicator, shows it before the request and hides it afterwards, with an optional hint text.
 */
package com.galneto.isales.http.callback;

import android.app.Activity;

import com.galneto.isales.widgets.LoadProgerss;
import com.lzy.okhttputils.request.BaseRequest;

import java.lang.reflect.Type;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadProgerss mLoadProgerss;


    public DialogCallback(Activity activity, Class<T> clazz) {
        super(activity, clazz);
        initDialog(activity);
    }

    public DialogCallback(Activity activity, Type type) {
        super(activity, type);
        initDialog(activity);
    }

    /**
     * Chains to the two-argument constructor first, so mLoadProgerss exists before setHintText is
     * called on it.
     */
    public DialogCallback(Activity activity, Class<T> clazz, String mHintText) {
        this(activity, clazz);
        this.mLoadProgerss.setHintText(mHintText);
    }

    public DialogCallback(Activity activity, Type type, String mHintText) {
        this(activity, type);
        this.mLoadProgerss.setHintText(mHintText);
    }

    private void initDialog(Activity activity) {
        mLoadProgerss = new LoadProgerss(activity);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (mLoadProgerss != null && !mLoadProgerss.isShowing()) mLoadProgerss.show();
    }

    @Override
    public void onAfter(T t, Exception e) {
        // The parent's onAfter runs before dismissal, and dismissal happens whether t or e is set.
        super.onAfter(t, e);
        if (mLoadProgerss != null && mLoadProgerss.isShowing()) mLoadProgerss.dismiss();
    }
}
