/*
 * Shows a paged list of pending return visits for one salesperson, fetched from a remote endpoint
 * ten rows at a time. Pull-to-refresh, the filter popup and becoming visible all reset to page 1,
 * while scrolling to the list end requests the next page. Both paths share getCommonListData.
 * EVENT_TAG records which path issued the request, so the success callback knows whether to
 * replace or append rows and closeLoad knows which indicator to stop. Tapping a row converts it
 * and opens one of two customer screens.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.VisitListAdapter;
import com.galneto.isales.bean.VisitListEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.mission.VisitListActivity;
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
 * Registers itself as the list's load-more listener, so reaching the bottom of the list calls
 * onLoadMore.
 */
public class VisitListTodoFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    private TitlePopup titlePopup;
    private VisitListAdapter mAdapter;
    private View mLoadView;
    /**
     * Read once from the hosting activity in initViewsAndEvents and sent as the saleId parameter
     * on every request.
     */
    private String salesId;

    // 266 = refresh, 276 = load more
    private int EVENT_TAG = 266;
    /**
     * The adapter is given this same list, so the list is changed in place and then followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<VisitListEntity.DatasBean> mData = new ArrayList<>();
    /**
     * Sent as the searchType parameter; it also picks the wording of the total-count label.
     */
    private int searchType = 0;//0-今天&过期 4-未来7天
    /**
     * One-based page index. It is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_list_todo;
    }

    @Override
    protected void initViewsAndEvents() {
        // Placeholder header, inflated without a parent. refreshListData adds it when the list is
        // empty and removes it once rows arrive.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(VisitListTodoFragment.this);

        // This cast means the fragment can only be hosted by VisitListActivity; any other host
        // throws ClassCastException here.
        salesId = ((VisitListActivity) getActivity()).getSalesId();

        titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.addAction(new ActionItem(getActivity(), "今天&过期", R.mipmap.ic_title_today));
        titlePopup.addAction(new ActionItem(getActivity(), "未来7天", R.mipmap.ic_title_seven));
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Position 0 maps to searchType 0 and position 1 to 4. Any other position leaves
                // searchType unchanged but still refreshes.
                switch (position) {
                    case 0:
                        searchType = 0;
                        break;
                    case 1:
                        searchType = 4;
                        break;
                }
                autoRefresh();
            }
        });

        mAdapter = new VisitListAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);

        // The first load goes through the refresh layout, so the pull-down indicator shows and its
        // handler then calls onRefresh.
        autoRefresh();
    }

    @OnClick({R.id.ibFilter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibFilter:
                titlePopup.show(v);
                break;
        }
    }

    /**
     * Both visibility hooks reload page 1 directly, without the refresh animation.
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
     * Posts the refresh to run 100 ms later on the layout's message queue instead of starting it
     * at once. Does nothing if the view is not bound.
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
     * 下拉刷新
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * Starting again from page 1 with EVENT_TAG 266 makes the response replace the whole list.
     */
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
     * Serves both refresh and load-more. The response is read using the EVENT_TAG value current
     * when it was sent (a load-more answered after a newer refresh began is dropped) and the
     * searchType value current when it arrives.
     */
    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "" + searchType);//0-今天&过期 4-未来7天
        params.put("pageNumber", "" + mCurrentPage);
        params.put("pageSize", "10");
        params.put("saleId", salesId);

        final int requestTag = EVENT_TAG;
        // Sets a 10000 ms connect timeout on the shared client instance, so the timeout also
        // applies to other requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.example/spark/rest/visittask/getRetainListBySaleId")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<VisitListEntity>(getActivity(), VisitListEntity.class) {
                    @Override
                    public void onSuccess(VisitListEntity entity, Call call, Response response) {
                        // A null entity skips the label and list updates, but the loading
                        // indicator is still closed below.
                        if (entity != null) {
                            if (tvTotalCount != null) {
                                // Any searchType other than 0 or 4 leaves the label text
                                // unchanged.
                                if (searchType == 0) {
                                    tvTotalCount.setText("今天&过期待回访共" + entity.getTotalSize() + "条");
                                } else if (searchType == 4) {
                                    tvTotalCount.setText("未来7天待回访共" + entity.getTotalSize() + "条");
                                }
                            }
                            if (requestTag == 266) {
                                refreshListData(entity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(entity);
                            }
                        }
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs JsonCallback's own error handling first, then stops whichever
                        // indicator the request's tag names.
                        super.onError(call, response, e);
                        if (requestTag == 276 && EVENT_TAG == 276) {
                            mCurrentPage--;
                        }
                        closeLoad(requestTag);
                    }
                });
    }

    /**
     * Replaces the list with the first page. A full page of exactly 10 rows enables load-more; a
     * shorter page, for example 7 rows, disables it. If the list ends up empty, the placeholder
     * header is added. The header-count checks stop it from being added twice or removed when
     * absent.
     */
    private void refreshListData(VisitListEntity entity) {
        if (mAdapter != null && entity.getDatas() != null) {
            mData.clear();
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (entity.getDatas() != null && entity.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * Appends a later page using the same rule: 10 rows keep load-more on, and anything fewer
     * turns it off. A null data list adds nothing and also disables further loading.
     */
    private void addMoreListData(VisitListEntity entity) {
        if (mAdapter != null && entity.getDatas() != null) {
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            if (entity.getDatas() != null && entity.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is checked against mData. When the placeholder header is showing, mData is
        // empty, so taps on the list are ignored.
        if (position >= 0 && mData.size() != 0 && position < mData.size()) {
            VisitListEntity.DatasBean bean = mData.get(position);

            Bundle bundle = new Bundle();
            // Both target screens receive the row converted into a customer object and a visit
            // object, plus isKey set to true.
            bundle.putSerializable("CustomerEntity", ParseUtils.visitToCustomerEntity(bean));
            bundle.putSerializable("VisitEntity", ParseUtils.visitListEntityToVisitEntity(bean));
            bundle.putBoolean("isKey", true);
            // Users whose version type is not 1, on rows with level LevelO or LevelD, go to the
            // standard customer screen. Everyone else goes to the record screen.
            if (UserUtils.getInstance(mContext).getUser().getVersionType() != 1 &&
                    (mData.get(position).getLevel().equals("LevelO") || mData.get(position).getLevel().equals("LevelD"))) {
                readyGo(CustomerStandardActivity.class, bundle);
            } else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
        }
    }

    /**
     * Closes the indicator the request started: refresh completion for 266, load-more completion
     * for 276.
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

}
