/*
 * Shows, for each salesperson, a grouped count of return-visit tasks, either pending or processed
 * depending on the integer passed to newInstance, and opens a visit list for the tapped group. The
 * status goes through the arguments Bundle into dateType, which is sent as the isProcessed query
 * parameter, given to the adapter and passed on to VisitListActivity. Loading starts in
 * initViewsAndEvents with a delayed pull-to-refresh, and again on each visibility callback. Every
 * path ends in onRefresh, whose callback replaces mData through fillData and then stops the
 * refresh animation. Requests are tagged with the fragment so onDestroy can cancel any still in
 * flight.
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
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 待办、已办  分组信息
 * */
public class VisitGroupTodoFragment extends BaseBeforeFragment {

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    private VisitGroupAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place and never reassigned,
     * so the adapter always holds the same instance.
     */
    private List<VisitGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();

    /**
     * Argument key under which newInstance stores the status that initViewsAndEvents reads back
     * into dateType.
     */
    private static final String ARG_TAB_NAME = "group_status";

    /**
     * A value of 0 selects the pending wording in fillData, and any other value selects the
     * visited-today wording; the value is also sent as isProcessed.
     */
    private int dateType;
    /**
     * Placeholder header shown only while mData is empty; it is inflated without a parent so it
     * can be added to and removed from the list as results change.
     */
    private View mLoadView;

    /**
     * Putting the status in the arguments Bundle keeps it available when the system re-creates the
     * fragment, which constructor parameters would not survive.
     */
    public static VisitGroupTodoFragment newInstance(int status) {
        VisitGroupTodoFragment fragment = new VisitGroupTodoFragment();
        Bundle bundle = new Bundle();
        //传值要在setArguments之前添加值
        bundle.putInt(ARG_TAB_NAME, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Connects the pull-to-refresh gesture to onRefresh; installed on mRefreshLayout in
     * initViewsAndEvents.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            VisitGroupTodoFragment.this.onRefresh();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_group_todo;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must be read before the adapter is built, because setStatus and every request depend on
        // dateType.
        dateType = getArguments().getInt(ARG_TAB_NAME);
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new VisitGroupAdapter(mContext, mData);
        mAdapter.setStatus(dateType);
        listView.setAdapter(mAdapter);

        autoRefresh();
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mData.size() <= 0 || position > mData.size() || position < 0) {
            return;
        }
        VisitGroupEntity.LstTaskStatSalePojoBean visitListData = mData.get(position);
        Bundle bundle = new Bundle();
        // VisitListActivity receives the tapped row's sales id and this tab's dateType, so the
        // next screen gets the same group and status.
        bundle.putString("saleId", visitListData.getSalesId());
        bundle.putInt("dateType", dateType);
        readyGo(VisitListActivity.class, bundle);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloads each time the fragment becomes visible again; this calls the request directly,
        // without starting the pull-to-refresh animation.
        onRefresh();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    /**
     * Defers autoRefresh by 100 ms on the layout's handler, so it runs after initViewsAndEvents
     * returns; the null check skips this when views are not bound.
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

    private void onRefresh() {
        String url = "https://api.vendor.example/spark/rest/visittask/getRetainCountGroupBySaleIds";
        // Tagged with this fragment so cancelTag in onDestroy can cancel it; dateType is sent as a
        // string next to the stored session key.
        GetRequest request = OkHttpUtils.get(url).tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("isProcessed", dateType + "");
        request.execute(new JsonCallback<VisitGroupEntity>(getActivity(), VisitGroupEntity.class) {
            @Override
            public void onSuccess(VisitGroupEntity visitGroupEntity, Call call, Response response) {
                // A null body skips fillData and leaves the previous rows on screen, but the
                // refresh spinner is still stopped below.
                if (visitGroupEntity != null) {
                    fillData(visitGroupEntity);
                }
                // A late response can arrive after the views have been unbound and set to null,
                // hence the check.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The super call keeps JsonCallback's own error handling; here only the spinner is
                // stopped, and the existing rows stay.
                super.onError(call, response, e);
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    private void fillData(VisitGroupEntity visitGroupEntity) {
        // Both labels show getAllToDoCount, and only the surrounding text depends on dateType. For
        // example, a count of 5 reads as 5 pending visits when dateType is 0, and as 5 visited
        // today otherwise.
        if (tvTotalCount != null) {
            if (dateType == 0) {
                tvTotalCount.setText("待回访共" + visitGroupEntity.getAllToDoCount() + "条");
            } else {
                tvTotalCount.setText("今日已回访" + visitGroupEntity.getAllToDoCount() + "条");
            }
        }
        mData.clear();
        // A null group list would make addAll throw a NullPointerException.
        mData.addAll(visitGroupEntity.getLstTaskStatSalePojo());
        mAdapter.notifyDataSetChanged();

        //假如集合有数据移除HeaderView
        if (mData.size() > 0 && listView.getHeaderViewsCount() > 0) {
            // The header count shows whether mLoadView is attached, so the placeholder is removed
            // only when it is present.
            listView.removeHeaderView(mLoadView);
        }
        //假如集合没有数据加载HeaderView
        if (mData.size() <= 0 && listView.getHeaderViewsCount() <= 0) {
            // Added only when no header is present, so repeated empty responses do not stack
            // copies of the placeholder.
            listView.addHeaderView(mLoadView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so their callbacks no longer run after
        // destruction.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
