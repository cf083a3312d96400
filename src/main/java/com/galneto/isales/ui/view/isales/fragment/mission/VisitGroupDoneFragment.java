/*
 * Shows, for one tab status, a per-salesperson summary of return-visit tasks and the number of
 * visits done today. Every refresh fetches the whole list in one request with isProcessed set to
 * that status, and fillData then replaces the rows. A refresh can start from pull-down, from the
 * delayed auto refresh or from the fragment becoming visible. Tapping a row opens the visit list
 * for that salesperson with the same status. There is no paging, and the refresh indicator is
 * closed on both success and error.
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
import com.galneto.isales.adapter.VisitGroupAdapter;
import com.galneto.isales.bean.VisitGroupEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.mission.VisitListActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description: 已回访
 */
public class VisitGroupDoneFragment extends BaseBeforeFragment {

    /**
     * Bundle key holding the tab status passed to newInstance.
     */
    private static final String ARG_TAB_NAME = "group_status";
    @BindView(R.id.tvTotalCount) TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout) ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView) ListView listView;

    private int dateType;//当前状态
    private VisitGroupAdapter mAdapter;
    /**
     * Backing list shared with the adapter and refilled in place by fillData.
     */
    private List<VisitGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();
    /**
     * Placeholder header that is attached only while the list is empty.
     */
    private View mLoadView;

    public static VisitGroupDoneFragment newInstance(int status) {
        VisitGroupDoneFragment fragment = new VisitGroupDoneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_NAME, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_group_todo;
    }

    @Override
    protected void initViewsAndEvents() {

        // The status read here drives the adapter display, the request's isProcessed value and the
        // bundle passed on a tap.
        dateType = getArguments().getInt(ARG_TAB_NAME);
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);

        mAdapter = new VisitGroupAdapter(mContext,mData);
        mAdapter.setStatus(dateType);
        listView.setAdapter(mAdapter);
        autoRefresh();
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Returns early when the list is empty, which covers a tap on the placeholder header, and
        // on a negative position.
        if(mData.size() <= 0 || position > mData.size() || position < 0)
            return;

        VisitGroupEntity.LstTaskStatSalePojoBean bean = mData.get(position);

        Bundle bundle = new Bundle();
        // The next screen receives the salesperson id under the key saleId and the same status
        // under dateType.
        bundle.putString("saleId", bean.getSalesId());
        bundle.putInt("dateType", dateType);
        readyGo(VisitListActivity.class, bundle);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloads the whole list each time the fragment becomes visible again.
        onRefresh();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    private void autoRefresh() {
        if (null != mRefreshLayout) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * 下拉刷新
     */
    public void onRefresh() {

        // Sets a 10-second connect timeout on the shared OkHttpUtils instance before the request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with this fragment so onDestroy can cancel it; isProcessed carries the status as
        // text, for example status 1 is sent as "1".
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/visittask/getRetainCountGroupBySaleIds")//
                .tag(this)//
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("isProcessed",""+dateType)
                .execute(new JsonCallback<VisitGroupEntity>(getActivity(), VisitGroupEntity.class) {
                    @Override
                    public void onSuccess(VisitGroupEntity entity, Call call, Response response) {

                        if (entity != null) {
                            fillData(entity);
                        }

                        // Closes the pull-down header whether or not a body arrived; onError does
                        // the same so the header does not stay open.
                        if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {

                        super.onError(call, response, e);
                        if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
                    }
                });
    }

    /**
     * Shows today's done count, so an allDoneCount of 4 reads 今日已回访4条. It then replaces the rows
     * and toggles the empty-state header, whose count checks stop it from being added twice or
     * removed when absent.
     */
    private void fillData(VisitGroupEntity entity){

        tvTotalCount.setText("今日已回访"+entity.getAllDoneCount()+"条");
        mData.clear();
        mData.addAll(entity.getLstTaskStatSalePojo());
        mAdapter.notifyDataSetChanged();

        if(mData.size() > 0 && listView.getHeaderViewsCount() > 0)
            listView.removeHeaderView(mLoadView);

        if(mData.size() <= 0 && listView.getHeaderViewsCount() <= 0)
            listView.addHeaderView(mLoadView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged with this fragment so no callback runs after destruction.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
