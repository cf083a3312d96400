/*
 * Fetches the per-stage pending order counts for AutoInsuranceFragment and passes them back to it.
 * onRequestGetPendingTask sends one GET request carrying the user's session key. The callback
 * parses the body into JsonEntity and then calls the fragment's success or failure method, both of
 * which build the fragment's tabs.
 */
package com.galneto.isales.ui.view.insurance.main.fragment;

import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.ui.base.BasePresenter;
import com.galneto.isales.utils.UserUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class AutoInsurancePresenter extends BasePresenter {


    private AutoInsuranceFragment mAIFragment;

    public AutoInsurancePresenter(AutoInsuranceFragment mAIFragment) {
        super(mAIFragment);
        this.mAIFragment = mAIFragment;
    }


    /**
     * 获取待接单的数量
     */
    public void onRequestGetPendingTask() {
        // Tagging the request with the activity ties it to that activity, so it can be cancelled
        // by that tag. The sessionKey comes from the stored user.
        GetRequest getRequest = OkHttpUtils.get("https://restapi.example/spark/rest/sampleInsurance/getSampleInsuranceStat")
                .tag(getActivity())
                .params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());


        getRequest.execute(new DialogCallback<AutoInsurancePresenter.JsonEntity>(getActivity(),
                AutoInsurancePresenter.JsonEntity.class) {
            @Override
            public void onSuccess(AutoInsurancePresenter.JsonEntity jsonEntity, Call call,
                                  Response response) {
                // A null parse result is treated like an error, so the fragment still builds its
                // tabs.
                if (jsonEntity != null) {
                    mAIFragment.onGetPendingTaskSuccess(jsonEntity.dtjCount, jsonEntity.dqrCount,jsonEntity.dzfCount,jsonEntity.dsjCount);
                } else {
                    mAIFragment.onGetPendingTaskfail();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mAIFragment.onGetPendingTaskfail();
            }
        });
    }


    /**
     * The fields are public so the callback reads them directly. dqrCount is only placed on a tab
     * for channel type 1.
     */
    public class JsonEntity {
        /**
         * 待提交的单子数量
         */
        public int dtjCount;
        /**
         * 待确认的单子数量
         */
        public int dqrCount;
        /**
         * 待支付的单子数量
         */
        public int dzfCount;
        /**
         * 待收件的单子数量
         */
        public int dsjCount;


    }
}
