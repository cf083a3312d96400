/*
 * Shows a paged list of deal customers for one sales person, fetched from a remote endpoint and
 * drawn through TodayListDealAdapter. A pull-to-refresh or a visibility change goes back to page 1
 * and replaces the list, while reaching the end of the list moves to the next page and appends.
 * Both paths go through getCommonListData. The shared EVENT_TAG field tells the response callback
 * whether to replace or append, and which loading indicator to close. Tapping a row opens a
 * customer screen chosen from the row's level and the user's version type.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.TodayListDealAdapter;
import com.galneto.isales.bean.mission.TodayListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.mission.DealListActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DealListFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {
    /**
     * Argument key under which newInstance stores the tab value; initViewsAndEvents reads it back
     * into both primaryType and dateType.
     */
    private static final String ARG_TAB_NAME = "tab_status";
    /**
     * 当前页
     */
    private int mCurrentPage = 1;

    private boolean isResearch = false;
    private String searchKey;
    private String timestart;
    private String timeend;
    /**
     * Tab value from the arguments, kept so a pull-to-refresh can reset dateType to it.
     */
    private int primaryType;
    /**
     * Sent as the dateType request parameter on every page request.
     */
    private int dateType;

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;

    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;

    /**
     * Mode marker shared by the request methods and the callback. onRefresh sets 266, so the
     * results replace mData and the pull header closes; onLoadMore sets 276, so the results are
     * appended and the list footer closes.
     */
    private int EVENT_TAG = 266;

    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<TodayListEntity.DatasBean> mData = new ArrayList<>();
    private TodayListDealAdapter mAdapter;
    /**
     * Placeholder header, inflated once and attached to the list only while mData is empty.
     */
    private View mLoadView;

    /**
     * Builds the fragment with its tab value in the arguments. initViewsAndEvents reads those
     * arguments without a null check, so instances must be created here.
     */
    public static DealListFragment newInstance(int tabName) {
        DealListFragment fragment = new DealListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_NAME, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sent as saleId on every request; taken from the host activity when the views are set up.
     */
    private String salesId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void initViewsAndEvents() {
        primaryType = dateType = getArguments().getInt(ARG_TAB_NAME);
        // The cast requires the host to be DealListActivity; any other host throws
        // ClassCastException.
        salesId = ((DealListActivity) getActivity()).getSalesId();
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new TodayListDealAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);

        // Starts the first load 100 ms later through the refresh layout, which calls
        // mOnRefreshListener and so loads page 1.
        autoRefresh();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps outside mData, which includes any tap while the list is empty.
        if (position < 0 || mData.size() == 0 || position >= mData.size()) {
            return;
        }
        TodayListEntity.DatasBean bean = mData.get(position);

        Bundle bundle = new Bundle();
        bundle.putString("intentionCustomerId", bean.getId());
        bundle.putString("level", bean.getLevel());

        String level = bean.getLevel();
        // Rows at these two levels open CustomerStandardActivity only when the user's version type
        // is 0. Every other case opens CustomerRecordActivity with the same bundle.
        if (level.equals("LevelO") || level.equals("LevelD")) {
            if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                //标准版
                readyGo(CustomerStandardActivity.class, bundle);
            } else {
                //专业版
                readyGo(CustomerRecordActivity.class, bundle);
            }
        } else {
            readyGo(CustomerRecordActivity.class, bundle);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        onRefresh();
    }

    private void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable because unbinding may clear the view field
                    // during the delay.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.autoRefresh();
                    }
                }
            }, 100);
        }
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Restores the tab's date type before loading, so a pull-to-refresh always queries
            // with the value from the arguments.
            dateType = primaryType;
            onRefresh();
        }
    };

    public void onRefresh() {
        // Going back to page 1 with tag 266 makes the response replace the whole list.
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    @Override
    public void onLoadMore() {
        // Pages start at 1, so the first load-more asks for page 2; tag 276 makes the response
        // append.
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }

    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "3");
        params.put("pageNumber", mCurrentPage + "");
        // Page size 10 is also the limit the response handlers check: a page of exactly 10 rows
        // enables load-more, and anything shorter turns it off.
        params.put("pageSize", 10 + "");
        params.put("saleId", salesId);

        params.put("dateType", dateType + "");

        if (isResearch) {
            addParams(params);
            isResearch = false;
        }
        final int requestTag = EVENT_TAG;
        // Sets a 10 second connect timeout on the shared client before each request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with this fragment so onDestroy can cancel it; the parsed response arrives in the
        // JsonCallback below.
        OkHttpUtils.get("https://api.sales-service.example/spark/rest/sales/intention_customer/getICGroupListBySaleId")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<TodayListEntity>(getActivity(), TodayListEntity.class) {
                    @Override
                    public void onSuccess(TodayListEntity entity, Call call, Response response) {
                        if (entity != null) {
                            if (tvTotalCount != null) {
                                // Shows the server's total count, not the number of rows loaded so
                                // far.
                                tvTotalCount.setText("共计" + entity.getTotalSize() + "条");
                            }
                            // requestTag is read when the request is sent; a load-more answered
                            // after a newer refresh began is dropped.
                            if (requestTag == 266) {
                                refreshListData(entity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(entity);
                            }
                        }
                        // Runs even when entity is null, so the pull header or footer is dismissed
                        // after every successful response.
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (requestTag == 276 && EVENT_TAG == 276) {
                            mCurrentPage--;
                        }
                        // A failed request closes the same indicator as a successful one.
                        closeLoad(requestTag);
                    }
                });
    }

    private void addParams(HttpParams params) {
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("searchKey", "" + searchKey);
        }
        if (!TextUtils.isEmpty(timestart)) {
            params.put("startDate", "" + timestart);
            params.put("endDate", "" + timeend);
        }
    }

    /**
     * Appends one page. For example, with 23 rows on the server, pages 1 and 2 return 10 rows each
     * and keep load-more on, while page 3 returns 3 rows and turns it off.
     */
    private void addMoreListData(TodayListEntity entity) {
        if (mAdapter != null) {
            if (entity.getDatas() != null) {
                mData.addAll(entity.getDatas());
                mAdapter.notifyDataSetChanged();
            }
        }
        if (loadMoreListView != null){
            // A null datas list also turns further loading off.
            if (entity.getDatas() != null && entity.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    private void refreshListData(TodayListEntity entity) {
        if (mAdapter != null) {
            if (entity.getDatas() != null) {
                // The list is cleared only when datas is non-null, so a response without datas
                // leaves the previous rows on screen.
                mData.clear();
                mData.addAll(entity.getDatas());
                mAdapter.notifyDataSetChanged();
            }
        }
        if (loadMoreListView != null) {
            if (entity.getDatas() != null && entity.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
            // The header-count checks stop mLoadView from being added twice or removed when it is
            // absent. The placeholder appears only after a refresh that returns no rows.
            if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            }
            if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    private void closeLoad(int tag) {
        // Closes the indicator that belongs to the given request mode: the pull header for a
        // refresh, the list footer for a load-more.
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
        // Cancels pending requests tagged with this fragment.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
