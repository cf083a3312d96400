/*
 * Shows one tab of a paged follow-up list. It reads the tab index from its arguments, loads pages
 * of ten entries from the server, and lets the user narrow them by a time window and by a level
 * picked in the host activity's drawer. Every load goes through getCommonListData, which reads the
 * shared fields searchType, mCurrentPage, filterLevel and salesId. onRefresh and onLoadMore set
 * the page and the EVENT_TAG mode first, and the response callback uses that mode to either
 * replace or extend mData and to stop the matching indicator. The host must be a
 * FollowUpSingleActivity that exposes the drawer and menu fragment used here.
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
import com.galneto.isales.adapter.FollowUpListAdapter;
import com.galneto.isales.bean.FollowUpListEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.ui.view.isales.activity.mission.FollowUpSingleActivity;
import com.galneto.isales.ui.view.isales.fragment.CustomerMenuFragment;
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
 * 跟进单
 */
public class FollowUpSingleFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener, CustomerMenuFragment.OnLevelSelectListener {
    // 266 = 下拉刷新, 276 = 加载更多
    private int EVENT_TAG = 266;
    /**
     * 参数Key
     */
    private static final String ARG_TAB_NAME = "tab_search_type";
    /**
     * Bound view fields become null once the bindings are cleared, which is why the response
     * callbacks check them before use.
     */
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount; // 跟进单数量
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    /**
     * 转圈
     */
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    /**
     * ListView
     */
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    /**
     * 空白页
     */
    private View mLoadView;

    /**
     * Host activity, cast in initViewsAndEvents; it supplies salesId, the level-menu fragment and
     * the drawer, so any other host makes that cast throw.
     */
    private FollowUpSingleActivity mActivity;
    /**
     * 适配器
     */
    private FollowUpListAdapter mAdapter;
    /**
     * 数据
     */
    private List<FollowUpListEntity.DatasBean> mData = new ArrayList<>();
    /**
     * 当前页数
     */
    private int mCurrentPage = 1;
    /**
     * 查询类型
     */
    private int searchType;
    // 查询分组
    private String searchName = "";
    /**
     * Sent as saleId on every request; it is read once from the host when the views are set up.
     */
    private String salesId;  // 销售Id
    // 筛选级别（默认全部）
    private String filterLevel = "";
    /**
     * 时间筛选弹窗
     */
    private TitlePopup titlePopup;
    /**
     * Offers the pending windows (searchType 0 and 4), while titlePopup offers the done windows 1
     * to 3; onClick picks between them by the current searchType.
     */
    private TitlePopup todoPopup;

    public FollowUpSingleFragment() {
    }

    /**
     * Stores the tab index under ARG_TAB_NAME; initViewsAndEvents reads it back as the first
     * searchType, so tab 0 starts at type 0 and tab 1 starts at type 1.
     */
    public static FollowUpSingleFragment newInstance(int index) {
        FollowUpSingleFragment fragment = new FollowUpSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_NAME, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        searchType = getArguments().getInt(ARG_TAB_NAME);
        // Tab 0 uses the level group "fus1" and any other tab uses "fus2"; the same key registers
        // this fragment with the shared menu and is handed back to that menu when the drawer
        // opens.
        searchName = (searchType == 0) ? "fus1" : "fus2";
        mActivity = (FollowUpSingleActivity) getActivity();
        salesId = mActivity.getSalesId();
        mActivity.mCustomerMenuFragment.setOnLevelSelectListener(searchName, this);
        // 初始化筛选弹窗
        titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 给标题栏弹窗添加子类
        titlePopup.addAction(new ActionItem(getActivity(), "今天", R.mipmap.ic_title_today));
        titlePopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        titlePopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
        // Maps popup rows to the done windows: today becomes 1, seven days becomes 2, a month
        // becomes 3; an unlisted position keeps the old type but still reloads.
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                switch (position) {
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

        // 初始化筛选弹窗
        todoPopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 给标题栏弹窗添加子类
        todoPopup.addAction(new ActionItem(getActivity(), "今天&过期", R.mipmap.ic_title_today));
        todoPopup.addAction(new ActionItem(getActivity(), "未来7天", R.mipmap.ic_title_today));
        // Row 0 (today and overdue) selects type 0 and row 1 (next seven days) selects type 4.
        todoPopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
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

        // Empty-page view, inflated without a parent; refreshListData adds it as a list header
        // only while mData is empty.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        // 下拉刷新
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        // 加载更多
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new FollowUpListAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        // The first load goes through the refresh layout so the spinner shows; the layout's
        // handler, mOnRefreshListener, then calls onRefresh.
        autoRefresh();
    }

    /**
     * Called by the shared menu fragment after a level pick: closes the drawer, treats a null
     * level as "" (all levels) and reloads page 1 directly, without the pull-down animation.
     */
    @Override
    public void onLevelSelect(String level, String name) {
        mActivity.mDrawerCustomerLayout.closeDrawers();
        if (level != null) {
            filterLevel = level;
        } else {
            filterLevel = "";
        }
        onRefresh();
    }

    @OnClick({R.id.ibFilter, R.id.ibFilterLevel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibFilter:
                // Types 0 and 4 are the pending windows and get their own popup, and types 1 to 3
                // get the done-window popup, so the user can only switch within the current kind.
                if (searchType == 0 || searchType == 4) {
                    todoPopup.show(view);
                } else {
                    titlePopup.show(view);
                }
                break;

            case R.id.ibFilterLevel:
                // Primes the shared menu with the current level, layout type 0 and this tab's
                // group key before opening the drawer.
                mActivity.mCustomerMenuFragment.setLevelId(filterLevel);
                mActivity.mCustomerMenuFragment.setLayoutType(0);
                mActivity.mCustomerMenuFragment.setLevelType(searchName);
                mActivity.onOpenCustomerDrawer();
                break;
        }
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside mData; while the empty-page header is shown mData is empty, so
        // a tap on it does nothing.
        if (mData.size() > 0 && position < mData.size() && position >= 0) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("CustomerEntity", ParseUtils.followToCustomerEntity(mData.get(position)));
            mBundle.putBoolean("isKey", true);
            UserEntity entity = UserUtils.getInstance(mContext).getUser();
            if (entity != null) {
                // Entries at LevelO or LevelD open CustomerStandardActivity unless the user's
                // version type is 1; every other case opens CustomerRecordActivity, and with no
                // stored user nothing opens.
                if (entity.getVersionType() != 1 && (mData.get(position).getLevel().equals("LevelO") || mData.get(position).getLevel().equals("LevelD"))) {
                    readyGo(CustomerStandardActivity.class, mBundle);
                } else {
                    readyGo(CustomerRecordActivity.class, mBundle);
                }
            }
        }
    }

    /**
     * Both visibility hooks reload page 1 without the spinner, so the list and the count are
     * fetched again each time the tab becomes visible.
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
     * Posts the trigger 100 ms later on the layout's message queue and does nothing when the
     * layout is unbound.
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_follow_up_single;
    }

    /**
     * Resets to page 1 and marks the load as a refresh, so the response replaces the list and ends
     * the pull spinner.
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

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            FollowUpSingleFragment.this.onRefresh();
        }
    };

    /**
     * 从服务器下载数据
     */
    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "" + searchType);
        params.put("pageNumber", "" + mCurrentPage);
        // pageSize is fixed at 10, and addMoreListData and refreshListData rely on that number to
        // decide whether another page may exist.
        params.put("pageSize", "" + 10);
        params.put("saleId", salesId);
        params.put("levels", filterLevel);
        final int requestTag = EVENT_TAG;
        // Sets a 10-second connect timeout on the shared OkHttpUtils instance, so it also applies
        // to other requests made through that instance.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.sales-app.example/spark/rest/track/getTrackListBySaleId").
                tag(this).
                params(params).
                execute(new JsonCallback<FollowUpListEntity>(getActivity(), FollowUpListEntity.class) {
                    @Override
                    public void onSuccess(FollowUpListEntity entity, Call call, Response response) {
                        if (entity != null) {
                            if (tvTotalCount != null) {
                                // The count label follows searchType at response time; a type
                                // outside 0 to 4 leaves the previous text.
                                switch (searchType) {
                                    case 0:
                                        tvTotalCount.setText("今天&过期待跟进共" + entity.getTotalSize() + "条");
                                        break;
                                    case 1:
                                        tvTotalCount.setText("今日已跟进" + entity.getTotalSize() + "条");
                                        break;
                                    case 2:
                                        tvTotalCount.setText("7天内已跟进" + entity.getTotalSize() + "条");
                                        break;
                                    case 3:
                                        tvTotalCount.setText("1月内已跟进" + entity.getTotalSize() + "条");
                                        break;
                                    case 4:
                                        tvTotalCount.setText("未来7天待跟进共" + entity.getTotalSize() + "条");
                                        break;
                                }
                            }
                            // requestTag is read when the request is sent; a load-more answered
                            // after a newer refresh began is dropped.
                            if (requestTag == 266) {
                                refreshListData(entity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(entity);
                            }
                        }
                        // Runs even when entity is null, and onError does the same, so the spinner
                        // or footer stops after every reply.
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
     * 加载更多
     *
     * @param entity
     */
    private void addMoreListData(FollowUpListEntity entity) {
        // A page of exactly 10 rows keeps load-more enabled, and fewer rows or null data end it.
        // With 23 results the pages hold 10, 10 and 3, so the third page disables it; with exactly
        // 20, a third request returns 0 rows before it stops.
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

    /**
     * 刷新
     *
     * @param entity
     */
    private void refreshListData(FollowUpListEntity entity) {
        // Replaces rather than appends; when the returned data list is null, mData keeps its old
        // rows.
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
            //控制空页面显示和非空页面显示
            if (mData.size() > 0) {
                // The header-count test assumes mLoadView is the only header, so it is removed
                // once rows exist and added at most once while the list is empty.
                if (loadMoreListView.getHeaderViewsCount() > 0) {
                    loadMoreListView.removeHeaderView(mLoadView);
                }
            } else {
                if (loadMoreListView.getHeaderViewsCount() <= 0) {
                    loadMoreListView.addHeaderView(mLoadView);
                }
            }
        }
    }

    /**
     * 关闭下拉刷新或者加载更多
     */
    private void closeLoad(int tag) {
        // Stops only the indicator that matches the given mode: the pull spinner for a refresh,
        // the footer loader for load-more.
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
