/*
 * Drives the first step of password recovery: the user enters a phone number, requests a
 * verification code, enters the code, and moves on to ResetPwdActivity with both values. Two text
 * watchers call onNextBtn, which caches the trimmed phone and code in fields and enables btnNext
 * only when both are non-empty. The click checks read those cached fields, not the views. Network
 * work goes through ForgetPwdPresenter. The public onGetVerificationCodeCallback, onNextSuccess
 * and onNextFail methods are the entry points for results: they start the countdown or re-enable
 * btnNext.
 */
package com.galneto.isales.ui.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnTextWatcher;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.login.presenter.ForgetPwdPresenter;
import com.galneto.isales.utils.CountTimerUtils;
import com.galneto.isales.widgets.view.ClearEditText;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.mToolbar)            ArthurToolbar         mToolbar;
    @BindView(R.id.etPhoneNumber)       ClearEditText         etPhoneNumber;
    @BindView(R.id.etVerificationCode)  ClearEditText         etVerificationCode;
    @BindView(R.id.tvValidate)          TextView              tvValidate;
    @BindView(R.id.tvContactPhone)      TextView              tvContactPhone;
    @BindView(R.id.btnNext)             Button                btnNext;
    /**
     * Countdown bound to tvValidate in initViewsAndEvents; it is started only in
     * onGetVerificationCodeCallback.
     */
    private CountTimerUtils mCountTimer;

    /**
     * Cached by onNextBtn on each text change; both are null until the first change in either
     * field.
     */
    private String phoneNumber, verificationCode;
    private ForgetPwdPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initEvents();

        mPresenter = new ForgetPwdPresenter(this);
        mCountTimer = new CountTimerUtils(tvValidate);
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initEvents() {
        etPhoneNumber.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String text) {
                onNextBtn();
            }
        });

        etVerificationCode.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String text) {
                onNextBtn();
            }
        });
    }

    @OnClick({R.id.tvValidate, R.id.btnNext, R.id.tvContactPhone})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tvValidate:
                // A code is requested only when the cached phone number is non-empty; otherwise
                // isPhoneNumberCheck shows a toast.
                if (isPhoneNumberCheck()){
                    mPresenter.onGetVerificationCode(phoneNumber);
                    break;
                }
                break;
            case R.id.btnNext:
                // btnNext is disabled before the request so it cannot be sent twice, and
                // onNextSuccess or onNextFail enables it again. Both checks use the cached values.
                // With no typing yet, phoneNumber is null, and TextUtils.isEmpty(null) is true, so
                // the first check fails.
                if (isPhoneNumberCheck() && isCodeCheck()){
                    btnNext.setEnabled(false);
                    mPresenter.onRequestNext(phoneNumber,verificationCode);
                }
                break;
            case R.id.tvContactPhone:
                PhoneUtils.makePhoneCall(mContext, "10000000000");
                break;
        }
    }

    /**
     * Re-reads both fields on every change, because either watcher can fire alone. Example: phone
     * 123 with a code of one space trims the code to empty, so btnNext stays disabled.
     */
    private void onNextBtn() {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        verificationCode = etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verificationCode)){
            btnNext.setEnabled(false);
            return;
        }
        btnNext.setEnabled(true);
    }

    /**
     * Must not run before initViewsAndEvents, since mCountTimer is created there.
     */
    public void onGetVerificationCodeCallback() {
        ToastUtils.showToast(mContext,"发送验证码成功！");
        mCountTimer.start();
    }

    /**
     * Re-enables btnNext for when the user comes back, then passes the cached phone and code to
     * ResetPwdActivity under the keys phone and code.
     */
    public void onNextSuccess() {
        ToastUtils.showToast(mContext,"验证成功！");
        btnNext.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("phone",phoneNumber);
        bundle.putString("code",verificationCode);
        readyGo(ResetPwdActivity.class,bundle);
    }

    public void onNextFail() {
        btnNext.setEnabled(true);
    }

    /**
     * Tests only that the cached code is non-empty; no length or format rule is applied.
     */
    private boolean isCodeCheck() {
        if (TextUtils.isEmpty(verificationCode)){
            ToastUtils.showToast(mContext,"请输入验证码!");
            return false;
        }
        return true;
    }

    private boolean isPhoneNumberCheck(){
        if (TextUtils.isEmpty(phoneNumber)){
            ToastUtils.showToast(mContext,"请输入手机号码!");
            return false;
        }
        return true;
    }

    /**
     * Closes the keyboard before the normal back handling; the toolbar back arrow also goes
     * through here.
     */
    @Override
    public void onBackPressed() {
        InputMethodUtils.closeSoftKeyboard(this);
        super.onBackPressed();
    }
}
