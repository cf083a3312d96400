/*
 * Shows a pull-to-refresh list of per-sales entries for the status held in searchType, with a
 * total count that depends on that status. Tapping an entry opens PostilListActivity for result,
 * passing the salesId and searchType. newInstance stores the type in the arguments, and
 * initViewsAndEvents reads it before wiring the adapter and scheduling an automatic refresh.
 * Refreshes come from the pull gesture, autoRefresh and visibility changes. Each one sends a GET
 * tagged with this fragment, whose callback refills mData, and onDestroy cancels by that tag.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.MissionGroupTodoAdapter;
import com.galneto.isales.bean.mission.MissionGroupEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.mission.PostilListActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PostilGroupTodoFragment extends BaseBeforeFragment{

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    private MissionGroupTodoAdapter mAdapter;
    private View mLoadView;

    /**
     * Read from the arguments in initViewsAndEvents; it sets the status sent to the server, which
     * total tvTotalCount shows, the adapter's status and the extra passed to PostilListActivity.
     */
    private int searchType = 0; //默认0为未读，1为已读；
    private List<MissionGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();

    private static final String ARG_TAB_NAME = "group_search_type";
    /**
     * The only path here that sets ARG_TAB_NAME, so fragments must be created this way for
     * initViewsAndEvents to find their type.
     */
    public static PostilGroupTodoFragment newInstance(int type){
        PostilGroupTodoFragment fragment = new PostilGroupTodoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_NAME, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group;
    }
    @Override
    protected void initViewsAndEvents() {
        // getArguments is null for a fragment built with the plain constructor, so this line
        // requires newInstance.
        searchType = getArguments().getInt(ARG_TAB_NAME);
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        //初始化刷新控件
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        //初始化adpter
        mAdapter = new MissionGroupTodoAdapter(mContext, mData);
        // Set before setAdapter, so the first rows are drawn with the right status.
        mAdapter.setStatus(searchType);
        listView.setAdapter(mAdapter);
        // Deferred through the refresh layout, whose handler then calls onRefresh.
        autoRefresh();
    }
    /**
     * Routes the pull gesture and autoRefresh to onRefresh; only the request callbacks end the
     * indicator.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener(){

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mData.size() > 0 && position <= mData.size() && position >= 0) {
            MissionGroupEntity.LstTaskStatSalePojoBean bean = mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("saleId", bean.getSalesId());

            // The list activity receives the same status this fragment queried with.
            bundle.putInt("searchType", searchType);

            // Request code 1; any result comes back through the base fragment.
            readyGoForResult(PostilListActivity.class,1,bundle);
        }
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

    private void autoRefresh(){
        // Waits 100 ms on the view's queue before starting the refresh; it is skipped when the
        // layout was not bound.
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
     * Public, unlike the done fragment's version; the status is searchType turned into a string,
     * e.g. 0 becomes "0".
     */
    public void onRefresh(){
        // Sets a 10000 ms connect timeout on the shared OkHttpUtils instance each time, before the
        // request is built.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.company.example/spark/rest/customer/getPostilCountGroupBySaleIds")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("status",""+searchType)
                .execute(new JsonCallback<MissionGroupEntity>(getActivity(),MissionGroupEntity.class) {
                    @Override
                    public void onSuccess(MissionGroupEntity info, Call call, Response response) {
                        // A null result keeps the old rows, and the indicator is still ended.
                        if(info != null) {
                            fillData(info);
                        }
                        // mRefreshLayout becomes null after unbind, so late callbacks must check
                        // it.
                        if(null != mRefreshLayout){
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs JsonCallback's own error handling first, then releases the
                        // indicator so it does not keep spinning.
                        super.onError(call, response, e);
                        if(null != mRefreshLayout){
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    private void fillData(MissionGroupEntity info) {
        if(info != null) {
            // A searchType of 0 shows the to-do total, and any other value shows the done total.
            if(searchType == 0) {
                tvTotalCount.setText("未读共"+info.getAllToDoCount()+"条");
            }else {
                tvTotalCount.setText("已读共"+info.getAllDoneCount()+"条");
            }
            mData.clear();
            // Cleared and refilled in place because mAdapter holds this same list.
            mData.addAll(info.getLstTaskStatSalePojo());
            mAdapter.notifyDataSetChanged();
        }
        // Keeps at most one header: the placeholder goes once rows exist and returns only when the
        // list is empty and has no header, e.g. empty then 2 rows gives add then remove.
        if(mData.size() > 0 && listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(mLoadView);
        }

        if(mData.size() <= 0 && listView.getHeaderViewsCount() <= 0) {
            listView.addHeaderView(mLoadView);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged in onRefresh, so their callbacks do not reach this destroyed
        // fragment.
        OkHttpUtils.getInstance().cancelTag(PostilGroupTodoFragment.this);
    }
}
