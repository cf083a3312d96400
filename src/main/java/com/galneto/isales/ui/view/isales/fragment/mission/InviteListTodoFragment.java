/*
 * Shows a paged list of pending invitations for one salesperson, filtered to either
 * today-and-overdue (searchType 4) or the next seven days (searchType 5). Pull-to-refresh,
 * visibility changes and filter choices all lead to onRefresh, which resets to page 1, while
 * scrolling to the bottom calls onLoadMore, which advances the page. Both set EVENT_TAG and call
 * getCommonListData, whose callback reads EVENT_TAG to either replace or append to mData and to
 * close the matching loading indicator. mData is the list the adapter shares. Tapping a row opens
 * HandleInvitActivity with that row converted to customer and invitation objects.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.InviteListTodoAdapter;
import com.galneto.isales.bean.InviteListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.HandleInvitActivity;
import com.galneto.isales.ui.view.isales.activity.mission.InviteListActivity;
import com.galneto.isales.utils.ParseUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.ActionItem;
import com.galneto.isales.widgets.pop.TitlePopup;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 待处理邀约列表
 */
public class InviteListTodoFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the searchType this tab starts with.
     */
    private static final String ARG_TAB_NAME = "tab_search_type";

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;

    private InviteListTodoAdapter mAdapter;
    private View mLoadView;
    private TitlePopup titlePopup;
    private String salesId;
    // 266: pull-to-refresh, 276: load more
    private int EVENT_TAG = 266;
    /**
     * Handed to the adapter at construction and only cleared and refilled in place, so the adapter
     * always sees the same list instance.
     */
    private List<InviteListEntity.DatasBean> mData = new ArrayList<>();

    /**
     * The filter popup only ever sets 4 or 5, and initViewsAndEvents overwrites this default from
     * the arguments.
     */
    private int searchType = 4;//默认今天&过期的待办
    /**
     * 1-based page index sent as pageNumber; onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    private int mCurrentPage = 1;

    public static InviteListTodoFragment newInstance(int tab) {
        InviteListTodoFragment fragment = new InviteListTodoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_NAME, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires creation through newInstance, because getInt on a null arguments Bundle would
        // throw here.
        searchType = getArguments().getInt(ARG_TAB_NAME);

        // The cast ties this fragment to an InviteListActivity host, which supplies the saleId
        // sent with every request.
        salesId = ((InviteListActivity) getActivity()).getSalesId();
        //下拉菜单
        titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.addAction(new ActionItem(getActivity(), "今天&过期", R.mipmap.ic_title_today));
        titlePopup.addAction(new ActionItem(getActivity(), "未来7天", R.mipmap.ic_title_seven));
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Position 0 selects 4 and position 1 selects 5; any other position keeps the
                // current filter but still refreshes.
                switch (position) {
                    case 0:
                        searchType = 4;
                        break;
                    case 1:
                        searchType = 5;
                        break;
                }
                autoRefresh();
            }
        });

        // Placeholder header that refreshListData shows only while the list is empty.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new InviteListTodoAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);

        // Starts the first load through the refresh layout, so its indicator shows and
        // onRefreshBegin calls onRefresh.
        autoRefresh();
    }

    @OnClick({R.id.ibFilter})
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.ibFilter) {
            titlePopup.show(v);
        }
    }

    @OnItemClick({R.id.loadMoreListView})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the handler only when rows are loaded; request code 1 identifies the returned
        // result.
        if (mData != null && mData.size() > 0) {
            InviteListEntity.DatasBean mBean = mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CustomerEntity", ParseUtils.inviteToCustomerEntity(mBean));
            bundle.putSerializable("InvitationEntity",
                    ParseUtils.inviteListEntityToInvitationEntity(mBean));
            bundle.putBoolean("isKey", true);
            readyGoForResult(HandleInvitActivity.class, 1, bundle);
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
     * Posts the refresh 100 ms later on the layout's queue instead of starting it at once; the
     * null check skips this when the views are not bound.
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100L);
        }
    }

    /**
     * Routes the pull gesture to onRefresh, so pulling and programmatic refresh share one path.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    public void onRefresh() {
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }

    /**
     * Builds the query from shared state: for example, searchType 4 and page 3 send searchType=4,
     * pageNumber=3, pageSize=10 and this salesperson's saleId, and the request is tagged with this
     * fragment.
     */
    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", searchType + "");
        params.put("pageNumber", mCurrentPage + "");
        params.put("pageSize", "10");
        params.put("saleId", salesId);

        final int requestTag = EVENT_TAG;
        // Sets a 10-second connect timeout on the instance returned by getInstance before every
        // request.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.get("https://restapi.example/spark/rest/customer/getInviteListBySaleId").tag(this).params(params).execute(new JsonCallback<InviteListEntity>(getActivity(), InviteListEntity.class) {
            @Override
            public void onSuccess(InviteListEntity facedListEntity, Call call, Response response) {
                // A null entity changes neither the count nor the list, but closeLoad still runs
                // so the indicator never hangs.
                if (facedListEntity != null) {
                    if (searchType == 4) {
                        tvTotalCount.setText("今天&过期待处理共" + facedListEntity.getTotalSize() + "条");
                    } else if (searchType == 5) {
                        tvTotalCount.setText("未来7天待处理共" + facedListEntity.getTotalSize() + "条");
                    }

                    // requestTag is read when the request is sent; a load-more answered after a
                    // newer refresh began is dropped.
                    if (requestTag == 266) {
                        refreshListData(facedListEntity);
                    } else if (requestTag == 276 && EVENT_TAG == 276) {
                        addMoreListData(facedListEntity);
                    }
                }
                closeLoad(requestTag);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (requestTag == 276 && EVENT_TAG == 276) {
                    mCurrentPage--;
                }
                closeLoad(requestTag);
            }
        });
    }

    /**
     * Replaces the rows and decides paging: a full page of 10 may have more behind it, so
     * load-more stays on, while 7 rows turn it off. If getDatas is null, the old rows stay. The
     * header-count checks keep the placeholder from being added twice or removed when absent.
     */
    private void refreshListData(InviteListEntity entity) {
        if (mAdapter != null && entity.getDatas() != null) {
            mData.clear();
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (entity.getDatas() != null && entity.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * Appends the next page to the existing rows, using the same rule as a refresh: only a page of
     * exactly 10 keeps load-more enabled.
     */
    private void addMoreListData(InviteListEntity entity) {
        if (loadMoreListView != null) {
            loadMoreListView.onLoadMoreComplete();
        }
        if (mAdapter != null && entity.getDatas() != null) {
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (entity.getDatas() != null && entity.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }

    /**
     * Ends whichever indicator the request's tag started; it runs after both success and
     * error.
     */
    private void closeLoad(int tag) {
        if (tag == 266) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (tag == 276) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_list_todo;
    }
}
