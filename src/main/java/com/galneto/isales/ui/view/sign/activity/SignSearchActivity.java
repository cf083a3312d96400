/*
 * Lets the user pick a nearby place by keyword and records a sign-in there. The caller passes a
 * position and a city. A search from the keyboard runs an asynchronous POI search around that
 * position, and onPoiSearched fills the list. Tapping a result and confirming copies its title and
 * coordinates into the pending fields, which requestSignCreate posts to the server. On success the
 * activity builds a SignEntity, posts it on EventBus, closes SignOutsideActivity and finishes.
 * Reaching the end of the list calls onLoadMore, which requests the next page for the last
 * keyword.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galneto.isales.R;
import com.galneto.isales.adapter.PoiSearchAdapter;
import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.SignSearchEvent;
import com.galneto.isales.utils.DistanceUtils;
import com.galneto.isales.utils.TimeUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.view.ClearEditText;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SignSearchActivity extends BaseBeforeActivity implements PoiSearch.OnPoiSearchListener,LoadMoreListView.OnLoadMoreListener {
    @BindView(R.id.inputSearchKey)ClearEditText inputSearchKey;
    @BindView(R.id.loadMoreListView)LoadMoreListView loadMoreListView;
    @BindView(R.id.tvNoDataTip)ImageView tvNoDataTip;
    /**
     * The latest query; onPoiSearched ignores replies whose query differs, so late answers to
     * older searches are dropped.
     */
    private PoiSearch.Query query;
    private String keyStr;
    private PoiSearch poiSearch;
    private PoiSearch.SearchBound searchBound;
    /**
     * Search centre built from the extras; while it is null the search is not bounded to a radius.
     */
    private LatLonPoint latLonPoint;
    /**
     * The position passed in by the caller, kept apart from longitude/latitude, which hold the
     * chosen place.
     */
    private double mlongitude,mlatitude;
    /**
     * Zero-based page; onLoadMore increments it, a failed search steps it back, and doSearchQuery
     * sends it with the next query.
     */
    private int currentPage = 0;
    private String city = "";
    private PoiSearchAdapter mAdapter;
    /**
     * Radius handed to PoiSearch.SearchBound around latLonPoint.
     */
    private int juli=500;
    List<PoiItem> mData = new ArrayList<>();
    /**
     * Values for the sign-in request; they are filled when a result is confirmed and read again in
     * requestSignCreate's success callback.
     */
    private String sessionKey,checkPlace,appCheckTime,photoUrl,remark;
    private double longitude,latitude;
    private int netType,checkType;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_search;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both default to 0.0 when the extra is absent, and latLonPoint is then built from 0,0.
        mlongitude = extras.getDouble("Longitude", 0.0);
        mlatitude = extras.getDouble("Latitude", 0.0);
        Log.e("longitude","mlongitude>>>>"+mlongitude);
        Log.e("latitude","mlongitude>>>>>"+mlatitude);
        city = extras.getString("city");
        latLonPoint = new LatLonPoint(mlatitude, mlongitude);
    }
    @Override
    protected void initViewsAndEvents() {
        // Loads the district tables that isExistence scans, so it must run before any search
        // result arrives.
        PickViewUtils.initProvinceDatas();
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        inputSearchKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputSearchKey.setFocusable(true);
        inputSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box clears the list and hides both the list and the empty-state
                // image, so old results do not stay on screen under an empty keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    loadMoreListView.setVisibility(View.GONE);
                    tvNoDataTip.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is closed on every editor action, and true is returned in both
                // branches to consume it.
                InputMethodUtils.closeSoftKeyboard(SignSearchActivity.this);
                String keyword = v.getText().toString();
                // An empty keyword only shows a toast; no search runs.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                } else {
                    tvNoDataTip.setVisibility(View.GONE);
                    loadMoreListView.setVisibility(View.VISIBLE);
                    keyStr = keyword;
                    currentPage = 0;
                    doSearchQuery(keyStr);
                }
                return true;
            }
        });
        mAdapter = new PoiSearchAdapter(this, mData);
        loadMoreListView.setAdapter(mAdapter);
        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The first button only dismisses; the second records a sign-in for the tapped
                // result.
                final NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("确定选择？").style(NormalDialog.STYLE_TWO).titleTextSize(23).show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Device time is used first; the server's serviceCheckTime
                                // replaces it if the reply carries one.
                                appCheckTime= TimeUtils.getCurTimeString();
                                PoiItem poiItem = mData.get(position);
                                checkPlace = poiItem.getTitle();
                                // Fixed values that this screen always sends for a place chosen
                                // from search.
                                netType = 1;
                                checkType = 2;
                                longitude = poiItem.getLatLonPoint().getLongitude();
                                latitude = poiItem.getLatLonPoint().getLatitude();
                                Log.e("longitude","longitude>>>>"+longitude);
                                Log.e("latitude","latitude>>>>>"+latitude);
                                // The distance from the passed-in position to the chosen place is
                                // only logged, not checked.
                                Log.e("xxxx","距离"+DistanceUtils.getDistance(mlongitude,mlatitude,longitude,latitude));
                                requestSignCreate();
                            }
                        });
            }
        });
        loadMoreListView.setOnLoadMoreListener(this);
    }

    @OnClick({ R.id.tvCancel})
    public void onClick(View view) {
        if(view.getId()==R.id.tvCancel){
            InputMethodUtils.closeSoftKeyboard(this);
            finish();
        }
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(String keywordStr) {
        // Arguments: the keyword, a '|'-separated list of POI categories, and city as the search
        // area.
        query = new PoiSearch.Query(keywordStr,"汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜" +
                "|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",city);
        // Page size 10 is also the test in onPoiSearched for whether another page may exist.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        // 设置当前查询页
        query.setPageNum(currentPage);
        // A new PoiSearch is made for each query, and each reports back to this activity.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (latLonPoint != null) {
            searchBound = new PoiSearch.SearchBound(latLonPoint,juli);//设置周边搜索的中心点以及半径
            poiSearch.setBound(searchBound);
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Any other code skips the list update and shows the code in a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            Log.i("---", "查询结果:" + rCode);
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Matching against the latest query keeps a reply to an earlier request from
                // overwriting the list.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得当前页的poiitem数据，页数从数字0开始
                    int pageCount = poiItems == null ? 0 : poiItems.size();
                    List<SuggestionCity> suggestionCities = result.getSearchSuggestionCitys();
                    // 返回的搜索建议，在搜索城市之外的城市有结果返回的建议
                    // 去掉第一个名称为行政区划的结果
                    if(poiItems!=null&&poiItems.size()>0){
                        // Removes only the first result whose title equals a district name; break
                        // leaves the loop right after the removal, so the for-each iterator is
                        // never advanced over the changed list. Example: if results 2 and 5 are
                        // both district names, only result 2 is dropped.
                        for(PoiItem poiItem:poiItems){
                            if (isExistence(poiItem.getTitle())) {
                                poiItems.remove(poiItem);
                                break;
                            }
                        }
                    }
                    if (poiItems != null && poiItems.size() > 0) {
                        if (loadMoreListView != null) {
                            loadMoreListView.onLoadMoreComplete();
                        }
                        // The first page replaces the list contents; later pages are added to them.
                        if (currentPage == 0) {
                            mData.clear();
                        }
                        mData.addAll(poiItems);
                        mAdapter.notifyDataSetChanged();
                        // A full page of 10 allows another load-more; fewer means the last page
                        // was reached. Example: 7 results turn load-more off.
                        if (pageCount == 10) {
                            loadMoreListView.setCanLoadMore(true);
                        }else{
                            loadMoreListView.setCanLoadMore(false);
                        }
                    } else if (currentPage > 0) {
                        loadMoreListView.onLoadMoreComplete();
                        loadMoreListView.setCanLoadMore(false);
                    } else if (suggestionCities == null || suggestionCities.size() <= 0) {
                        loadMoreListView.setVisibility(View.GONE);
                        tvNoDataTip.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Reached when the result or its query is null.
                Toast.makeText(mContext, "该距离内没有找到结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.i("---", "查询结果:" + rCode);
            Toast.makeText(mContext, "异常代码---" + rCode, Toast.LENGTH_SHORT).show();
            // A failed load-more steps the page back and ends the footer, so the same page is
            // asked for again.
            if (currentPage > 0) {
                currentPage--;
                if (loadMoreListView != null) {
                    loadMoreListView.onLoadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void requestSignCreate() {
        // Every value is sent as a string; the numbers are turned into text by string
        // concatenation.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("appCheckTime",appCheckTime);
        params.put("checkPlace", checkPlace);
        params.put("netType", netType+"");
        params.put("checkType", checkType+"" );
        params.put("longitude", longitude+"");
        params.put("latitude",latitude+"" );
        PostRequest requestCall = OkHttpUtils.post("https://restapi.example/spark/rest/attendance/createCheckAttendanceItem")
                .tag(this)
                .params(params);
        requestCall.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String t, Call call, Response response) {
                try {
                    Log.d("=======", t);
                    JSONObject jsonObject = new JSONObject(t);
                    // optString keeps the device time when serviceCheckTime is absent; if the body
                    // is not JSON the exception is only printed and the device time stays.
                    appCheckTime = jsonObject.optString("serviceCheckTime",appCheckTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Built even when parsing failed, so a successful request always produces the
                // event.
                SignEntity signEntity = new SignEntity();
                signEntity.setAppCheckTime(appCheckTime);
                signEntity.setCheckPlace(checkPlace);
                signEntity.setPhotoUrl(photoUrl);
                signEntity.setNetType(netType);
                signEntity.setCheckType(checkType);
                signEntity.setLongitude(longitude);
                signEntity.setLatitude(latitude);
                signEntity.setRemark(remark);
                signEntity.setUploadMark(1);
                signEntity.setUserId(UserUtils.getInstance(mContext).getUser().getUserId());
                // SignSearchEvent subscribers receive the new record, and SignOutsideActivity is
                // closed as well, so both screens leave together.
                EventBus.getDefault().post(new SignSearchEvent(signEntity));
                ActivityManager.getInstance().finishActivity(SignOutsideActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 当加载更多时回调该方法
     */
    @Override
    public void onLoadMore() {
        // Advances the page and then queries with the last keyword; keyStr is only set by a
        // search, so a load-more always follows one.
        currentPage = currentPage + 1;
        doSearchQuery(keyStr);
    }

    private boolean isExistence(String s) {
        // Walks every list of district names in PickViewUtils.mDistricts, three levels deep, and
        // reports an exact, case-sensitive match with s; empty tables give false.
        for (ArrayList<ArrayList<String>> provinceDistricts : PickViewUtils.mDistricts) {
            Iterator<ArrayList<String>> districtIterator = provinceDistricts.iterator();
            while (districtIterator.hasNext()) {
                for (String district : districtIterator.next()) {
                    if (district.equals(s)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
