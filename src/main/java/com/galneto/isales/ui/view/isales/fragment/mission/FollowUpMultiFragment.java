/*
 * Shows follow-up counts grouped per salesperson for one status tab, fetched in a single unpaged
 * request. newInstance stores the status in the arguments, and initViewsAndEvents reads it, passes
 * it to the adapter and starts an automatic refresh. Every refresh or visibility change reloads
 * the whole list through onRefresh and fillData. Tapping a row opens FollowUpSingleActivity for
 * that salesperson with the same status, and requests still pending under this fragment's tag are
 * cancelled in onDestroy.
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
import com.galneto.isales.adapter.FollowUpMultiAdapter;
import com.galneto.isales.bean.FollowUpGroupEntity;
import com.galneto.isales.bean.FollowUpGroupTotalEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.mission.FollowUpSingleActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FollowUpMultiFragment extends BaseBeforeFragment {
    /**
     * Argument key under which newInstance stores the tab status.
     */
    private static final String ARG_TAB_NAME = "tab_status";
    /**
     * Sent to the server and the adapter. A value of 0 shows the to-do total in the header; any
     * other value shows today's completed total.
     */
    private int status;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    private String sessionKey;
    private FollowUpMultiAdapter mAdapter;
    private List<FollowUpGroupEntity> mData = new ArrayList<>();
    private View mLoadView;

    /**
     * Create instances through this factory so that getArguments is non-null when
     * initViewsAndEvents reads the status.
     */
    public static FollowUpMultiFragment newInstance(int status) {
        FollowUpMultiFragment fragment = new FollowUpMultiFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_NAME, status);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_follow_up_multi;
    }

    @Override
    protected void initViewsAndEvents() {
        status = getArguments().getInt(ARG_TAB_NAME);
        // The session key is read once at setup, and later refreshes reuse it.
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new FollowUpMultiAdapter(mContext, mData);
        mAdapter.setStatus(status);
        listView.setAdapter(mAdapter);
        autoRefresh();
    }

    /**
     * Reached through the listener set in the view binding. The bounds check ignores positions
     * outside mData, for example while only the placeholder header is shown.
     */
    @OnItemClick(value = R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mData.size() > 0 && position < mData.size() && position >= 0) {
            FollowUpGroupEntity entity = mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("SalesId", entity.getSalesId());
            bundle.putInt("status", status);
            readyGo(FollowUpSingleActivity.class, bundle);
        }
    }

    /**
     * Reloads the whole list each time the base class reports the fragment visible again.
     */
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

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            FollowUpMultiFragment.this.onRefresh();
        }
    };

    /**
     * Posts the layout's automatic refresh 100 ms later on its queue instead of starting it during
     * setup; it is skipped when the layout is not bound.
     */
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
     * Requests all groups for the current status with no paging. Success and error both end the
     * refresh animation, and the null check covers a callback that arrives after the views are
     * cleared.
     */
    private void onRefresh() {
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/track/getTrackCountGroupBySaleIds").tag(this)
                .params("sessionKey", sessionKey)
                .params("status", status + "")
                .execute(new JsonCallback<FollowUpGroupTotalEntity>(getActivity(), FollowUpGroupTotalEntity.class) {
                    @Override
                    public void onSuccess(FollowUpGroupTotalEntity entity, Call call, Response response) {
                        if (entity != null) {
                            fillData(entity);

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

    /**
     * Replaces mData with the returned group list; the header text uses server totals, not the
     * list size. The placeholder header is added only when there are no groups and no header is
     * present, and it is removed once rows arrive.
     */
    private void fillData(FollowUpGroupTotalEntity entity) {
        if (entity != null) {
            if (status == 0) {
                tvTotalCount.setText("待跟进共" + entity.getAllToDoCount() + "条");
            } else {
                tvTotalCount.setText("今日已跟进" + entity.getAllDoneCount() + "条");
            }
            mData.clear();
            mData.addAll(entity.getLstTaskStatSalePojo());
            mAdapter.notifyDataSetChanged();
        }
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
        // Cancels requests still pending under this fragment's tag when it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
