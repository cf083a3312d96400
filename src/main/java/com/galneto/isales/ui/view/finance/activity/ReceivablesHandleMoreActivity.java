/*
 * Shows a paged, pull-to-refresh list of receivable detail rows. The rows are filtered by the
 * search key, date range and status that arrive in the launch extras. A refresh and a load-more
 * share onRequestData; the EVENT_TAG field tells the response handler whether to replace or append
 * rows and which loading indicator to stop. Tapping a row opens its details. The row's collect
 * action opens AddCollectionActivity and refreshes when it returns RESULT_OK. The settle action
 * asks for confirmation, posts the settle request, broadcasts FinanceRefreshEvent and reloads page
 * 1.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.view.finance.adapter.ReceivableHandleAdapter;
import com.galneto.isales.ui.view.finance.bean.ReceivableHandleEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:应收明细
 */

public class ReceivablesHandleMoreActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener, LoadMoreListView.OnLoadMoreListener, ReceivableHandleAdapter.OnHandleClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    /**
     * Together with mLoadView, this forms a list header that is present only while mListData is
     * empty.
     */
    private TextView tvNotDataText;
    private View mLoadView;
    /**
     * These filter values come from the launch extras and are sent unchanged with every page
     * request.
     */
    private String searchKey;
    private String startDate;
    private String endDate;
    private String status;
    private ReceivableHandleAdapter mAdapter;
    /**
     * This list is shared with mAdapter and changed in place, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<ReceivableHandleEntity.HandleBean> mListData = new ArrayList<>();
    /**
     * One-based page number, sent as curPage.
     */
    private int currentPage = 1;
    /**
     * Set to 266 by onRefresh and 276 by onLoadMore, and read only when a response arrives, to
     * choose between replacing and appending rows and between the two loading indicators.
     */
    private int EVENT_TAG = 266;
    private NormalDialog mDialog;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.BOTTOM;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receivables_handle_more;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        searchKey = extras.getString("searchKey");
        startDate = extras.getString("startDate");
        endDate = extras.getString("endDate");
        status = extras.getString("status");
        Log.e("ReceivablesHandleMore","searchKey>>>>>"+searchKey);
        Log.e("ReceivablesHandleMore","startDate>>>>>"+startDate);
        Log.e("ReceivablesHandleMore","endDate>>>>>>>"+endDate);
        Log.e("ReceivablesHandleMore","status>>>>>>>>"+status);
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        // Inflated with no parent so it can be added to and removed from the list as a header
        // view.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        tvNotDataText = (TextView) mLoadView.findViewById(R.id.tvNotDataText);
        tvNotDataText.setText("没有找到搜索内容");
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new ReceivableHandleAdapter(mContext, mListData);
        mAdapter.setOnHandleClickListener(this);
        loadMoreListView.setAdapter(mAdapter);
        // The first page is loaded through the refresh layout rather than by calling onRequestData
        // directly, so the pull-to-refresh indicator shows during the initial load.
        autoRefresh();
        switchSkin();
    }

    /**
     * @description to set different skin interface
     */
    private void switchSkin() {
        // isHaima comes from the base class and picks between the two toolbar colour sets and back
        // icons.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on positions that have no matching row, such as an empty list, are ignored.
        if (position >= 0 && mListData.size() != 0 && position < mListData.size()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("HandleBean", mListData.get(position));
            readyGo(ReceivableHandleDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onHandleClick(View view, int position, int action) {
        // Action 1 opens AddCollectionActivity with request code 0 and the row as "HandleBean";
        // action 2 asks for confirmation before settling the row by its id.
        if (action == 1) {// 收款
            Bundle bundle = new Bundle();
            bundle.putSerializable("HandleBean", mListData.get(position));
            readyGoForResult(AddCollectionActivity.class, 0, bundle);
        } else if (action == 2) {// 两清
            String id = mListData.get(position).getId();
            onSubmitData(id);
        }
    }

    /**
     * 确认后提交两清请求
     */
    private void onSubmitData(final String id) {
        // Kept in a field so both button listeners can dismiss the same dialog.
        mDialog = new NormalDialog(this);
        mDialog.setTitle("确认两清");
        mDialog.content("两清之后，就不可以再修改收账单哦，不可以再开票，确认要两清吗？")//
                .style(1)//
                .dimEnabled(true)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#2B2B2B"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定").show();
        // The first listener belongs to the left "取消" button and only closes the dialog; the
        // second, on "确定", also sends the settle request.
        mDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {// 取消
                mDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {// 确定
                mDialog.dismiss();
                onRequestEven(id);
            }
        });
    }

    /**
     * 自动获取数据
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            // Posted with a 100 ms delay; the layout's autoRefresh starts its refresh, which calls
            // mOnRefreshListener and so onRefresh.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    /**
     * The refresh layout calls this when a pull or an autoRefresh begins.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            ReceivablesHandleMoreActivity.this.onRefresh();
        }
    };

    public void onRefresh() {
        // A refresh always restarts at page 1 and marks the response to replace the list.
        currentPage = 1;
        EVENT_TAG = 266;
        onRequestData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the first load-more after a refresh asks for curPage 2.
        currentPage++;
        EVENT_TAG = 276;
        onRequestData();
    }

    private void onRequestData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("curPage", "" + currentPage);
        // The page size is fixed at 10, and refreshListData and addMoreListData use a page of
        // exactly 10 rows to decide whether more may follow.
        params.put("perPageSize", "10");
        params.put("keyword", searchKey);
        params.put("beginDate", startDate);
        params.put("endDate", endDate);
        params.put("status", status);
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        final int eventTag = EVENT_TAG;
        // Tagged with this activity so onDestroy can cancel the request.
        OkHttpUtils.get("https://restapi.example/spark/rest/finance/findFinanceCollectionDetailReport").tag(this).params(params).execute(new JsonCallback<ReceivableHandleEntity>(this, ReceivableHandleEntity.class) {
            @Override
            public void onSuccess(ReceivableHandleEntity returnData, Call call, Response response) {
                // On a null result the toast is shown and the current rows stay as they are.
                if (returnData != null) {
                    if (tvTotalCount != null) {
                        tvTotalCount.setVisibility(View.VISIBLE);
                        tvTotalCount.setText("共" + returnData.getTotalSize() + "条");
                    }
                    // eventTag is the value EVENT_TAG had when this request was sent; a load-more
                    // whose rows arrive after a newer refresh started is not appended.
                    if (eventTag == 266) {
                        refreshListData(returnData);
                    } else if (eventTag == 276 && EVENT_TAG == 276) {
                        addMoreListData(returnData);
                    }
                } else {
                    ToastUtils.showToast(mContext, "数据加载失败");
                }
                closeLoad(eventTag);
            }

            @Override
            public void onAfter(ReceivableHandleEntity returnData, Exception e) {
                super.onAfter(returnData, e);
                // onAfter is passed either the result or an exception, so the indicator is also
                // stopped when onSuccess is not reached.
                if (eventTag == 276 && EVENT_TAG == 276 && (e != null || returnData == null || returnData.getFinanceCollectionDetail() == null)) {
                    currentPage--;
                }
                closeLoad(eventTag);
            }
        });
    }

    private void refreshListData(ReceivableHandleEntity returnData) {
        // A null detail list leaves the existing rows in place.
        if (mAdapter != null && returnData.getFinanceCollectionDetail() != null) {
            mListData.clear();
            mListData.addAll(returnData.getFinanceCollectionDetail());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (returnData.getFinanceCollectionDetail() != null) {
                // Ten rows means more pages may exist. Seven rows, for example, turns load-more
                // off.
                if (returnData.getFinanceCollectionDetail().size() == 10) {
                    loadMoreListView.setCanLoadMore(true);
                } else {
                    loadMoreListView.setCanLoadMore(false);
                }
            }
            // The empty-view header is removed once rows exist and added back when a refresh
            // leaves the list empty.
            if (mListData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            }
            if (mListData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    private void addMoreListData(ReceivableHandleEntity returnData) {
        if (mAdapter != null && returnData.getFinanceCollectionDetail() != null) {
            // Rows are appended after the existing ones with no duplicate check.
            mListData.addAll(returnData.getFinanceCollectionDetail());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null && returnData.getFinanceCollectionDetail() != null) {
            if (returnData.getFinanceCollectionDetail().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    private void closeLoad(int eventTag) {
        // A refresh ends the pull-to-refresh indicator, and a load-more ends the list footer.
        if (eventTag == 266) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (eventTag == 276) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    private void onRequestEven(String caId) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // caId is the id of the row the settle action came from.
        params.put("caId", caId);
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.post("https://restapi.example/spark/rest/finance/finishCollectAccountReport").tag(this).params(params).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String returnData, Call call, Response response) {
                ToastUtils.showToast(mContext, "两清成功");
                // The event goes to any EventBus subscribers; this screen then reloads page 1
                // itself.
                EventBus.getDefault().post(new FinanceRefreshEvent());
                onRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is treated alike: any RESULT_OK reloads page 1.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callbacks do not reach a
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking starts here and ends in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
