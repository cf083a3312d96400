/*
 * Checks a mobile number by SMS code before a password change. initLayout uses the stored user and
 * the KPApplication account to choose between a fixed number (llLayout1) and an editable number
 * field (llLayout2). Text watchers and the agreement checkbox keep btnNext enabled only while both
 * fields are filled and the box is ticked. Clicks pass the trimmed phone and code to
 * TelCheckPresenter. The public callbacks start the resend countdown, open ModifyPwdActivity with
 * the phone and code, or re-enable the button.
 */
package com.galneto.isales.ui.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.RegexUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnTextWatcher;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.isales.activity.UseProtocolActivity;
import com.galneto.isales.ui.view.login.presenter.TelCheckPresenter;
import com.galneto.isales.utils.CountTimerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.ClearEditText;

public class TelCheckActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.etPhoneNumber)
    ClearEditText etPhoneNumber;
    @BindView(R.id.etVerificationCode)
    ClearEditText etVerificationCode;
    @BindView(R.id.checkBox)
    CheckBox cbCheck;

    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvValidate)
    TextView tvValidate;

    @BindView(R.id.tvContactPhone)
    TextView tvContactPhone;

    @BindView(R.id.llLayout1)
    LinearLayout llLayout1;
    @BindView(R.id.llLayout2)
    LinearLayout llLayout2;
    @BindView(R.id.btnCheckBox)
    LinearLayout btnCheckBox;



    private TelCheckPresenter mPresenter;
    /**
     * Both start as empty strings rather than null, so the TextUtils.isEmpty checks work before
     * anything is typed; onNextBtn overwrites them on every edit.
     */
    private String phoneNumber = "";
    private String verificationCode = "";
    /**
     * Built in initLayout around tvValidate, so the countdown shows on the same view the user taps
     * to request a code.
     */
    private CountTimerUtils mCountTimer;
    /**
     * True when the user must type the number (llLayout2 shown); false when a valid stored account
     * is shown read-only in llLayout1.
     */
    private boolean isKey = false;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tel_check;
    }

    @Override
    protected void initViewsAndEvents() {

        initThemeSkin();
        initEvents();
        initLayout();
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
    private void initLayout() {

        // The presenter and timer are created here, so onClick and the callbacks depend on
        // initLayout having run first.
        mPresenter = new TelCheckPresenter(this);
        mCountTimer = new CountTimerUtils(tvValidate);

        UserEntity userEntity = UserUtils.getInstance(mContext).getUser();
        // With no stored user, or an account that is empty or fails
        // RegexUtils.isMobilePhoneNumber, isKey becomes true. For example, the account "abc" fails
        // the check, so the editable field is shown.
        if (userEntity !=null){
            phoneNumber = KPApplication.getAccount();
            isKey = TextUtils.isEmpty(phoneNumber) || !RegexUtils.isMobilePhoneNumber(phoneNumber);
        }else {
            isKey = true;
        }

        llLayout1.setVisibility(isKey ? View.GONE : View.VISIBLE);
        llLayout2.setVisibility(isKey ? View.VISIBLE : View.GONE);

        tvPhoneNumber.setText(phoneNumber);
        // The hidden edit field is filled too, so onNextBtn, which always reads etPhoneNumber,
        // still gets the stored number when llLayout1 is the visible one.
        etPhoneNumber.setText(phoneNumber);

    }

    private void initEvents() {
        etPhoneNumber.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String s) {
                onNextBtn();
            }
        });

        etVerificationCode.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String s) {
                onNextBtn();
            }
        });

        cbCheck.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onNextBtn();
            }
        });

    }

    @OnClick({R.id.btnNext,R.id.btnUseProtocol,R.id.tvValidate, R.id.tvContactPhone})
    public void onClick(View view) {
        // The soft keyboard is closed first on every click, whatever the target.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnNext:
                // These checks read the values cached by the last onNextBtn call, not the live
                // fields. They show a toast when a value is empty, even though btnNext is normally
                // disabled in that case.
                if (isPhoneCheck() && isCodeCheck()){
                    mPresenter.onRequestNext(phoneNumber,verificationCode);
                }
                break;
            case R.id.btnUseProtocol:
                readyGo(UseProtocolActivity.class);
                break;
            case R.id.tvValidate:
                // Requesting a code needs only a non-empty phone number; the code and checkbox are
                // not checked.
                if (isPhoneCheck()){
                    mPresenter.onGetVerificationCode(phoneNumber);
                }
                break;
            case R.id.tvContactPhone:
                PhoneUtils.makePhoneCall(mContext,"13000000000");
                break;

        }
    }

    /**
     * Re-reads and trims both fields, so input that is only spaces counts as empty. For example, "
     * 138 " is stored as "138", while "   " stays disabled. The checkbox must also be ticked for
     * the button to enable.
     */
    private void onNextBtn(){
        phoneNumber = etPhoneNumber.getText().toString().trim();
        verificationCode = etVerificationCode.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verificationCode) && cbCheck.isChecked()){
            btnNext.setEnabled(true);
        }else {
            btnNext.setEnabled(false);
        }
    }


    /**
     * Shows a success toast and starts the countdown on tvValidate.
     */
    public void onGetVerificationCodeCallback(){
        ToastUtils.showToast(mContext,"发送验证码成功！");
        mCountTimer.start();
    }

    /**
     * Passes the verified phone and code on under the keys "phone" and "code", so the next screen
     * can send them with the new password.
     */
    public void onNextSuccess(){
        ToastUtils.showToast(mContext,"验证成功！");
        Bundle bundle = new Bundle();
        bundle.putString("phone",phoneNumber);
        bundle.putString("code",verificationCode);
        readyGo(ModifyPwdActivity.class,bundle);
    }

    /**
     * Only re-enables btnNext so the user can retry; the field contents are left as they are.
     */
    public void onNextFail() {
        btnNext.setEnabled(true);
    }

    private boolean isCodeCheck() {
        if (TextUtils.isEmpty(verificationCode)){
            ToastUtils.showToast(mContext, "请输入验证码!");
            return false;
        }else {
            return true;
        }
    }

    private boolean isPhoneCheck() {
        if (TextUtils.isEmpty(phoneNumber)){
            ToastUtils.showToast(mContext,"请输入绑定手机号码!");
            return false;
        }else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
        // Leaving this screen discards the stored session key, so backing out drops the current
        // session.
        UserUtils.getInstance(mContext).removeSessionKey();
    }
}
