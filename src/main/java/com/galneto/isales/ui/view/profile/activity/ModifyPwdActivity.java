/*
 * Runs the change-password screen: it validates three password fields and posts them with the
 * stored session key to the modifyPassword REST endpoint. View fields and the submit click are
 * wired by ModifyPwdActivity_ViewBinding before initViewsAndEvents runs. Pressing the button first
 * closes the keyboard and then calls submit(), which checks the fields in a fixed order and stops
 * at the first failure with a toast. On success every activity tracked by ActivityManager is
 * finished and the flow moves to LoginActivity.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PasswordUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.login.LoginActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.ClearEditText;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyPwdActivity extends BaseBeforeActivity {

    @BindView(R.id.etAlterOriginal)
    ClearEditText etAlterOriginal;
    @BindView(R.id.etAlterNew)
    ClearEditText etAlterNew;
    @BindView(R.id.etAlterConfirm)
    ClearEditText etAlterConfirm;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
        
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }

    
    /**
     * Sets up the toolbar back arrow to close the keyboard before finishing, then applies the
     * skin; switchSkin runs last so its icon replaces the default one set here.
     */
    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //点击返回图标事件
                InputMethodUtils.closeSoftKeyboard(ModifyPwdActivity.this);
                finish();
            }
        });
        // 换肤处理
        switchSkin();
    }

    /**
     * 换肤
     */
    private void switchSkin() {
        // The inherited isHaima flag picks the toolbar background, title colour and back icon;
        // both branches set all three, so the result never depends on earlier styling.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    /**
     * The keyboard is hidden before the switch, so it closes even for ids not handled below.
     */
    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    /**
     * 完成修改密码
     */
    private void submit() {
        // validate
        String originalPwd = etAlterOriginal.getText().toString().trim();
        String newPwd = etAlterNew.getText().toString().trim();
        String confirmPwd = etAlterConfirm.getText().toString().trim();
        // The session key is read before validation but is only used when every check passes.
        String sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        if (TextUtils.isEmpty(originalPwd)) {
            ToastUtils.showToast(this, "原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast(this, "新密码不能为空");
            return;
        }
        // The match check comes before the length check, so mismatched entries are reported as
        // inconsistent even when one of them is also too short.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showToast(this, "新密码不一致");
            return;
        }
        // Accepts lengths 6 to 16 inclusive: "abc12" (5) and a 17-character entry are rejected,
        // while "abc123" passes on to the PasswordUtils check.
        if (newPwd.length() < 6 || newPwd.length() > 16 || confirmPwd.length() < 6 || confirmPwd.length() > 16) {
            ToastUtils.showToast(mContext, "密码必须是6-16位字母与数字组合");
            return;
        }
        // Text of valid length that fails PasswordUtils.isCheck gets the same message as a length
        // failure.
        if (!PasswordUtils.isCheck(newPwd)){
            ToastUtils.showToast(mContext, "密码必须是6-16位字母与数字组合");
            return;
        }
        // start to connect to server
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/userMgr/modifyPassword").tag(this)
                .params("sessionKey", sessionKey)
                .params("password", originalPwd)
                .params("newPwd", newPwd)
                .params("affirmPwd", confirmPwd)
                .execute(new DialogCallback<String>((Activity) mContext, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(ModifyPwdActivity.this.mContext, "修改密码成功!");


                        // Clears the activity stack kept by ActivityManager and then calls readyGo
                        // with LoginActivity.
                        ActivityManager.getInstance().finishAllActivity();
                        readyGo(LoginActivity.class);
                    }
                });
    }

    /**
     * 收键盘
     */
    @Override
    public void onBackPressed() {
        // Lets the base class handle back navigation first, then hides the soft keyboard.
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
