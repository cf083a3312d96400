/*
 * Shows the cars on sale for one series and model name as a paged list with pull-to-refresh and
 * load-more. The series id and model name arrive as extras and are sent with every request,
 * together with the session key. A refresh, including the automatic one on start, resets to page 1
 * and replaces the list. A load-more asks for the next page and appends it. EVENT_REFRESH records
 * which action started the request, so the one shared success callback knows whether to replace or
 * append. Tapping a row hands that entry to ModelDetailsActivity.
 */
package com.galneto.isales.ui.view.isales.activity.available;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AvailableModelAdapter;
import com.galneto.isales.bean.AvailableModelEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AvailableModelActivity extends BaseBeforeActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private AvailableModelAdapter mAdapter;
    /**
     * onRefresh sets this to 266 and onLoadMore sets it to 276; only these two values are ever
     * assigned. Each request keeps the value it was started with, which decides how its reply is
     * applied.
     */
    private int EVENT_REFRESH;
    /**
     * One-based page number sent as curPage. onRefresh resets it to 1 and each onLoadMore adds 1,
     * so the second load-more after a refresh asks for page 3.
     */
    private int currentPage;

    private String seriesId;
    private String modelId;
    private String modelName;
    /**
     * The same list instance is handed to the adapter in initViewsAndEvents, so updates must
     * change it in place and then notify the adapter, never replace it.
     */
    private List<AvailableModelEntity.DatasBean> mListData = new ArrayList<>();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_available_model;
    }
    @Override
    protected void getBundleExtras(Bundle extras){
        super.getBundleExtras(extras);
        // These keys match the ones AvailableVehicleActivity.onChildClick puts into the bundle
        // before it opens this screen.
        seriesId = extras.getString("seriesId");
        modelId = extras.getString("modelId");
        modelName = extras.getString("modelName");

    }


    @Override
    protected void initViewsAndEvents() {

        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AvailableModelActivity.this.finish();
            }
        });
        mAdapter = new AvailableModelAdapter(this,mListData);
        loadMoreListView.setAdapter(mAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBlue);
        swipeRefreshLayout.setOnRefreshListener(this);
        loadMoreListView.setOnLoadMoreListener(this);
        loadMoreListView.setOnItemClickListener(this);
        autoRefresh();

        switchSkin();
    }


    /**
     * 修改皮肤
     */
    private void switchSkin() {

        // isHaima is inherited. Because switchSkin runs after the toolbar setup above, the icon it
        // sets replaces the one set in initViewsAndEvents.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);

        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Bundle bundle = new Bundle();
        // The click position indexes mListData directly, since the adapter was built on this same
        // list. The entry travels under the key "AvailableModelEntity", which ModelDetailsActivity
        // reads back.
        bundle.putSerializable("AvailableModelEntity",mListData.get(i));
        readyGo(ModelDetailsActivity.class,bundle);

    }
    /**
     * 自动刷新
     */
    private void autoRefresh() {
        // Posting defers the call to the UI thread's queue, so the spinner is switched on after
        // initViewsAndEvents has returned.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }

        });

    }

    @Override
    public void onRefresh() {

        // A refresh always restarts from the first page and marks the reply as a replacement.
        currentPage = 1;
        EVENT_REFRESH =266;
        onRequest();

    }

    @Override
    public void onLoadMore() {
        currentPage++;
        EVENT_REFRESH =276;
        onRequest();

    }
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("seriesId",seriesId);
        params.put("modelName",modelName);
        // perPageSize is fixed at 10, and addMoreListData compares the returned count against that
        // same 10 to decide whether more pages exist.
        params.put("curPage", currentPage+"");
        params.put("perPageSize", "10");

        // The timeout of 10000 is set on the shared instance from getInstance, so it also applies
        // to later requests made through that instance.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        final int event = EVENT_REFRESH;
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/common/car/getSalesCarList")
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        Gson gson = new Gson();
                        AvailableModelEntity mModelEntity = gson.fromJson(response, AvailableModelEntity.class);

                        // 266 means the list is replaced and 276 means the reply is appended. Any
                        // other value leaves the list unchanged.
                        if (event==266){
                            refreshListData(mModelEntity.getDatas());
                        }else if (event==276){
                            addMoreListData(mModelEntity.getDatas());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The views may already be unbound to null when a late reply arrives, so
                        // each access is guarded.
                        if(swipeRefreshLayout!=null){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (event==276){
                            if (EVENT_REFRESH==276){
                                currentPage--;
                            }
                            if(loadMoreListView!=null){
                                loadMoreListView.onLoadMoreComplete();
                            }
                        }
                    }
                });


    }
    /**
     列表数据刷新
     */
    private void refreshListData(List<AvailableModelEntity.DatasBean> datas) {
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        if(loadMoreListView!=null){
            loadMoreListView.setCanLoadMore(true);
        }
        // A null page keeps the old rows, but the spinner has already been stopped.
        if (datas!=null) {
            mListData.clear();
            mListData.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }

    }
    private void addMoreListData(List<AvailableModelEntity.DatasBean> datas) {
        if(loadMoreListView!=null){
            loadMoreListView.onLoadMoreComplete();

            // A full page of 10 keeps load-more enabled. For example, a page with 7 rows, or a
            // null page, turns it off, because a short page is taken to be the last one.
            if(datas!=null && datas.size()==10){
                // 上拉加载更多数据
                loadMoreListView.setCanLoadMore(true);
            }else{
                loadMoreListView.setCanLoadMore(false);
            }
        }
        if (datas!=null) {
            mListData.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

}
