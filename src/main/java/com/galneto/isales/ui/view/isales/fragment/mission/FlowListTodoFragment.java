/*
 * Shows a paged list of pending flow records for a sales id taken from the host FlowListActivity,
 * loading ten rows per request from a remote endpoint. Pull-to-refresh, becoming visible and a
 * returned result flagged with isKey 1 all reset to page 1 and reload, while scrolling to the end
 * fetches the next page. Both paths go through getCommonListData, and the shared EVENT_TAG field
 * tells the single response callback whether to replace or append and which loading indicator to
 * stop. Tapping a row opens a handling screen or a details screen, depending on who the user is
 * and the row's status.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.FlowListAdapter;
import com.galneto.isales.bean.FlowListEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.mission.FlowDetailsActivity;
import com.galneto.isales.ui.view.isales.activity.mission.FlowHandleActivity;
import com.galneto.isales.ui.view.isales.activity.mission.FlowListActivity;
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

public class FlowListTodoFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;

    /**
     * Records which kind of request was last issued: 266 for a first-page refresh, 276 for a next
     * page. The starting value 0x10A equals 266, so closeLoad treats anything before the first
     * explicit call as a refresh.
     */
    private int EVENT_TAG = 0x10A;
    private FlowListAdapter mAdapter;
    private List<FlowListEntity.DatasBean> mData = new ArrayList<>();
    /**
     * Placeholder header, inflated once so the same instance can be added and removed across
     * refreshes; it is shown only while the list is empty.
     */
    private View mLoadView;
    /**
     * 1-based page number sent as pageNumber; onRefresh resets it to 1 and onLoadMore increments
     * it before each request.
     */
    private int mCurrentPage = 1;
    /**
     * Id of the list owner, read from the host activity and sent as saleId; onItemClick compares
     * it with acountSalesId, the logged-in user's id.
     */
    private String salesId;
    private String acountSalesId;

    private String username;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_list_todo;
    }

    @Override
    protected void initViewsAndEvents() {
        UserEntity user = UserUtils.getInstance(mContext).getUser();
        acountSalesId = user.getUserId();
        username = user.getUsername();
        ibFilter.setVisibility(View.GONE);
        // The cast requires the fragment to be hosted by FlowListActivity; any other host throws
        // ClassCastException here.
        salesId = ((FlowListActivity) getActivity()).getSalesId();
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new FlowListAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        loadMoreListView.setOnItemClickListener(this);
        // Starts the first load through the refresh layout's own animation rather than calling
        // onRefresh directly.
        autoRefresh();
    }

    /**
     * Reloads page 1 whenever the base class reports the fragment visible again, so changes made
     * elsewhere show up.
     */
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
     * Posts the refresh 100 ms later on the layout's queue instead of starting it during setup;
     * the null check skips it when the view is not bound.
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
     * Bridges the pull gesture on mRefreshLayout to onRefresh, so a manual pull and an automatic
     * refresh take the same path.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            FlowListTodoFragment.this.onRefresh();
        }
    };

    /**
     * Resets to page 1 and marks the request as a refresh, so the response replaces mData instead
     * of appending to it.
     */
    public void onRefresh() {
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; for example, after page 1 the first load-more asks
        // for pageNumber 2 and its rows are appended.
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }

    public void getCommonListData() {
        // searchType is fixed at 7, and pageSize 10 must stay equal to the 10 in refreshListData
        // and addMoreListData, which treat a full page as a sign that more rows may exist.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "7");
        params.put("pageNumber", mCurrentPage + ""); //页数
        params.put("pageSize", "10");    //显示条数
        params.put("saleId", salesId);
        final int requestTag = EVENT_TAG;
        // Sets a 10-second connect timeout on the OkHttpUtils instance before every call.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/flux/getCustomerFluxList").tag(this)
                .params(params)
                .execute(new JsonCallback<FlowListEntity>(getActivity(), FlowListEntity.class) {
                    @Override
                    public void onSuccess(FlowListEntity entity, Call call, Response response) {
                        if (entity != null) {
                            if (entity != null) {
                                // Uses the server's total rather than mData.size(), so the label
                                // counts all pending records, not just the pages loaded so far.
                                tvTotalCount.setText("待完成" + entity.getTotalSize() + "条");
                            }
                            // requestTag is read when the request is sent; a load-more answered
                            // after a newer refresh began is dropped.
                            if (requestTag == 266) {
                                refreshListData(entity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(entity);
                            }
                        }
                        // Runs even when entity is null, so the spinner or footer never stays
                        // stuck.
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the page is stepped back and the indicator stopped; mData
                        // and the list stay as they were.
                        if (requestTag == 276 && EVENT_TAG == 276) {
                            mCurrentPage--;
                        }
                        closeLoad(requestTag);
                    }

                });
    }

    /**
     * Replaces the whole list with page 1. Load-more is enabled only when exactly 10 rows arrived:
     * 7 rows marks the last page, while 10 rows means another page may exist.
     */
    private void refreshListData(FlowListEntity entity) {
        if (mAdapter != null && entity.getDatas() != null) {
            mData.clear();
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (entity.getDatas() != null && entity.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
        // Removes the placeholder once rows exist and adds it only when the list is empty and no
        // header is present, so it is never added twice.
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * Appends a further page; the same 10-row rule decides whether scrolling to the end triggers
     * another request.
     */
    private void addMoreListData(FlowListEntity entity) {
        if (mAdapter != null && entity.getDatas() != null) {
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (entity.getDatas() != null && entity.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }

    /**
     * Stops the indicator that matches the request kind: the pull animation for 266, the footer's
     * loading state for 276. The null checks cover callbacks that arrive after the views have been
     * cleared.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps when mData is empty or the position falls outside it, for example when only
        // the placeholder header is shown.
        if (mData.size() > 0 && position < mData.size() && position >= 0) {
            final Bundle bundle = new Bundle();
            // The user may act on a row when they own the list (their id equals salesId) or
            // created the row (username matches its creater name). Status 0 then opens
            // FlowHandleActivity with request code 0; any other status opens FlowDetailsActivity
            // with isKey 1 and request code 1.
            if (acountSalesId.equals(salesId) || username.equals(mData.get(position).getCreatername())) {
                if (mData.get(position).getStatus() == 0) {
                    bundle.putSerializable("FlowListEntity", mData.get(position));
                    readyGoForResult(FlowHandleActivity.class, 0, bundle);
                } else {
                    bundle.putInt("isKey", 1);
                    bundle.putSerializable("FlowListEntity", mData.get(position));
                    readyGoForResult(FlowDetailsActivity.class, 1, bundle);
                }
            } else {
                // Rows the user neither owns nor created always open the details screen.
                bundle.putInt("isKey", 1);
                bundle.putSerializable("FlowListEntity", mData.get(position));
                readyGoForResult(FlowDetailsActivity.class, 1, bundle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the returning screen sends RESULT_OK with isKey 1 in its
        // intent; any other result leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && (data.getIntExtra("isKey", 0)) == 1) {
                onRefresh();
            }
        }
    }
}
