/*
 * Shows a paged list of insurance-expiry reminders for one salesperson, filtered by a month value
 * passed in at creation, and opens a customer screen when a row is tapped. Pull-to-refresh, the
 * delayed auto refresh and both visibility callbacks go through onRefresh, which resets to page 1.
 * Scrolling to the end goes through onLoadMore. Both set EVENT_TAG and then call
 * getCommonListData. The response callback reads the EVENT_TAG taken when its request was sent to
 * choose between replacing and appending rows, and closeLoad is given it to stop the matching
 * spinner. The fragment must be hosted by InsuranceListActivity, which supplies the sales id.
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
import com.galneto.isales.adapter.InsuranceTipsListAdapter;
import com.galneto.isales.bean.mission.InsuranceTipListEntity;
import com.galneto.isales.bean.mission.InsuranceTipListItemEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.mission.InsuranceListActivity;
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

public class InsuranceTipFragment extends BaseBeforeFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the tab status; initViewsAndEvents reads it back
     * into dateType.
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
    private InsuranceTipsListAdapter mAdapter;
    /**
     * Read from the hosting InsuranceListActivity in initViewsAndEvents and sent with every
     * request.
     */
    private String salesId;
    /**
     * The adapter gets this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<InsuranceTipListItemEntity> mData = new ArrayList<>();
    // 0x010a: refresh request, 0x0114: load-more request
    private int EVENT_TAG = 0x010a;
    /**
     * One-based page number sent as pageNumber: reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int mCurrentPage = 1;
    /**
     * Tab status from the arguments, sent as the month request parameter.
     */
    private int dateType;

    /**
     * Puts the tab status in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static InsuranceTipFragment newInstance(int tabStatus) {
        InsuranceTipFragment fragment = new InsuranceTipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_NAME, tabStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        dateType = getArguments().getInt(ARG_TAB_NAME);
        // Casts the host activity, so attaching this fragment to any other activity throws
        // ClassCastException.
        salesId = ((InsuranceListActivity) getActivity()).getSalesId();

        // Inflated without a parent so refreshListData can add it to and remove it from the list
        // as the empty-state header.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);

        mAdapter = new InsuranceTipsListAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);

        autoRefresh();

    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> adapterView, final View view, final int index, long row) {
        // The empty-state header exists only while mData is empty, so when rows exist the position
        // indexes mData directly; other positions are ignored.
        if (index < 0 || mData.size() == 0 || index >= mData.size()) {
            return;
        }
        InsuranceTipListItemEntity entity = mData.get(index);
        Bundle bundle = new Bundle();
        bundle.putString("intentionCustomerId", entity.getCustomerId());
        bundle.putString("level", entity.getCustomerLevel());
        String key = entity.getCustomerLevel();
        // Levels LevelO and LevelD open the standard customer screen only when the user's version
        // type is 0; every other case opens the record screen with the same bundle.
        if (key.equals("LevelO") || key.equals("LevelD")) {
            if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                readyGo(CustomerStandardActivity.class, bundle);
            } else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
        } else {
            readyGo(CustomerRecordActivity.class, bundle);
        }
    }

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
     * Pull-to-refresh handler registered on mRefreshLayout; it delegates to onRefresh so manual
     * and automatic refreshes share one path.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            InsuranceTipFragment.this.onRefresh();
        }
    };

    private void autoRefresh() {
        if (mRefreshLayout != null) {
            // Runs 100 ms later, so mRefreshLayout is checked again inside the runnable because
            // the views may have been unbound by then.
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

    @Override
    public void onRefresh() {
        // Restarts at page 1 and marks the request so the response replaces the list.
        mCurrentPage = 1;
        EVENT_TAG = 0x010a;
        getCommonListData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before fetching; for example, after a refresh loads page 1, the first
        // load-more requests page 2.
        mCurrentPage++;
        EVENT_TAG = 0x0114;
        getCommonListData();
    }

    View mLoadView;

    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("pageNumber", mCurrentPage + "");
        // Must stay equal to the 10 used in refreshListData and addMoreListData, which treat a
        // full page as a sign that more rows may exist.
        params.put("pageSize", "10");
        params.put("salesId", salesId);
        params.put("month", dateType + "");

        final int requestTag = EVENT_TAG;
        // Sets a 10-second connect timeout on the shared OkHttpUtils instance before each request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with this fragment so onDestroy can cancel it with cancelTag.
        OkHttpUtils
                .get("https://restapi.sales-vendor.example/spark/rest/proxy/getInsuranceExpiredRemindList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<InsuranceTipListEntity>(getActivity(), InsuranceTipListEntity.class) {
                    @Override
                    public void onSuccess(InsuranceTipListEntity response, Call call, Response r) {
                        // A null response skips the list update, but closeLoad still runs so the
                        // spinner stops.
                        if (response != null) {
                            if (tvTotalCount != null) {
                                tvTotalCount.setText("共计" + response.getTotalSize() + "条");
                            }

                            // requestTag is read when the request is sent; a load-more answered
                            // after a newer refresh began is dropped.
                            if (requestTag == 0x010a) {
                                refreshListData(response);
                            } else if (requestTag == 0x0114 && EVENT_TAG == 0x0114) {
                                addMoreListData(response);
                            }
                        }
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (requestTag == 0x0114 && EVENT_TAG == 0x0114) {
                            mCurrentPage--;
                        }
                        closeLoad(requestTag);
                    }
                });
    }

    /**
     * Appends one page. With 20 rows shown, a full page of 10 gives 30 and keeps load-more on,
     * while 7 rows give 27 and turn it off. A null datas list leaves the rows unchanged and turns
     * load-more off.
     */
    private void addMoreListData(InsuranceTipListEntity response) {
        if (mAdapter != null && response.getDatas() != null) {
            mData.addAll(response.getDatas());
            mAdapter.notifyDataSetChanged();
        }

        if (loadMoreListView != null) {
            if (response.getDatas() != null && response.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    /**
     * Replaces all rows with the first page, sets load-more by the same full-page rule as
     * addMoreListData, then toggles the empty-state header.
     */
    private void refreshListData(InsuranceTipListEntity response) {
        if (mAdapter != null && response.getDatas() != null) {
            mData.clear();
            mData.addAll(response.getDatas());
            mAdapter.notifyDataSetChanged();
        }

        if (loadMoreListView != null) {
            if (response.getDatas() != null && response.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }

            // The header count checks add mLoadView at most once and remove it only when present,
            // so it shows exactly while the list is empty.
            if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            }
            if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    /**
     * Called on both success and error, so the refresh spinner or load-more footer chosen by
     * the request's tag always finishes.
     */
    private void closeLoad(int tag) {
        if (tag == 0x010a) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (tag == 0x0114) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending from getCommonListData, found by the tag set there.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
