/*
 * Shows a pull-to-refresh list of per-salesperson pending items for one searchType and fetches it
 * with one GET request per refresh. newInstance stores searchType in the arguments, and
 * initViewsAndEvents reads it back, wires the refresh handler and adapter to the shared mData
 * list, then schedules an automatic refresh. Every refresh path (the pull gesture and both
 * visibility callbacks) ends in onRefresh. Its success callback rewrites mData through fillData,
 * and both callbacks complete the refresh indicator. Requests are tagged with the fragment so
 * onDestroy can cancel any still in flight.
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
import com.galneto.isales.ui.view.isales.activity.mission.InviteListActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Class: InviteGroupTodoFragment
 * Description: 待处理Fragment
 */
public class InviteGroupTodoFragment extends BaseBeforeFragment {
    /**
     * Bundle key shared by newInstance and initViewsAndEvents; both must use the same key for
     * searchType to reach the fragment.
     */
    private static final String ARG_TAB_NAME = "group_search_type";
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    /**
     * Owned by the fragment and handed to the adapter by reference, so fillData changes it in
     * place and then notifies the adapter instead of assigning a new list.
     */
    private List<MissionGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();
    private MissionGroupTodoAdapter mAdapter;
    private int searchType;
    /**
     * Placeholder header used only while mData is empty; it is inflated with no parent so fillData
     * can add and remove it freely.
     */
    private View mLoadView;
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            onRefresh();
        }
    };

    /**
     * Passing searchType through arguments keeps it with the fragment; for example, newInstance(4)
     * later makes item clicks open the list with searchType 4.
     */
    public static InviteGroupTodoFragment newInstance(int searchType) {
        InviteGroupTodoFragment fragment = new InviteGroupTodoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_NAME, searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_group_todo;
    }

    @Override
    protected void initViewsAndEvents() {
        // Relies on newInstance having set arguments; a fragment built any other way has no
        // arguments to read here.
        searchType = getArguments().getInt(ARG_TAB_NAME);
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mAdapter = new MissionGroupTodoAdapter(mContext, mData);
        listView.setAdapter(mAdapter);
        // Starts the layout's refresh animation, which calls the PtrHandler set above and so
        // reaches onRefresh.
        autoRefresh();
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mData.size() > 0 && position <= mData.size() && position >= 0) {
            MissionGroupEntity.LstTaskStatSalePojoBean bean = mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("saleId", bean.getSalesId());
            // Every searchType other than 4 is sent on as 2; for example, 1 and 3 both open the
            // next screen with 2.
            if (searchType == 4) {
                bundle.putInt("searchType", 4);
            } else {
                bundle.putInt("searchType", 2);
            }
            readyGo(InviteListActivity.class, bundle);
        }
    }

    /**
     * Refetches each time the fragment becomes visible again, so returning to it shows current
     * counts.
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

    /**
     * 自动下拉刷新
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            // The null check above and the 100 ms post mean nothing runs if the views were already
            // unbound when this is called.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    public void onRefresh() {
        // Sets a 10 000 ms connect timeout on the instance returned by getInstance before each
        // request.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        GetRequest request = OkHttpUtils.get("https://restapi.vendor.example/spark/rest/customer/getInviteGroupStatBySaleId")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("searchType", "" + searchType);
        // The callback holds the fragment, which is why onDestroy cancels by tag.
        request.execute(new JsonCallback<MissionGroupEntity>(getActivity(), MissionGroupEntity.class) {
            @Override
            public void onSuccess(MissionGroupEntity bean, Call call, Response response) {
                // A null bean leaves the list and count unchanged, but the indicator below still
                // closes.
                if (bean != null) {
                    fillData(bean);
                }
                // mRefreshLayout becomes null once the ViewBinding unbinds, so a late response
                // skips the UI call.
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

    private void fillData(MissionGroupEntity ms) {
        // Shows the server's total, which can differ from the number of rows in mData.
        tvTotalCount.setText("待处理共" + ms.getAllToDoCount() + "条");
        mData.clear();
        mData.addAll(ms.getLstTaskStatSalePojo());

        mAdapter.notifyDataSetChanged();
        // The header is toggled by row count: it is removed when rows exist and a header is
        // present, and added when there are no rows and no header; the header-count checks stop it
        // being added twice.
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
        // Matches the tag(this) on each request, so responses for this fragment are dropped after
        // it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
