/*
 * Lets the user set a new password at the end of the forgot-password flow, using the phone number
 * and verification code passed in as extras. Text watchers on both fields keep the save button
 * enabled only while both hold non-blank text. A tap re-reads and validates the fields, then hands
 * the values to ResetPwdPresenter. onSaveSuccess and onSaveFail are the public entry points for
 * reporting the outcome, and the first closes both this screen and ForgetPwdActivity.
 */
package com.galneto.isales.ui.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.PasswordUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnTextWatcher;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.login.EmptyPwdEvent;
import com.galneto.isales.ui.view.login.presenter.ResetPwdPresenter;
import com.galneto.isales.widgets.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class ResetPwdActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.etNewPwd)
    ClearEditText etNewPwd;
    @BindView(R.id.etConfirmPwd)
    ClearEditText etConfirmPwd;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Trimmed field contents, refreshed by onSaveBtn and isCheck, so the save request always sends
     * what was just validated.
     */
    private String newPwd;
    private String confirmPwd;

    private String phoneNumber;
    private String verificationCode;

    private ResetPwdPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The launching screen must supply the keys "phone" and "code"; a missing key leaves the
        // field null, and it is forwarded as is.
        phoneNumber = extras.getString("phone");
        verificationCode = extras.getString("code");
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initEvents();
        mPresenter = new ResetPwdPresenter(this);
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        // 设置点击事件
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initEvents() {
        etNewPwd.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String text) {
                onSaveBtn();
            }
        });
        etConfirmPwd.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String text) {
                onSaveBtn();
            }
        });
    }

    @OnClick(R.id.btnSave)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                if (isCheck()) {
                    mPresenter.onRequestSave(newPwd,confirmPwd,phoneNumber, verificationCode);
                }
                break;
            default:
                break;
        }
    }

    // 保存按钮状态
    private void onSaveBtn() {
        // Trimming means whitespace-only input counts as empty, so for example three spaces keep
        // the button disabled.
        newPwd = etNewPwd.getText().toString().trim();
        confirmPwd = etConfirmPwd.getText().toString().trim();
        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }

    // 校验密码输入是否正确
    private boolean isCheck() {
        // Checks run in order and stop at the first failure, each with its own toast: empty new
        // password, empty confirmation, length outside 6 to 16 for either field, mismatch, then
        // the PasswordUtils rule. For example "abc12" fails on length, while "abc123" against
        // "abc124" fails on mismatch.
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

    public void onSaveSuccess(){
        ToastUtils.showToast(mContext, "修改密码成功！");
        // 结束掉ForgetPwdActivity
        EventBus.getDefault().post(new EmptyPwdEvent());
        ActivityManager.in.finishActivity(ForgetPwdActivity.class);
        finish();
    }

    public void onSaveFail(){
        // Re-enables save so the user can retry after a failed request.
        btnSave.setEnabled(true);
    }
}
