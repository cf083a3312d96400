/*
 * Drives a paged list of sales-order audit records with a date-range filter, pull-to-refresh and
 * load-more. A refresh, a filter pick, a visibility change or an OrderAuditRefreshEvent resets
 * mCurrentPage to 1, and a scroll to the bottom advances it. Either path sets EVENT_TAG and calls
 * getCommonListData, which sends one GET request. The response callback reads EVENT_TAG and
 * searchRange to decide whether to replace or append mData, which label to show, and which spinner
 * to stop. mData is owned here and shared by reference with mAdapter.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.OrderListDoneAdapter;
import com.galneto.isales.bean.OrderListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.mission.OrderAuditRefreshEvent;
import com.galneto.isales.ui.view.isales.activity.mission.OrderDetailActivity;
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

public class OrderListDoneFragment extends BaseBeforeFragment implements LoadMoreListView
        .OnLoadMoreListener {

    private OrderListDoneAdapter mAdapter;
    /**
     * Mode of the request in flight: 266 means a page-1 refresh and 276 means a load-more.
     * onSuccess and closeLoad both branch on it, so it must be set before getCommonListData is
     * called.
     */
    private int EVENT_TAG = 266;

    /**
     * The same list instance is handed to mAdapter, so it is only ever cleared or appended in
     * place, followed by notifyDataSetChanged; reassigning it would leave the adapter showing the
     * old list.
     */
    private List<OrderListEntity.DatasBean> mData = new ArrayList<>();
    private int mCurrentPage = 1;//当前的页数
    /**
     * Sent as the searchRange query parameter and also used to pick the prefix of the total-count
     * text.
     */
    private int searchRange = 1;//(查询范围：1.全部    2.最近7天    3.最近一个月)

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    /**
     * Header row that is attached to the list only while mData is empty and removed once rows
     * arrive.
     */
    private View mLoadView;
    private TitlePopup titlePopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViewsAndEvents() {
        ibFilter.setVisibility(View.VISIBLE);

        // Paired with the unregister call in onDestroy; without it the event subscriber below
        // never fires.
        EventBus.getDefault().register(this);

        titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        titlePopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
        //弹窗事件
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Position n stores n + 2, so position 0 gives 2 and position 1 gives 3; an
                // unmatched position keeps the previous value. The refresh below then reloads from
                // page 1 with the new range.
                switch (position) {
                    case 0://近7天
                        searchRange = 2;
                        break;
                    case 1://近1个月
                        searchRange = 3;
                        break;
                    case 2:
                        searchRange = 3;
                        break;
                }
                autoRefresh();
            }
        });

        // Inflated without a parent so it can later be passed to addHeaderView.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        //设置加载控件
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new OrderListDoneAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        autoRefresh();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Drops taps outside mData, including the case where the list holds only the mLoadView
        // header and mData is empty.
        if (position < 0 || mData.size() == 0 || position >= mData.size()) {
            return;
        }
        OrderListEntity.DatasBean datasBean = mData.get(position);
        Bundle bundle = new Bundle();
        // The whole row object goes to the detail screen as a Serializable under the key "data".
        bundle.putSerializable("data", datasBean);
        readyGo(OrderDetailActivity.class, bundle);
    }

    @OnClick({R.id.ibFilter})
    public void onClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.ibFilter:
                titlePopup.show(view);
                break;
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Every return to visibility reloads page 1, so audits changed elsewhere show up without a
        // manual pull.
        onRefresh();
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            OrderListDoneFragment.this.onRefresh();
        }
    };

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    private void autoRefresh() {
        if (mRefreshLayout == null) {
            return;
        }
        // Defers the call by 100 ms so the refresh layout is attached and measured before it
        // animates; the guard above only covers a null field at posting time.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    @Subscribe
    public void onEventMainThread(OrderAuditRefreshEvent auditRefreshEvent) {
        onRefresh();
    }

    //下拉刷新
    public void onRefresh() {
        // A refresh always restarts at page 1 so refreshListData can replace the whole list.
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // The page is advanced before the request. For example, after a refresh on page 1, the
        // first load-more asks for page 2 and appends the rows it returns.
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }

    public void getCommonListData() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "2");
        params.put("pageNumber", mCurrentPage + "");
        // The page size of 10 is the same number that refreshListData and addMoreListData compare
        // against to decide whether another page may exist.
        params.put("pageSize", "10");
        params.put("searchRange", searchRange + "");
        final int requestTag = EVENT_TAG;
        // Applies a 10000 ms connect timeout to the shared client instance, which also affects
        // later requests made through it.
        OkHttpUtils.getInstance()
                .setConnectTimeout(10000);

        // The request is tagged with this fragment so that cancelTag in onDestroy can drop it if
        // the screen goes away before the response arrives.
        OkHttpUtils.get("https://restapi.example/spark/rest/audit/getSalesOrderAuditList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<OrderListEntity>(getActivity(), OrderListEntity.class) {
                    @Override
                    public void onSuccess(OrderListEntity orderListEntity, Call call, Response response) {
                        if (orderListEntity != null) {
                            // A value of 1 selects the first label, 2 the second, and anything
                            // else the third; the count itself is getTotalSize, not the size of
                            // the page just loaded.
                            if (searchRange == 1) {
                                tvTotalCount.setText("全部共" + orderListEntity.getTotalSize() + "条");
                            } else if (searchRange == 2) {
                                tvTotalCount.setText("近7天共" + orderListEntity.getTotalSize() + "条");
                            } else {
                                tvTotalCount.setText("近1个月共" + orderListEntity.getTotalSize() + "条");
                            }
                            // Chooses between replacing and appending by the mode the request
                            // was sent with; a load-more answered after a newer refresh began is
                            // dropped.
                            if (requestTag == 266) {
                                refreshListData(orderListEntity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(orderListEntity);
                            }
                        }
                        // Runs even when the parsed body is null, so the active spinner always
                        // stops.
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (requestTag == 276 && EVENT_TAG == 276) {
                            mCurrentPage--;
                        }
                        // The superclass handles error reporting first; this line only stops
                        // whichever spinner the current mode started.
                        closeLoad(requestTag);
                    }

                });

    }

    /**
     * Replaces all rows with page 1. If getDatas is null, the old rows stay in place and load-more
     * is turned off.
     */
    private void refreshListData(OrderListEntity orderListEntity) {
        if (mAdapter != null && orderListEntity.getDatas() != null) {
            mData.clear();
            mData.addAll(orderListEntity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        // Load-more stays enabled only on a full page. For example, 10 rows enable it, while 7
        // rows or a null list disable it.
        if (orderListEntity.getDatas() != null && orderListEntity.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }

        // Shows the mLoadView header only for an empty result. The header-count checks keep it
        // from being added twice or removed when it was never added.
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * Appends the next page after the rows already shown. onLoadMoreComplete is called here and
     * again in closeLoad for the same response.
     */
    private void addMoreListData(OrderListEntity orderListEntity) {
        if (loadMoreListView != null) {
            loadMoreListView.onLoadMoreComplete();
        }
        if (mAdapter != null && orderListEntity.getDatas() != null) {
            mData.addAll(orderListEntity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (orderListEntity.getDatas() != null && orderListEntity.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }

    /**
     * Stops the spinner that matches the given mode: the pull-to-refresh header for 266 and the
     * list footer for 276. The null checks cover views that have been cleared before the response
     * arrives.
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
        // Cancels any request still tagged with this fragment so its callback does not touch views
        // after destruction.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
