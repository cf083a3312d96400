/*
 * Sends the user's feedback text to userMgr/createFeedback and closes on success.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseBeforeActivity {

    /**
     * Set in initViewsAndEvents and read only in submit, so submit depends on the views having
     * been bound first.
     */
    private EditText mEtContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        initBackToolbar();
        mEtContent = (EditText) findViewById(R.id.etContent);
        // Every tap calls submit, which checks the text again each time.
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * 提交意见反馈
     */
    private void submit() {
        // Trimming first means text made only of spaces counts as empty; it gets a toast and no
        // request is sent.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "请输入反馈内容");
            return;
        }
        // The keyboard is closed only after the text has passed the check.
        InputMethodUtils.closeSoftKeyboard(this);
        // The session key from UserUtils identifies the user, and tagging with this activity ties
        // the request to this screen; the callback casts mContext to Activity, so the base class's
        // context must be this activity.
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/userMgr/createFeedback").tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("content", content)
                .execute(new DialogCallback<String>((Activity) mContext, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On success the user is thanked and the screen closes; no onError
                        // override exists, so on failure the screen stays open with the text kept.
                        ToastUtils.showToast(mContext, "提交成功，感谢您的反馈!");
                        finish();
                    }
                });
    }
}
