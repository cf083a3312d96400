/*
 * Sends the two requests of the bound-phone check for TelCheckActivity: a code texted to the
 * number, then the number and code submitted for verification; results go to the activity.
 */
package com.galneto.isales.ui.view.login.presenter;

import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.ui.base.BasePresenter;
import com.galneto.isales.ui.view.login.TelCheckActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class TelCheckPresenter extends BasePresenter {

    /**
     * Keeps the concrete TelCheckActivity type, so the callbacks that only that activity has can
     * be called.
     */
    private TelCheckActivity mTelCheckActivity;

    public TelCheckPresenter(TelCheckActivity activity) {
        super(activity);
        mTelCheckActivity = activity;
    }

    public void onGetVerificationCode(String phone) {
        // The activity tag groups the request with others from that screen for cancelling by tag,
        // and the device id is sent along with the phone number.
        PostRequest postRequest = OkHttpUtils.post("https://restapi.example/spark/rest/userMgr/sendVCodeSms")
                .tag(getActivity())
                .params("mobile", phone)
                .params("deviceId", SystemUitls.getSystemUniqueIdentifier(mActivity));
        // Only onSuccess is overridden, so a failed send goes through DialogCallback's own error
        // handling and the activity gets no callback.
        postRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mTelCheckActivity.onGetVerificationCodeCallback();
            }
        });

    }

    public void onRequestNext(String phone, String code) {

        // Sends the same mobile and deviceId parameters as the code request, plus the code the
        // user typed as mobileCode.
        PostRequest postRequest = OkHttpUtils.post("https://restapi.example/spark/rest/userMgr/verification")
                .tag(getActivity())
                .params("mobile", phone)
                .params("mobileCode", code)
                .params("deviceId", SystemUitls.getSystemUniqueIdentifier(mActivity));

        postRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mTelCheckActivity.onNextSuccess();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base error handling runs first; onNextFail then lets the activity react,
                // which is the one failure path this presenter reports.
                super.onError(call, response, e);
                mTelCheckActivity.onNextFail();
            }
        });
    }
}
