/*
 * Lazily builds one ProgressDialog for the given activity and hands the same dialog back on later
 * calls. The dialog ignores touches outside it, and cancelling it clears progressShow.
 */
package com.galneto.isales.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

public class OnlineService {
    private String account;
    private int key = 0;
    private Activity mContext;
    private boolean progressShow;
    private View mView;

    private ProgressDialog progressDialog;

    /**
     * 获取ProgressDialog实例
     *
     * @return ProgressDialog
     */
    private ProgressDialog getProgressDialog(Activity activity) {
        // The activity passed on the first call is the one the dialog is built with; later calls
        // with another activity still get that first dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressShow = false;
                }
            });
        }
        return progressDialog;
    }


}
