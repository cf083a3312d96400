/*
 * Shows a pull-to-refresh list of per-sales entries fetched with status 1, plus a total done
 * count, and opens PostilListActivity with the tapped entry's salesId. initViewsAndEvents wires
 * the refresh handler and the adapter, then schedules an automatic refresh. Becoming visible to
 * the user also calls onRefresh. Each refresh sends one GET tagged with this fragment, and its
 * callback refills the shared mData list and ends the refresh indicator. onDestroy cancels
 * requests by that tag.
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
import com.galneto.isales.adapter.mission.MissionGroupDoneAdapter;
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

public class PostilGroupDoneFragment extends BaseBeforeFragment{

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Placeholder that is shown as a list header only while mData is empty; it is kept in a field
     * so fillData can remove the same instance it added.
     */
    private View mLoadView;
    private MissionGroupDoneAdapter mAdapter;
    /**
     * Owned here and shared by reference with mAdapter, so fillData refills it in place and then
     * notifies the adapter rather than replacing the list.
     */
    private List<MissionGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group;
    }

    @Override
    protected void initViewsAndEvents() {
        // Inflated with no parent and not attached; it enters the view tree only through
        // addHeaderView in fillData.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        //初始化刷新控件
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        //初始化adpter
        mAdapter = new MissionGroupDoneAdapter(mContext, mData);
        listView.setAdapter(mAdapter);
        // Goes through the refresh layout so the indicator shows, and the layout then calls
        // mOnRefreshListener and so onRefresh.
        autoRefresh();
    }

    /**
     * Routes both the pull gesture and autoRefresh to onRefresh; the indicator is stopped only in
     * the request callbacks.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener(){

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };
    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rejects positions outside mData, e.g. a tap on the placeholder header at position 0 when
        // mData is empty fails 0 < 0 and does nothing.
        if(position >= 0 && position < mData.size()) {
            MissionGroupEntity.LstTaskStatSalePojoBean bean = mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("saleId", bean.getSalesId());
            readyGo(PostilListActivity.class, bundle);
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

    /**
     * Deferred by 100 ms through the view's message queue instead of running inside
     * initViewsAndEvents; the null check covers unbound views.
     */
    private void autoRefresh(){
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    private void onRefresh(){
        // Sets a 10000 ms connect timeout on the shared OkHttpUtils instance on every refresh,
        // before the request is built.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Status is fixed at "1" here, unlike PostilGroupTodoFragment, which sends its searchType;
        // tag(this) is what onDestroy cancels by.
        OkHttpUtils.get("https://restapi.company.example/spark/rest/customer/getPostilCountGroupBySaleIds")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("status","1")
                .execute(new JsonCallback<MissionGroupEntity>(getActivity(),MissionGroupEntity.class) {
                    @Override
                    public void onSuccess(MissionGroupEntity info, Call call, Response response) {
                        // A null result skips fillData and leaves the previous rows on screen, but
                        // the indicator is still ended below.
                        if(info != null) {
                            fillData(info);
                        }
                        // mRefreshLayout is set to null by the binding's unbind, so a late
                        // callback must check it.
                        if(null != mRefreshLayout){
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Keeps JsonCallback's own error handling, then releases the indicator so
                        // the layout does not stay in the refreshing state.
                        super.onError(call, response, e);
                        if(null != mRefreshLayout){
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    private void fillData(MissionGroupEntity info) {
        tvTotalCount.setText("今日已读"+info.getAllDoneCount()+"条");
        mData.clear();
        mData.addAll(info.getLstTaskStatSalePojo());
        mAdapter.notifyDataSetChanged();

        // Together with the next check this keeps at most one header: an empty result adds the
        // placeholder, and a later result with e.g. 3 rows removes it.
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
        // Cancels in-flight requests tagged in onRefresh, so their callbacks do not run against
        // this destroyed fragment.
        OkHttpUtils.getInstance().cancelTag(PostilGroupDoneFragment.this);
    }
}
