/*
 * Lists completed return visits for one salesperson, taken from the hosting VisitListActivity, in
 * pages of ten, with pull-to-refresh, load-more and a date-range filter. onRefresh and onLoadMore
 * set mCurrentPage and EVENT_TAG and then share getCommonListData. The response callback reads
 * EVENT_TAG to decide whether to replace or append rows and which loading indicator closeLoad
 * stops. The filter popup changes searchType and starts a refresh, and searchType also picks the
 * wording of the total-count label. Tapping a row converts it to a customer entity and opens one
 * of two customer screens, chosen by the user's version type and the row's level.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 已办
 * */
public class VisitListDoneFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener,AdapterView.OnItemClickListener{

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;

    private VisitListAdapter mAdapter;
    /**
     * Shared with mAdapter; a refresh clears and refills it, a load-more appends to it, and it is
     * never reassigned after construction.
     */
    private List<VisitListEntity.DatasBean> mData;
    private View mLoadView;

    // 266: 刷新, 276: 加载更多
    private int EVENT_TAG = 266;
    /**
     * One-based page number; reset to 1 on refresh and incremented before each load-more request.
     */
    private int mCurrentPage = 1;
    /**
     * Holds 1, 2 or 3, set from popup positions 0, 1 and 2; sent as searchType and used to pick
     * the wording of the count label.
     */
    private int searchType = 1;
    private TitlePopup titlePopup;
    /**
     * Sent as saleId on every page request.
     */
    private String salesId;

    public VisitListDoneFragment(){
        mData = new ArrayList<>();
    }
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            VisitListDoneFragment.this.onRefresh();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_list_todo;
    }

    @Override
    protected void initViewsAndEvents() {
        mLoadView = LayoutInflater.from(mContext).inflate(com.galneto.isales.R.layout.layout_list_handle, null, false);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);

        ibFilter.setVisibility(View.VISIBLE);
        //pop
        titlePopup = new TitlePopup(getActivity(),-2,-2);
        titlePopup.addAction(new ActionItem(getActivity(), "今天", R.mipmap.ic_title_today));
        titlePopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        titlePopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Positions 0 to 2 map to searchType 1 to 3. Any other position keeps the previous
                // searchType but still triggers a refresh.
                switch (position){
                    case 0:
                        searchType = 1;
                        break;
                    case 1:
                        searchType = 2;
                        break;
                    case 2:
                        searchType = 3;
                        break;
                }
                autoRefresh();
            }
        });

        // The cast requires the host activity to be VisitListActivity, and it throws otherwise.
        // salesId is assigned only here, so it stays fixed for the fragment's lifetime.
        salesId = ((VisitListActivity)getActivity()).getSalesId();

        mAdapter = new VisitListAdapter(mContext, mData);
        mAdapter.setType(1);
        loadMoreListView.setAdapter(mAdapter);

        // Row taps go to this fragment's own onItemClick, while the filter button is wired through
        // the generated binding.
        loadMoreListView.setOnItemClickListener(this);

        autoRefresh();
    }

    @OnClick({R.id.ibFilter})
    public void onClick(View view) {
        if (view.getId() == R.id.ibFilter) {
            titlePopup.show(view);
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloads from the first page each time the fragment becomes visible again, keeping the
        // current searchType.
        onRefresh();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    private void autoRefresh() {
        // Defers autoRefresh by 100 ms so it runs after view setup; the filter popup also uses
        // this path to show the spinner while reloading.
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    public void onRefresh() {
        // Going back to page 1 with the refresh tag makes the callback replace mData and stop the
        // pull-to-refresh spinner.
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }
    @Override
    public void onLoadMore() {
        // The page moves forward before the request is sent; for example, after the first ten rows
        // the next request asks for page 2, and the load-more tag makes the callback append.
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }
    public void getCommonListData(){
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", ""+ searchType);
        params.put("pageNumber", ""+ mCurrentPage);
        params.put("pageSize", ""+ 10);
        params.put("saleId", salesId);

        final int requestTag = EVENT_TAG;
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        GetRequest request = OkHttpUtils.get("https://api.vendor.example/spark/rest/visittask/getRetainListBySaleId").tag(this)
                .params(params);
        request.execute(new JsonCallback<VisitListEntity>(getActivity(), VisitListEntity.class) {
            @Override
            public void onSuccess(VisitListEntity visitListEntity, Call call, Response response) {
                if (visitListEntity != null) {
                    // searchType picks the wording and getTotalSize supplies the number; for
                    // example, searchType 2 with a total of 37 shows 37 visits within seven days.
                    switch (searchType){
                        case 1:
                            tvTotalCount.setText("今日已回访"+visitListEntity.getTotalSize()+"条");
                            break;
                        case 2:
                            tvTotalCount.setText("7天内已回访"+visitListEntity.getTotalSize()+"条");
                            break;
                        case 3:
                            tvTotalCount.setText("1月内已回访"+visitListEntity.getTotalSize()+"条");
                            break;
                    }

                    // requestTag holds the kind of this request: the refresh value replaces rows
                    // and the load-more value appends them, unless a newer refresh began.
                    if(requestTag == 266){
                        refreshListData(visitListEntity);
                    }else if(requestTag == 276 && EVENT_TAG == 276){
                        addMoreListData(visitListEntity);
                    }

                }
                // Also runs when the body is null, so the active indicator always stops after a
                // successful call.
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
     * A null data list leaves mData unchanged, but load-more is still disabled and the placeholder
     * header is still updated.
     */
    private void refreshListData(VisitListEntity visitListEntity){
        if (mAdapter != null){
            if (visitListEntity.getDatas() != null){
                mData.clear();
                mData.addAll(visitListEntity.getDatas());
                mAdapter.notifyDataSetChanged();
            }
        }
        // Load-more is enabled only when a full page of ten rows came back; for example, 10 rows
        // allow another page, while 7 rows or none mark the end.
        if(visitListEntity.getDatas() != null && visitListEntity.getDatas().size() == 10){
            loadMoreListView.setCanLoadMore(true);
        }else{
            loadMoreListView.setCanLoadMore(false);
        }
        //假如集合有数据移除HeaderView
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            // The header count shows whether mLoadView is attached, so the placeholder is removed
            // only when present and added only when absent.
            loadMoreListView.removeHeaderView(mLoadView);
        }
        //假如集合没有数据加载HeaderView
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }
    /**
     * Appends without touching the placeholder header, which only refreshListData manages.
     */
    private void addMoreListData(VisitListEntity visitListEntity){
        if (mAdapter != null){
            if (visitListEntity.getDatas() != null){
                mData.addAll(visitListEntity.getDatas());
                mAdapter.notifyDataSetChanged();
            }
        }
        // Same full-page rule as in refreshListData: fewer than ten appended rows ends paging.
        if(visitListEntity.getDatas() != null && visitListEntity.getDatas().size() == 10){
            loadMoreListView.setCanLoadMore(true);
        }else{
            loadMoreListView.setCanLoadMore(false);
        }
    }
    /**
     * Stops only the indicator that matches the given tag: the pull-to-refresh layout for a
     * refresh, or the load-more state of loadMoreListView for a page load.
     */
    private void closeLoad(int tag){
        if(tag == 266){
            if(mRefreshLayout != null){
                mRefreshLayout.refreshComplete();
            }
        }else if(tag == 276){
            if(loadMoreListView != null){
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps on an empty list, such as on the placeholder header, are ignored.
        if(mData.size() == 0){
            return;
        }

        VisitListEntity.DatasBean visitListData = mData.get(position);
        Bundle bundle = new Bundle();
        // The row is converted by ParseUtils, so either target screen receives the same
        // CustomerEntity extra, together with isKey set to true.
        bundle.putSerializable("CustomerEntity", ParseUtils.visitToCustomerEntity(visitListData));
        bundle.putBoolean("isKey", true);
        // Version type 1 always opens CustomerRecordActivity. For other versions, rows at level
        // LevelO or LevelD open CustomerStandardActivity and all other rows open
        // CustomerRecordActivity.
        if(UserUtils.getInstance(mContext).getUser().getVersionType() == 1) {
            readyGo(CustomerRecordActivity.class, bundle);
        }else {
            if (mData.get(position).getLevel().equals("LevelO")||mData.get(position).getLevel().equals("LevelD"))
            readyGo(CustomerStandardActivity.class, bundle);
            else readyGo(CustomerRecordActivity.class, bundle);
        }

    }
}
