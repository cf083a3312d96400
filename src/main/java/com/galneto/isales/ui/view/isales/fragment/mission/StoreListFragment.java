/*
 * Shows a paged list of customer entries for one salesperson, loaded ten rows at a time from a
 * REST endpoint. The tab status is sent as dateType, and the salesperson id comes from the hosting
 * StoreListActivity. Pull-to-refresh and each time the fragment becomes visible reload page 1 and
 * replace the rows, while reaching the list end fetches the next page and appends it. EVENT_TAG,
 * set just before each request, tells the shared response callback whether to replace or append
 * and which indicator to stop. Tapping a row opens a customer screen picked from its level and the
 * user's version type.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.StoreListAdapter;
import com.galneto.isales.bean.mission.TodayListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.mission.StoreListActivity;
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
 * onRefresh satisfies SwipeRefreshLayout.OnRefreshListener. The pull gesture on the
 * ISalesRefreshLayout, however, reaches it through mOnRefreshListener.
 */
public class StoreListFragment extends BaseBeforeFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLoadMoreListener {
    private static final String ARG_TAB_NAME = "tab_status";
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    /**
     * Changed in place with clear and addAll, each followed by notifyDataSetChanged, so the
     * adapter built from it redraws.
     */
    private List<TodayListEntity.DatasBean> mData = new ArrayList<>();
    // 266 = refresh, 276 = load more
    private int EVENT_TAG = 266;
    /**
     * Page number sent as pageNumber, starting at 1; onRefresh resets it to 1 and onLoadMore
     * increments it.
     */
    private int mCurrentPage = 1;
    /**
     * Placeholder header for an empty list, inflated without a parent so refreshListData can add
     * and remove it as a list header.
     */
    View mLoadView;


    private String salesId;
    /**
     * Read once from the arguments and never changed afterwards, so every request for this tab
     * sends the same value.
     */
    private int dateType;

    private StoreListAdapter mAdapter;

    /**
     * Passes the tab status through fragment arguments for initViewsAndEvents to read.
     */
    public static StoreListFragment newInstance(int tabStatus) {
        StoreListFragment recordListFragment = new StoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_NAME, tabStatus);
        recordListFragment.setArguments(bundle);
        return recordListFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cast requires the host activity to be a StoreListActivity; any other host throws
        // ClassCastException.
        dateType = getArguments().getInt(ARG_TAB_NAME);
        salesId = ((StoreListActivity) getActivity()).getSalesId();
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);

        mAdapter = new StoreListAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        autoRefresh();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || mData.size() == 0 || position >= mData.size()) {
            return;
        }

        TodayListEntity.DatasBean customerBean = mData.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("intentionCustomerId", customerBean.getId());
        bundle.putString("level", customerBean.getLevel());
        String level = customerBean.getLevel();
        if (level.equals("LevelO") || level.equals("LevelD")) {
            if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                readyGo(CustomerStandardActivity.class, bundle);
            } else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
        } else {
            readyGo(CustomerRecordActivity.class, bundle);
        }
    }

    /**
     * This callback and onUserVisible both reload page 1 whenever the fragment becomes visible, on
     * top of the auto-refresh from initViewsAndEvents.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        onRefresh();
    }

    /**
     * Starts the refresh layout's own refresh 100 ms later. The inner null check covers the views
     * being unbound before the delay ends.
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.autoRefresh();
                    }
                }
            }, 100);
        }
    }

    /**
     * Pull-to-refresh handler; unlike RecordListFragment, it has no original dateType to restore
     * before reloading.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    @Override
    public void onLoadMore() {
        mCurrentPage += 1;
        EVENT_TAG = 276;
        getCommonListData();
    }

    /**
     * Sends session key, mCurrentPage, page size 10, salesperson id and dateType, with no
     * searchType. The request is tagged with this fragment so onDestroy can cancel it.
     */
    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("pageNumber", "" + mCurrentPage);
        params.put("pageSize", "10");

        params.put("saleId", salesId);
        params.put("dateType", "" + dateType);

        final int requestTag = EVENT_TAG;
        // Sets a 10-second connect timeout on the OkHttpUtils instance from getInstance, not on
        // this request alone.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/sales/intention_customer/getComeCustomerListStatBySaleId").tag(this).
                params(params).execute(new JsonCallback<TodayListEntity>(getActivity(), TodayListEntity.class) {
            @Override
            public void onSuccess(TodayListEntity baseBean, Call call, Response response) {
                // A null parsed body skips the label and list update, but closeLoad still runs so
                // the indicator stops.
                if (baseBean != null) {
                    if (tvTotalCount != null) {
                        tvTotalCount.setText("共计" + baseBean.getTotalSize() + "条");
                    }

                    // requestTag is read when the request is sent; a load-more answered after a
                    // newer refresh began is dropped.
                    if (requestTag == 266) {
                        refreshListData(baseBean);
                    } else if (requestTag == 276 && EVENT_TAG == 276) {
                        addMoreListData(baseBean);
                    }
                }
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
     * Appends one page and keeps load more enabled only when exactly 10 rows came back. For
     * example, pages of 10, 10 and 4 give 24 rows and stop further loading. The placeholder header
     * is not changed here.
     */
    private void addMoreListData(TodayListEntity baseBean) {
        if (mAdapter != null && baseBean.getDatas() != null) {
            mData.addAll(baseBean.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (baseBean.getDatas() != null && baseBean.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    /**
     * Replaces the rows with page 1; a null datas leaves the previous rows in place.
     */
    private void refreshListData(TodayListEntity baseBean) {
        if (mAdapter != null && baseBean.getDatas() != null) {
            mData.clear();
            mData.addAll(baseBean.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (baseBean.getDatas() != null && baseBean.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
            // The header changes only on a transition: it is removed when rows exist and a header
            // is present, and added when the list is empty and has none. Because of this, the
            // placeholder is never added twice here.
            if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            } else if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    /**
     * Stops the indicator that matches the given tag: the pull-to-refresh header for a refresh, or
     * the list's load-more state for a load more.
     */
    private void closeLoad(int tag) {
        if (tag == 266) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (tag == 276) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
