/*
 * Fetches car insurance records that match the activity's search text, ten per page, and hands
 * each parsed page, or a failure, back to CarInsuranceSearchActivity. onRequestData builds the
 * request parameters and passes the load type along. The success and failure overrides report
 * getLoadType() back to the activity with the result.
 */
package com.galneto.isales.ui.view.insurance.details;

import com.galneto.isales.ui.base.BaseListPresenter;
import com.galneto.isales.ui.view.insurance.main.fragment.CarInsuranceEntity;
import com.galneto.isales.ui.view.insurance.main.fragment.CarInsurancePresenter;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

/**
 * 车险搜索
 */

public class CarInsuranceSearchPresenter extends BaseListPresenter {

    public class JsonEntity {
        public List<CarInsuranceEntity> datas;
        public int totalSize;
    }

    private CarInsuranceSearchActivity mCISActivity;

    public CarInsuranceSearchPresenter(CarInsuranceSearchActivity activity) {
        super(activity);
        this.mCISActivity = activity;
    }

    @Override
    protected void onRequestData(int pageIndex, int LoadType, boolean isShowDialog) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        httpParams.put("pageSize", 10);
        httpParams.put("pageNumber", pageIndex);
        // Read from the activity when each request is built, so the activity must update searchKey
        // before asking for a refresh or the previous term is sent.
        httpParams.put("searchKey", mCISActivity.searchKey);
        httpParams.put("type", "0");
        onRequestGetData("https://restapi.sales.example/spark/rest/appInsurance/getInsuranceList", httpParams, LoadType, isShowDialog);
    }

    @Override
    protected void onRequestSuccess(String json) {
        // If the body has no totalSize, Gson leaves it at 0. If it has no datas, the list stays
        // null and is passed on as null.
        CarInsurancePresenter.JsonEntity entity = new Gson().fromJson(json, CarInsurancePresenter.JsonEntity.class);
        mCISActivity.onLoadData(entity.datas, getLoadType(), entity.totalSize);
    }

    @Override
    protected void onRequestFail() {
        mCISActivity.onRefreshOrLoadFail(getLoadType());
    }

}
