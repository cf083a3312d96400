/*
 * Screen for choosing a nearby place for an outside check-in and submitting it. Startup sets up
 * the map, and the map then calls activate, which asks for a single high-accuracy location fix.
 * That fix recentres the map, stores the point in latLonPoint and starts a paged POI search within
 * juli metres. Each result page is appended to mData and shown in the list, where a tap sets
 * selected. Save posts the selected POI's name and coordinates with the session key, then returns
 * them to the caller through setResult. The photo entry checks storage access and permissions
 * before opening the camera screen.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galneto.isales.R;
import com.galneto.isales.adapter.PoiAdapter;
import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.photo_preview.ImageCaptureManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.view.isales.activity.UseCameraActivity;
import com.galneto.isales.utils.TimeUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.TitleBar;
import com.galneto.isales.widgets.haorefresh.LoadMoreListener;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignOutsideActivity extends AppCompatActivity implements
        LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener, LoadMoreListener ,
        LoadMoreListView.OnLoadMoreListener {
    /**
     * Centre of the POI search bound and of the coordinates passed to the search screen. It stays
     * null until the first successful fix and is updated in place after that.
     */
    private LatLonPoint latLonPoint;
    private PoiSearch poiSearch;
    /**
     * The query most recently sent. onPoiSearched compares each result against it, so only the
     * latest request is applied.
     */
    private PoiSearch.Query query;
    private PoiResult poiResults;
    /**
     * Zero-based result page. onLoadMore increments it, a failed search steps it back, and
     * doSearchQuery reads it for every request.
     */
    private int currentPage = 0;
    private PoiSearch.SearchBound searchBound;
    /**
     * City from the last fix. It is used as the POI query's city and passed on to the search
     * screen, and it stays empty until a fix arrives.
     */
    private String city = "";

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView mLoadMoreListView;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;

    private AMap aMap;
    private UiSettings mUiSettings;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Radius in metres of the circular search bound around latLonPoint.
     */
    private int juli = 500;

    /**
     * Index into mData of the chosen POI. It starts at 0, so Save uses the first result if the
     * user never taps a row.
     */
    private int selected = 0;

    /********** please view activity_sign_outside.xml**********/
    //sign data
    private String sessionKey;
    private int skinstyle;
    private String appCheckTime;
    private String checkPlace;
    private String photoUrl;
    private int netType;
    private int checkType;
    private double longitude;
    private double latitude;
    private String remark;
    private PoiAdapter mAdapter;
    /**
     * Shared by the adapter and onPoiSearched, which appends every page to it, so list rows and
     * mData indices always match.
     */
    List<PoiItem> mData = new ArrayList<>();
    /**
     * Holds the path of a system-camera capture, which the requestCode 1 branch of
     * onActivityResult reads.
     */
    private ImageCaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views exist, because switchSkin needs it at the end of onCreate.
        skinstyle = UserUtils.getInstance(getApplicationContext()).getSkinSwitch();
        setContentView(R.layout.activity_sign_outside);
        ButterKnife.bind(this);
        // Registers this screen with ActivityManager; the overridden finish removes it again.
        ActivityManager.getInstance().addActivity(this);
        // The MapView has to get the creation state before initAMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        captureManager = new ImageCaptureManager(this);

        sessionKey = UserUtils.getInstance(this).getSessionKey();
        initView();
        initAMap();
        // Runs after initView, so its title and left-text colours replace the ones initView set.
        switchSkin();
    }
    /**
     * A skinstyle of 1 picks one palette for the title bar and Save text; any other value picks
     * the other.
     */
    private void switchSkin(){
        if (skinstyle == 1){
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTitleBar.setTitleColor(getResources().getColor(R.color.font_color_haima));
            mTitleBar.setLeftTextColor(getResources().getColor(R.color.font_color_haima));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTitleBar.setTitleColor(getResources().getColor(R.color.colorNewTitleBlack));
            mTitleBar.setLeftTextColor(getResources().getColor(R.color.colorBlue));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }
    private void initView(){
        mTitleBar.setTitle("位置选择");
        mTitleBar.setTitleColor(Color.parseColor("#333333"));
        mTitleBar.setTitleSize(18);
        mTitleBar.setDividerColor(Color.parseColor("#D5D5D5"));
        mTitleBar.setLeftText("取消");
        mTitleBar.setLeftTextColor(Color.parseColor("#2FAFFF"));
        mTitleBar.setLeftTextSize(16);
        // Cancel simply finishes, so no result is set for the caller.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setActionTextColor(Color.parseColor("#2FAFFF"));

        mLoadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new PoiAdapter(this,mData);
        mLoadMoreListView.setAdapter(mAdapter);
        // Records the tapped row and tells the adapter to redraw so the highlight moves; submit
        // reads the index later.
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selected = i;
                mAdapter.setSelectedPosition(i);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 初始化AMap对象
     */
    private void initAMap() {
        // The null check makes setup run once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.location_marker));// 设置小蓝点的图标

        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this class as the location source makes the map call activate when the
        // location layer is enabled on the next lines.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mUiSettings.setZoomControlsEnabled(false);
        // Overrides the enabled location button set a few lines above, so the button stays hidden.
        mUiSettings.setMyLocationButtonEnabled(false);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client when the screen is paused, so no fixes arrive
        // while it is in the background.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the addActivity call in onCreate.
        ActivityManager.getInstance().removeActivity(this);
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is ignored once deactivate has cleared mListener. An error code of 0 means
        // success, and anything else is only logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                city = amapLocation.getCity();
                // Zoom level 19 frames the immediate surroundings of the fix.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()),19));

                // 添加图钉
                MarkerOptions markerOption = new MarkerOptions();
                // A pin is placed at the fix; each successful fix adds another marker.
                markerOption.position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                markerOption.visible(true);
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.sign_location_marker)));
                aMap.addMarker(markerOption);
                // The point is created once and then updated in place.
                if(latLonPoint == null){
                    latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                }else{
                    latLonPoint.setLatitude(amapLocation.getLatitude());
                    latLonPoint.setLongitude(amapLocation.getLongitude());
                }
                // Each fix triggers a search for the page currently held in currentPage.
                doSearchQuery();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr",errText);

            }
        }
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // A client is built only when none exists. After deactivate sets it to null, the next
        // activate builds a fresh one.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            // With once-location mode, each start gives at most one callback to onLocationChanged.
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes any late callback skip the map update in
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery() {
        Log.e("location","city>>>>" + city);
        // The keyword is empty, so the search filters only by the pipe-separated category list
        // within the given city.
        query = new PoiSearch.Query("","汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务" +
                "|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜" +
                "|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务" +
                "|公司企业|道路附属设施|地名地址信息|公共设施",city);

        // keyWord表示搜索字符串，
        // 第二个参数表示poi搜索类型，二者选填其一
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        // Pages hold 10 items. For example, 23 matches come back as pages 0 and 1 with 10 each and
        // page 2 with 3.
        query.setPageNum(currentPage);// 设置查询页码
        // A new PoiSearch and Query are built for every page, which replaces the query field that
        // onPoiSearched compares against.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Without a fix there is no bound, so the search covers the city string alone.
        if (null != latLonPoint) {
            searchBound = new PoiSearch.SearchBound(
                    latLonPoint, juli);
            poiSearch.setBound(searchBound);//在当前位置周边范围内搜索
        }
        // The search runs asynchronously, and its result arrives in onPoiSearched.
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Any code other than success is shown to the user as a toast with the raw code.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            Log.i("---", "查询结果:" + rCode);
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Responses to older queries fail this equality check and are dropped.
                if (result.getQuery().equals(query)) {
                    poiResults = result;
                    List<PoiItem> poiItems = poiResults.getPois();//取得在当前地图搜索范围的poiitems，有分页的概念
                    List<SuggestionCity> suggestionCities = poiResults
                            .getSearchSuggestionCitys();
                    // A non-empty page clears the list's loading state and is appended; an empty
                    // page also clears it and turns load-more off.
                    if (poiItems != null && poiItems.size() > 0) {
                        if(mLoadMoreListView != null){
                            mLoadMoreListView.onLoadMoreComplete();
                        }
                        mData.addAll(poiItems);
                        mAdapter.notifyDataSetChanged();

                        // A full page of 10 implies more may exist. In the 23-match example, pages
                        // 0 and 1 keep loading enabled and page 2's 3 items turn it off.
                        if(poiItems.size() == 10){
                            mLoadMoreListView.setCanLoadMore(true);
                        }else{
                            mLoadMoreListView.setCanLoadMore(false);
                        }
                    } else {
                        if(mLoadMoreListView != null){
                            mLoadMoreListView.onLoadMoreComplete();
                            mLoadMoreListView.setCanLoadMore(false);
                        }
                        if (suggestionCities == null
                                || suggestionCities.size() <= 0) {
                            // The not-found toast appears only when the page is empty and there are no
                            // suggested cities either.
                            Toast.makeText(SignOutsideActivity.this, "未找到结果", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                // Reached when the callback reports success but has no result or no query.
                Toast.makeText(SignOutsideActivity.this, "该距离内没有找到结果", Toast.LENGTH_SHORT).show();
            }

        } else {
            Log.i("---", "查询结果:" + rCode);
            Toast.makeText(SignOutsideActivity.this, "异常代码---" + rCode, Toast.LENGTH_SHORT).show();
            // A failed load-more steps the page back and ends the footer, so the same page is
            // asked for again.
            if (currentPage > 0) {
                currentPage--;
                if(mLoadMoreListView != null){
                    mLoadMoreListView.onLoadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onLoadMore() {
        // Requests the next page. The results are appended to mData, and selected indices stay
        // valid.
        currentPage++;
        doSearchQuery();
    }

    @OnClick({R.id.btnSave, R.id.rlSearch, R.id.rlToPhotoSign})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSave:
                submit();
                break;
            case R.id.rlSearch:
                Intent intent = new Intent();
                intent.setClass(SignOutsideActivity.this,SignSearchActivity.class);
                Bundle bundle = new Bundle();
                // Coordinates are sent only once a fix exists; the city is always sent, even while
                // it is still empty.
                if(latLonPoint != null){
                    bundle.putDouble("Longitude",latLonPoint.getLongitude());
                    bundle.putDouble("Latitude",latLonPoint.getLatitude());
                }
                bundle.putString("city",city);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rlToPhotoSign:
                showCameraAction();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Every branch below except 1024 requires RESULT_OK. Results from requestCode 1 and 1003
        // both go to SignPhotoActivity with source 2 and the image path.
        if(resultCode == RESULT_OK || requestCode == 1024) {
            // Request 1: the system camera wrote to captureManager's current path, which is added
            // to the gallery before being forwarded.
            if(requestCode == 1) {//系统相机图片处理
                if(captureManager.getCurrentPhotoPath() != null) {
                    captureManager.galleryAddPic();
                    String path = captureManager.getCurrentPhotoPath();
                    intent.setClass(this,SignPhotoActivity.class);
                    bundle.putInt("source",2);
                    bundle.putString("path",path);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }else if (requestCode == 1024){
                // Request 1024 is the return from the all-files-access settings screen, and the
                // camera opens only if access is now granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        try {
                            startActivityForResult(new Intent(this,UseCameraActivity.class),1003);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(this,"当前权限被禁用，建议到设置界面开启权限!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this,"当前权限被禁用，建议到设置界面开启权限!", Toast.LENGTH_SHORT).show();
                }
            }else if(requestCode == 1003){//拍照的图片处理
                // Request 1003: UseCameraActivity returns the captured File as a serializable
                // extra named "path".
                File file = (File) data.getExtras().getSerializable("path");
                String path = file.getPath();
                intent.setClass(this,SignPhotoActivity.class);
                bundle.putInt("source",2);
                bundle.putString("path",path);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * 显示自定义相机和系统相机以拍照的Action
     */
    private void showCameraAction() {
        // From Android 11 (API 30), all-files access must be granted on the settings screen first,
        // and the reply comes back as request 1024. Earlier versions go straight to the runtime
        // permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1024);
            } else {
                doShowCameraAction();
            }
        } else {
            doShowCameraAction();
        }
    }

    private void doShowCameraAction() {
        // Camera plus external-storage read and write permissions are requested together.
        String[] permissionArray = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits one combined boolean, which is true only if every permission in the array
        // was granted.
        rxPermissions.request(permissionArray).subscribe(granted -> {
            if (granted) {
                try {
                    startActivityForResult(new Intent(this,UseCameraActivity.class),1003);
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "获取系统相机与读取内存卡权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Needs at least one search result. If the list is empty it only shows a still-searching toast
     * and sends nothing.
     */
    private void submit() {
        // validate
        if(mData == null || mData.size() == 0) {
            ToastUtils.showToast(this,"正在搜索附近公司");
            return;
        }
        appCheckTime = TimeUtils.getCurTimeString();
        // Uses the tapped row, or row 0 by default. The place name and coordinates come from that
        // POI, not from the raw location fix.
        PoiItem poiItem = mData.get(selected);
        checkPlace = poiItem.getTitle();
        netType = 1;
        checkType = 2;
        longitude = poiItem.getLatLonPoint().getLongitude();
        latitude = poiItem.getLatLonPoint().getLatitude();
        requestSignCreate();
    }

    /**
     * Sends the current field values as form parameters, with numbers converted to strings.
     * DialogCallback is constructed with this activity.
     */
    private void requestSignCreate(){
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("appCheckTime",appCheckTime);
        params.put("checkPlace",checkPlace);
        params.put("photoUrl",photoUrl);
        params.put("netType",netType+"");
        params.put("checkType",checkType+"");
        params.put("longitude",longitude+"");
        params.put("latitude",latitude+"");
        OkHttpUtils.post("https://restapi.example/spark/rest/attendance/createCheckAttendanceItem")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Log.d("=======",data);
                            JSONObject jsonObject = new JSONObject(data);
                            // The server's serviceCheckTime replaces the local time when present.
                            // If the key is missing or the body is not valid JSON, the local
                            // appCheckTime is kept.
                            appCheckTime = jsonObject.optString("serviceCheckTime",appCheckTime);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Mirrors the submitted values, with upload mark 1.
                        SignEntity entity = new SignEntity();
                        entity.setAppCheckTime(appCheckTime);
                        entity.setCheckPlace(checkPlace);
                        entity.setPhotoUrl(photoUrl);
                        entity.setNetType(netType);
                        entity.setCheckType(checkType);
                        entity.setLongitude(longitude);
                        entity.setLatitude(latitude);
                        entity.setRemark(remark);
                        entity.setUploadMark(1);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("appCheckTime",appCheckTime);
                        bundle.putString("checkPlace",checkPlace);
                        bundle.putString("photoUrl",photoUrl);
                        bundle.putInt("netType",netType);
                        bundle.putInt("checkType",checkType);
                        bundle.putDouble("longitude",longitude);
                        bundle.putDouble("latitude",latitude);
                        bundle.putString("remark",remark);
                        // The result bundle carries the same values plus the current user's id.
                        // setResult comes before finish, so the caller receives them.
                        bundle.putInt("uploadMark",1);
                        bundle.putString("userId", UserUtils.getInstance(SignOutsideActivity.this).getUser().getUserId());
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
    }
}
