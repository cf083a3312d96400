/*
 * Shows today's pending-task statistics grouped by sales person, loaded in a single request with
 * searchType 7. The delayed auto refresh, first visibility, later visibility and pull-to-refresh
 * all run onRefresh. Its callback writes the pending total and replaces the list. Tapping a row
 * opens FlowListActivity for that sales person with status 0.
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
import com.galneto.isales.adapter.FlowGroupTodoAdapter;
import com.galneto.isales.bean.FlowGroupEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.mission.FlowListActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：待办
 */

public class FlowGroupTodoFragment extends BaseBeforeFragment {
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Backing list shared by reference with FlowGroupTodoAdapter, so it is cleared and refilled in
     * place.
     */
    private List<FlowGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();
    private FlowGroupTodoAdapter mAdapter;
    /**
     * Empty-state header, attached only while mData is empty.
     */
    private View mLoadView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_group_todo;
    }

    @Override
    protected void initViewsAndEvents() {
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);

        // Must be set before autoRefresh fires, because the layout's refresh reaches onRefresh
        // only through this handler.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new FlowGroupTodoAdapter(mContext, mData);
        listView.setAdapter(mAdapter);

        // Starts a refresh 100 ms later through the refresh layout.
        autoRefresh();
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns early for negative positions and whenever the list is empty.
        if (mData.size() <= 0 || position > mData.size() || position < 0) {
            return;
        }
        FlowGroupEntity.LstTaskStatSalePojoBean bean = mData.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("saleId", bean.getSalesId());
        // Status 0 sets this pending list apart from the completed list, which passes 1.
        bundle.putInt("status", 0);
        readyGo(FlowListActivity.class, bundle);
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

    private void autoRefresh() {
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
     * Declared below the methods, but as a field initializer it is assigned when the fragment is
     * constructed, before initViewsAndEvents hands it to the layout.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            FlowGroupTodoFragment.this.onRefresh();
        }
    };

    public void onRefresh() {
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with this fragment so onDestroy can cancel it; only searchType differs from the
        // completed fragment's request.
        OkHttpUtils.get("https://api.sales-service.example/spark/rest/flux/getFluxGroupStatBySaleId")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", "7")
                .execute(new JsonCallback<FlowGroupEntity>(getActivity(), FlowGroupEntity.class) {
                    @Override
                    public void onSuccess(FlowGroupEntity entity, Call call, Response response) {
                        // A null entity keeps the previous rows and total.
                        if (entity != null) {
                            fillData(entity);
                        }

                        if (mRefreshLayout != null){
                            // Ends the pull header on success; onError does the same, so a failure
                            // does not leave the spinner running.
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        if (mRefreshLayout != null){
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    private void fillData(FlowGroupEntity entity) {
        // Null-checked because unbind clears this field.
        if (tvTotalCount != null) {
            tvTotalCount.setText("待完成共" + entity.getAllToDoCount() + "条");
        }
        // Every response replaces the whole list; there is no paging.
        mData.clear();
        mData.addAll(entity.getLstTaskStatSalePojo());
        mAdapter.notifyDataSetChanged();
        // The header-count checks stop mLoadView from being added twice; it is shown only after a
        // response with no groups.
        if (mData.size() > 0 && listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && listView.getHeaderViewsCount() <= 0) {
            listView.addHeaderView(mLoadView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
