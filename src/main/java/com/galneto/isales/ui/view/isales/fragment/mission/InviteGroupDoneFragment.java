/*
 * Shows a single, unpaged list of per-salesperson invite statistics for the current session with
 * today's done count, and opens InviteListActivity for the tapped salesperson. Every refresh path
 * calls onRefresh: pull-to-refresh, the delayed auto refresh and both visibility callbacks.
 * onRefresh fetches with searchType 2 and passes the result to fillData, which replaces the list.
 * The refresh spinner is completed on both success and error.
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
import com.galneto.isales.adapter.mission.MissionGroupDoneAdapter;
import com.galneto.isales.bean.mission.MissionGroupEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.mission.InviteListActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InviteGroupDoneFragment extends BaseBeforeFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_TAB_NAME = "group_search_type";
    private MissionGroupDoneAdapter mAdapter;
    /**
     * The adapter gets this same list, so fillData changes it in place.
     */
    private List<MissionGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    public static InviteGroupDoneFragment newInstance(int tabStatus) {
        InviteGroupDoneFragment fragment = new InviteGroupDoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_NAME, tabStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_group_todo;
    }

    @Override
    protected void initViewsAndEvents() {
        // Empty-state view that fillData adds as a list header when no rows come back.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);

        mAdapter = new MissionGroupDoneAdapter(mContext, mData);
        listView.setAdapter(mAdapter);

        autoRefresh();
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the empty-state header view can be clicked while mData is empty
        if (position < 0 || position >= mData.size()) {
            return;
        }
        MissionGroupEntity.LstTaskStatSalePojoBean entity = mData.get(position);
        Bundle bundle = new Bundle();
        // Opens the invite list for the tapped row's salesperson with searchType 2, the same value
        // this list was fetched with.
        bundle.putString("saleId", entity.getSalesId());
        bundle.putInt("searchType", 2);
        readyGo(InviteListActivity.class, bundle);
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
     * Pull-to-refresh handler that delegates to onRefresh so manual and automatic refreshes share
     * one path.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            InviteGroupDoneFragment.this.onRefresh();
        }
    };

    private void autoRefresh() {
        if (mRefreshLayout != null) {
            // Defers the auto refresh by 100 ms instead of starting it during initViewsAndEvents.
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
        // The whole list comes in one request with no paging, so each refresh replaces every row.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils
                .get("https://restapi.sales-vendor.example/spark/rest/customer/getInviteGroupStatBySaleId")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", "" + 2)
                .execute(new JsonCallback<MissionGroupEntity>(getActivity(), MissionGroupEntity.class) {
                    @Override
                    public void onSuccess(MissionGroupEntity response, Call call, Response r) {
                        if (response != null) {
                            // Only a non-null response reaches fillData; the spinner is completed
                            // either way.
                            fillData(response);
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    private View mLoadView;

    /**
     * Shows today's done count in the header, so a count of 5 reads 今日已处理5条. Then it replaces the
     * rows in place so the adapter sees them, and shows the empty-state header only when the list
     * ends up empty.
     */
    private void fillData(MissionGroupEntity response) {
        tvTotalCount.setText("今日已处理" + response.getAllDoneCount() + "条");
        mData.clear();
        mData.addAll(response.getLstTaskStatSalePojo());
        mAdapter.notifyDataSetChanged();

        // The count checks add mLoadView at most once. Because it is the only header and exists
        // only when there are no rows, rows always start at position 0.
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
        // Cancels a refresh request still pending, found by the tag set in onRefresh.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
