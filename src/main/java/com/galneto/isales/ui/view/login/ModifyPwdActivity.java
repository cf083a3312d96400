/*
 * Sets a new password for the phone number and verification code passed in the extras. Save is
 * enabled while both fields are non-empty. On click the fields are validated for length 6–16, for
 * matching, and against the PasswordUtils rule, then posted with the session key. On success the
 * modified flag is set in both KPApplication and UserUtils, every activity is finished and login
 * is reopened. The save button is disabled during the request and enabled again in onAfter.
 */
package com.galneto.isales.ui.view.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.PasswordUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnTextWatcher;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.ClearEditText;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.etNewPwd)
    ClearEditText etNewPwd;
    @BindView(R.id.etConfirmPwd)
    ClearEditText etConfirmPwd;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Filled from the "phone" and "code" extras and sent as mobile and mobileCode.
     */
    private String phoneNumber;
    private String verificationCode;
    private String newPwd;
    private String confirmPwd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString gives null for a missing key, and that null is what later reaches the
        // request parameters.
        phoneNumber = extras.getString("phone");
        verificationCode = extras.getString("code");
    }

    @Override
    protected void initViewsAndEvents() {
        // The toolbar colours and back icon are taken from SkinManager here.
        initThemeSkin();
        initEvents();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        // The toolbar's left button behaves the same as the system back.
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initEvents() {
        etNewPwd.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String smsContent) {
                onSaveBtn();
            }
        });

        etConfirmPwd.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String smsContent) {
                onSaveBtn();
            }
        });
    }

    @OnClick({R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // 保存
                if (isCheck()) {
                    onRequestSave();
                }
                break;
        }
    }

    /**
     * Same enable rule as the login screen: both trimmed fields must be non-empty.
     */
    private void onSaveBtn() {
        newPwd = etNewPwd.getText().toString().trim();
        confirmPwd = etConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            btnSave.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
        }
    }

    /**
     * The order of checks decides which message appears. For "abc123" and "abc12", the length
     * check fails on the 5-character confirm before any mismatch. For "abc123" and "abc124", it
     * fails on mismatch. Once the two are equal, testing only newPwd against PasswordUtils covers
     * both.
     */
    private boolean isCheck() {
        newPwd = etNewPwd.getText().toString().trim();
        confirmPwd = etConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast(mContext, "请输入新密码!");
            return false;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showToast(mContext, "请再次输入密码!");
            return false;
        }

        // Lengths are measured after trim, so leading or trailing spaces do not count.
        if (newPwd.length() < 6 || newPwd.length() > 16 || confirmPwd.length() < 6 || confirmPwd.length() > 16) {
            ToastUtils.showToast(mContext, "密码必须是6-16位字母与数字组合");
            return false;
        }

        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showToast(mContext, "密码不一致！");
            return false;
        }

        if (!PasswordUtils.isCheck(newPwd)) {
            ToastUtils.showToast(mContext, "密码必须是6-16位字母与数字组合");
            return false;
        }

        return true;
    }

    private void onRequestSave() {
        // Disabled so repeated taps cannot send duplicate requests. onAfter turns it back on.
        btnSave.setEnabled(false);
        // Tagged with this activity so the request can be found by tag. newPwd and confirmPwd are
        // equal here because isCheck has passed.
        OkHttpUtils.post("https://restapi.vendor.example/spark/rest/userMgr/modifyPasswordByMobile")
                   .tag(this)
                   .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                   .params("newPwd", newPwd)
                   .params("confirmPwd", confirmPwd)
                   .params("mobile", phoneNumber)
                   .params("mobileCode", verificationCode)
                   .execute(new DialogCallback<String>((Activity) mContext, String.class) {
                       @Override
                       public void onSuccess(String resultJson, Call call, Response response) {
                           ToastUtils.showToast(mContext, "修改密码成功！");
                           // Both flags are set because GuideActivity accepts either one. On the
                           // next launch with a session key the user skips login.
                           KPApplication.setIsModify(true);
                           UserUtils.getInstance(mContext).setModify(true);
                           // The whole stack is finished first, then a fresh LoginActivity is
                           // started, so the user signs in again with the new password.
                           ActivityManager.getInstance().finishAllActivity();
                           readyGo(LoginActivity.class);
                       }

                       @Override
                       public void onAfter(String resultJson, Exception e) {
                           // Re-enables save once the request has finished, so a failed request
                           // can be retried.
                           btnSave.setEnabled(true);
                       }
                   });
    }
}
