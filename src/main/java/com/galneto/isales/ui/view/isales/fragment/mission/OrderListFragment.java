/*
 * Shows a paged list of intention-customer groups for one salesperson, with one tab per date type.
 * newInstance stores the tab index; initViewsAndEvents reads it as primaryType and dateType and
 * takes salesId from the host OrderListActivity. Refresh, visibility changes and reseachContent
 * all set page 1 and EVENT_TAG 266, while load-more advances the page and sets 276.
 * getCommonListData sends the GET request, and its callback either replaces or appends mData,
 * which is shared with mAdapter. A row tap routes to one of two customer screens depending on the
 * row's level and the user's version type.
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
import com.galneto.isales.adapter.mission.TodayListOrderAdapter;
import com.galneto.isales.bean.mission.TodayListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.mission.OrderListActivity;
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

public class OrderListFragment extends BaseBeforeFragment implements LoadMoreListView
        .OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the tab index that initViewsAndEvents reads back.
     */
    private static final String ARG_TAB_NAME = "tab_status";

    /**
     * Fixed tab index, used to restore dateType on every pull-to-refresh.
     */
    private int primaryType;
    private String salesId;

    private TodayListOrderAdapter mAdapter;
    /**
     * 266 marks a page-1 refresh and 276 a load-more. The response callback and closeLoad branch
     * on its value at the time the request was sent; a load-more answered after a newer refresh
     * began is dropped.
     */
    private int EVENT_TAG = 266;
    /**
     * Sent as the dateType query parameter. It starts as the tab index, reseachContent sets it to
     * 4, and a pull-to-refresh sets it back to primaryType.
     */
    private int dateType;
    private List<TodayListEntity.DatasBean> mData = new ArrayList<>();
    private int mCurrentPage = 1;//当前的页数
    private String searchKey;//搜索关键字
    private String timestart;//开始日期
    private String timeend;//结束日期
    /**
     * Set by reseachContent and cleared by the first request that reads it, so the search filters
     * ride on only one request.
     */
    private boolean isResearch = false;//是否重新搜索

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;

    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    private View mLoadView;

    /**
     * Fragments must be created through this method, because initViewsAndEvents calls getInt on
     * the arguments bundle it sets.
     */
    public static OrderListFragment newInstance(int index) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_NAME, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void initViewsAndEvents() {
        primaryType = getArguments().getInt(ARG_TAB_NAME);
        dateType = primaryType;

        // The host activity must be an OrderListActivity, otherwise this cast throws a
        // ClassCastException.
        salesId = ((OrderListActivity) getActivity()).getSalesId();
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        //设置加载控件
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new TodayListOrderAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        autoRefresh();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || mData.size() == 0 || position >= mData.size()) {
            return;
        }
        TodayListEntity.DatasBean datasBean = mData.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("intentionCustomerId", datasBean.getId());
        bundle.putString("level", datasBean.getLevel());
        String level = datasBean.getLevel();
        // Only rows at LevelO or LevelD can reach CustomerStandardActivity, and only when the
        // user's version type is 0. Every other case opens CustomerRecordActivity.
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

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            // A manual pull returns to the tab's own date type. After a search this means the next
            // request no longer uses dateType 4.
            dateType = primaryType;
            OrderListFragment.this.onRefresh();
        }
    };

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the bound view may have been cleared during the 100 ms
                // delay.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    //下拉刷新
    public void onRefresh() {
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the second load-more after a refresh asks
        // for page 3.
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }

    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "2");
        params.put("pageNumber", mCurrentPage + "");
        params.put("pageSize", "10");
        // The salesperson id is read once in initViewsAndEvents and sent on every page request.
        params.put("saleId", salesId);
        params.put("dateType", dateType + "");
        // The filters are added only to the next request after reseachContent; clearing the flag
        // means later load-more pages and refreshes omit searchKey and the dates.
        if (isResearch) {
            addParams(params);
            isResearch = false;
        }
        final int requestTag = EVENT_TAG;
        OkHttpUtils.getInstance()
                .setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.example/spark/rest/sales/intention_customer/getICGroupListBySaleId")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<TodayListEntity>(getActivity(), TodayListEntity.class) {
                    @Override
                    public void onSuccess(TodayListEntity orderListEntity, Call call, Response response) {
                        if (orderListEntity != null) {
                            // The label can already be cleared by unbinding when a late response
                            // arrives, so it is checked before use.
                            if (tvTotalCount != null) {
                                tvTotalCount.setText("共计" + orderListEntity.getTotalSize() + "条");
                            }
                            if (requestTag == 266) {
                                refreshListData(orderListEntity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(orderListEntity);
                            }
                        }
                        // Runs for a null body too, so the active spinner always stops.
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
     * An empty search key is left out. Both dates are sent only when timestart is non-empty, so
     * timeend alone is never sent; for example, an empty start with an end date set adds neither
     * date.
     */
    private void addParams(HttpParams params) {
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", "" + searchKey);
        }
        if (!TextUtils.isEmpty(timestart)) {
            params.put("startDate", "" + timestart);
            params.put("endDate", "" + timeend);
        }
    }

    /**
     * Appends the next page. Load-more stays enabled only when exactly 10 rows came back, which
     * matches the page size of 10 in the request.
     */
    private void addMoreListData(TodayListEntity orderListEntity) {
        if (mAdapter != null && orderListEntity.getDatas() != null) {
            mData.addAll(orderListEntity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (orderListEntity.getDatas() != null && orderListEntity.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    /**
     * Replaces all rows with page 1 and then sets the empty-state header. mLoadView is attached
     * only when mData is empty and no header is present, and removed once rows exist.
     */
    private void refreshListData(TodayListEntity orderListEntity) {
        if (mAdapter != null && orderListEntity.getDatas() != null) {
            mData.clear();
            mData.addAll(orderListEntity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (orderListEntity.getDatas() != null && orderListEntity.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
            if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            }
            if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    /**
     * Stops the refresh header in mode 266 or the list footer in mode 276. The null checks cover
     * views cleared before the response arrives.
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
        // Drops any request still tagged with this fragment so its callback does not run against a
        // destroyed view.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Runs a new search from page 1 with dateType 4 and the given filters. For example,
     * reseachContent("abc", "", "") sends searchKey=abc and no dates.
     */
    public void reseachContent(String searchKey, String timestart, String timeend) {
        this.searchKey = searchKey;
        this.timestart = timestart;
        this.timeend = timeend;
        isResearch = true;
        dateType = 4;
        onRefresh();
    }
}
