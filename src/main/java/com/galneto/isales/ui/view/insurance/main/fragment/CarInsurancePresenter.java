/*
 * Builds the list request for CarInsuranceFragment and turns the reply back into fragment
 * callbacks, using the request and loading logic of BaseListPresenter. Each request sends a fixed
 * page size of 10, the page number and a status code chosen from the fragment's tab type. The JSON
 * reply is parsed with Gson into JsonEntity and passed on together with the base class's load
 * type.
 */
package com.galneto.isales.ui.view.insurance.main.fragment;

import com.galneto.isales.ui.base.BaseListPresenter;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

public class CarInsurancePresenter extends BaseListPresenter {
    private CarInsuranceFragment mCIFragment;

    public CarInsurancePresenter(CarInsuranceFragment view) {
        super(view);
        this.mCIFragment = view;
    }

    @Override
    protected void onRequestData(int pageNumber, final int type, boolean isShowLoadingDialog) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        params.put("pageSize", 10);
        params.put("pageNumber", pageNumber);
        params.put("status", getTypeValue());
        params.put("type", "0");
        onRequestGetData("https://restapi.example/spark/rest/insurance/getInsuranceList", params, type, isShowLoadingDialog);
    }

    @Override
    protected void onRequestSuccess(String data) {
        JsonEntity resultData = new Gson().fromJson(data, JsonEntity.class);
        // The load type from the base class tells the fragment whether to replace its rows or
        // append to them.
        mCIFragment.onLoadData(resultData.datas, getLoadType(), resultData.totalSize);
    }

    @Override
    protected void onRequestFail() {
        mCIFragment.onRefreshOrLoadFail(getLoadType());
    }

    private String getTypeValue() {
        // Read at each request, so the tab type must be set before the first load.
        switch (mCIFragment.type) {
            case 1:
                return "DCL";
            case 2:
                return "YTJDSL";
            case 3:
                return "YSLDZF";
            case 4:
                return "YZFDCD";
            case 5:
                return "CONFIRM";

            case 6:
                return "YWC";
            case 7:
                return "YBJDQR_JXS";
        }
        return "";
    }

    public class JsonEntity {
        public List<CarInsuranceEntity> datas;
        public int totalSize;
    }
}
