/*
 * Shows today's completed-task statistics grouped by sales person, loaded in one request with no
 * paging. The delayed auto refresh, a pull-to-refresh, first visibility and every later return to
 * visibility all call onRefresh. Its callback fills the summary line and replaces the list.
 * Tapping a row opens FlowListActivity for that sales person with status 1.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.FlowGroupDoneAdapter;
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
 * 描述：已完成
 */

public class FlowGroupDoneFragment extends BaseBeforeFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Backing list shared by reference with FlowGroupDoneAdapter, so it is refilled in place.
     */
    private List<FlowGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();
    private FlowGroupDoneAdapter mAdapter;
    /**
     * Empty-state header, inflated once and attached only while mData is empty.
     */
    private View mLoadView;

    /**
     * Pull-to-refresh callback. It only delegates to onRefresh, so manual pulls and the automatic
     * refresh send the same request.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            FlowGroupDoneFragment.this.onRefresh();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_group_done;
    }

    @Override
    protected void initViewsAndEvents() {
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new FlowGroupDoneAdapter(mContext, mData);
        listView.setAdapter(mAdapter);

        // After 100 ms this starts the layout's refresh, which reaches onRefresh through
        // mOnRefreshListener.
        autoRefresh();
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips taps outside mData, including any tap while the list is empty.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        FlowGroupEntity.LstTaskStatSalePojoBean bean = mData.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("saleId",bean.getSalesId());
        // This fragment passes status 1; the to-do fragment passes 0 to the same activity.
        bundle.putInt("status",1);
        readyGo(FlowListActivity.class,bundle);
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

    @Override
    public void onRefresh() {
        // Sets a 10 second connect timeout on the shared client before each request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with this fragment so onDestroy can cancel it; searchType 2 is the only parameter
        // that differs from the to-do fragment's request.
        OkHttpUtils.get("https://api.sales-service.example/spark/rest/flux/getFluxGroupStatBySaleId")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", "2")
                .execute(new JsonCallback<FlowGroupEntity>(getActivity(), FlowGroupEntity.class) {
                    @Override
                    public void onSuccess(FlowGroupEntity entity, Call call, Response response) {
                        // A null entity leaves the old list and summary in place.
                        if (entity != null) {
                            fillData(entity);
                        }

                        if (mRefreshLayout != null){
                            // The pull header is closed after both success and error, so the
                            // spinner ends either way.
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
        // Summary line built from three totals in the response: the all-done count, the flux-to-IC
        // count and the not-flux-to-IC count.
        tvTotalCount.setText("今日已完成" + entity.getAllDoneCount()
                + " 条，潜客" + entity.getAllFluxToICCount()
                + " 条，无效" + entity.getAllNotFluxToICCount() + "条");

        // Each response replaces the whole list; there is no paging.
        mData.clear();
        mData.addAll(entity.getLstTaskStatSalePojo());
        mAdapter.notifyDataSetChanged();
        // The header-count checks stop mLoadView from being attached twice; it is shown only when
        // the response has no groups.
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
