/*
 * Shows a paged, pull-to-refresh list of orders and returns the tapped row's fields to the caller
 * with RESULT_OK. A load starts in onRequestLoadData, onPullDown, onLoadMore or onRetryClick, goes
 * through the presenter, and ends in onLoadData or onRefreshOrLoadFail. currentPage is shared
 * state across these paths: page 1 replaces the list and later pages append to it.
 */
package com.galneto.isales.ui.view.insurance.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.library.widgets.loadmore.LoadMoreAdapter;
import com.galneto.isales.library.widgets.loadmore.OnRetryClickListener;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderSelectCustomerActivity extends BaseActivity implements LoadMoreAdapter.OnLoadMoreListener, OnRetryClickListener, LoadMoreAdapter.OnRecyclerViewItemClickListener, OnRefreshListener.OnPullDownRefreshListener {

    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.mLoadMoreListView)
    RecyclerView mLoadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    private OrderSelectCustomerAdapter mAdapter;
    private OrderSelectCustomerPresenter mPresenter;

    /**
     * This list is changed in place, never replaced, and the adapter is notified after each
     * change.
     */
    private List<OrderSelectCustomerEntity> mDataList = new ArrayList<>();
    /**
     * Pages count from 1; onLoadMore advances this value before requesting.
     */
    private int currentPage;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_select_customer;
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new OrderSelectCustomerPresenter(this);
        initThemeSkin();
        initListView();
        // Loading runs last because the callbacks use the presenter, the adapter and the refresh
        // layout set up above.
        onRequestLoadData();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置listview
     */
    private void initListView() {
        mAdapter = new OrderSelectCustomerAdapter(this);
        mAdapter.setData(mDataList);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRetryClickListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mRefreshLayout.setPtrHandler(new OnRefreshListener(this));
        mLoadMoreListView.setLayoutManager(new LinearLayoutManager(this));
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions at or past the list size belong to the load-more footer row, not to a data
        // item.
        if (position >= mDataList.size()) {
            // 点击到了加载更多
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads these Bundle keys; "id" carries the row's salesOrderId.
        bundle.putString("name", mDataList.get(position).getCarOwnerName());
        bundle.putString("tel", mDataList.get(position).getTel());
        bundle.putString("sfzzm", mDataList.get(position).getIdentityAnnexPath());
        bundle.putString("sfzbm", mDataList.get(position).getIdentityOppositeAnnexPath());
        bundle.putString("id", mDataList.get(position).getSalesOrderId());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onRequestLoadData() {
        // The request runs 200 ms after being posted. Only this first load passes true as the
        // third argument.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                mPresenter.onRequestData(currentPage, 1, true);
            }
        }, 200);
    }

    @Override
    public void onPullDown(PtrFrameLayout frame) {
        currentPage = 1;
        // A pull-down restarts at page 1 and passes 1 as the second argument, the same as the
        // first load.
        mPresenter.onRequestData(1, 1, false);
    }

    @Override
    public void onLoadMore() {
        // A failed load leaves currentPage advanced, so a retry asks for the same page again.
        currentPage++;
        mPresenter.onRequestData(currentPage, 2, false);
    }

    @Override
    public void onRetryClick() {
        mPresenter.onRequestData(currentPage, 2, false);
    }

    /**
     * Example: with total 25 and 10 rows per page, page 1 clears the list, adds 10, ends the
     * refresh and shows the footer spinner. Page 3 brings the size to 25; since 25 <= 25,
     * showOnMoreView is called.
     */
    public void onLoadData(List<OrderSelectCustomerEntity> list, int page, int total) {
        if (tvTotal != null) {
            tvTotal.setText("待添加共" + total + "条");
        }
        if (page == 1) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (page == 1) {
            mRefreshLayout.refreshComplete();
            mAdapter.showLoadMoreLoading();
        } else {
            if (total <= mDataList.size()) {
                mAdapter.showOnMoreView(mLoadMoreListView);
            }
        }
    }

    /**
     * A failed first page only stops the refresh animation. A failed later page shows the retry
     * footer, which leads back to onRetryClick.
     */
    public void onRefreshOrLoadFail(int page) {
        if (page == 1) {
            mRefreshLayout.refreshComplete();
        } else {
            mAdapter.showLoadMoreRetry();
        }
    }
}
