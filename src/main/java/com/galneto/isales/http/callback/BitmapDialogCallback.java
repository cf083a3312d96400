/*
 * Wraps a bitmap request in a spinner dialog that can't be closed by touching outside it. The
 * dialog is built once per callback in the constructor, shown when the request starts and
 * dismissed when it ends.
 */
package com.galneto.isales.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.Window;

import com.lzy.okhttputils.callback.BitmapCallback;
import com.lzy.okhttputils.request.BaseRequest;

public abstract class BitmapDialogCallback extends BitmapCallback {

    private ProgressDialog dialog;

    public BitmapDialogCallback(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onBefore(BaseRequest request) {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void onAfter(Bitmap bitmap, Exception e) {
        // onAfter receives either a bitmap or an exception, so the dialog also closes on failure.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
