/*
 * Edits one profile value (name, QQ, WeChat or email), selected by the integer "type" extra, and
 * sends it to the modifyStaffUser endpoint. getBundleExtras runs before initViewsAndEvents: it
 * stores the type and loads the current value into mName. initViewsAndEvents then sets the title,
 * hint, input rules and allowed-character set for that type. A TextWatcher strips disallowed
 * characters and keeps the save button enabled only while the field is non-empty. A save validates
 * the value per type, posts it with the session key, and on success returns the trimmed text to
 * the caller as the activity result.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PasswordUtils;
import com.galneto.isales.library.utils.RegexUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.ClearEditText;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改个人资料
 */

public class ProfileEditActivity extends BaseBeforeActivity {

    //0:修改名字，1:修改QQ，2:修改微信，3:修改邮箱
    private int type;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.etProfileInfo)
    ClearEditText mEtProfileInfo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_profile_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "type" extra reads as 0, so the screen edits the name by default.
        type = extras.getInt("type");
        switch (type) {
            case 0:
                mName = extras.getString("name");
                break;
            case 1:
                mName = extras.getString("qq");
                break;
            case 2:
                mName = extras.getString("wechat");
                break;
            case 3:
                mName = extras.getString("email");
                break;
        }
    }

    /**
     * mName is only the starting text for the field; digits holds the allowed characters and stays
     * unset for type 0, which the watcher never filters.
     */
    private String mName;
    private String digits;

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        switch (type) {
            case 0:
                mTvTitle.setText("姓名");
                mEtProfileInfo.setHint("姓名");
                break;
            case 1:
                mTvTitle.setText("QQ");
                mEtProfileInfo.setHint("QQ");
                // QQ input also uses the numeric input type, so the keyboard offers digits, on top
                // of the character filter.
                mEtProfileInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                digits = getResources().getString(R.string.register_name_digits_one);
                break;
            case 2:
                mTvTitle.setText("微信");
                mEtProfileInfo.setHint("微信");
                digits = getResources().getString(R.string.register_name_digits_thow);
                break;
            case 3:
                mTvTitle.setText("邮箱");
                mEtProfileInfo.setHint("邮箱");
                digits = getResources().getString(R.string.register_name_digits);
                break;
        }
        // The initial value is set before the watcher is added, so it is shown unfiltered and
        // triggers no filtering pass.
        mEtProfileInfo.setText(mName);
        // Places the cursor after the existing text.
        mEtProfileInfo.setSelection(mEtProfileInfo.length());
        // Save starts disabled when there is no starting value and is re-evaluated on every edit
        // below.
        if (TextUtils.isEmpty(mEtProfileInfo.getText().toString())) {
            mBtnSave.setEnabled(false);
        } else {
            mBtnSave.setEnabled(true);
        }

        mEtProfileInfo.addTextChangedListener(new TextWatcher() {

            // tmp holds the text as it was just before the latest change; afterTextChanged
            // compares against it to tell real edits from its own setText calls.
            String tmp = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();
            }



            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Names are not filtered; every other type keeps only characters found in digits,
                // in their original order.
                if (type != 0) {
                    String str = s.toString();
                    // setText re-enters this watcher: beforeTextChanged records the current text
                    // and afterTextChanged runs again. When a pass sees text equal to tmp, it
                    // returns and ends the chain. Typing "1" into an empty field filters to "1",
                    // setText("1") re-enters with tmp already "1", and the nested call returns at
                    // once.
                    if (str.equals(tmp)) return;//防止递归
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length(); i++)
                        if (digits.indexOf(str.charAt(i)) >= 0)
                            sb.append(str.charAt(i));

                    tmp = sb.toString();
                    // Rewriting the field moves the cursor, so it is set back to the end on the
                    // next line.
                    mEtProfileInfo.setText(tmp);
                    mEtProfileInfo.setSelection(mEtProfileInfo.length());
                }
                // Uses the current field contents, so clearing the text disables Save and any
                // character enables it again.
                if (TextUtils.isEmpty(mEtProfileInfo.getText().toString())) {
                    mBtnSave.setEnabled(false);
                } else {
                    mBtnSave.setEnabled(true);
                }
            }
        });
        switchSkin();
    }

    /**
     * 换肤
     */
    private void switchSkin() {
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

    @OnClick(R.id.btnSave)
    public void onClick(View v) {
        // Builds exactly one profile key per save, chosen by type; a failed check returns with a
        // toast before any request is sent.
        HttpParams params = new HttpParams();
        String mgs = mEtProfileInfo.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btnSave:
                switch (type) {
                    case 0:
                        params.put("name", mgs);
                        break;
                    case 1:
                        // QQ is only length-limited here: 31 characters are rejected, 30 pass; the
                        // allowed characters were already restricted while typing.
                        if (mgs.length() > 30) {
                            ToastUtils.showToast(mContext, "QQ长度不能大于30位");
                            return;
                        }
                        params.put("qq", mgs);
                        break;
                    case 2:
                        if (!PasswordUtils.digitaWeiXinNumber(mgs)) {
                            ToastUtils.showToast(mContext, "微信号只能是字母和数字");
                            return;
                        }
                        params.put("weixin", mgs);
                        break;
                    case 3:
                        if (!RegexUtils.isEmail(mgs)) {
                            ToastUtils.showToast(mContext, "邮箱格式不正确");
                            return;
                        }
                        // Email is sent under the key "bindMail", while WeChat goes under
                        // "weixin".
                        params.put("bindMail", mgs);
                        break;
                }
                break;
        }
        requestAlterPersonInfo(params);
    }

    /**
     * 修改个人资料
     *
     * @param params 需要修改的内容key
     */
    private void requestAlterPersonInfo(HttpParams params) {
        // The session key is added on its own, and then the single field collected by onClick is
        // added beside it.
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/userMgr/modifyStaffUser").tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params(params)
                .execute(new DialogCallback<String>((Activity) mContext, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Intent intent = new Intent();
                        Bundle extras = new Bundle();
                        // Returns the trimmed field text to the caller under "edit_profile" with
                        // RESULT_OK. The result is set before onBackPressed finishes the screen,
                        // so the caller receives it.
                        extras.putString("edit_profile", mEtProfileInfo.getText().toString().trim());
                        intent.putExtras(extras);
                        setResult(Activity.RESULT_OK, intent);
                        onBackPressed();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Finishes through the base class, then hides the keyboard, both for the toolbar arrow and
        // after a successful save.
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
