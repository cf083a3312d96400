/*
 * Shows a paged list of customer records for one salesperson, fetched from a REST endpoint ten
 * rows at a time. The tab status given to newInstance becomes the dateType query value, and the
 * salesperson id comes from the hosting RecordListActivity. Pull-to-refresh and the visibility
 * callbacks reset to page 1 and replace the rows, while reaching the list end fetches the next
 * page and appends it. EVENT_TAG, set just before each request, tells the shared response callback
 * whether to replace or append and which loading indicator to stop. Tapping a row opens a customer
 * screen chosen from the row's level and the user's version type.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.TodayListRecordAdapter;
import com.galneto.isales.bean.mission.TodayListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.mission.RecordListActivity;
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

public class RecordListFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the tab status that initViewsAndEvents reads back.
     */
    private static final String ARG_TAB_NAME = "tab_status";
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    // 266 = refresh, 276 = load more
    private int EVENT_TAG = 266;

    /**
     * Changed in place with clear and addAll, each followed by notifyDataSetChanged, so the
     * adapter built from it redraws.
     */
    private List<TodayListEntity.DatasBean> mData = new ArrayList<>();
    private TodayListRecordAdapter mAdapter;
    /**
     * Page number sent as pageNumber, starting at 1; onRefresh resets it to 1 and onLoadMore
     * increments it.
     */
    private int mCurrentPage = 1;
    /**
     * dateType is the value sent to the server. primaryType keeps the tab's original value, and
     * pull-to-refresh copies it back into dateType.
     */
    private int dateType;
    private int primaryType;
    private boolean isResearch = false;
    private String salesId;

    /**
     * Placeholder header for an empty list, inflated without a parent so it can be added to and
     * removed from the list as a header.
     */
    private View mLoadView;

    /**
     * Passes the tab status through fragment arguments, so it is available again whenever
     * initViewsAndEvents runs.
     */
    public static RecordListFragment newInstance(int tabStatus) {
        RecordListFragment recordListFragment = new RecordListFragment();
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
        // Both type fields start from the tab status. The cast requires the host activity to be a
        // RecordListActivity; any other host throws ClassCastException.
        primaryType = dateType = getArguments().getInt(ARG_TAB_NAME);
        salesId = ((RecordListActivity) getActivity()).getSalesId();
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new TodayListRecordAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        autoRefresh();
    }

    /**
     * This callback and onUserVisible both reload page 1 whenever the fragment becomes visible, in
     * addition to the auto-refresh started in initViewsAndEvents.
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
     * Starts the refresh layout's own refresh 100 ms later through its message queue. The second
     * null check covers the views being unbound before the delay ends.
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
     * Pull-to-refresh handler. It restores dateType from primaryType before reloading, whereas
     * onRefresh called from the visibility callbacks keeps the current dateType.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            dateType = primaryType;
            onRefresh();
        }
    };

    /**
     * Resets the page and tag before the request, because the request takes EVENT_TAG with it and
     * its response handler uses it to decide that a refresh replaces mData.
     */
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
     * Builds the query from current state: session key, a fixed searchType of 1, mCurrentPage,
     * page size 10, the salesperson id and dateType. The request is tagged with this fragment so
     * onDestroy can cancel it.
     */
    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "1");
        params.put("pageNumber", "" + mCurrentPage);
        params.put("pageSize", "10");

        params.put("saleId", salesId);
        params.put("dateType", "" + dateType);

        final int requestTag = EVENT_TAG;
        // Sets a 10-second connect timeout on the OkHttpUtils instance from getInstance, not on
        // this request alone.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/sales/intention_customer/getICGroupListBySaleId").tag(this).
                params(params).execute(new JsonCallback<TodayListEntity>(getActivity(), TodayListEntity.class) {
            @Override
            public void onSuccess(TodayListEntity baseBean, Call call, Response response) {
                // A null parsed body skips both the count label and the list update, but closeLoad
                // still runs so the indicator stops.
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
     * Appends one page. Exactly 10 rows keeps load more enabled, while fewer or null marks the
     * end; for example, pages of 10 then 3 give 13 rows and no further loading. The placeholder
     * header is removed once rows exist, and added only when the list is empty and has no header.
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
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        } else if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * Replaces the rows with page 1; a null datas leaves the previous rows in place. Unlike
     * addMoreListData, it leaves the placeholder header as it is.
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
