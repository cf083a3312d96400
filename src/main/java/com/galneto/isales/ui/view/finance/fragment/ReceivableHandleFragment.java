/*
 * Lists collection records for one status tab in pages of ten, with pull-to-refresh and load-more,
 * and lets the user record a collection or mark a record as settled. The tab position given to
 * newInstance becomes the status filter sent with every page request. One mode flag, EVENT_TAG,
 * tells the shared request callback whether to replace the list (266, set by onRefresh) or append
 * to it (276, set by onLoadMore), and tells closeLoad which loading indicator to stop. Every path
 * that changes data ends in onRefresh, which restarts from page one: a RESULT_OK from
 * AddCollectionActivity, an AddCollectionEvent, or a successful settle request.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.finance.AddCollectionEvent;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.view.finance.activity.AddCollectionActivity;
import com.galneto.isales.ui.view.finance.activity.ReceivableHandleDetailsActivity;
import com.galneto.isales.ui.view.finance.adapter.ReceivableHandleAdapter;
import com.galneto.isales.ui.view.finance.bean.ReceivableHandleEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收款待处理
 */
public class ReceivableHandleFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener,
        ReceivableHandleAdapter.OnHandleClickListener {

    /**
     * Bundle key under which newInstance stores the tab position.
     */
    private static final String ARG_TAB_NAME = "ReceivableHandle";

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;

    /**
     * One-based page number, reset to 1 by onRefresh and incremented before each load-more
     * request.
     */
    private int currentPage = 1;
    /**
     * Tab position as a string, sent as the status query parameter.
     */
    private String status;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<ReceivableHandleEntity.HandleBean> mListData = new ArrayList<>();
    private ReceivableHandleAdapter mAdapter;
    private NormalDialog mDialog;
    /**
     * Request mode, where 266 means refresh and 276 means load more. Each request keeps the mode in
     * force when it was sent, and that mode decides how the page is merged.
     */
    private int EVENT_TAG = 266;
    /**
     * Header view shown only while the list is empty.
     */
    private View mLoadView;

    public static ReceivableHandleFragment newInstance(int pos) {
        ReceivableHandleFragment reportFragment = new ReceivableHandleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_NAME, pos);
        reportFragment.setArguments(bundle);
        return reportFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_receivable_handle;
    }

    @Override
    protected void initViewsAndEvents() {
        int pos = getArguments().getInt(ARG_TAB_NAME);
        status = "" + pos;
        // Registered here and unregistered in onDestroy; an AddCollectionEvent triggers a refresh.
        EventBus.getDefault().register(this);

        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new ReceivableHandleAdapter(mContext, mListData);
        mAdapter.setOnHandleClickListener(this);
        loadMoreListView.setAdapter(mAdapter);
        // The first page is loaded through the refresh layout's own indicator rather than by
        // calling onRequestData directly.
        autoRefresh();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the data, for example any position while the list is empty.
        if (position < 0 || mListData.size() == 0 || position >= mListData.size())
            return;

        Bundle bundle = new Bundle();
        bundle.putSerializable("HandleBean", mListData.get(position));
        readyGo(ReceivableHandleDetailsActivity.class, bundle);
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    @Override
    public void onHandleClick(View view, int pos, int type) {
        // Type 1 opens AddCollectionActivity with request code 0, and its RESULT_OK brings a
        // refresh through onActivityResult. Type 2 asks for confirmation before settling the
        // record. Both record an analytics event first.
        if (type == 1) {
            MobclickAgent.onEvent(getActivity(), "fin_doing_money");
            Bundle bundle = new Bundle();
            bundle.putSerializable("HandleBean", mListData.get(pos));
            readyGoForResult(AddCollectionActivity.class, 0, bundle);
        } else if (type == 2) {
            MobclickAgent.onEvent(getActivity(), "fin_doing_done");
            String caId = mListData.get(pos).getId();
            onSubmitData(caId);
        }
    }

    /**
     * The left button only dismisses the dialog; the right one dismisses it and sends the settle
     * request for caId.
     */
    private void onSubmitData(final String caId) {
        mDialog = new NormalDialog(getActivity());
        mDialog.setTitle("确认两清");
        mDialog.content("两清之后，就不可以再修改收账单哦，不可以再开票，确认要两清吗？")
                .style(1)
                .dimEnabled(true)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#2B2B2B"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
        mDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mDialog.dismiss();
                onRequestEven(caId);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(AddCollectionEvent event) {
        onRefresh();
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        // Defers autoRefresh by 100 ms through the layout's message queue; nothing happens if the
        // layout is not bound.
        if (mRefreshLayout != null)
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
    }

    public void onRefresh() {
        // Restarts from page 1 in replace mode.
        currentPage = 1;
        EVENT_TAG = 266;
        onRequestData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it, so from page 1 the request asks for curPage 2
        // and the result is appended.
        currentPage++;
        EVENT_TAG = 276;
        onRequestData();
    }

    private void onRequestData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("curPage", currentPage + "");
        // The page size of 10 must match the checks in refreshListData and addMoreListData, which
        // enable load-more only when a full page of 10 arrives.
        params.put("perPageSize", "10");
        params.put("status", status);

        // Sets the connect timeout on the shared OkHttpUtils instance, so it also applies to other
        // requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        final int requestTag = EVENT_TAG;
        // Tagged with this fragment so onDestroy can cancel it through cancelTag(this).
        GetRequest getRequest = OkHttpUtils.get("https://restapi.example/spark/rest/finance/findFinanceCollectionDetailReport")
                .tag(this)
                .params(params);
        getRequest.execute(new JsonCallback<ReceivableHandleEntity>(getActivity(), ReceivableHandleEntity.class) {
            @Override
            public void onSuccess(ReceivableHandleEntity entity, Call call, Response response) {
                // A null entity leaves the list unchanged and only shows a toast.
                if (entity != null) {
                    if (tvTotalCount != null) {
                        tvTotalCount.setVisibility(View.VISIBLE);
                        tvTotalCount.setText("共" + entity.getTotalSize() + "条");
                    }
                    if (requestTag == 266) {
                        refreshListData(entity);
                    } else if (requestTag == 276 && EVENT_TAG == 276) {
                        addMoreListData(entity);
                    }
                } else {
                    ToastUtils.showToast(mContext, "数据加载失败");
                }
                closeLoad(requestTag);
            }

            @Override
            public void onAfter(ReceivableHandleEntity entity, Exception e) {
                super.onAfter(entity, e);

                if (e != null && requestTag == 276 && EVENT_TAG == 276 && currentPage > 1) {
                    currentPage--;
                }
                closeLoad(requestTag);
            }
        });
    }

    private void refreshListData(ReceivableHandleEntity entity) {
        // Only a non-null detail list replaces the rows; a null one leaves the old rows in place.
        if (mAdapter != null && entity.getFinanceCollectionDetail() != null) {
            mListData.clear();
            mListData.addAll(entity.getFinanceCollectionDetail());
            mAdapter.notifyDataSetChanged();
        }

        if (loadMoreListView != null) {
            // Exactly 10 rows means another page may exist. Fewer rows or a null list turns
            // load-more off, so a page of 7 rows ends paging.
            if (entity.getFinanceCollectionDetail() != null && entity.getFinanceCollectionDetail().size() == 10)
                loadMoreListView.setCanLoadMore(true);
            else
                loadMoreListView.setCanLoadMore(false);

            // The empty-state header is removed once rows exist and added when the list is empty.
            // The header count checks keep it from being added twice or removed when absent.
            if (mListData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0)
                loadMoreListView.removeHeaderView(mLoadView);

            if (mListData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0)
                loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * Appends the page without touching the empty-state header.
     */
    private void addMoreListData(ReceivableHandleEntity entity) {
        if (mAdapter != null && entity.getFinanceCollectionDetail() != null) {
            mListData.addAll(entity.getFinanceCollectionDetail());
            mAdapter.notifyDataSetChanged();
        }

        if (loadMoreListView != null) {
            if (entity.getFinanceCollectionDetail() != null && entity.getFinanceCollectionDetail().size() == 10)
                loadMoreListView.setCanLoadMore(true);
            else
                loadMoreListView.setCanLoadMore(false);
        }
    }

    private void closeLoad(int mode) {
        // Stops the indicator for the given mode: the pull-to-refresh header for 266 and the
        // list footer for 276.
        if (mode == 266) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (mode == 276) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    /**
     * Posts the settle request for one record. On success it notifies other finance screens
     * through FinanceRefreshEvent and reloads this list from page 1.
     */
    private void onRequestEven(String caId) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("caId", caId);

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        PostRequest postRequest = OkHttpUtils.post("https://restapi.example/spark/rest/finance/finishCollectAccountReport")
                .tag(this)
                .params(params);
        postRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String imgURL, Call call, Response response) {
                ToastUtils.showToast(mContext, "两清成功");
                EventBus.getDefault().post(new FinanceRefreshEvent());
                onRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity thisActivity = getActivity();
        // Any RESULT_OK that reaches this fragment triggers a refresh, whatever the request code.
        if (resultCode == thisActivity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment and stops event delivery, so neither
        // reaches the fragment after it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
