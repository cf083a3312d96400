/*
 * Shows a paged list of customers fetched from a REST endpoint, with pull-to-refresh, load-more
 * paging and two ways to filter: drawer menus for level, car series and adviser, and an advanced
 * filter screen that returns its choices through onActivityResult. Every filter change updates the
 * shared query fields and the label texts, then triggers a refresh that starts again at page 1;
 * load more bumps the page and appends. Both paths go through onRequestListData, whose callback
 * routes the result by a tag (266 refresh, 276 load more) and always ends the loading indicator.
 * EventBus events force reloads, and registration and pending requests are released in onDestroy.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.customer.CustomerListAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.CustomerPageEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.CustomerAddEvent;
import com.galneto.isales.ui.event.RefreshCustomerListEvent;
import com.galneto.isales.ui.event.isales.RefreshCustomerSizeEvent;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerFilterActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerSearchActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.LoadMoreRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerFragment extends BaseBeforeFragment implements CustomerListAdapter.OnItemClickListener,
                                                                            LoadMoreRecyclerView.LoadMoreListener,
        CustomerMenuFragment.OnLevelSelectListener, CustomerMenuFragment.OnCarSelectListener,
        CustomerMenuFragment.OnAdviserSelectListener{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvLeft)
    TextView mTvLeft;

    @BindView(R.id.ibHighSearch)
    ImageButton mIbHighSearch;

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.ivVoice)
    ImageView mIvVoice;

    private ISalesMainActivity mActivity;

    private CustomerListAdapter mListAdapter;
    /**
     * Backing list shared with the adapter: refresh replaces its contents and load more appends to
     * it, so its size also drives the footer check in onItemClick and closeLoad.
     */
    private List<CustomerEntity> mData = new ArrayList<>();
    /**
     * Page number starting at 1, sent as pageNumber; onRefresh resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    private int mCurrentPage = 1;

    /**
     * Only when this is 2 are the advanced fields below added to the request; the drawer listeners
     * set it back to 1 and onActivityResult sets it to 2.
     */
    private int searchType = 1;//查找类型 1 排序  2 高级查询
    private int orderType = 1;
    /**
     * Drawer filters; an empty string means no filter and is still sent as an empty parameter.
     */
    private String level = "";
    private String saleId = "";
    private String seriesId = "";

    /**
     * Advanced-filter fields filled from the filter screen's result; the int fields hold 0 until
     * either reset method runs, and -1 after that.
     */
    private String customerName;
    private int trackCount;//跟进次数
    private int testDriveCount;//试驾次数
    private int buyType;//计划买车时间
    private String province = "";//省
    private String city = "";//市
    private String area = "";//区

    private String followUpKeywords = "";///跟进内容关键字

    //网络请求格式
    private String maxCreateDate = "";
    private String minCreateDate = "";
    private String maxNextTrackDate = "";
    private String minNextTrackDate = "";
    private String maxLastTrackDate = "";
    private String minLastTrackDate = "";

    @BindView(R.id.tvLevelText)
    TextView tvLevelText;

    @BindView(R.id.tvAdviserText)
    TextView tvAdviserText;

    @BindView(R.id.tvVehiclesText)
    TextView tvVehiclesText;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.llNetLayout)
    LinearLayout llNetLayout;//网络加载显示

    /**
     * Counts from the last successful response, compared against the application-wide counts to
     * decide whether a size event needs a reload.
     */
    private int totalSize = 0;//总数
    private int customerSize = 0;//潜客数

    //that is onRefresh when refreshing begins
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(final PtrFrameLayout frame) {
            onRefresh();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_customer;
    }

    @Override
    protected void initViewsAndEvents() {
        // mContext must be the ISalesMainActivity host, whose customer menu fragment and drawer
        // layout are used throughout.
        mActivity = (ISalesMainActivity) mContext;

        // Registered here and unregistered in onDestroy; the @Subscribe methods below only run in
        // between.
        EventBus.getDefault().register(this);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);

        mListAdapter = new CustomerListAdapter(mContext, mData);
        mListAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setAdapter(mListAdapter);
        mRecyclerView.setLoadMoreListener(this);

        // The menu fragment reports choices back through onLevelSelect and the two onCarSelect
        // overloads.
        mActivity.mCustomerMenuFragment.setOnLevelSelectListener(this);
        mActivity.mCustomerMenuFragment.setOnCarSelectListener(this);
        mActivity.mCustomerMenuFragment.setOnAdviserSelectListener(this);

        onNetChange(NetUtils.isNetworkAvailable(mContext));


        switchSkin();

        // The first load goes through the refresh layout, so the pull indicator shows while page 1
        // loads.
        autoRefresh();
    }


    private void switchSkin(){
        // isHaima picks one of two colour and icon sets; the voice icon is visible only in the
        // isHaima set.
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvLeft.setTextColor(getResources().getColor(R.color.font_color_haima));
            mIbHighSearch.setImageResource(R.mipmap.ic_filter_haima);
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoice.setImageResource(R.mipmap.ic_voice_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvLeft.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mIbHighSearch.setImageResource(R.mipmap.ic_filter);
            mIvVoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position equal to the data size is the row after the last customer, so nothing opens
        // for it.
        if (position != mData.size()) { //点击的非加载更多
            MobclickAgent.onEvent(mContext, "view_khli");

            Bundle bundle = new Bundle();
            bundle.putSerializable("CustomerEntity", mData.get(position));

            // Customers at LevelO or LevelD open CustomerStandardActivity when the user's
            // versionType is 0; all other customers, and those levels for other version types,
            // open CustomerRecordActivity with the entity in the bundle.
            String level = mData.get(position).getLevel();
            if (level.equals("LevelO") || level.equals("LevelD")){
                if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                    readyGo(CustomerStandardActivity.class, bundle);
                } else {
                    readyGo(CustomerRecordActivity.class, bundle);
                }
            }else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
        }
    }

    @OnClick({R.id.rlSearch, R.id.btnLevel, R.id.btnAdviser, R.id.btnVehicles, R.id.ibHighSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlSearch:
                readyGo(CustomerSearchActivity.class);
                break;
            case R.id.btnLevel:
                MobclickAgent.onEvent(getActivity(), "customer_level");
                // Each drawer button sets a menu layout type and opens a drawer index; the adviser
                // button pairs layout type 3 with drawer 2, so the two numbers don't always match.
                mActivity.mCustomerMenuFragment.setLevelId(level);
                mActivity.mCustomerMenuFragment.setLayoutType(0);
                mActivity.onOpenCustomerDrawer(0);
                break;
            case R.id.btnVehicles:
                MobclickAgent.onEvent(getActivity(), "customer_car");
                mActivity.onOpenCustomerDrawer(1);
                mActivity.mCustomerMenuFragment.setLayoutType(1);
                break;
            case R.id.btnAdviser:
                MobclickAgent.onEvent(getActivity(), "customer_advisor");
                mActivity.mCustomerMenuFragment.setSelectAdviser(saleId);
                mActivity.mCustomerMenuFragment.setLayoutType(3);
                mActivity.onOpenCustomerDrawer(2);
                break;
            case R.id.ibHighSearch:
                MobclickAgent.onEvent(getActivity(), "customer_highsearch");
                // Request code 0 is the one onActivityResult handles; the chosen filters come back
                // in the result extras.
                readyGoForResult(CustomerFilterActivity.class, 0);
                break;
        }
    }

    @Override
    public void onLevelSelect(String levelId, String levelName) {
        // Leaving advanced search first clears every filter, so a level picked afterwards isn't
        // combined with that query's adviser or series. Example: the filter screen set saleId and
        // searchType is 2; picking LevelA then sends level LevelA with empty saleId and seriesId.
        if (searchType == 2){
            onResetParams();
        }
        searchType = 1;
        level = levelId;
        // Runs after level is stored so the label colours reflect the new choice; it also clears
        // the advanced-only fields.
        onResetParamsTwo();
        if (!TextUtils.isEmpty(level)){
            // That exact combined id gets a fixed label instead of levelName; any other non-empty
            // id shows levelName.
            if (levelId.equals("LevelN,LevelH,LevelA,LevelB,LevelC")){
                tvLevelText.setText("潜客");
            }else {
                tvLevelText.setText(""+levelName);
            }
        }else {
            tvLevelText.setText("按等级");
        }

        mActivity.mDrawerCustomerLayout.closeDrawers();

        //筛选数据
        autoRefresh();
    }

    @Override
    public void onCarSelect(String brandId, String seriesId, String brandName, String seriesName) {
        if (searchType == 2){
            onResetParams();
        }
        searchType = 1;
        this.seriesId = seriesId;
        onResetParamsTwo();
        if (!TextUtils.isEmpty(this.seriesId)){
            tvVehiclesText.setText(""+seriesName);
        }else {
            tvVehiclesText.setText("按车系");
        }

        mActivity.mDrawerCustomerLayout.closeDrawers();

        //筛选数据
        autoRefresh();
    }

    /**
     * This two-argument overload handles the adviser choice: it stores saleId and updates the
     * adviser label, with the same reset steps as the level handler.
     */
    @Override
    public void onCarSelect(String saleId, String adviserName) {
        if (searchType == 2){
            onResetParams();
        }
        searchType = 1;
        this.saleId = saleId;
        onResetParamsTwo();
        if (!TextUtils.isEmpty(this.saleId)){
            tvAdviserText.setText(""+adviserName);
        }else {
            tvAdviserText.setText("按顾问");
        }

        mActivity.mDrawerCustomerLayout.closeDrawers();

        //筛选数据
        autoRefresh();
    }

    public void onNetChange(boolean netState) {
        // Public and callable from outside, so it returns quietly when the banner view isn't
        // bound.
        if (llNetLayout == null){
            return;
        }else {
            if (netState) {//有网
                llNetLayout.setVisibility(View.GONE);
            } else {//无网
                llNetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(CustomerAddEvent event) {
        // A newly added customer clears every filter and reloads page 1 directly, without the pull
        // animation.
        searchType = 1;
        onResetParams();
        onRefresh();
    }

    @Subscribe
    public void onEventMainThread(RefreshCustomerListEvent event) {
        onRefresh();
    }

    @Subscribe//刷新
    public void onEventMainThread(RefreshCustomerSizeEvent event) {
        // Skips the reload when both counts match the last response; otherwise it reloads only
        // while no filter is active.
        if (KPApplication.getCustomerSize() == totalSize && KPApplication.getIntentionCustomerSize() == customerSize){
            return;
        }else {
            if (isCheck()){
                onRefresh();
            }
        }
    }

    private boolean isCheck(){//不是筛选更新
        // True only when searchType isn't 2 and level, seriesId and saleId are all empty.
        if (searchType != 2 && TextUtils.isEmpty(level) && TextUtils.isEmpty(seriesId)  && TextUtils.isEmpty(saleId)){
            return true;
        }else {
            return false;
        }
    }

    private void autoRefresh() {
        // Posted with a 150 ms delay instead of being called directly, so it runs on a later turn
        // of the main looper rather than inside the current callback.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 150);
    }

    //下拉刷新
    public void onRefresh() {
        // Tag 266 tells the callback to replace the list and finish the pull indicator.
        mCurrentPage = 1;
        onRequestListData(266);
    }

    @Override//加载更多- 上拉加载
    public void onLoadMore() {
        // The page is bumped before the request; tag 276 makes the callback append and finish the
        // load-more footer.
        mCurrentPage++;
        onRequestListData(276);
    }

    public void onRequestListData(final int EVENT_TAG) {
        // 创建请求参数
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        httpParams.put("orderType", "" + orderType);
        httpParams.put("pageNumber", "" + mCurrentPage);
        // Fixed page size of 10; the has-more checks in refreshListData, addMoreListData and
        // closeLoad all assume it.
        httpParams.put("pageSize", "10");
        httpParams.put("searchType", "" + searchType);
        // Concatenating with an empty string sends a null field as the text null rather than
        // leaving the parameter out.
        httpParams.put("level", "" + level);//等级
        httpParams.put("seriesId", "" + seriesId);//车型ID
        httpParams.put("saleId", "" + saleId);//主要接待人ID
        // Advanced fields are sent only for searchType 2; ints go out as text, so a reset count is
        // sent as -1.
        if (searchType == 2){
            httpParams.put("customerName", customerName);
            httpParams.put("trackCount", "" + trackCount);
            httpParams.put("testDriveCount", "" + testDriveCount);
            httpParams.put("buyType", "" + buyType);
            httpParams.put("province", province);
            httpParams.put("city", city);
            httpParams.put("area", area);
            httpParams.put("trackRemark", followUpKeywords);
            httpParams.put("maxCreateDate", maxCreateDate);
            httpParams.put("minCreateDate", minCreateDate);
            httpParams.put("maxNextTrackDate", maxNextTrackDate);
            httpParams.put("minNextTrackDate", minNextTrackDate);
            httpParams.put("maxLastTrackDate", maxLastTrackDate);
            httpParams.put("minLastTrackDate", minLastTrackDate);
        }

        // Sets a 10-second connect timeout on the client from getInstance, for this and later
        // requests.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagging the request with this fragment lets onDestroy cancel it if it is still pending.
        GetRequest request = OkHttpUtils.get("https://api.sales-service.example/spark/rest/sales/intention_customer/queryIntentionCustomerListByCondition").tag(this).params(httpParams);
        request.execute(new JsonCallback<CustomerPageEntity>(getActivity(), CustomerPageEntity.class) {
            @Override
            public void onSuccess(CustomerPageEntity pageEntity, Call call, Response response) {
                // A null page leaves the list and totals untouched but still ends the loading
                // state below.
                if (pageEntity != null) {
                    totalSize = pageEntity.getTotalSize();
                    customerSize = pageEntity.getIntentionCustomerSize();
                    if (tvTotal != null){
                        tvTotal.setText("客户总数" + pageEntity.getTotalSize() + "，潜客总数" + pageEntity.getIntentionCustomerSize());//客户总数，潜客总数
                    }
                    // The tag captured when the request was made decides between replace and
                    // append, so a refresh response never appends.
                    if (EVENT_TAG == 266) {
                        refreshListData(pageEntity);
                    } else if (EVENT_TAG == 276) {
                        addMoreListData(pageEntity);
                    }
                }
                closeLoad(EVENT_TAG);//不管是否请求成功，只要返回了就关闭
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed load-more steps the page back, so the next load-more asks for it again.
                if (EVENT_TAG == 276 && mCurrentPage > 1) {
                    mCurrentPage--;
                }
                closeLoad(EVENT_TAG);//不管是否请求成功，只要返回了就关闭
            }

        });

    }

    /**
     * Replaces the contents of mData and installs a new adapter over it, re-attaching the click
     * listener, rather than notifying the old adapter.
     */
    private void refreshListData(CustomerPageEntity pageEntity) {
        Log.e("customer", "customer>>>>>11111");

        if (mListAdapter != null && pageEntity.getDatas() != null) {
            Log.e("customer", "customer>>>>>222>>>>" + pageEntity.getDatas().size());
            mData.clear();
            mData.addAll(pageEntity.getDatas());
            mListAdapter = new CustomerListAdapter(mContext, mData);
            mListAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mListAdapter);
        }
        // More pages are assumed only when exactly 10 rows came back: 10 rows keeps load more on,
        // 7 rows turns it off, and a missing list counts as none.
        mRecyclerView.notifyMoreFinish(pageEntity.getDatas() != null && pageEntity.getDatas().size() == 10);//通知加载更多调用完成，如果返回是否有更多
    }

    private void addMoreListData(CustomerPageEntity pageEntity) {
        if (mListAdapter != null && pageEntity.getDatas() != null) {
            // Appends in place and notifies the existing adapter, so earlier rows keep their
            // positions.
            mData.addAll(pageEntity.getDatas());
            mListAdapter.notifyDataSetChanged();
        }
        mRecyclerView.notifyMoreFinish(pageEntity.getDatas() != null && pageEntity.getDatas().size() == 10);//通知加载更多调用完成，如果返回是否有更多
    }

    private void closeLoad(int EVENT_TAG) {
        // Runs after success and error alike, so the indicator is always dismissed once a response
        // or error arrives.
        if (EVENT_TAG == 266) {//刷新
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();//通知加载完成
            }
        } else if (EVENT_TAG == 276) {//加载更多
            // Here has-more is judged from the total row count against the pages requested: 20 rows
            // over 2 pages keeps load more on, 23, or 20 over 3 pages, turns it off. On success this
            // follows the call already made in addMoreListData.
            mRecyclerView.notifyMoreFinish(mData.size() >= mCurrentPage * 10);//通知加载更多调用完成，如果返回是否有更多
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 0:
                        // Only RESULT_OK with request code 0, the filter screen, is handled; any
                        // other result is ignored.
                        Bundle bundle = data.getExtras();

                        // Everything is reset before reading, so the getter defaults are mostly
                        // the reset values: a missing trackCount key yields -1 and a missing level
                        // yields an empty string.
                        onResetParams();
                        customerName = bundle.getString("customerName", "");
                        level = bundle.getString("level", level);
                        saleId = bundle.getString("saleId", saleId);
                        trackCount = bundle.getInt("trackCount", trackCount);
                        testDriveCount = bundle.getInt("testDriveCount", testDriveCount);
                        seriesId = bundle.getString("seriesId", seriesId);
                        buyType = bundle.getInt("buyType", buyType);
                        province = bundle.getString("province", province);
                        city = bundle.getString("city", city);
                        area = bundle.getString("area", area);

                        followUpKeywords = bundle.getString("followUpKeywords", followUpKeywords);
                        maxCreateDate = bundle.getString("maxCreateDate", maxCreateDate);
                        minCreateDate = bundle.getString("minCreateDate", minCreateDate);
                        maxNextTrackDate = bundle.getString("maxNextTrackDate", maxNextTrackDate);
                        minNextTrackDate = bundle.getString("minNextTrackDate", minNextTrackDate);
                        maxLastTrackDate = bundle.getString("maxLastTrackDate", maxLastTrackDate);
                        minLastTrackDate = bundle.getString("minLastTrackDate", minLastTrackDate);

                        // Set after the fields are filled, so the refresh sends the advanced
                        // parameters.
                        searchType = 2;
                        autoRefresh();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears every filter field, drawer and advanced, and restores the default labels in black; it
     * runs when leaving advanced search, on a customer-add event and before a filter-screen result
     * is applied.
     */
    private void onResetParams(){
        tvAdviserText.setText("按顾问");
        tvVehiclesText.setText("按车系");
        tvLevelText.setText("按级别");
        tvLevelText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
        tvAdviserText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
        tvVehiclesText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
        saleId = "";
        level = "";
        seriesId = "";
        trackCount = -1;//跟进次数
        testDriveCount = -1;//试驾次数
        maxCreateDate = "";
        minCreateDate = "";

        maxNextTrackDate = "";
        minNextTrackDate = "";

        buyType = -1;
        province = "";//省
        city = "";//市
        area = "";//区
        maxLastTrackDate = "";//最后跟进
        minLastTrackDate = "";
    }

    /**
     * Keeps the drawer selections and only recolours their labels: blue when set, black with the
     * default text when empty. It then clears the advanced-only fields.
     */
    private void onResetParamsTwo(){
        if (TextUtils.isEmpty(level)){
            tvLevelText.setText("按级别");
            tvLevelText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
        }else {
            tvLevelText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlue));
        }
        if (TextUtils.isEmpty(saleId)){
            tvAdviserText.setText("按顾问");
            tvAdviserText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
        }else {
            tvAdviserText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlue));
        }
        if (TextUtils.isEmpty(seriesId)){
            tvVehiclesText.setText("按车系");
            tvVehiclesText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
        }else {
            tvVehiclesText.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlue));
        }

        trackCount = -1;//跟进次数
        testDriveCount = -1;//试驾次数
        maxCreateDate = "";
        minCreateDate = "";

        maxNextTrackDate = "";
        minNextTrackDate = "";

        buyType = -1;
        province = "";//省
        city = "";//市
        area = "";//区
        maxLastTrackDate = "";//最后跟进
        minLastTrackDate = "";

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the event subscriber and cancels requests tagged with this fragment, pairing
        // with the registration and tagging done earlier.
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }



}
