/*
 * Shows a paged list of receivable finance records for a date range chosen by the tab argument,
 * fetching pages of ten records from a remote finance endpoint. A pull to refresh, or the
 * automatic refresh on start, resets to page 1 and replaces the list, while reaching the list end
 * moves to the next page and appends. The shared EVENT_TAG field records which of the two the
 * latest request is, so the success callback picks replace or append and closeLoad stops the
 * matching indicator. Requests are tagged with the fragment so onDestroy can cancel them, and
 * tapping a row opens the details screen with that record.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.finance.activity.ReceivablesDetailsActivity;
import com.galneto.isales.ui.view.finance.adapter.ReceivablesAdapter;
import com.galneto.isales.ui.view.finance.bean.FinanceDetailBean;
import com.galneto.isales.ui.view.finance.bean.ReceivablesEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 * 收款详细
 *
 */
public class ReceivablesDetailedFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the tab number and initViewsAndEvents reads it
     * back.
     */
    private static final String ARG_TAB_NAME = "ReceivablesDetailed";

    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;

    /**
     * Placeholder header inflated once and attached to the list only while it has no rows, managed
     * by refreshListData.
     */
    private View mLoadView;
    private String beginDate;
    private String endDate;

    private ReceivablesAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is always mutated in place and
     * notifyDataSetChanged picks up the change.
     */
    private List<FinanceDetailBean> mListData = new ArrayList<>();
    /**
     * One-based page sent as curPage: reset to 1 on refresh and incremented on load more, so after
     * two load-more calls it is 3.
     */
    private int currentPage = 1;
    private String collectTypes;
    // 266: refresh, 276: load more
    private int EVENT_TAG = 266;


    /**
     * Tab 1 selects today only and tab 2 the current month; any other value leaves both dates
     * null, which are then sent as request parameters.
     */
    public static ReceivablesDetailedFragment newInstance(int tab) {
        ReceivablesDetailedFragment fragment = new ReceivablesDetailedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_NAME, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_receivables_detailed;
    }

    @Override
    protected void initViewsAndEvents() {
        int tab = getArguments().getInt(ARG_TAB_NAME);
        if (tab == 1) {
            // Same string for begin and end, so the query covers the single current day.
            String date = DateUtils.getDate(new Date());
            beginDate = date;
            endDate = date;
        } else if (tab == 2) {
            beginDate = DateUtils.getFirstDayOfMonth(new Date());
            endDate = DateUtils.getFirstDayOfMonthTwo(new Date());
        }
        // Inflated without a parent so it can later be attached as a list header.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new ReceivablesAdapter(mContext, mListData);
        loadMoreListView.setAdapter(mAdapter);
        // Triggers the refresh layout rather than calling onRefresh directly, so the first load
        // shows the pull indicator and runs through the same handler as a manual pull.
        autoRefresh();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps when the list is empty, which is also the only time the placeholder header
        // is attached, and positions past the data.
        if (position >= 0 && mListData.size() != 0 && position < mListData.size()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("FinanceDetailBean", mListData.get(position));
            readyGo(ReceivablesDetailsActivity.class, bundle);
        }
    }

    private void autoRefresh() {
        if (mRefreshLayout != null) {
            // Posting with a 100 ms delay lets the layout finish before autoRefresh runs; the null
            // check covers a layout that is not bound.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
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
     * Public so a host can force a reload from page 1.
     */
    public void onRefresh() {
        currentPage = 1;
        EVENT_TAG = 266;
        onRequestData();
    }

    @Override
    public void onLoadMore() {
        currentPage += 1;
        EVENT_TAG = 276;
        onRequestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment so no callback touches views after
        // destruction.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private void onRequestData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("curPage", currentPage + "");
        // Page size is fixed at 10, which the size == 10 checks in refreshListData and
        // addMoreListData depend on.
        params.put("perPageSize", "10");
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        // Sets 10 000 ms on the shared OkHttpUtils instance, so the timeout also applies to later
        // requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        final int requestTag = EVENT_TAG;
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/finance/findFinanceDetailFoPage").tag(this).params(params).execute(new JsonCallback<ReceivablesEntity>(getActivity(), ReceivablesEntity.class) {
            @Override
            public void onSuccess(ReceivablesEntity entity, Call call, Response response) {
                // A load-more response that arrives after a newer refresh is dropped; onAfter
                // stops its footer.
                if (requestTag == 276 && EVENT_TAG == 266) {
                    return;
                }
                if (entity != null) {
                    // Null once the views are unbound, in which case the total line is skipped but
                    // the list is still updated.
                    if (tvTotalCount != null) {
                        tvTotalCount.setVisibility(View.VISIBLE);
                        try {
                            // If onAmountOfMoneyThree throws, the fallback formats with grouping
                            // and two decimals, e.g. 1234567.5 becomes 1,234,567.50.
                            tvTotalCount.setText("共" + entity.getTotalSize() + "条，共计：" + NumberUtils.onAmountOfMoneyThree(entity.getTotalAmount()) + "元");
                        } catch (Exception e) {
                            DecimalFormat df = new DecimalFormat("#,##0.00");
                            tvTotalCount.setText("共" + entity.getTotalSize() + "条，共计：" + df.format(entity.getTotalAmount()) + "元");
                        }

                    }
                    // EVENT_TAG is read when the response arrives, so it reflects whichever of
                    // onRefresh or onLoadMore ran last.
                    if (EVENT_TAG == 266) {
                        refreshListData(entity);
                    } else if (EVENT_TAG == 276) {
                        addMoreListData(entity);
                    }
                } else {
                    Log.e("Receivables", "entity>>>>>null");
                    ToastUtils.showToast(mContext, "数据加载失败");
                }
                closeLoad();
            }

            @Override
            public void onAfter(ReceivablesEntity entity, Exception e) {
                super.onAfter(entity, e);
                if (requestTag == 276 && EVENT_TAG == 266) {
                    if (loadMoreListView != null) {
                        loadMoreListView.onLoadMoreComplete();
                    }
                    return;
                }
                if (e != null && requestTag == 276) {
                    currentPage -= 1;
                }
                closeLoad();
            }
        });
    }

    /**
     * 刷新适配器
     */
    private void refreshListData(ReceivablesEntity entity) {
        // A response without a detail list leaves the previous rows in place instead of clearing
        // them.
        if (mAdapter != null && entity.getFinanceDetail() != null) {
            mListData.clear();
            mListData.addAll(entity.getFinanceDetail());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            // Exactly ten rows means a full page, so more may follow; e.g. with 23 records the
            // pages hold 10, 10 and 3, and the third page disables load more.
            if (entity.getFinanceDetail() != null && entity.getFinanceDetail().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
            // Removes the placeholder once rows exist and adds it only when the list is empty and
            // has no header, so it is never attached twice.
            if (mListData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            }
            if (mListData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    /**
     * 加载更多数据
     */
    private void addMoreListData(ReceivablesEntity entity) {
        // Appends to the existing rows without clearing, keeping earlier pages above the new one.
        if (mAdapter != null && entity.getFinanceDetail() != null) {
            mListData.addAll(entity.getFinanceDetail());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (entity.getFinanceDetail() != null && entity.getFinanceDetail().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    private void closeLoad() {
        // Values other than the two known tags stop neither indicator.
        switch (EVENT_TAG) {
            case 266:
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
                break;
            case 276:
                if (loadMoreListView != null) {
                    loadMoreListView.onLoadMoreComplete();
                }
                break;
        }
    }
}
