/*
 * Lists entries fetched page by page from the server, lets the user tick several of them, and
 * returns the ticked ones to the caller. Pull-to-refresh, search and cancel all restart at page 1
 * through the refresh delegate, while loading more moves to the next page. EVENT_TAG records which
 * of the two started the request, so the shared callback knows whether to replace or append and
 * which indicator to stop. The adapter shares the mData list and posts to mHandler on every tick,
 * which redraws the count label. The select button packs the adapter's checked list into the
 * result intent.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galneto.isales.R;
import com.galneto.isales.bean.DataEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.SearchView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectSetMealActivity extends BaseActivity implements SearchView.OnSearchListener, SearchView.OnCancelListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.mBGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    private SelectSetMealAdapter mAdapter;
    /**
     * This is the same list object the adapter receives as mListData, so clearing or appending
     * here changes what the adapter reads by position in onBind.
     */
    private final List<SelectSetMealEntity.SelectSetMeal> mData = new ArrayList<>();
    /**
     * The page to request next. It is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int pageNumber = 1;
    private String searchKey = "";
    /**
     * Set after each response to whether the page held exactly 10 items: 10 items gives true, 7
     * gives false. onBGARefreshLayoutBeginLoadingMore returns it.
     */
    private boolean isLoadMore = false;

    /**
     * Holds either EVENT_REFRESH_DATA or EVENT_ADD_DATA. It is written when a request starts and
     * taken with the request, so each response is handled according to the request it answers; a
     * load-more answered after a newer refresh began is dropped.
     */
    private int EVENT_TAG = 0X010A;
    private final int EVENT_REFRESH_DATA = 0X010A;
    private final int EVENT_ADD_DATA = 0X0114;


    /**
     * Built on the main looper, so it runs on the main thread. Every message, whatever its
     * content, recomputes the count label, and the adapter sends one on each checkbox change.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onSelectCalculation();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_set_meal;
    }

    @Override
    protected void initViewsAndEvents() {
        // The toolbar is skinned and the list set up before autoRefresh, whose delayed task needs
        // the refresh layout's delegate and the adapter in place.
        initThemeSkin();
        initView();
        autoRefresh();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setOnLeftClickListener(v -> onBackPressed());
    }

    private void initView() {
        BGAMoocStyleRefreshViewHolder mMoocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        mMoocStyleRefreshViewHolder.setOriginalBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_load_1));
        mMoocStyleRefreshViewHolder.setUltimateColor(ContextCompat.getColor(mActivity, R.color.colorBlue));
        mBGARefreshLayout.setRefreshViewHolder(mMoocStyleRefreshViewHolder);
        mBGARefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SelectSetMealAdapter(this, mData, mHandler);
        mAdapter.addDatas(mData);
        // The search box becomes the list header, so searching and cancelling come back through
        // onSearch and onCancel.
        mAdapter.setHeaderView(getSearchView());
        mRecyclerView.setAdapter(mAdapter);
    }

    private SearchView getSearchView() {
        SearchView searchView = new SearchView(this);
        searchView.setOnSearchListener(this);
        searchView.setOnCancelListener(this);
        searchView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        return searchView;
    }

    @OnClick({R.id.btnSelected})
    public void onClick(View v) {
        if (v.getId() == R.id.btnSelected) {
            onSelected();
        }
    }

    private void onSelected() {
        // Wraps the adapter's checked list. With nothing checked, a toast is shown and the screen
        // stays open; otherwise the wrapper goes back under the key "dataEntity" with RESULT_OK
        // and the activity finishes.
        DataEntity<SelectSetMealEntity.SelectSetMeal> entity = new DataEntity<>(mAdapter.getCheckedData());
        if (entity.getData().size() < 1) {
            ToastUtils.showToast(mActivity, "请选择一个套餐");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataEntity", entity);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSearch(String searchKey) {
        // A new key always restarts from page 1 through autoRefresh.
        this.searchKey = searchKey;
        autoRefresh();
    }

    @Override
    public void onCancel() {
        this.searchKey = "";
        autoRefresh();
    }

    protected void autoRefresh() {
        // Waits 200 ms, shows the refresh indicator, then calls the refresh delegate itself to
        // start the page-1 request.
        mBGARefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBGARefreshLayout.beginRefreshing();
                SelectSetMealActivity.this.onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
            }
        }, 200);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets to page 1 and marks the request as a refresh (0X010A equals EVENT_REFRESH_DATA),
        // so the response replaces the list.
        pageNumber = 1;
        EVENT_TAG = 0X010A;
        onRequestListData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Moves to the next page, for example from 2 to 3, and marks the request as load-more
        // (0X0114 equals EVENT_ADD_DATA). The request is asynchronous, so the value returned is
        // the flag left by the previous response.
        pageNumber += 1;
        EVENT_TAG = 0X0114;
        onRequestListData();
        return this.isLoadMore;
    }

    private void onRequestListData() {
        HttpParams params = new HttpParams();
        // Sends the session key, the current search key, a fixed page size of 10 and the page
        // number as parameters.
        params.put("sessionKey", UserUtils.getInstance(mActivity).getSessionKey());
        params.put("searchKey", searchKey);
        params.put("pageSize", "10");
        params.put("pageNumber", pageNumber + "");
        final int requestTag = EVENT_TAG;
        OkHttpUtils.getInstance();
        OkHttpUtils.get("https://api.example/spark/rest/saleOrder/getMaintPackages")
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An empty body, or one without a datas list, leaves the list unchanged
                        // but still stops the indicator below.
                        if (!TextUtils.isEmpty(s)) {
                            SelectSetMealEntity entity = new Gson().fromJson(s, SelectSetMealEntity.class);
                            if (entity != null && entity.getDatas() != null) {
                                if (requestTag == 0X010A) {
                                    onRefreshListData(entity.getDatas());
                                } else if (requestTag == 0X0114 && EVENT_TAG == 0X0114) {
                                    onAddMoreListData(entity.getDatas());
                                }
                            }
                        }
                        // Called on the success path and in onError, so the refresh or load-more
                        // indicator is ended either way.
                        onCloseState(requestTag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (requestTag == 0X0114 && EVENT_TAG == 0X0114) {
                            pageNumber -= 1;
                        }
                        onCloseState(requestTag);
                    }
                });
    }

    private void onRefreshListData(List<SelectSetMealEntity.SelectSetMeal> entityData) {
        if (entityData != null) {
            // Replaces the list rather than appending to it, then re-marks entries that match
            // earlier choices before handing the list to the adapter.
            mData.clear();
            mData.addAll(entityData);
            calculationData();
            mAdapter.addDatas(mData);
            this.isLoadMore = entityData.size() == 10;
        }
    }

    private void onAddMoreListData(List<SelectSetMealEntity.SelectSetMeal> entityData) {
        // No null check is needed here because onSuccess calls this only after confirming that
        // getDatas is non-null.
        mData.addAll(entityData);
        calculationData();
        mAdapter.addDatas(mData);
        isLoadMore = entityData.size() == 10;
    }

    private void onCloseState(int tag) {
        // The null check covers a response that arrives after unbind has cleared the bound views.
        if (mBGARefreshLayout != null) {
            if (tag == EVENT_REFRESH_DATA)
                mBGARefreshLayout.endRefreshing();
            else if (tag == EVENT_ADD_DATA)
                mBGARefreshLayout.endLoadingMore();
        }
    }

    private void onSelectCalculation() {
        // With 3 items checked the label reads 套餐(3); with none it shows the bare label.
        if (mAdapter.getCheckedData().size() > 0) {
            tvNumber.setText("套餐(" + mAdapter.getCheckedData().size() + ")");
        } else {
            tvNumber.setText("套餐");
        }
    }

    private void calculationData() {
        for (int i = 0; i < mData.size(); i++) {
            // Marks every loaded entry whose id is already among the checked items as selected, so
            // a choice made before a refresh or search is still flagged, by id, on the new
            // entries.
            if (!isCheck((mData.get(i)).getId())) {
                (mData.get(i)).setSelected(true);
            }
        }
    }

    // Returns false when the id is already among the checked items
    private boolean isCheck(String id) {
        for (SelectSetMealEntity.SelectSetMeal carRentOrder : mAdapter.getCheckedData()) {
            if (carRentOrder.getId().equals(id)) {
                return false;
            }
        }
        return true;
    }
}
