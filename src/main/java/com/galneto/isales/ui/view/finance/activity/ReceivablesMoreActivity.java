/*
 * Shows a paged list of finance detail records, filtered by the keyword, date range and collect
 * types taken from the launching bundle, with pull-to-refresh and load-more. Both gestures set
 * currentPage and EVENT_TAG and then call onRequestData, which sends a GET request for pages of 10
 * records. Each callback keeps the tag its request was sent with. A refresh reply replaces the
 * list, a load-more reply is appended to it, and closeLoad then stops the matching spinner. A page
 * of exactly 10 rows allows one more load, and tapping a row opens the detail screen with that
 * record.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.finance.adapter.ReceivablesAdapter;
import com.galneto.isales.ui.view.finance.bean.FinanceDetailBean;
import com.galneto.isales.ui.view.finance.bean.ReceivablesEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：向下钻取页面
 */
public class ReceivablesMoreActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener, LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    private TextView tvNotDataText;
    /**
     * Backing list handed to mAdapter. refreshListData clears and refills this same instance and
     * addMoreListData appends to it, so the adapter always reads the current rows; replacing the
     * reference would cut it off.
     */
    private List<FinanceDetailBean> mListData = new ArrayList<>();
    private ReceivablesAdapter mAdapter;

    /**
     * 1-based page sent as curPage. onRefresh resets it to 1, and onLoadMore raises it before the
     * request. onAfter lowers it again when that load-more fails, so the next load-more asks for
     * the same page.
     */
    private int currentPage = 1;
    private String searchKey;
    private String startDate;
    private String endDate;
    private String collectTypes;

    /**
     * Kind of the latest request: 0x10a for refresh and 0x114 for load-more. Callbacks compare it
     * with the tag captured when their own request was sent.
     */
    private int EVENT_TAG = 0x10a;
    private View mLoadView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // An absent key leaves its field null.
        searchKey = extras.getString("searchKey");
        startDate = extras.getString("startDate");
        endDate = extras.getString("endDate");
        collectTypes = extras.getString("collectTypes");
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.BOTTOM;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receivables_more;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);

        // Empty-result header. It is inflated without a parent so refreshListData can add it as a
        // list header and remove it again.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        tvNotDataText = mLoadView.findViewById(R.id.tvNotDataText);
        tvNotDataText.setText("没有找到搜索内容");

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);

        // 设置适配器
        mAdapter = new ReceivablesAdapter(mContext, mListData);
        loadMoreListView.setAdapter(mAdapter);

        // Triggers the refresh handler, which fetches page 1 as soon as the screen opens.
        this.autoRefresh();  // 开始进来就刷新
        this.switchSkin(); // 切换主题
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rejects positions outside mListData. The empty-result header only appears when the list
        // is empty, and a tap on it is caught by the size check.
        if (0 <= position && mListData.size() != 0 && position < mListData.size()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("FinanceDetailBean", mListData.get(position));
            readyGo(ReceivablesDetailsActivity.class, bundle);
        }
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    private void autoRefresh() {
        if (null != mRefreshLayout) {
            // Posted with a 100 ms delay on the layout's message queue rather than run inside
            // initViewsAndEvents; the null check covers an unbound layout.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    public void onRefresh() {
        currentPage = 1;
        EVENT_TAG = 0x10a;
        onRequestData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before sending; a failed load-more is rolled back in onAfter.
        currentPage++;
        EVENT_TAG = 0x114;
        onRequestData();
    }

    private void onRequestData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("curPage", currentPage+"");
        params.put("perPageSize", "10");
        params.put("keyword", searchKey);
        params.put("beginDate", startDate);
        params.put("endDate", endDate);
        params.put("collectTypes", collectTypes);

        // Sets a 10000 ms connect timeout on the OkHttpUtils singleton, so it also holds for other
        // requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Captured so the callback knows which kind of request it answers even after a later
        // gesture has changed EVENT_TAG.
        final int eventTag = EVENT_TAG;
        GetRequest request = OkHttpUtils.get("https://restapi.vendor.example/spark/rest/finance/findFinanceDetailFoPage")
                .tag(this)
                .params(params);

        request.execute(new JsonCallback<ReceivablesEntity>(this, ReceivablesEntity.class) {
            @Override
            public void onSuccess(ReceivablesEntity r, Call call, Response response) {
                if(r != null){
                    if(tvTotalCount != null){
                        tvTotalCount.setVisibility(View.VISIBLE);

                        // If NumberUtils throws, the catch branch formats with grouping and two
                        // decimals. In a locale that groups with commas, 1234567.5 becomes
                        // 1,234,567.50.
                        try {
                            String money =  NumberUtils.onAmountOfMoneyThree(r.getTotalAmount());
                            tvTotalCount.setText("共" + r.getTotalSize() + "条，共计：" + money + "元");
                        } catch (Exception e) {
                            DecimalFormat df = new DecimalFormat("#,##0.00");
                            String money = df.format(r.getTotalAmount());
                            tvTotalCount.setText("共" + r.getTotalSize() + "条，共计：" + money + "元");
                        }
                    }

                    // A refresh reply always replaces the list. A load-more reply is appended only
                    // while EVENT_TAG is still 0x114, so an older page is not added onto rows from
                    // a newer refresh.
                    if(eventTag == 0x010a){
                        refreshListData(r);
                    }else if(eventTag == 0x0114 && EVENT_TAG == 0x0114){
                        addMoreListData(r);
                    }
                }else{
                    ToastUtils.showToast(mContext, "数据加载失败");
                }

                closeLoad(eventTag);
            }

            @Override
            public void onAfter(ReceivablesEntity t, Exception e) {
                super.onAfter(t, e);
                // Rolls back only a failed load-more that is still the latest request; a failed
                // refresh leaves currentPage at 1.
                if (e != null && eventTag == 0x0114 && EVENT_TAG == 0x0114) {
                    currentPage--;
                }
                closeLoad(eventTag);
            }
        });
    }

    /**
     * 刷新数据
     * @param r
     */
    private void refreshListData(ReceivablesEntity r) {
        if(mAdapter != null && r.getFinanceDetail() != null){
            // 刷新数据
            mListData.clear();
            mListData.addAll(r.getFinanceDetail());
            mAdapter.notifyDataSetChanged();
        }

        if(loadMoreListView != null){
            // 是否有更多的数据
            if(r.getFinanceDetail() != null && r.getFinanceDetail().size() == 10){
                loadMoreListView.setCanLoadMore(true);
            }else{
                loadMoreListView.setCanLoadMore(false);
            }
        }

        // Once rows exist, the empty-result header is removed.
        if(mListData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0){
            loadMoreListView.removeHeaderView(mLoadView);
        }

        // The header is added only when the list is empty and no header is present, so repeated
        // empty refreshes do not stack copies of it.
        if(mListData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * 加载更多
     * @param r
     */
    private void addMoreListData(ReceivablesEntity r) {
        // This branch does not touch the empty-result header, since it only adds rows after page
        // 1.
        if(mAdapter != null && r.getFinanceDetail() != null){
            mListData.addAll(r.getFinanceDetail());
            mAdapter.notifyDataSetChanged();
        }

        if(loadMoreListView != null){
            if(r.getFinanceDetail() != null && r.getFinanceDetail().size() == 10){
                loadMoreListView.setCanLoadMore(true);
            }else{
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    /**
     * Only the two known tags end a spinner; any other value does nothing.
     */
    private void closeLoad(int eventTag) {
        if (eventTag == 0x010a) {
            if (null != mRefreshLayout) {
                mRefreshLayout.refreshComplete();
            }
        } else if (eventTag == 0x0114) {
            if (null != loadMoreListView)
                loadMoreListView.onLoadMoreComplete();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in onRequestData.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics use TAG and start in onResume, paired with the end call in onPause.
        MobclickAgent.onPageStart(TAG); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // 统计页面
        MobclickAgent.onPause(this);
    }


}
