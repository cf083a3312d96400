/*
 * Submits the new password, its confirmation, the mobile number and the SMS code for
 * ResetPwdActivity in one POST, and reports the result through onSaveSuccess or onSaveFail.
 */
package com.galneto.isales.ui.view.login.presenter;

import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.ui.base.BasePresenter;
import com.galneto.isales.ui.view.login.ResetPwdActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ResetPwdPresenter extends BasePresenter {

    private ResetPwdActivity mRPWDActivity;

    public ResetPwdPresenter(ResetPwdActivity activity) {
        super(activity);
        mRPWDActivity = activity;
    }

    /**
     * Both password values are sent exactly as given; no comparison or trimming happens here.
     */
    public void onRequestSave(String pwd, String pwds, String phone, String code) {

        PostRequest postRequest = OkHttpUtils.post("https://restapi.example/spark/rest/userMgr/modifyPasswordByMobile")
                .tag(getActivity())
                .params("newPwd", pwd)
                .params("confirmPwd", pwds)
                .params("mobile", phone)
                .params("mobileCode", code);

        postRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRPWDActivity.onSaveSuccess();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                mRPWDActivity.onSaveFail();
            }
        });
    }
}
