/*
 * Fetches one page of vehicle source listings for the list fragment, filtered by the fragment's
 * type, and hands the parsed result or the failure back to that fragment. onRequestData builds the
 * query and passes it to the inherited onRequestGetData. The success and failure overrides pass
 * getLoadType() along, so the fragment can tell a refresh from a load-more.
 */
package com.galneto.isales.ui.view.isales.carsource;

import com.galneto.isales.ui.base.BaseListPresenter;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

public class CarSourceListPresenter extends BaseListPresenter {
    private CarSourceFragment mCSFragment;

    public CarSourceListPresenter(CarSourceFragment baseView) {
        super(baseView);
        mCSFragment = baseView;
    }

    @Override
    protected void onRequestData(int pageNumber, int loadType, boolean isFirst) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        // Page size is fixed at 10, so page N covers items 10*(N-1)+1 to 10*N.
        params.put("pageSize", 10);
        params.put("pageNumber", pageNumber);
        params.put("searchType", mCSFragment.type);
        onRequestGetData("https://restapi.sampledealer.example/spark/rest/vehicleSource/getVehicleSourceList", params, loadType, isFirst);
    }

    @Override
    protected void onRequestSuccess(String result) {
        JsonEntity jsonEntity = new Gson().fromJson(result, JsonEntity.class);
        mCSFragment.onLoadData(jsonEntity.datas, getLoadType(), jsonEntity.totalSize);
    }

    @Override
    protected void onRequestFail() {
        mCSFragment.onRefreshOrLoadFail(getLoadType());
    }

    /**
     * Gson maps by field name, so these must match the response keys; a missing key leaves datas
     * null and totalSize 0.
     */
    public class JsonEntity {
        public List<CarSourceEntity> datas;
        public int totalSize;
    }
}
