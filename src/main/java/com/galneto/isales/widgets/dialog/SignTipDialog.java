/*
 * Shows a one-button notice that a sign-in or sign-out succeeded outside working hours; the flag
 * picks the title.
 */
package com.galneto.isales.widgets.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 非工作时间（5:00-20:00 以外）签到/签退成功的提示
 */
public class SignTipDialog extends BaseDialog<SignTipDialog> {

    private boolean mIsSignIn;

    /**
     * @param isSignIn true 签到，false 签退
     */
    public SignTipDialog(Context context, boolean isSignIn) {
        super(context);
        mIsSignIn = isSignIn;
    }

    @Override
    public View onCreateView() {
        // A null left label makes TipViews show only the 知道了 button, which just closes the dialog.
        return TipViews.create(mContext, mIsSignIn ? "签到成功" : "签退成功", "现在是非工作时间，请注意休息", null, "知道了", v -> dismiss());
    }

    @Override
    public void setUiBeforShow() {
    }
}
