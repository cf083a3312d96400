/*
 * Shows a paged list of sales-order cost records fetched over HTTP, with pull-to-refresh,
 * load-more paging and, for searchType 1, a popup that filters by time range. initViewsAndEvents
 * wires the views and starts an automatic refresh. Refresh, load-more and posted events all go
 * through onRequestData, which reads the shared fields currentPage, searchRange, type and
 * EVENT_TAG. The response callback checks EVENT_TAG to decide whether to replace or append rows
 * and which loading indicator to stop. Tapping a row opens a details screen with that row and the
 * tab type.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.finance.CostMaintainEvent;
import com.galneto.isales.ui.view.finance.activity.CostMaintainDetailsActivity;
import com.galneto.isales.ui.view.finance.adapter.CostMaintainAdapter;
import com.galneto.isales.ui.view.finance.bean.CostMaintainEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.ActionItem;
import com.galneto.isales.widgets.pop.TitlePopup;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CostMaintainFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    /**
     * Stores the tab type in the arguments under ARG_TAB_NAME. The fragment must be created
     * through this factory, because initViewsAndEvents reads the value back with getArguments().
     */
    public static CostMaintainFragment newInstance(int type) {
        CostMaintainFragment mFragment = new CostMaintainFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt(ARG_TAB_NAME, type);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    private static final String ARG_TAB_NAME = "CostMaintain";

    @BindView(R.id.llHintLayout)
    LinearLayout llHintLayout;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.btnFilter)
    ImageButton btnFilter;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    private View mLoadView;

    /**
     * Backing list shared with mAdapter. refreshListData clears and refills it and addMoreListData
     * appends to it, and each then calls notifyDataSetChanged.
     */
    private List<CostMaintainEntity.CostMaintain> mListData = new ArrayList<>();
    private CostMaintainAdapter mAdapter;
    /**
     * One-based page number sent as pageNumber. onRefresh resets it to 1 and onLoadMore increments
     * it before each request.
     */
    private int currentPage = 1;
    /**
     * Index of the chosen popup item (0, 1 or 2, in popup order), sent as searchRange only when
     * type is 1.
     */
    private int searchRange = 0;
    /**
     * onRefresh sets it to 266 and onLoadMore sets it to 276. Each request keeps the value it was
     * sent with, and its response uses that value to choose between replacing and appending, and
     * to pick which indicator to stop.
     */
    private int EVENT_TAG = 266;
    private int type = 0;//请求的searchType，为1时可按时间范围筛选
    private TitlePopup mTitlePopup;

    @Override
    protected void initViewsAndEvents() {

        // EventBus throws if the same subscriber registers twice, so this check stops a repeated
        // call of this method from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getArguments().getInt(ARG_TAB_NAME);

        // Header view shown only while the list is empty; refreshListData adds and removes it.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle,
                null, false);
        mLoadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new CostMaintainAdapter(mContext, mListData);
        loadMoreListView.setAdapter(mAdapter);
        // With type 0 the range filter does not apply, so the filter button is hidden; with type 1
        // the popup that the button opens is built.
        if (type == 0) {
            btnFilter.setVisibility(View.GONE);
        }

        if (type == 1) {
            initPopup();
        }

        autoRefresh();
    }

    private void initPopup() {
        // Item positions 0, 1 and 2 become searchRange and must match the labels onSuccess puts
        // before the total count, so the order of these addAction calls matters.
        mTitlePopup = new TitlePopup(getActivity(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mTitlePopup.addAction(new ActionItem(getActivity(), "全部", R.mipmap.ic_title_today));
        mTitlePopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        mTitlePopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));

        mTitlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // The position is stored before refreshing so the new request carries it; the
                // refresh restarts at page 1.
                searchRange = position;
                autoRefresh();
            }
        });
    }

    @OnClick(R.id.btnFilter)
    public void onClick(View view) {
        if (view.getId() == R.id.btnFilter) {
            mTitlePopup.show(view);
        }
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The empty-list header is present only when mListData is empty, and that case returns
        // here. Otherwise list positions map one to one onto mListData indices.
        if (position < 0 || mListData.size() == 0 || position >= mListData.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("CostMaintain", mListData.get(position));
        readyGo(CostMaintainDetailsActivity.class, bundle);

    }

    /**
     * Posts the call onto the layout's queue with a 100 ms delay. mRefreshLayout.autoRefresh shows
     * the refresh state and calls the handler set in initViewsAndEvents, which runs onRefresh.
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    /**
     * Restarts paging from the first page and marks the request as a refresh, so the response
     * replaces the list.
     */
    public void onRefresh() {
        currentPage = 1;
        EVENT_TAG = 266;
        onRequestData();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before requesting it; EVENT_TAG 276 makes the response append
        // instead of replace.
        currentPage++;
        EVENT_TAG = 276;
        onRequestData();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(CostMaintainEvent event) {
        Log.e("update", "刷新成本维护列表数据");
        onRefresh();
    }

    /**
     *  下拉刷新
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * Sends sessionKey, pageNumber, a fixed pageSize of 10 and searchType, and adds searchRange
     * only for type 1. For example, type 1 with range 2 after two load-more calls sends pageNumber
     * 3 and searchRange 2.
     */
    private void onRequestData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("pageNumber", currentPage + "");//请求页码
        params.put("pageSize", "10");//每页大小
        params.put("searchType", type + "");
        if (type == 1) {
            params.put("searchRange", searchRange + "");
        }

        // Sets a 10-second connect timeout on the shared OkHttpUtils instance before each request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);

        final int requestTag = EVENT_TAG;
        final int requestPage = currentPage;

        // Tagging the request with this fragment lets onDestroy cancel it through cancelTag.
        OkHttpUtils.get("https://restapi.example/spark/rest/saleOrder/getSalesOrderCostList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<CostMaintainEntity>(getActivity(), CostMaintainEntity.class) {
                    @Override
                    public void onSuccess(CostMaintainEntity model, Call call, Response response) {
                        // A null model shows a failure toast and leaves the list and hint
                        // unchanged.
                        if (model != null) {
                            if (llHintLayout != null) {
                                llHintLayout.setVisibility(View.VISIBLE);
                                // range stays empty for type 0. For type 1 with searchRange 1 and
                                // a total of 23, the hint reads the 7-day label followed by 共23条.
                                String range = "";
                                if (type == 1) {
                                    if (searchRange == 0) {
                                        range = "全部";
                                    }
                                    if (searchRange == 1) {
                                        range = "近7天";
                                    }
                                    if (searchRange == 2) {
                                        range = "近1个月";
                                    }
                                }
                                tvTotalCount.setText(range + "共" + model.getTotalSize() + "条");
                            }
                            if (requestTag == 266) {
                                refreshListData(model);
                            } else if (requestTag == 276) {
                                addMoreListData(model);
                            }
                        } else {
                            ToastUtils.showToast(mContext, "数据加载失败");
                        }
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onAfter(CostMaintainEntity model, Exception e) {
                        super.onAfter(model, e);
                        if (e != null && requestTag == 276 && currentPage == requestPage) {
                            currentPage--;
                        }
                        closeLoad(requestTag);
                    }

                });
    }

    /**
     * Replaces the list with the first page. Load-more is enabled only when exactly 10 rows come
     * back, matching pageSize: 10 rows enables it, 7 rows disables it. The empty header is removed
     * once rows exist and added when none do, and the header count is checked so it is never added
     * twice.
     */
    private void refreshListData(CostMaintainEntity model) {
        if (mAdapter != null && model.getDatas() != null) {
            mListData.clear();
            mListData.addAll(model.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (model.getDatas() != null && model.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
            if (mListData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            }
            //如果没有数据，且空视图还没有被添加，则添加该headerView
            if (!(mListData.size() > 0) && !(loadMoreListView.getHeaderViewsCount() > 0)) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    /**
     * Appends a later page and uses the same 10-row rule to decide whether another page may be
     * requested; the empty header is left as it is.
     */
    private void addMoreListData(CostMaintainEntity model) {
        if (mAdapter != null && model.getDatas() != null) {
            mListData.addAll(model.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (model.getDatas() != null && model.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    /**
     * Stops the indicator that matches the given request kind: the pull-to-refresh header for
     * 266, or the list footer for 276.
     */
    private void closeLoad(int tag) {
        //关闭刷新，停止动画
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
    protected int getContentViewLayoutID() {
        return R.layout.fragment_cost_maintain;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
