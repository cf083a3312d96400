/*
 * Sends the two requests of the phone check for ForgetPwdActivity: one asks the server to text a
 * code to a mobile number, the other submits the number and code for verification. Both are POST
 * requests tagged with the activity and carrying the device identifier. Results come back through
 * DialogCallback and go to the activity's callback methods.
 */
package com.galneto.isales.ui.view.login.presenter;

import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.ui.base.BasePresenter;
import com.galneto.isales.ui.view.login.ForgetPwdActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPwdPresenter extends BasePresenter {

    private ForgetPwdActivity mFPWDActivity;

    public ForgetPwdPresenter(ForgetPwdActivity activity) {
        super(activity);
        mFPWDActivity = activity;
    }

    public void onGetVerificationCode(String phone) {


        // The activity tag groups this request with others from the same screen.
        PostRequest postRequest = OkHttpUtils.post("https://restapi.example/spark/rest/userMgr/sendVCodeSms")
                .tag(getActivity())
                .params("mobile", phone)
                .params("deviceId", SystemUitls.getSystemUniqueIdentifier(mActivity));

        // Only success is overridden here. Failures fall to DialogCallback's own handling, and the
        // activity is not told.
        postRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mFPWDActivity.onGetVerificationCodeCallback();
            }
        });

    }

    public void onRequestNext(String phone, String code) {

        PostRequest postRequest = OkHttpUtils.post("https://restapi.example/spark/rest/userMgr/verification")
                .tag(getActivity())
                .params("mobile", phone)
                .params("mobileCode", code)
                .params("deviceId", SystemUitls.getSystemUniqueIdentifier(mActivity));

        postRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mFPWDActivity.onNextSuccess();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // super.onError keeps the base error handling, then onNextFail lets the screen
                // re-enable its button.
                super.onError(call, response, e);
                mFPWDActivity.onNextFail();
            }
        });
    }
}
