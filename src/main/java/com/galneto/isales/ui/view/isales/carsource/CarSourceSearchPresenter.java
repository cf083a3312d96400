/*
 * Requests one page of vehicle sources matching the search activity's keyword and passes the
 * parsed page, or the failure, back to CarSourceSearchActivity. The request, parsing and success
 * path mirror the list presenter, with searchKey in place of searchType.
 */
package com.galneto.isales.ui.view.isales.carsource;

import com.galneto.isales.ui.base.BaseListPresenter;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

public class CarSourceSearchPresenter extends BaseListPresenter {
    private CarSourceSearchActivity mCSSActivity;

    public CarSourceSearchPresenter(CarSourceSearchActivity baseView) {
        super(baseView);
        mCSSActivity = baseView;
    }

    @Override
    protected void onRequestData(int pageNumber, int loadType, boolean isFirst) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        params.put("pageSize", 10);
        params.put("pageNumber", pageNumber);
        // Read when each request is built, so load-more pages use the key from the last search
        // action even if the text field has since been edited.
        params.put("searchKey", mCSSActivity.searchKey);
        onRequestGetData("https://restapi.sampledealer.example/spark/rest/vehicleSource/getVehicleSourceList", params, loadType, isFirst);
    }

    @Override
    protected void onRequestSuccess(String result) {
        JsonEntity jsonEntity = new Gson().fromJson(result, JsonEntity.class);
        mCSSActivity.onLoadData(jsonEntity.datas, getLoadType(), jsonEntity.totalSize);
    }

    @Override
    protected void onRequestFail() {
        // The failure is reported without a load type, so the activity handles refresh and
        // load-more failures the same way.
        mCSSActivity.onRefreshOrLoadFail();
    }

    public class JsonEntity {
        public List<CarSourceEntity> datas;
        public int totalSize;
    }
}
