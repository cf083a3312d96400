/*
 * Shows a paged list of already-audited items, fetched from the audit endpoint with searchType 2
 * in pages of 10. Pull-to-refresh, an AuditRefreshEvent and the fragment becoming user-visible all
 * lead to onRefresh(), which restarts at page 1. Reaching the end of the list calls onLoadMore(),
 * which moves to the next page. Both share getCommonListData(), and EVENT_TAG records which one
 * started the request so the callback knows whether to replace or append mData and which loading
 * indicator to close. A filter popup sets searchRange and refreshes, and tapping a row opens
 * AuditDetailActivity with that row's entity.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AuditListDoneAdapter;
import com.galneto.isales.bean.AuditListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.mission.AuditRefreshEvent;
import com.galneto.isales.ui.view.isales.activity.mission.AuditDetailActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务：审批 ---审批--- 已审批
 */
public class AuditListDoneFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.ivFilter)
    TextView mIvFilter;

    // 266 = 刷新，276 = 加载更多
    private int EVENT_TAG = 266;
    /**
     * Inflated once and shown as a list header only while mData is empty; refreshListData adds and
     * removes it.
     */
    private View mLoadView;
    /**
     * The adapter is built over this same list, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<AuditListEntity.DatasBean> mData = new ArrayList<>();
    private AuditListDoneAdapter mAdapter;
    /**
     * Reset to 1 by onRefresh and incremented by onLoadMore before each request, because
     * getCommonListData sends it as pageNumber.
     */
    private int mCurrentPage = 1; // 页码
    private int searchRange = 1; // 查询范围 -- 1为全部，2为最近7天，3为最近30天
    /**
     * Built once in initTitlePopup and shown under mIvFilter when that view is tapped.
     */
    private TitlePopup titlePopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_audit_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitlePopup();

        // Inflated without a parent so it can later be added to the list as a header view.
        mLoadView = View.inflate(mContext, R.layout.layout_list_handle, null);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new AuditListDoneAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);

        mIvFilter.setVisibility(View.VISIBLE);

        // Registration pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this); // 注册eventbus
        // The first load goes through the refresh layout rather than calling onRefresh() directly,
        // so the pull indicator is shown while it runs.
        autoRefresh();
    }

    private void initTitlePopup() {
        titlePopup = new TitlePopup(getActivity(), WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        titlePopup.addAction(new ActionItem(getActivity(), "全部", R.mipmap.ic_title_today));
        titlePopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        titlePopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Maps popup positions 0, 1 and 2 to searchRange values 1, 2 and 3. Any other
                // position leaves searchRange unchanged but still triggers a refresh.
                switch (position) {
                    case 0:
                        searchRange = 1;
                        break;
                    case 1:
                        searchRange = 2;
                        break;
                    case 2:
                        searchRange = 3;
                        break;
                }
                // Refreshing starts again from page 1, so rows from the old range are replaced
                // rather than appended.
                autoRefresh();
            }
        });
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // mLoadView is a header only while mData is empty, so a tap on it returns here. Positions
        // past the end, such as a footer row, are ignored too. Otherwise no header is present and
        // position indexes mData directly.
        if (position < 0 || mData.size() == 0 || position >= mData.size()) {
            return;
        }
        AuditListEntity.DatasBean dataBean = mData.get(position);
        Bundle data = new Bundle();
        // The detail screen receives the whole row entity as a Serializable under the key "data".
        data.putSerializable("data", dataBean);
        readyGo(AuditDetailActivity.class,data);
    }

    @OnClick({ R.id.ivFilter})
    public void onClick(View v) {
        if (v.getId() == R.id.ivFilter) {
            titlePopup.show(mIvFilter);
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloads page 1 every time the base class reports that the fragment is visible to the
        // user.
        onRefresh();
    }

    private void autoRefresh(){
        if (mRefreshLayout != null) {
            // The refresh is posted with a 100 ms delay, and nothing happens while the layout is
            // unbound.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    @Subscribe
    public void onEventMainThread(AuditRefreshEvent event) {
        onRefresh();
    }

    // 下拉刷新
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            AuditListDoneFragment.this.onRefresh();
        }
    };

    // 下拉刷新数据
    public void onRefresh() {
        // The page number and the tag are set before the request is sent because the request
        // takes EVENT_TAG with it; value 266 makes its response replace the list.
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting it; EVENT_TAG 276 makes the callback append the
        // rows.
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }

    public void getCommonListData() {
        // pageSize is 10, the same number that refreshListData and addMoreListData compare against
        // to decide whether another page may exist. pageNumber and searchRange are sent as the
        // current field values turned into strings.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "2");
        params.put("pageNumber", mCurrentPage + "");
        params.put("pageSize", "10");
        params.put("searchRange", searchRange + "");
        final int requestTag = EVENT_TAG;
        // The request is tagged with this fragment so that onDestroy can cancel it with
        // cancelTag(this).
        OkHttpUtils.getInstance().setConnectTimeout(10000);
       OkHttpUtils.get("https://restapi.example/spark/rest/audit/getAuditList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<AuditListEntity>(getActivity(), AuditListEntity.class) {
                    @Override
                    public void onSuccess(AuditListEntity result, Call call, Response response) {
                        // A null result skips both the count text and the list update, but
                        // closeLoad() below still stops the indicator.
                        if (result != null) {
                            if (tvTotalCount != null) {
                                // The wording follows searchRange as it is when the response
                                // arrives; any value other than 1 or 2 gets the one-month text.
                                if (searchRange == 1) {
                                    tvTotalCount.setText("全部已审批" + result.getTotalSize() + "条");
                                } else if (searchRange == 2) {
                                    tvTotalCount.setText("近7天已审批" + result.getTotalSize() + "条");
                                } else {
                                    tvTotalCount.setText("近1个月已审批" + result.getTotalSize() + "条");
                                }
                            }
                            // requestTag is read when the request is sent; a load-more answered
                            // after a newer refresh began is dropped.
                            if (requestTag == 266) {
                                refreshListData(result);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(result);
                            }
                        }
                        closeLoad(requestTag);
                    }

                    // Runs the base error handling first, then closes the indicator for this
                    // request's tag. mData is left unchanged.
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

    private void refreshListData(AuditListEntity result) {
        // Returns if the list view is no longer bound, since every step below touches it.
        if (loadMoreListView == null) {
            return;
        }
        // A null datas list leaves the old rows in place. It still reaches the checks below, which
        // disable load-more.
        if (mAdapter != null && result.getDatas() != null) {
            mData.clear();
            mData.addAll(result.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        // A full page of exactly 10 rows means another page may follow. For example, 23 rows
        // arrive as 10, 10 and then 3, and the page of 3 turns load-more off. A total that is a
        // multiple of 10 leaves load-more on for one more request, which returns no rows.
        if (result.getDatas() != null && result.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
        // The header-count checks keep mLoadView from being added twice or removed while it is
        // absent.
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * Appends without clearing, so page n follows page n-1. A null datas list appends nothing and
     * turns off further loading.
     */
    private void addMoreListData(AuditListEntity result){
        if (loadMoreListView != null) {
            loadMoreListView.onLoadMoreComplete();
        }
        if (mAdapter != null && result.getDatas() != null) {
            mData.addAll(result.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (result.getDatas() != null && result.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    /**
     * Stops only the indicator that matches the given tag: the pull header for a refresh, or the
     * list's load-more state for a page load.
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
    public void onDestroy() {
        super.onDestroy();
        // Cancels any requests still pending under this fragment's tag and unregisters from
        // EventBus.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

}
