/*
 * Lets the user pick boutique products from a paged, searchable server list and returns the picks
 * to the caller. Pull-to-refresh, load-more, search and cancel all end in onRequestListData, which
 * asks for one page using searchKey and pageNumber. EVENT_TAG, taken when the request is sent,
 * records whether that page replaces or extends mData and which indicator onCloseState stops. The
 * adapter reports selection changes through mHandler, which updates the count label. The select
 * button sends the adapter's checked items back in the result Intent.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.galneto.isales.adapter.BoutiqueAddAdapter;
import com.galneto.isales.bean.BoutiqueEntity;
import com.galneto.isales.bean.DataEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.SearchView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BoutiqueAddActivity extends BaseBeforeActivity implements SearchView.OnSearchListener, SearchView.OnCancelListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;

    /**
     * The adapter receives this same list at construction; refreshes clear and refill it in place
     * rather than replacing it.
     */
    private List<BoutiqueEntity.DatasBean> mData = new ArrayList<>();
    private BoutiqueAddAdapter mAdapter;
    private SearchView mSearchView;
    private BGAMoocStyleRefreshViewHolder mRefreshViewHolder;   //刷新样式
    private String searchKey = "";
    /**
     * Page index sent to the server, starting at 1; a refresh resets it, and each load-more adds
     * one before the request.
     */
    private int pageNumber = 1;
    private int EVENT_TAG = 266;  // 266: 刷新, 276: 加载更多
    /**
     * Set from each response: true when the page held exactly 10 items, false when it did not;
     * the load-more callback returns this value.
     */
    private boolean isLoadMore = false;  //是否加载更多的标志

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_boutique_add;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSearch();
        // 设置下拉刷新
        mRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_load_1);
        mRefreshViewHolder.setOriginalBitmap(bitmap);
        // 设置头部的最终颜色
        mRefreshViewHolder.setUltimateColor(getResources().getColor(R.color.colorBlue));
        mBGARefreshLayout.setRefreshViewHolder(mRefreshViewHolder);
        mBGARefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BoutiqueAddAdapter(BoutiqueAddActivity.this, mData, mHandler);
        mAdapter.addDatas(mData);
        mAdapter.setHeaderView(mSearchView);
        mRecyclerView.setAdapter(mAdapter);
        autoRefresh();
        // Runs last, so its navigation icon replaces the one set at the top of this method.
        switchSkin();
    }


    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    /**
     * 搜索
     */
    private void initSearch() {
        // Must be built before initViewsAndEvents passes it to the adapter as the header view.
        mSearchView = new SearchView(this);
        mSearchView.setOnSearchListener(this);
        mSearchView.setOnCancelListener(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
    }

    @OnClick({R.id.btnSelected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSelected:
                // Wraps the adapter's checked items in a DataEntity and returns them with
                // RESULT_OK under the "dataEntity" extra, which the caller must read by that key.
                DataEntity<BoutiqueEntity.DatasBean> dataEntity = new DataEntity<>(mAdapter.getCheckedData());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataEntity", dataEntity);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Created with the activity instance, before initViewsAndEvents runs, so it is non-null when
     * passed to the adapter; any message it receives, whatever its content, just recomputes the
     * selected-count label.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onSelectCalculation();
        }
    };

    /**
     * 首次加载数据，刷新数据
     */
    protected void autoRefresh() {
        mBGARefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets mBGARefreshLayout to null, so this check stops a run that comes
                // after the delay from touching a cleared field.
                if (mBGARefreshLayout != null) {
                    mBGARefreshLayout.beginRefreshing();
                    onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
                }
            }
        }, 200);
    }

    /**
     * 搜索
     */
    @Override
    public void onSearch(String key) {
        // A new key restarts from page 1 through the refresh path instead of appending to the
        // current list.
        this.searchKey = key;
        autoRefresh();
    }

    /**
     * 取消搜索
     */
    @Override
    public void onCancel() {
        this.searchKey = "";
        autoRefresh();
    }

    /**
     * 刷新数据
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting the page and tag together makes the next response replace mData and end the
        // pull-down indicator.
        pageNumber = 1;
        EVENT_TAG = 266;
        onRequestListData();
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page number advances before the request is sent. The request completes
        // asynchronously, so the returned flag is the one left by the previous response. Example:
        // after a first page of 10 items, this asks for page 2 and returns true.
        pageNumber = pageNumber + 1;
        EVENT_TAG = 276;
        onRequestListData();
        return isLoadMore;
    }

    /**
     * @function 请求数据
     */
    private void onRequestListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());    //sessionKey
        params.put("searchKey", searchKey);
        // This page size must match the 10 that onRefreshListData and onAddMoreListData compare
        // each page's size against to set isLoadMore.
        params.put("pageSize", "10");    //每页记录数
        params.put("pageNumber", pageNumber + "");    //页码，从1开始
        final int requestTag = EVENT_TAG;

        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        GetRequest getRequest = OkHttpUtils.get("https://restapi.sales-app.example/spark/rest/saleOrder/getProductStockList");
        getRequest.params(params).execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                if (!TextUtils.isEmpty(result)) {
                    BoutiqueEntity boutiqueEntity = new Gson().fromJson(result, BoutiqueEntity.class);
                    if (boutiqueEntity != null && boutiqueEntity.getDatas() != null) {
                        // requestTag is read when the request is sent; a load-more answered after
                        // a newer refresh began is dropped.
                        if (requestTag == 266) {  //判断是否是加载更多的操作
                            onRefreshListData(boutiqueEntity.getDatas()); //刷新数据
                        } else if (requestTag == 276 && EVENT_TAG == 276) {
                            onAddMoreListData(boutiqueEntity.getDatas());   //加载更多数据
                        }
                    }
                }
                // Runs on every successful response, even an empty body or one without datas, so
                // the indicator always stops.
                onCloseState(requestTag);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (requestTag == 276 && EVENT_TAG == 276) {
                    pageNumber = pageNumber - 1;
                }
                onCloseState(requestTag);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void onRefreshListData(List<BoutiqueEntity.DatasBean> datas) {
        mData.clear();
        mData.addAll(datas);
        calculationData();
        mAdapter.addDatas(mData);
        // Example: a page of 7 items sets isLoadMore false, and a full page of 10 sets it true.
        isLoadMore = datas.size() == 10;
    }

    /**
     * 加载更多
     */
    private void onAddMoreListData(List<BoutiqueEntity.DatasBean> datas) {
        mData.addAll(datas);
        calculationData();
        mAdapter.addDatas(mData);
        isLoadMore = datas.size() == 10;
    }

    /**
     * 关闭刷新视图
     */
    private void onCloseState(int tag) {
        if (mBGARefreshLayout != null) {
            if (tag == 266) {
                mBGARefreshLayout.endRefreshing();
            } else if (tag == 276) {
                mBGARefreshLayout.endLoadingMore();
            }
        }
    }

    /**
     * 计算选项
     */
    private void calculationData() {
        // Marks an item selected when its id matches one in the adapter's checked data and leaves
        // other items' flags as they are. This reapplies existing checks to freshly loaded items
        // that share an id.
        for (int i = 0; i < mData.size(); i++) {
            if (isCheck(mData.get(i).getId())) {
                continue;
            } else {
                mData.get(i).setSelected(true);
            }
        }
    }

    private void onSelectCalculation() {
        if (mAdapter.getCheckedData().size() > 0) {
            // Example: three checked items show 精品(3); with none checked, the bare label shows.
            tvNumber.setText("精品" + "(" + mAdapter.getCheckedData().size() + ")");
        } else {
            tvNumber.setText("精品");
        }
    }

    /**
     * Returns false as soon as id equals a checked item's id, and true when no checked item
     * matches; each checked bean's getId() must be non-null.
     */
    private boolean isCheck(String id) {
        List<BoutiqueEntity.DatasBean> checkedData = mAdapter.getCheckedData();
        for (BoutiqueEntity.DatasBean bean : checkedData) {
            if (bean.getId().equals(id)) {
                return false;
            }
        }
        return true;
    }
}
