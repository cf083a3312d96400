/*
 * Requests pages of customers matching a search key from a REST endpoint and reports the results
 * or a failure back to the search activity. onRequestSearchData stores the key before it calls
 * onRequestData, so any later onRequestData call reuses the last key, which is null until the
 * first search.
 */
package com.galneto.isales.ui.view.insurance.renewal;

import com.galneto.isales.ui.base.BaseListPresenter;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.model.HttpParams;

import java.util.List;

public class SearchSelectCustomerPresenter extends BaseListPresenter {

  private SearchSelectCustomerActivity mSSCActivity;
  private String searchKey;

  public SearchSelectCustomerPresenter(SearchSelectCustomerActivity activity) {
    super(activity);
    mSSCActivity = activity;
  }

  // 条件查询
  public void onRequestSearchData(String searchKey, int pageNumber, int loadType, boolean isShowDialog) {
    this.searchKey = searchKey;
    onRequestData(pageNumber, loadType, isShowDialog);
  }

  @Override
  protected void onRequestData(int pageNumber, int loadType, boolean isShowDialog) {
    HttpParams httpParams = new HttpParams();
    httpParams.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
    // Ten rows per page, and pageNumber is sent exactly as the caller gives it.
    httpParams.put("pageSize", 10);
    httpParams.put("pageNumber", pageNumber);
    httpParams.put("searchKey", searchKey);
    // 获取搜索出来的客户信息
    onRequestGetData("https://restapi.sales.example/spark/rest/insurance/searchByCustomer", httpParams, loadType, isShowDialog);
  }

  @Override
  protected void onRequestSuccess(String response) {
    // Gson fills the fields by matching the JSON keys totalSize and datas; a key missing from the
    // response leaves 0 or null.
    JsonEntity entity = new Gson().fromJson(response, JsonEntity.class);
    mSSCActivity.onLoadData(entity.datas, getLoadType(), entity.totalSize);
  }

  @Override
  protected void onRequestFail() {
    mSSCActivity.onRefreshOrLoadFail(getLoadType());
  }

  public class JsonEntity {
    public int totalSize;
    public List<SearchSelectCustomerEntity> datas;
  }
}
