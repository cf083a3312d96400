/*
 * Shows a paged, pull-to-refresh list of recommender messages and opens a customer screen when a
 * row is tapped. Each request sends the session key, a page size of 10 and currentPage. The JSON
 * reply is parsed into JsonEntity and appended to mListData, which the adapter shares; on refresh
 * it replaces the list instead. The entries are then regrouped by message time. Refresh and
 * load-more differ only in how currentPage is set beforehand and which loading indicator is closed
 * afterwards.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 内容：推荐人消息
 */
public class IntroduceManagerActivity extends BaseBeforeActivity
        implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.mLoadMoreListView)
    LoadMoreListView mLoadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    private List<IMMessageEntity> mListData = new ArrayList<>();
    private IMMessageAdapter mAdapter;
    /**
     * The page number is one-based. onRefresh resets it, and each load-more request increments it
     * first.
     */
    private int currentPage = 1;
    /**
     * Placeholder header that is attached to the list only while the list holds no items.
     */
    View mLoadView;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_introduce_manager;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();

        initListView();

        // The first load uses the dialog callback. Because isRefresh is true, it replaces the list
        // and ends the pull-to-refresh state when done.
        onRequestGetData(true, true);
    }

    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg :R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima :R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima :R.mipmap.ic_common_back);

        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initListView(){
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle,null,false);

        mRefreshLayout.setPtrHandler(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                IntroduceManagerActivity.this.onRefresh();
            }
        });
        mLoadMoreListView.setOnLoadMoreListener(this);

        // The adapter holds this same list instance, so loadData changes it in place and only
        // needs notifyDataSetChanged.
        mAdapter = new IMMessageAdapter(this, mListData);
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @OnItemClick(R.id.mLoadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the data size map to no entity, for example position 0 when the
        // list is empty and only the placeholder header is attached.
        if (position >= mListData.size()) {
            return;
        }

        IMMessageEntity item = mListData.get(position);
        String level = item.getLevel();
        Bundle mBundle = new Bundle();
        mBundle.putString("intentionCustomerId", item.getIntentionCustomerId());
        mBundle.putString("level", level);
        // LevelD and LevelO customers open the standard screen only when the user's version type
        // is 0. Every other case opens the record screen with the same bundle.
        if (level.equals("LevelD")
                || level.equals("LevelO")) {
            if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                readyGo(CustomerStandardActivity.class, mBundle);
            } else {
                readyGo(CustomerRecordActivity.class, mBundle);
            }
        } else {
            readyGo(CustomerRecordActivity.class, mBundle);
        }
    }

    /************************************请求网络数据********************************************/

    public void onRefresh() {
        currentPage = 1;
        onRequestGetData(false, true);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, so the page fetched is the one after the last page
        // loaded.
        currentPage++;
        onRequestGetData(false, false);
    }

    private void onRequestGetData(boolean isLoading, final boolean isRefresh) {


        GetRequest mRequest = OkHttpUtils.get("https://api.example/spark/rest/message/getIntroductionManager").tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("pageSize", "10")
                .params("pageNumber", "" + currentPage);

        // isLoading picks DialogCallback for the first load and JsonCallback otherwise. Both run
        // loadData and then close the indicator chosen by isRefresh. An error closes the
        // indicator and, for load-more, moves currentPage back to the last page loaded.
        mRequest.execute(isLoading ?

                new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                loadData(isRefresh, json);
                onCloseLoad(isRefresh);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (!isRefresh) {
                    currentPage--;
                }
                onCloseLoad(isRefresh);
            }
        } : new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                loadData(isRefresh, json);
                onCloseLoad(isRefresh);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (!isRefresh) {
                    currentPage--;
                }
                onCloseLoad(isRefresh);
            }
        });
    }

    /**
     * Matches the reply's shape: Gson fills datas and totalSize by field name.
     */
    class JsonEntity {
        public List<IMMessageEntity> datas;
        public int totalSize;
    }

    private void loadData(boolean isRefresh, String json) {
        JsonEntity item = new Gson().fromJson(json, JsonEntity.class);
        // A null reply or a missing datas array leaves both the list and the load-more state
        // unchanged.
        if(item!=null&&item.datas!=null){
            if (isRefresh) {
                mListData.clear();
            }
            mListData.addAll(item.datas);
            onSortByTime();
            mAdapter.notifyDataSetChanged();

            // The placeholder header is removed once data exists. It is added only when the list
            // is empty and no header is attached, so it is never added twice.
            if(mListData.size()>0&&mLoadMoreListView.getHeaderViewsCount()>0){
                mLoadMoreListView.removeHeaderView(mLoadView);
            }

            if(mListData.size()<=0&&mLoadMoreListView.getHeaderViewsCount()<=0){
                mLoadMoreListView.addHeaderView(mLoadView);
            }

            // Load more stays enabled until the item count equals totalSize. With totalSize 25 and
            // pages of 10, it turns off once the third page brings the count to 25.
            mLoadMoreListView.setCanLoadMore(!(mListData.size() == item.totalSize));
        }
    }

    /**
     * Keeps the list order and walks it from the top. It marks the first entry of each distinct
     * messageTime as key and clears the flag on later repeats, so every append or refresh
     * recomputes all flags.
     */
    private void onSortByTime() {
        List<String> listKey = new ArrayList<>();
        for (IMMessageEntity item : mListData) {
            if (listKey.size() == 0 || !listKey.contains(item.getMessageTime())) {
                item.setKey(true);
                listKey.add(item.getMessageTime());
            } else {
                item.setKey(false);
            }
        }
    }

    /**
     * 关闭下拉刷新或加载更多
     */
    private void onCloseLoad(boolean isRefresh) {
        // isRefresh selects which indicator to end. The null checks cover a reply arriving after
        // unbind has cleared the view fields.
        if (isRefresh) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else {
            if (mLoadMoreListView != null) {
                mLoadMoreListView.onLoadMoreComplete();
            }
        }
    }
}
