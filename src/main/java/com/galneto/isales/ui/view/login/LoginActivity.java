/*
 * Login screen: the login button stays enabled only while both trimmed fields are non-empty, and
 * the fields are checked again on click. Credentials then go to LoginPresenter while a loading
 * popup is shown. The presenter answers through onLoginSuccess with a flag that picks the next
 * screen, or through onLoginFail; both re-enable the button and dismiss the popup. Each resume
 * checks the phone-state permission and opens a permission screen if it is missing. An EventBus
 * event clears the password, and two back presses within 2 s finish every activity.
 */
package com.galneto.isales.ui.view.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnTextWatcher;
import com.galneto.isales.manager.AppUpdateManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.login.EmptyPwdEvent;
import com.galneto.isales.ui.view.agency.activity.AgencyMainActivity;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.insurance.main.InsuranceMainActivity;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.isales.activity.PermissionsActivity;
import com.galneto.isales.ui.view.isales.activity.PermissionsChecker;
import com.galneto.isales.ui.view.login.presenter.LoginPresenter;
import com.galneto.isales.ui.view.profile.activity.SwitchCompanyActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.update.UpdateDialog;
import com.galneto.isales.widgets.pop.LoadPopupWindow;
import com.galneto.isales.widgets.view.ClearEditText;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements UpdateDialog.OnNoLongerRemind {

    @BindView(R.id.etAccount)
    ClearEditText etAccount;
    @BindView(R.id.etPassword)
    ClearEditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * Created in initViewsAndEvents and shown on login click. Only onLoginSuccess and onLoginFail
     * dismiss it.
     */
    private LoadPopupWindow mLoadPopupWindow;
    /**
     * account and password are overwritten by both onLoginBtn and isCheck. The login request uses
     * the values isCheck has just read.
     */
    private String account;
    private String password;
    private LoginPresenter mPresenter;

    /**
     * Passed to the permission screen and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE = 1000;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initThemeSkin() {
        // 不需要主题替换
    }

    @Override
    protected void initViewsAndEvents() {
        initEvents();
        mPermissionsChecker = new PermissionsChecker(this);
        mPresenter = new LoginPresenter(this);
        mLoadPopupWindow = new LoadPopupWindow(this, "登录中...");
        // app更新监测
        AppUpdateManager.init(this, false).checkAppUpdate();
    }

    private void initEvents() {
        // Both watchers run the same check, so a change in either field re-evaluates both.
        // Clearing the password disables login even when the account is filled.
        etAccount.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String smsContent) {
                onLoginBtn();
            }
        });

        etPassword.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onAfterText(String smsContent) {
                onLoginBtn();
            }
        });
    }

    /**
     * setText fires the account watcher, so the enable check runs again with the new account.
     */
    public void onHistoryLoginAccount(String account) {
        etAccount.setText(account);
    }

    @OnClick({R.id.btnLogin, R.id.tvApplyTest, R.id.tvForgetPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin :
                if (isCheck()) {
                    // Disabled before the request so another tap cannot send a second login until
                    // a success or fail callback re-enables it.
                    btnLogin.setEnabled(false);
                    mLoadPopupWindow.show(view);
                    mPresenter.login(account, password);
                }
                break;
            case R.id.tvApplyTest:
                // 申请试用
                readyGo(ApplyOnTrialActivity.class);
                break;
            case R.id.tvForgetPwd:
                // 忘记密码
                readyGo(ForgetPwdActivity.class);
                break;
        }
    }

    /**
     * Only toggles the button and shows no message. Because of trim, a field holding "  " counts
     * as empty.
     */
    private void onLoginBtn() {
        account = etAccount.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    /**
     * Reads the fields again rather than trusting the last watcher run. The account is checked
     * first, so with both fields empty only the phone-number toast appears.
     */
    private boolean isCheck() {
        account = etAccount.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this, "手机号不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "密码不能为空！");
            return false;
        }
        return true;
    }

    /**
     * Flags 0 and 1 use readyGo and leave login on the stack, so the user can come back to it.
     * Flags 2 to 6 finish login. Any other value only resets the button and popup, with no
     * navigation. The bundle is filled only for flags 1 and 6.
     */
    public void onLoginSuccess(int loginFlag) {
        btnLogin.setEnabled(true);
        mLoadPopupWindow.dismiss();
        Bundle bundle = new Bundle();
        switch (loginFlag){
            case 0:
                readyGo(TelCheckActivity.class);
                break;
            case 1:
                // 多公司选择
                bundle.putInt("key", 1);
                readyGo(SwitchCompanyActivity.class, bundle);
                break;
            case 2:
                // isales登录
                readyGoThenKill(ISalesMainActivity.class);
                break;
            case 3:
                // 代理记账
                readyGoThenKill(AgencyMainActivity.class);
                break;
            case 4:
                // 金融登录
                readyGoThenKill(FinanceMainActivity.class);
                break;
            case 5:
                // 保险登录
                readyGoThenKill(InsuranceMainActivity.class);
                break;
            case 6:
                // 签署协议
                bundle.putInt("isEntrance", 1);
                readyGoThenKill(SignActivity.class, bundle);
                break;
        }
    }

    public void onLoginFail() {
        btnLogin.setEnabled(true);
        mLoadPopupWindow.dismiss();
    }

    @Override
    public void noLongerRemind() {
        // Called by UpdateDialog when the user declines further reminders. It clears the
        // application-wide update flag.
        KPApplication.setIsUpdate(false);
    }

    /**
     * Clearing the password fires its watcher, which disables the login button.
     */
    @Subscribe
    public void onEventMainThread(EmptyPwdEvent event){
        etPassword.setText("");
    }

    /**
     * Starts at 0, so the first back press always shows the toast, since the current time minus 0
     * is far above 2000.
     */
    private long exitTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PERMISSIONS_DENIED from this request finishes login. Any other result leaves it
        // open, and onResume then checks again.
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 (gap 1500
        // ≤ 2000) finishes all activities. A press at 12500 would instead show the toast again and
        // reset the time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showToast(mContext, "再点击一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            ActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created only in initViewsAndEvents and released here, after the base
        // class teardown.
        mPresenter.onDestroy();
    }

}
