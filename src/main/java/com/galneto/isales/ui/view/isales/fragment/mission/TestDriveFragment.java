/*
 * Shows one salesperson's test-drive records as a paged list of ten rows per request, with
 * pull-to-refresh, load-more and a search entry point. Refresh and load-more each set mCurrentPage
 * and EVENT_TAG and then call getCommonListData. Its callback reads EVENT_TAG to decide whether to
 * replace or append rows and which loading indicator to close. The host activity must be a
 * TestDriveListActivity, which supplies salesId. reseachContent lets the host push a keyword and
 * date range into the next request. Tapping a row opens a customer screen chosen from the row's
 * level and the user's version type.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.TodayListTestDriveAdapter;
import com.galneto.isales.bean.mission.TodayTestDriveEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.mission.TestDriveListActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description: 试驾记录
 */

public class TestDriveFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the tab status that becomes the initial
     * searchRange.
     */
    private static final String ARG_TAB_NAME = "tab_status";

    @BindView(R.id.tvTotalCount) TextView tvTotalCount;
    @BindView(R.id.ibFilter) ImageButton ibFilter;
    @BindView(R.id.loadMoreListView) LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout) ISalesRefreshLayout mRefreshLayout;

    private String salesId;
    private int dateType,primaryType;
    /**
     * Marks which kind of request is in flight: 266 for a refresh of page one, 276 for a
     * load-more. Each request takes it when sent, and its callback uses that value; a load-more
     * answered after a newer refresh began is dropped.
     */
    private int EVENT_TAG = 266;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<TodayTestDriveEntity.DatasBean> mData  = new ArrayList<>();
    private TodayListTestDriveAdapter mAdapter;
    /**
     * Placeholder header that is attached only while the list is empty.
     */
    private View mLoadView;
    /**
     * Page numbers start at 1; onRefresh resets to 1 and onLoadMore increments before fetching.
     */
    private int mCurrentPage = 1;
    /**
     * 搜索接口相关内容
     */
    private String searchKey,timestart,timeend;
    /**
     * One-shot flag: getCommonListData adds the search fields only on the request that follows
     * reseachContent, then clears it.
     */
    private boolean isResearch = false;

    public static TestDriveFragment newInstance(int status) {
        TestDriveFragment fragment = new TestDriveFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_NAME, status);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void initViewsAndEvents() {

        // Both types start from the tab status; dateType is later sent as searchRange and a search
        // can overwrite it.
        primaryType = dateType = getArguments().getInt(ARG_TAB_NAME);
        // Precondition: the host activity must be a TestDriveListActivity, otherwise this cast
        // throws.
        salesId = ((TestDriveListActivity)getActivity()).getSalesId();
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new TodayListTestDriveAdapter(mContext, mData);

        loadMoreListView.setAdapter(mAdapter);
        // Starts the first load after a short delay so the refresh header can animate; the refresh
        // handler then runs onRefresh.
        autoRefresh();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Ignores taps that fall outside the data, for example any tap while the list is empty,
        // which can only hit the placeholder header.
        if(position < 0 || mData.size() ==0 || position >= mData.size()) return;

        TodayTestDriveEntity.DatasBean bean = mData.get(position);

        Bundle bundle = new Bundle();

        bundle.putString("intentionCustomerId", bean.getCustomerid());
        bundle.putString("level", bean.getLevel());

        //根据客户等级，做不同的界面展示
        String level = bean.getLevel();
        // LevelO and LevelD customers open the standard customer screen only for users whose
        // version type is 0; every other case opens the record screen with the same bundle.
        if(level.equals("LevelO") || level.equals("LevelD")){
            if(UserUtils.getInstance(mContext).getUser().getVersionType() == 0){
                readyGo(CustomerStandardActivity.class, bundle);
            }else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
        }else {
            readyGo(CustomerRecordActivity.class, bundle);
        }

    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Each time the fragment becomes visible it reloads from page one, replacing what was
        // shown.
        onRefresh();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        onRefresh();
    }

    private void autoRefresh() {
        if (null != mRefreshLayout) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the views may have been unbound during the 100 ms
                    // delay.
                    if (null != mRefreshLayout) mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Resets to page one and refresh mode so the response replaces the list rather than
        // appending to it.
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Advances before the request, so the first load-more after a refresh asks for page 2.
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }


    /**
     * 接口拉取数据
     *
     */
    public void getCommonListData() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("pageNumber", ""+mCurrentPage);
        // Page size is fixed at 10; refreshListData and addMoreListData compare against the same
        // number to decide whether more pages exist.
        params.put("pageSize", "" + 10);
        params.put("salesId",salesId);
        // dateType is the tab status, or 3 after a search; it stays 3 for later refreshes because
        // nothing here restores it.
        params.put("searchRange","" + dateType);

        // Only the first request after reseachContent carries the keyword and dates; later
        // load-more pages send just the common parameters.
        if(isResearch){
            addParams(params);
            isResearch =false;
        }

        final int requestTag = EVENT_TAG;
        // Sets a 10-second connect timeout on the shared OkHttpUtils instance before each request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with this fragment so onDestroy can cancel whatever is still pending.
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/intention/getTestDriveListBySalesId")//
                .tag(this)//
                .params(params)
                .execute(new JsonCallback<TodayTestDriveEntity>(getActivity(), TodayTestDriveEntity.class) {
                    @Override
                    public void onSuccess(TodayTestDriveEntity entity, Call call, Response response) {

                        if (entity != null) {
                            // Example: a totalSize of 25 shows 共计25条 even when only ten rows are
                            // loaded so far.
                            if(tvTotalCount != null)
                                tvTotalCount.setText("共计"+entity.getTotalSize()+"条");

                            if (requestTag == 266) {
                                refreshListData(entity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(entity);
                            }
                        }
                        // Runs even when entity is null so the spinner or footer does not stay
                        // open; onError does the same.
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {

                        super.onError(call, response, e);
                        if (requestTag == 276 && EVENT_TAG == 276) {
                            mCurrentPage--;
                        }
                        closeLoad(requestTag);
                    }
                });
    }

    /**
     * Adds the keyword only if it is non-empty, and adds both dates only when the start date is
     * non-empty, so an end date is never sent on its own.
     */
    private void addParams(HttpParams params){

        if(!TextUtils.isEmpty(searchKey))
            params.put("searchKey",""+this.searchKey);

        if(!TextUtils.isEmpty(timestart)){
            params.put("startDate",""+timestart);
            params.put("endDate",""+timeend);
        }

    }


    /**
     * Appends a later page. Only a full page of exactly 10 rows keeps load-more enabled; for
     * example 7 rows, an empty list or null data marks the last page.
     */
    private void addMoreListData(TodayTestDriveEntity entity){
        if(mAdapter != null && entity.getDatas() != null){
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }

        if(loadMoreListView != null){
            if(entity.getDatas() != null && entity.getDatas().size() == 10)
                loadMoreListView.setCanLoadMore(true);
            else
                loadMoreListView.setCanLoadMore(false);
        }
    }


    /**
     * Replaces the list with page one, then toggles the empty-state header. The header-count
     * checks stop the header from being added twice or removed when absent. If the response has no
     * data list, the old rows stay.
     */
    private void refreshListData(TodayTestDriveEntity entity){

        if(mAdapter != null && entity.getDatas() != null){
            mData.clear();
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }

        if(loadMoreListView != null){

            if(entity.getDatas() != null && entity.getDatas().size() == 10)
                loadMoreListView.setCanLoadMore(true);
            else
                loadMoreListView.setCanLoadMore(false);

            if(mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0)
                loadMoreListView.removeHeaderView(mLoadView);

            if(mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0)
                loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * 关闭加载状态
     */
    private void closeLoad(int tag) {

        // Ends only the indicator that matches the given mode: the pull-down header for a
        // refresh, the list footer for a load-more.
        if (tag == 266) {//下拉刷新
            if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
        } else if (tag == 276) {//上拉加载
            if (loadMoreListView != null) loadMoreListView.onLoadMoreComplete();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged with this fragment so no callback reaches it after
        // destruction.
        OkHttpUtils.getInstance().cancelTag(this);
    }


    /**
     * Stores the search terms, switches searchRange to 3 and reloads from page one with them.
     */
    public void reseachContent(String key,String start,String end){

        searchKey = key;
        timestart = start;
        timeend = end;
        isResearch = true;
        dateType = 3;
        onRefresh();
    }
}
