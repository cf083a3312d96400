/*
 * Shows a paginated, filterable list of one salesperson's handled invitations, with
 * pull-to-refresh and load-more. A popup filter sets searchType to 1–3 and starts a refresh.
 * onRefresh and onLoadMore set mCurrentPage and EVENT_TAG, then both call getCommonListData. Its
 * callback reads EVENT_TAG to either replace or append mData and to close the matching loading
 * indicator. salesId comes from the host InviteListActivity, so the fragment must be attached to
 * that activity, and a full page of 10 rows is what enables further loading.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.InviteListDoneAdapter;
import com.galneto.isales.bean.InviteListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.InvitationRecordActivity;
import com.galneto.isales.ui.view.isales.activity.mission.InviteListActivity;
import com.galneto.isales.utils.ParseUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.ActionItem;
import com.galneto.isales.widgets.pop.TitlePopup;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Class: InviteListDoneFragment
 * Description: 已处理邀约Fragment
 */
public class InviteListDoneFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    private static final String ARG_TAB_NAME = "tab_search_type";
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    /**
     * Mode flag shared between request and callback: 266 makes the response replace the list and
     * 276 makes it append. Being a single field, the callback sees whichever value was set most
     * recently.
     */
    private int EVENT_TAG = 266;
    private List<InviteListEntity.DatasBean> mData = new ArrayList<>();
    private InviteListDoneAdapter mAdapter;
    /**
     * One-based page number sent as pageNumber; it is reset to 1 on refresh and incremented before
     * each load-more.
     */
    private int mCurrentPage = 1;
    private String salesId;
    private TitlePopup titlePopup;
    private View mLoadView;
    /**
     * Filter sent as searchType, default 1; values 1–3 come from popup positions 0–2 and also
     * choose the total-count label.
     */
    private int searchType = 1;

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            onRefresh();
        }
    };

    public static InviteListDoneFragment newInstance(int searchType) {
        InviteListDoneFragment fragment = new InviteListDoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_NAME, searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_list_todo;
    }

    @Override
    protected void initViewsAndEvents() {
        ibFilter.setVisibility(View.VISIBLE);
        titlePopup = new TitlePopup(getActivity(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePopup.addAction(new ActionItem(getActivity(), "今天", R.mipmap.ic_title_today));
        titlePopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        titlePopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Maps popup position to searchType; for example, position 1 gives 2. Any other
                // position leaves it unchanged, and the refresh that follows restarts from page 1.
                switch (position) {
                    case 0:
                        searchType = 1;
                        break;
                    case 1:
                        searchType = 2;
                        break;
                    case 2:
                        searchType = 3;
                        break;
                }
                autoRefresh();
            }
        });
        // Casts the host activity, so attaching this fragment to any other activity throws
        // ClassCastException here.
        salesId = ((InviteListActivity) getActivity()).getSalesId();
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new InviteListDoneAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        autoRefresh();
    }

    @OnClick(R.id.ibFilter)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibFilter:
                titlePopup.show(view);
                break;
        }
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns early for out-of-range positions, so a click while mData is empty does nothing.
        if (position < 0 || mData.size() == 0 || position >= mData.size())
            return;
        InviteListEntity.DatasBean bean = mData.get(position);
        Bundle bundle = new Bundle();
        // Converts the row through ParseUtils before passing it on under the key "CustomerEntity".
        bundle.putSerializable("CustomerEntity", ParseUtils.inviteToCustomerEntity(bean));
        bundle.putBoolean("isKey", true);
        readyGo(InvitationRecordActivity.class, bundle);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        onRefresh();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    /**
     * 自动下拉刷新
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
     * 下拉刷新
     */
    public void onRefresh() {
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // After a refresh the page is 1; successive load-mores then request 2, 3 and so on.
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }

    /**
     * Reads searchType, mCurrentPage and salesId at call time, so the request carries whatever
     * those fields hold at that moment.
     */
    public void getCommonListData() {
        HttpParams hp = new HttpParams();
        hp.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        hp.put("searchType", "" + searchType);
        hp.put("pageNumber", mCurrentPage + "");
        // Must match the size of 10 checked in refreshListData and addMoreListData, which decides
        // whether more pages are offered.
        hp.put("pageSize", "10");
        hp.put("saleId", salesId);
        final int requestTag = EVENT_TAG;
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        GetRequest request = OkHttpUtils
                .get("https://restapi.vendor.example/spark/rest/customer/getInviteListBySaleId")
                .tag(this)
                .params(hp);
        request.execute(new JsonCallback<InviteListEntity>(getActivity(), InviteListEntity.class) {
            @Override
            public void onSuccess(InviteListEntity bean, Call call, Response response) {
                if (bean != null) {
                    // The label follows the current searchType; for example, searchType 2 with
                    // totalSize 15 shows "7天内已处理15条". Other values leave the label unchanged.
                    switch (searchType) {
                        case 1:
                            tvTotalCount.setText("今日已处理" + bean.getTotalSize() + "条");
                            break;
                        case 2:
                            tvTotalCount.setText("7天内已处理" + bean.getTotalSize() + "条");
                            break;
                        case 3:
                            tvTotalCount.setText("1月内已处理" + bean.getTotalSize() + "条");
                            break;
                    }

                    if (requestTag == 266) {
                        refreshListData(bean);
                    } else if (requestTag == 276 && EVENT_TAG == 276) {
                        addMoreListData(bean);
                    }
                }
                // Runs for null beans as well, so the indicator stops after every successful
                // response.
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

    private void refreshListData(InviteListEntity ms) {
        // If getDatas() is null the previous rows stay in place, and the checks below still run.
        if (mAdapter != null && ms.getDatas() != null) {
            mData.clear();
            mData.addAll(ms.getDatas());
            mAdapter.notifyDataSetChanged();
        }

        // Exactly 10 rows means another page may exist: 10 rows enable load-more, while 7 rows or
        // null disable it.
        if (ms.getDatas() != null && ms.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }

        // Same header toggle as in the group list: the header is removed when rows exist and added
        // only when the list is empty and has no header.
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    private void addMoreListData(InviteListEntity ms) {
        if (loadMoreListView != null) {
            // closeLoad calls onLoadMoreComplete again for the same tag once this method returns.
            loadMoreListView.onLoadMoreComplete();
        }
        if (mAdapter != null && ms.getDatas() != null) {
            // Appends without clearing, so mData grows page by page until a short page turns
            // load-more off.
            mData.addAll(ms.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (ms.getDatas() != null && ms.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }

    private void closeLoad(int tag) {
        // Picks which indicator to stop from the request's tag; the null checks cover responses
        // that arrive after unbind.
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

}
