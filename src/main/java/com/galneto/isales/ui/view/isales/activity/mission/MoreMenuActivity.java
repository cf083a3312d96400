/*
 * Shows one paged list of customers or test drives, picked by the "moreType" extra and fetched
 * from the server ten rows at a time. getBundleExtras reads the filters, and initViewsAndEvents
 * picks the adapter and endpoint and then posts an automatic pull-to-refresh. The refresh and
 * load-more callbacks both set currentPage and EVENT_TAG before sending a request built by
 * genenateParams. When the reply arrives, the EVENT_TAG taken with its request decides whether the
 * list is replaced or appended (a load-more answered after a newer refresh began is dropped) and
 * which spinner closeLoad stops. The record and order adapters share mData, test drives use
 * mTestDriverData, and tapping a row opens a customer screen chosen by the row's level.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.TodayListOrderAdapter;
import com.galneto.isales.adapter.mission.TodayListRecordAdapter;
import com.galneto.isales.adapter.mission.TodayListTestDriveAdapter;
import com.galneto.isales.bean.mission.TodayListEntity;
import com.galneto.isales.bean.mission.TodayTestDriveEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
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

/**
 * The toolbar's left button closes the screen through onLeftClick, and LoadMoreListView calls
 * onLoadMore when the user scrolls to its footer.
 */
public class MoreMenuActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener, LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    /**
     * ===========================================================
     * 请求成功之后的数据响应标志：
     * ①、LoadView的隐藏和显示
     * ②、刷新数据和加载更多数据的依据
     * ③、ListView的Footer的显示和隐藏
     * ===========================================================
     */
    private int EVENT_TAG = 266;
    private String saleId;//销售顾问ID
    private String searchKey;//关键字（根据姓名或手机号搜索）
    private String startDate;//查询开始日期
    private String endDate;//查询结束日期
    private int searchType;//查询时间范围类型
    /**
     * Must be present in the extras: getBundleExtras, initViewsAndEvents and every request path
     * call equals on it, so a missing value throws NullPointerException before anything loads.
     */
    private String moreType;//调用更多的类型（RECORD、DEAL、ORDER、STORE、TESTDRIVE）
    /**
     * Read only when moreType is ORDER and sent only in the ORDER parameters; for every other type
     * it stays null.
     */
    private String orderStatus;
    private TodayListTestDriveAdapter mTestDriverAdapter;
    /**
     * 今日跟进
     **/
    private TodayListRecordAdapter mAdapter;
    /**
     * 定金
     **/
    private TodayListOrderAdapter mTodayListOrderAdapter;
    /**
     * Backs both the record adapter and the order adapter. It is only changed through clear and
     * addAll, each followed by notifyDataSetChanged on the adapter that was built over it.
     */
    private List<TodayListEntity.DatasBean> mData = new ArrayList<>();
    /**
     * Rows for the TESTDRIVE type only; onItemClick reads this list instead of mData when moreType
     * is TESTDRIVE.
     */
    private List<TodayTestDriveEntity.DatasBean> mTestDriverData = new ArrayList<>();
    /**
     * 当前页码
     **/
    private int currentPage = 1;
    /**
     * The starting value is the endpoint shared by RECORD, DEAL and ORDER. getMoreUrl overwrites
     * it before the first request, and because that switch has no default, any other moreType
     * keeps this value.
     */
    private String MoreUrl = "https://restapi.example/spark/rest/sales/intention_customer/getICGroupListBySaleId";
    /**
     * Placeholder header for an empty result. The refresh methods add it when their list ends up
     * empty and remove it once rows exist.
     */
    private View mLoadView;

    @Override
    protected BaseCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_menu;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getInt returns 0 when "searchType" is absent; the string extras come back null and are
        // then sent as null parameter values.
        searchType = extras.getInt("searchType");
        saleId = extras.getString("saleId");
        searchKey = extras.getString("searchKey");
        startDate = extras.getString("startDate");
        endDate = extras.getString("endDate");
        moreType = extras.getString("moreType");
        // orderStatus is only looked up for ORDER, because genenateParams only sends it for that
        // type.
        if (moreType.equals("ORDER"))
            orderStatus = extras.getString("orderStatus");
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setOnLeftClickListener(this);
        // Inflated with no parent because it is only ever attached as a list header by the refresh
        // methods.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        // ORDER and the default branch both build their adapter over mData, so onItemClick can
        // read mData for every type except TESTDRIVE.
        if (moreType.equals("TESTDRIVE")) {
            mTestDriverAdapter = new TodayListTestDriveAdapter(mContext, mTestDriverData);
            loadMoreListView.setAdapter(mTestDriverAdapter);

        } else if (moreType.equals("ORDER")) {
            mTodayListOrderAdapter = new TodayListOrderAdapter(mContext, mData);
            loadMoreListView.setAdapter(mTodayListOrderAdapter);
        } else {
            mAdapter = new TodayListRecordAdapter(mContext, mData);
            loadMoreListView.setAdapter(mAdapter);
        }
        // getMoreUrl must run before autoRefresh, because the request that the refresh triggers
        // reads MoreUrl.
        getMoreUrl();
        autoRefresh();
        switchSkin();
    }

    private void switchSkin() {
        // When the inherited isHaima flag is set, the toolbar uses the _haima colour and icon
        // resources; otherwise it uses the default ones.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
            mToolbar.setRightImage(R.mipmap.ic_common_help_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
            mToolbar.setRightImage(R.mipmap.ic_common_help);
        }
    }

    private void getMoreUrl() {
        // RECORD, DEAL and ORDER share one endpoint, while STORE and TESTDRIVE each have their
        // own. TESTDRIVE replies are parsed as TodayTestDriveEntity and all others as
        // TodayListEntity.
        switch (moreType) {
            case "RECORD":
                MoreUrl = "https://restapi.example/spark/rest/sales/intention_customer/getICGroupListBySaleId";
                break;
            case "DEAL":
                MoreUrl = "https://restapi.example/spark/rest/sales/intention_customer/getICGroupListBySaleId";
                break;
            case "ORDER":
                MoreUrl = "https://restapi.example/spark/rest/sales/intention_customer/getICGroupListBySaleId";
                break;
            case "STORE":
                MoreUrl = "https://restapi.example/spark/rest/sales/intention_customer/getComeCustomerListStatBySaleId";
                break;
            case "TESTDRIVE":
                MoreUrl = "https://restapi.example/spark/rest/intention/getTestDriveListBySalesId";
                break;
        }
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The empty defaults are kept when the position is past the end of the list, so the bundle
        // then carries empty strings rather than stale values.
        String icustomerId = "";
        String level = "";
        // Non-test-drive rows supply their id through getId, while test-drive rows use
        // getCustomerid; both are sent under the same "intentionCustomerId" key.
        if (!moreType.equals("TESTDRIVE")) {
            if (mData.size() > position) {
                icustomerId = mData.get(position).getId();
                level = mData.get(position).getLevel();
            }
        } else {
            if (mTestDriverData.size() > position) {
                icustomerId = mTestDriverData.get(position).getCustomerid();
                level = mTestDriverData.get(position).getLevel();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("intentionCustomerId", icustomerId);
        bundle.putString("level", level);
        // Only LevelO or LevelD together with versionType 0 opens CustomerStandardActivity. Every
        // other combination opens CustomerRecordActivity; for example, level "LevelA" goes there
        // whatever the version is.
        if (level.equals("LevelO") || level.equals("LevelD")) {
            if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                readyGo(CustomerStandardActivity.class, bundle);
            } else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
        } else {
            readyGo(CustomerRecordActivity.class, bundle);
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }


    /**
     * 开始就开始触发
     **/
    private void autoRefresh() {
        // The refresh is posted on the layout's queue with a 100 ms delay instead of running
        // inside initViewsAndEvents. It then reaches onRefresh through mOnRefreshListener, just
        // like a manual pull.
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
     * 下拉刷新，回调里面从服务端刷新数据
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Both a manual pull and autoRefresh end up here, so every first page goes through
            // onRefresh.
            onRefresh();
        }
    };

    /**
     * 执行刷新操作
     */
    public void onRefresh() {
        // Going back to page 1 and tag 266 makes the reply replace the list instead of appending
        // to it.
        currentPage = 1;
        EVENT_TAG = 266;
        if (moreType.equals("TESTDRIVE")) {
            onRequestTestDriveQueryData();
        } else {
            onRequestQueryData();
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request so genenateParams sends the next pageNumber. For
        // example, after a refresh sets page 1, the first load-more asks for page 2 and tag 276
        // makes its reply append.
        currentPage = currentPage + 1;
        EVENT_TAG = 276;
        if (moreType.equals("TESTDRIVE")) {
            onRequestTestDriveQueryData();
        } else {
            onRequestQueryData();
        }
    }


    /**
     * Builds the parameters from the current state, then sends a GET to MoreUrl tagged with this
     * activity so that onDestroy can cancel it.
     */
    public void onRequestQueryData() {
        HttpParams params = genenateParams();
        final int requestTag = EVENT_TAG;
        // Sets a 10-second connect timeout on the shared client instance each time, before the
        // request is built.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils
                .get(MoreUrl)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<TodayListEntity>(MoreMenuActivity.this, TodayListEntity.class) {
                    @Override
                    public void onSuccess(TodayListEntity response, Call call, Response httpResponse) {
                        if (response != null) {
                            if (tvTotal != null) {
                                tvTotal.setVisibility(View.VISIBLE);
                                // Shows the server's overall count rather than the number of rows
                                // loaded; for example, totalSize 37 gives "共计37条" even when only
                                // 10 rows are shown.
                                tvTotal.setText("共计" + response.getTotalSize() + "条");
                            }
                            // requestTag is read when the request is sent; a load-more answered
                            // after a newer refresh began is dropped.
                            if (requestTag == 266) {
                                if (moreType.equals("ORDER")) {
                                    refreshOrderListData(response);
                                } else {
                                    refreshListData(response);
                                }
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                if (moreType.equals("ORDER")) {
                                    addMoreOrderListData(response);
                                } else {
                                    addMoreListData(response);
                                }
                            }
                        }
                        // Runs even when the response is null, so the refresh header or load-more
                        // footer always stops spinning on success.
                        closeLoad(requestTag);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base class handles the error first, then a failed load-more steps
                        // the page back and closeLoad stops the indicator of this request's tag.
                        super.onError(call, response, e);
                        if (requestTag == 276 && EVENT_TAG == 276) {
                            currentPage--;
                        }
                        closeLoad(requestTag);
                    }
                });
    }

    /**
     * Appends one ORDER page to mData and decides whether another page may exist.
     */
    private void addMoreOrderListData(TodayListEntity response) {
        if (mTodayListOrderAdapter != null) {
            if (response.getDatas() != null) {
                mData.addAll(response.getDatas());
                mTodayListOrderAdapter.notifyDataSetChanged();
            }
        }
        if (null != loadMoreListView) {
            // A page is full when it holds 10 rows, the pageSize that genenateParams sends. With
            // 37 total rows, the pages hold 10, 10, 10 and 7, so the fourth page switches
            // load-more off.
            if (response.getDatas() != null && response.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    /**
     * Replaces mData with the first ORDER page, sets load-more from the page size, and toggles the
     * empty placeholder.
     */
    private synchronized void refreshOrderListData(TodayListEntity response) {
        if (mTodayListOrderAdapter != null) {
            if (response.getDatas() != null) {
                //如果不清空，前面的数据也在
                mData.clear();
                mData.addAll(response.getDatas());
                mTodayListOrderAdapter.notifyDataSetChanged();
            }
        }
        if (null != loadMoreListView) {
            if (response.getDatas() != null && response.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
        // Checking the header count keeps mLoadView from being added twice or removed when it
        // isn't there. An empty first page adds it, and a later non-empty refresh removes it.
        if (mData.size() > 0) {
            if (loadMoreListView.getHeaderViewsCount() > 0)
                loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0) {
            if (loadMoreListView.getHeaderViewsCount() <= 0)
                loadMoreListView.addHeaderView(mLoadView);
        }
    }


    /**
     * Follows the same flow as onRequestQueryData, but parses TodayTestDriveEntity and fills the
     * test-drive list instead.
     */
    public void onRequestTestDriveQueryData() {
        HttpParams params = genenateParams();
        final int requestTag = EVENT_TAG;
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils
                .get(MoreUrl)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<TodayTestDriveEntity>(MoreMenuActivity.this, TodayTestDriveEntity.class) {
                    @Override
                    public void onSuccess(TodayTestDriveEntity response, Call call, Response httpResponse) {
                        if (response != null) {
                            if (tvTotal != null) {
                                tvTotal.setVisibility(View.VISIBLE);
                                tvTotal.setText("共计" + response.getTotalSize() + "条");
                            }
                            if (requestTag == 266) {
                                refreshTestDrvierListData(response);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListTestDriverData(response);
                            }
                        }
                        closeLoad(requestTag);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (requestTag == 276 && EVENT_TAG == 276) {
                            currentPage--;
                        }
                        closeLoad(requestTag);
                    }
                });
    }


    /**
     * 上啦加载更多数据
     */
    private void addMoreListTestDriverData(TodayTestDriveEntity response) {
        // Appends a test-drive page; the full-page check below uses the same 10-row rule as the
        // other list types.
        if (mTestDriverAdapter != null) {
            if (response.getDatas() != null) {
                mTestDriverData.addAll(response.getDatas());
                mTestDriverAdapter.notifyDataSetChanged();
            }
        }
        if (null != loadMoreListView) {
            if (response.getDatas() != null && response.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    /**
     * Replaces the test-drive rows with the first page and shows the empty placeholder when none
     * are returned.
     */
    private void refreshTestDrvierListData(TodayTestDriveEntity response) {
        if (mTestDriverAdapter != null) {
            if (response.getDatas() != null) {
                mTestDriverData.clear();
                mTestDriverData.addAll(response.getDatas());
                mTestDriverAdapter.notifyDataSetChanged();
            }
        }
        if (null != loadMoreListView) {
            if (response.getDatas() != null && response.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
        if (mTestDriverData.size() > 0) {
            if (loadMoreListView.getHeaderViewsCount() > 0)
                loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mTestDriverData.size() <= 0) {
            if (loadMoreListView.getHeaderViewsCount() <= 0)
                loadMoreListView.addHeaderView(mLoadView);
        }
    }


    /**
     * 生成请求参数
     *
     * @return
     */
    private HttpParams genenateParams() {
        // Every type sends sessionKey, pageSize 10, pageNumber from currentPage, searchKey and the
        // date range. STORE leaves out searchType, TESTDRIVE sends searchRange instead of dateType
        // and salesId instead of saleId, and ORDER adds orderStatus. An unknown moreType gets
        // empty parameters.
        HttpParams params = new HttpParams();
        switch (moreType) {
            case "DEAL":
                params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                // This page size has to match the size()==10 checks that decide whether load-more
                // stays enabled.
                params.put("pageSize", "10");
                params.put("pageNumber", currentPage + "");
                params.put("dateType", "4");
                params.put("searchType", searchType + "");
                params.put("saleId", saleId);
                params.put("searchKey", searchKey);
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                break;
            case "STORE"://集客
                params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                params.put("pageSize", "10");
                params.put("pageNumber", currentPage + "");
                params.put("dateType", "4");
                params.put("saleId", saleId);
                params.put("searchKey", searchKey);
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                break;
            case "TESTDRIVE"://试乘试驾
                params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                params.put("pageSize", "10");
                // currentPage is 1 after a refresh and grows by one with each load-more, e.g. "3"
                // on the second load-more.
                params.put("pageNumber", currentPage + "");
                params.put("searchRange", "3");
                params.put("salesId", saleId);
                params.put("searchKey", searchKey);
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                break;
            case "RECORD"://跟进
                params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                params.put("pageSize", "10");
                params.put("pageNumber", currentPage + "");
                params.put("dateType", "4");
                params.put("searchType", searchType + "");
                params.put("saleId", saleId);
                params.put("searchKey", searchKey);
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                break;
            case "ORDER"://定金
                params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                params.put("pageSize", "10");
                params.put("pageNumber", currentPage + "");
                params.put("dateType", "4");
                params.put("searchType", searchType + "");
                params.put("saleId", saleId);
                params.put("searchKey", searchKey);
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                params.put("orderStatus", orderStatus);
                break;
        }

        return params;
    }

    /**
     * 上啦加载更多数据
     */
    private void addMoreListData(TodayListEntity response) {
        // Appends a record page for the RECORD, DEAL and STORE types; ORDER pages go through
        // addMoreOrderListData instead.
        if (mAdapter != null) {
            if (response.getDatas() != null) {
                mData.addAll(response.getDatas());
                mAdapter.notifyDataSetChanged();
            }
        }
        if (null != loadMoreListView) {
            if (response.getDatas() != null && response.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }


    /**
     * 刷新数据的时候，替换数据
     */
    private void refreshListData(TodayListEntity response) {
        // Replaces mData with the first page for the non-order, non-test-drive types, then updates
        // load-more and the placeholder.
        if (mAdapter != null) {
            if (response.getDatas() != null) {
                //如果不清空，前面的数据也在
                mData.clear();
                mData.addAll(response.getDatas());
                mAdapter.notifyDataSetChanged();
            }
        }
        if (null != loadMoreListView) {
            if (response.getDatas() != null && response.getDatas().size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
        if (mData.size() > 0) {
            if (loadMoreListView.getHeaderViewsCount() > 0)
                loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0) {
            if (loadMoreListView.getHeaderViewsCount() <= 0)
                loadMoreListView.addHeaderView(mLoadView);
        }
    }


    /**
     * 结束刷新和加载更多
     */
    private void closeLoad(int tag) {
        // Tag 266 stops the pull-to-refresh header and tag 276 stops the load-more footer; any
        // other value stops neither.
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this activity's tag, the tag set in both request
        // methods.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
