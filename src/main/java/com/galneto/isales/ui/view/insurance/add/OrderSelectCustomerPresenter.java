/*
 * Supplies pages of orders to the customer selection screen: the base list presenter calls
 * onRequestData with a page number, onRequestGetData runs the request, and the reply is either
 * parsed with Gson into JsonEntity and handed to the activity or reported as a failure. Both
 * outcomes pass along the base class's current load type.
 */
package com.galneto.isales.ui.view.insurance.add;

import com.galneto.isales.ui.base.BaseListPresenter;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

public class OrderSelectCustomerPresenter extends BaseListPresenter {

    private OrderSelectCustomerActivity mOSCActivity;
    public OrderSelectCustomerPresenter(OrderSelectCustomerActivity activity) {
        super(activity);
        this.mOSCActivity = activity;
    }

    @Override
    protected void onRequestData(int pageNumber, int loadType, boolean showLoadingDialog) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        // Page size is fixed at 10 for every request.
        params.put("pageSize", 10);
        params.put("pageNumber", pageNumber);
        onRequestGetData("https://restapi.example/spark/rest/insurance/getOrderListByNotInsurance", params, loadType, showLoadingDialog);
    }

    @Override
    protected void onRequestSuccess(String jsonData) {
        JsonEntity entity = new Gson().fromJson(jsonData, JsonEntity.class);
        mOSCActivity.onLoadData(entity.datas, getLoadType(), entity.totalSize);
    }

    @Override
    protected void onRequestFail() {
        mOSCActivity.onRefreshOrLoadFail(getLoadType());
    }

    /**
     * Field names datas and totalSize must match the response keys; totalSize goes to the activity
     * with each page.
     */
    public class JsonEntity {
        public List<OrderSelectCustomerEntity> datas;
        public int totalSize;
    }
}
