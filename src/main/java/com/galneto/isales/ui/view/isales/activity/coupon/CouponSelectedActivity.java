/*
 * Lets the user pick coupons for an intention customer from a paged, pull-to-refresh list and
 * returns them as JSON. Coupons already on the order arrive in the "json" extra and are kept in
 * mChecks. As each page loads, any loaded coupon whose number matches one of them is marked
 * selected, and that entry leaves mChecks. The adapter reports selection changes through mHandler,
 * which updates the count in the title. The confirm button merges the adapter's checked items with
 * whatever is left in mChecks.
 */
package com.galneto.isales.ui.view.isales.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.coupon.adapter.CouponListAdapter;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;
import com.galneto.isales.ui.view.isales.activity.coupon.iview.ICouponView;
import com.galneto.isales.ui.view.isales.activity.coupon.presenter.CouponPresenter;
import com.galneto.isales.widgets.view.SearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectedActivity extends BaseBeforeActivity implements SearchView.OnSearchListener,
        SearchView.OnCancelListener, ICouponView.ISelected, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.v_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout mRefreshView;
    @BindView(R.id.rv_coupon_list)
    RecyclerView mRvCouponList;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    private String mIntentionCustomerId;

    private SearchView mSearchView;
    private CouponListAdapter mAdapter;
    private CouponPresenter mPresenter;

    private List<CouponEntity.Bo> mDatas = new ArrayList<>();//源数据
    /**
     * Holds earlier selections not yet matched in a loaded page. Matched entries are removed and
     * left to the loaded row's selected flag.
     */
    private List<CouponEntity.Bo> mChecks = new ArrayList<>();//已选数据

    private String mSearchContent = "";
    /**
     * The next page to request. It goes up by one after each successful page.
     */
    private int mPageNum = 1;
    /**
     * Set when the last page held some number of items other than 10, which is read as no further
     * pages; while it is set, load-more makes no request.
     */
    private boolean mIsLoadMore = false;
    /**
     * 266 marks a pending refresh and 276 a pending load-more, so the success callback knows which
     * indicator to stop.
     */
    private int EVENT_TAG = 266;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon_selected;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mIntentionCustomerId = extras.getString("cId");

        String json = extras.getString("json");

        if (!TextUtils.isEmpty(json)) {
            List<CouponEntity.Bo> couponDatas = new Gson().fromJson(json, new TypeToken<List<CouponEntity.Bo>>() {
            }.getType());
            mChecks.addAll(couponDatas);
        }
    }

    @Override
    protected void initViewsAndEvents() {

        // The presenter needs the customer id that getBundleExtras stores, so that method must
        // have run first.
        mPresenter = new CouponPresenter(this, mIntentionCustomerId);

        initRecyclerView();

        autoRefresh();

        calculateSelected();
    }

    private void initRecyclerView() {
        //设置下拉刷新控件
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_load_1));
        refreshViewHolder.setUltimateColor(getResources().getColor(R.color.colorBlue));
        mRefreshView.setRefreshViewHolder(refreshViewHolder);
        mRefreshView.setDelegate(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvCouponList.setLayoutManager(layoutManager);
        mRvCouponList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets mHandler so that selection changes can reach calculateSelected.
        mAdapter = new CouponListAdapter(mDatas, this.mHandler);
        mAdapter.addDatas(mDatas);
        mRvCouponList.setAdapter(mAdapter);

    }

    private void initSearch() {
        mSearchView = new SearchView(this);
        mSearchView.setOnSearchListener(this);
        mSearchView.setOnCancelListener(this);
        mSearchView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 更新标题中的已选数量
     */
    private void calculateSelected() {

        String oldCouponName = "优惠劵";

        // With nothing checked the title stays plain; three checked items add "(3)". Only the
        // adapter's checked items are counted, not entries still left in mChecks.
        if (mAdapter != null)
            if (mAdapter.getCheckedData().size() > 0) {
                oldCouponName += "(" + mAdapter.getCheckedData().size() + ")";
            }

        if (mTvNumber != null) {
            mTvNumber.setText(oldCouponName);
        }
    }

    @OnClick({R.id.btn_define, R.id.btn_back})
    public void onClickView(View v) {

        int id = v.getId();
        if (id == R.id.btn_define) {
            //选中优惠券，回传数据
            if (mAdapter != null) {

                //把已选数据添加到传入的已选集合中
                mChecks.addAll(mAdapter.getCheckedData());

                // mChecks now holds both the unmatched earlier selections and the adapter's
                // checked items. An empty result keeps the screen open with a prompt instead of
                // returning.
                if (mChecks.size() > 0) {
                    String json = new Gson().toJson(mChecks);
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putString("json", json);
                    intent.putExtras(extras);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast(CouponSelectedActivity.this, "请选择优惠劵");
                }
            }
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    protected void autoRefresh() {
        mRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshView != null) {
                    // Starts the refresh indicator; it calls the delegate method, which requests
                    // page one.
                    mRefreshView.beginRefreshing();
                }
            }
        }, 200);
    }

    @Override
    public void onSearch(String result) {
        mSearchContent = result;
        // Search and cancel both restart from page one with the new text, so earlier rows are
        // dropped.
        onBGARefreshLayoutBeginRefreshing(mRefreshView);
    }

    @Override
    public void onCancel() {
        mSearchContent = "";
        onBGARefreshLayoutBeginRefreshing(mRefreshView);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh discards loaded rows and always requests page 1. mPageNum is reset to 1 here
        // and becomes 2 once that page succeeds, so the next load-more asks for page 2.
        // Rows picked so far go back among the earlier selections, so the reloaded rows are
        // matched and ticked again; the adapter's list is emptied so none of them counts twice.
        for (CouponEntity.Bo couponData : mDatas) {
            if (couponData.isSelected()) mChecks.add(couponData);
        }
        if (mAdapter != null) mAdapter.getCheckedData().clear();
        mDatas.clear();
        mPageNum = 1;
        EVENT_TAG = 266;
        mPresenter.getCouponListData(this, mSearchContent, 1);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //加载更多
        if (!mIsLoadMore) {
            EVENT_TAG = 276;
            // Uses the current search text so that later pages match the first one.
            mPresenter.getCouponListData(this, mSearchContent, mPageNum);
        }
        // True only when a request was made; when the flag is set, no request was made.
        return !mIsLoadMore;
    }

    @Override
    public void getCouponListSuccess(List<CouponEntity.Bo> datas, int totalCount) {
        if (datas != null) {
            mDatas.addAll(datas);

            if (mAdapter != null) {
                // Matching compares coupon numbers across all rows loaded so far, not just the new
                // page. A copy is iterated because mChecks shrinks as matches are found.
                if (mChecks.size() > 0) {
                    //已选数据在这里赋值
                    List<CouponEntity.Bo> oldChecks = new ArrayList<>(mChecks);

                    for (CouponEntity.Bo oldCouponData : oldChecks) {
                        for (CouponEntity.Bo couponData : mDatas) {
                            Log.d(TAG, "getCouponListSuccess: " + oldCouponData.getCouponNumber() + "  >>> " + couponData.getCouponNumber());
                            if (couponData.getCouponNumber().equals(oldCouponData.getCouponNumber())) {
                                couponData.setSelected(true);
                                mChecks.remove(oldCouponData);
                            }
                        }
                    }
                }
            }

            mAdapter.addDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            // Exactly 10 items means another page may exist. With 10 items mIsLoadMore stays false
            // and mPageNum advances; with 7 items it becomes true and further load-more requests
            // stop.
            mIsLoadMore = datas.size() == 10 ? false : true;
            mPageNum++;
        }

        // A null list skips the update, but the indicator is still stopped.
        if (mRefreshView != null) {
            if (EVENT_TAG == 266)
                mRefreshView.endRefreshing();
            else if (EVENT_TAG == 276)
                mRefreshView.endLoadingMore();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler = null;
    }


    /**
     * Runs calculateSelected for every message and returns false, so the Handler's own
     * handleMessage also runs.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            //选择状态变化后刷新已选数量
            calculateSelected();

            return false;
        }
    });
}
