/*
 * Shows a paged, pull-to-refresh list of finance proxy items for the status passed in the
 * arguments, with a search box and a range filter menu as list headers. initViewsAndEvents reads
 * the status, picks the default range and matching menu, builds the headers and then goes through
 * onCallbackRefresh, which loads only when the finance permission is present. loadData sends the
 * current searchKey, proxyQueryRange, proxyOrderStatus and pageNumber. EVENT_TAG, set by onRefresh
 * or onLoadMore, decides on response whether mData is replaced or appended and which loading
 * indicator closes. EventBus events re-run the permission check and refresh; registration happens
 * in init and is undone in onDestroy.
 */
package com.galneto.isales.ui.view.agency.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.FinanceAdapter;
import com.galneto.isales.bean.FinanceEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.CallbackRefreshEvent;
import com.galneto.isales.ui.event.agency.FinanceEvent;
import com.galneto.isales.ui.view.agency.activity.FinanceDetailsActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.ActionItem;
import com.galneto.isales.widgets.pop.FilterPopup;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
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
 * @description 金融代办
 */

public class FinanceFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    /**
     * Bundle key for the status int, written by newInstance and read back in initViewsAndEvents.
     */
    private static final String ARG_TAB_NAME = "agency_finance";

    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.tvLayerTotal)
    TextView tvLayerTotal;
    @BindView(R.id.mNotDataLayout)
    LinearLayout mNotDataLayout;
    @BindView(R.id.tvHint)
    TextView tvHint;

    /**
     * 代办状态，为 0 时使用今日/未来筛选，否则使用时间范围筛选
     */
    private int proxyOrderStatus;
    /**
     * Both views become list headers at positions 0 and 1, which is why item clicks subtract 2 to
     * index mData.
     */
    private View mSearchView, mTotalView;
    private TextView tvTotal;
    private EditText etSearch;
    private ImageButton btnReset, btnFilter;
    private FilterPopup mFilterPopup;

    /**
     * Updated by the scroll-state callback; while true, onScroll skips the floating total logic.
     */
    private boolean isScrollIdle = true;
    /**
     * Top of the total header converted to dp; compared against titleViewHeight, which stays 0 in
     * this class.
     */
    private int filterViewTopSpace;
    private View itemHeaderFilterView;
    private int titleViewHeight = 0;
    /**
     * The adapter is built over mData itself, so every change to mData must be followed by
     * notifyDataSetChanged.
     */
    private FinanceAdapter mAdapter;
    private List<FinanceEntity.DatasBean> mData = new ArrayList<>();
    /**
     * 0x10A marks a page-1 request whose result replaces the list, and 0x114 marks a next-page
     * request whose result is appended. Each request keeps the value it was sent with, and only the
     * latest request's response is applied.
     */
    private int EVENT_TAG = 0x10A;
    /**
     * Incremented for every request sent; a response whose number is no longer the latest only
     * closes its own indicator.
     */
    private int requestSeq = 0;
    private String searchKey = "";
    /**
     * 筛选范围：0 今日&过期，1 未来，2 全部，3 近7天，4 近1个月
     */
    private int proxyQueryRange = 0;
    /**
     * One-based page index, reset to 1 on refresh or when the search box is cleared and
     * incremented on load more; pages are fixed at 10 items.
     */
    private int pageNumber = 1;

    /**
     * 获取FinanceFragment
     */
    public static FinanceFragment newInstance(int status) {
        FinanceFragment fragment = new FinanceFragment();
        Bundle args = new Bundle();
        args.putInt(FinanceFragment.ARG_TAB_NAME, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_agency_common;
    }

    @Override
    protected void initViewsAndEvents() {
        // Any exception thrown while registering is swallowed so that view setup still runs.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        // Status 0 starts at range 0 (today and overdue); any other status starts at range 2
        // (all). These defaults match the first entry of the menu chosen below.
        proxyOrderStatus = getArguments().getInt(ARG_TAB_NAME);
        if (proxyOrderStatus == 0) {
            proxyQueryRange = 0;
        } else {
            proxyQueryRange = 2;
        }
        // Inflated with no parent; must happen before initSearchAndTotal, which looks up the
        // search and total widgets inside these views.
        mSearchView = LayoutInflater.from(mContext).inflate(R.layout.layout_agency_search, null);
        mTotalView = LayoutInflater.from(mContext).inflate(R.layout.layout_agency_total, null);

        initSearchAndTotal();
        initView();

        if (proxyOrderStatus == 0) {
            initSelector();
        } else {
            initSelectorTwo();
        }
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The first load also goes through the permission check instead of calling loadData
        // directly.
        onCallbackRefresh();

    }

    @Subscribe

    public void onEventMainThread(CallbackRefreshEvent event) {
        onCallbackRefresh();
    }

    /**
     * A null tvHint means the bound views are absent, so nothing is touched. With finance
     * permission the hint is hidden and page 1 is reloaded; without it the hint shows and no
     * request is sent.
     */
    public void onCallbackRefresh() {

        if (tvHint==null){
            return;
        }

        //金融
        if (PowerManager.isProxyFinance(mContext)) {

            tvHint.setVisibility(View.GONE);
            onRefresh();
        } else {
            //金融没有开通
            tvHint.setVisibility(View.VISIBLE);

        }
    }

    private void initSearchAndTotal() {
        tvTotal = mTotalView.findViewById(R.id.tvTotal);
        etSearch = mSearchView.findViewById(R.id.etSearch);
        btnReset = mSearchView.findViewById(R.id.btnReset);
        btnFilter = mSearchView.findViewById(R.id.btnFilter);

        etSearch.setFocusable(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles every editor action, not only search. An empty box shows a toast and
                // still consumes the event.
                InputMethodUtils.closeSoftKeyboard((Activity) mContext);
                String content = v.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                }
                // onSearch only stores the keyword and triggers the pull animation; the page reset
                // happens in onRefresh through the refresh handler.
                onSearch(content);
                return true;
            }
        });

        // Clearing the text reloads page 1 without a keyword directly, with no pull animation.
        // Typing only shows the reset button; the search itself waits for the editor action.
        etSearch.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    searchKey = "";
                    pageNumber = 1;
                    EVENT_TAG = 0x10A;
                    loadData();
                    btnReset.setVisibility(View.GONE);
                } else {
                    btnReset.setVisibility(View.VISIBLE);
                }
            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFilterPopup is created after this method runs, in initSelector or
                // initSelectorTwo, but a click can only arrive after that.
                mFilterPopup.show(btnFilter);
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard(getActivity());
                // Emptying the text fires the watcher above, which performs the reload.
                etSearch.setText("");
            }
        });
    }

    private void initView() {

        mRefreshLayout.setPtrHandler(mOnRefreshListener);

        loadMoreListView.setOnLoadMoreListener(this);

        // Header order fixes the positions: search at 0, total at 1.
        loadMoreListView.addHeaderView(mSearchView);
        loadMoreListView.addHeaderView(mTotalView);

        loadMoreListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) {
                    //拖动滚动条时，才执行判断逻辑
                    return;
                }

                if (itemHeaderFilterView == null) {
                    // For firstVisibleItem 0 this takes child 1, the total header; for 1 it takes
                    // child 0. For values above 1 the index is negative and no view is cached.
                    // Once found, the view is kept for later scrolls.
                    itemHeaderFilterView = loadMoreListView.getChildAt(1 - firstVisibleItem);
                }

                if (itemHeaderFilterView != null) {
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }

                // With titleViewHeight 0, the floating total appears once the header's top reaches
                // 0 dp or above the list top, and hides while the header is still below it.
                if (filterViewTopSpace > titleViewHeight) {
                    tvLayerTotal.setVisibility(View.GONE);
                } else {
                    tvLayerTotal.setVisibility(View.VISIBLE);
                }

                // Once the total header has scrolled fully out of view, the floating total always
                // shows.
                if (firstVisibleItem > 1) {
                    tvLayerTotal.setVisibility(View.VISIBLE);
                }

            }
        });

        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header positions 0 and 1 are ignored; for example, position 2 opens mData[0].
                // The status is passed along with the item.
                if (position >= 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DatasBean", mData.get(position - 2));
                    bundle.putInt("status", proxyOrderStatus);
                    readyGo(FinanceDetailsActivity.class, bundle);
                }
            }
        });


        mAdapter = new FinanceAdapter(mContext, mData);
        // The adapter receives the same status that selects the request's proxyOrderStatus.
        mAdapter.setState(proxyOrderStatus);
        loadMoreListView.setAdapter(mAdapter);
    }

    /**
     * Runs on a manual pull and on autoRefresh, so both paths reset to page 1.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    private void initSelector() {
        mFilterPopup = new FilterPopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFilterPopup.addAction(new ActionItem(getActivity(), "今天&过期代办", R.mipmap.ic_title_today));
        mFilterPopup.addAction(new ActionItem(getActivity(), "未来的代办", R.mipmap.ic_title_seven));

        mFilterPopup.setItemOnClickListener(new FilterPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Menu positions 0 and 1 map to ranges 0 and 1; the range is sent with the next
                // request and also selects the label in gethint.
                switch (position) {
                    case 0:
                        proxyQueryRange = 0;
                        break;
                    case 1:
                        proxyQueryRange = 1;
                        break;
                }
                autoRefresh();
            }
        });
    }

    private void initSelectorTwo() {
        mFilterPopup = new FilterPopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFilterPopup.addAction(new ActionItem(getActivity(), "全部", R.mipmap.ic_title_today));
        mFilterPopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        mFilterPopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
        mFilterPopup.setItemOnClickListener(new FilterPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Positions 0, 1 and 2 map to ranges 2, 3 and 4, continuing the numbering used by
                // the first menu.
                switch (position) {
                    case 0:
                        proxyQueryRange = 2;
                        break;
                    case 1:
                        proxyQueryRange = 3;
                        break;
                    case 2:
                        proxyQueryRange = 4;
                        break;
                }
                autoRefresh();
            }
        });
    }

    private void autoRefresh() {
        // Triggers the refresh layout's own refresh after 100 ms; the null check covers views
        // cleared before the delay ends.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.autoRefresh();
                }
            }
        }, 100);
    }

    public void onRefresh() {
        pageNumber = 1;
        EVENT_TAG = 0x10A;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; the append path is chosen through EVENT_TAG.
        pageNumber += 1;
        EVENT_TAG = 0x114;
        loadData();
    }

    private void onSearch(String keyword) {
        searchKey = keyword;
        autoRefresh();
    }

    private void loadData() {
                    final int tag = EVENT_TAG;
                    final int seq = ++requestSeq;
                    // All values are sent as strings; the pageSize of 10 must stay in step with
                    // the size check in isListLoad.
                    HttpParams params = new HttpParams();
                    params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                    params.put("searchKey", searchKey);
                    params.put("proxyQueryRange", "" + proxyQueryRange);
                    params.put("proxyOrderStatus", "" + proxyOrderStatus);
                    params.put("pageSize", "10");
                    params.put("pageNumber", "" + pageNumber);
                    // Sets a 10 s connect timeout on the instance returned by getInstance before
                    // every request.
                    OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
                    OkHttpUtils
                            .get("https://restapi.sales.example/spark/rest/proxy/getFinanceProxyList")
                            .params(params)
                            .execute(new JsonCallback<String>(getActivity(), String.class) {
                                @Override
                                public void onSuccess(String o, Call call, Response response) {
                                    // The body arrives as a raw string and is parsed here with
                                    // Gson; outdated responses are dropped, so EVENT_TAG still
                                    // matches this request.
                                    if (isStale(seq, tag)) {
                                        return;
                                    }
                                    FinanceEntity entity = new Gson().fromJson(o, FinanceEntity.class);
                                    if (EVENT_TAG == 0x10A) {
                                        refreshListData(entity.getDatas());
                                    } else if (EVENT_TAG == 0x114) {
                                        addMoreListData(entity.getDatas());
                                    }
                                    // Steps run in order: enable or disable load more, stop the
                                    // indicator, then update the totals and the empty view from
                                    // the new mData.
                                    isListLoad(entity.getDatas());
                                    closeLoad();
                                    setTotal(entity);
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // On failure the indicator is stopped and a failed next page
                                    // is given back; the current list is left as it was.
                                    super.onError(call, response, e);
                                    if (isStale(seq, tag)) {
                                        return;
                                    }
                                    if (tag == 0x114) {
                                        pageNumber -= 1;
                                    }
                                    closeLoad();
                                }
                            });
    }

    /**
     * A null list leaves the current data untouched. The header total is blanked until setTotal
     * fills it from the same response.
     */
    private void refreshListData(List<FinanceEntity.DatasBean> list) {
        if (mAdapter != null && list != null) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
            tvTotal.setText("");
        }
    }

    /**
     * Appends without clearing; a null list changes nothing.
     */
    private void addMoreListData(List<FinanceEntity.DatasBean> list) {
        if (mAdapter != null && list != null) {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void closeLoad() {
        // Stops the indicator that belongs to the request type, either the pull header or the list
        // footer.
        if (EVENT_TAG == 0x10A) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (EVENT_TAG == 0x114) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    private boolean isStale(int seq, int tag) {
        if (seq == requestSeq) {
            return false;
        }
        if (tag == 0x10A && mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        } else if (tag == 0x114 && loadMoreListView != null) {
            loadMoreListView.onLoadMoreComplete();
        }
        return true;
    }

    private void isListLoad(List<FinanceEntity.DatasBean> list) {
        if (loadMoreListView != null) {
            // A full page of 10 implies more may exist. For a total of 25, pages come back as 10,
            // 10 and 5, and the third page turns loading off. For a total of 20, the third request
            // returns 0 and turns it off.
            if (list != null && list.size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    private void setTotal(FinanceEntity obj) {
        if (tvTotal == null || tvLayerTotal == null || mNotDataLayout == null) {
            return;
        }
        // For example, range 3 with a total of 42 shows the range label followed by 42 and 条. The
        // same text goes to both the header and the floating label.
        tvTotal.setText(gethint() + obj.getTotalSize() + "条");
        tvLayerTotal.setText(gethint() + obj.getTotalSize() + "条");

        // The empty view follows the accumulated mData, not the size of the last page, so an empty
        // appended page keeps it hidden.
        if (mData.size() > 0) {
            mNotDataLayout.setVisibility(View.GONE);
        } else {
            mNotDataLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns a label per proxyQueryRange value 0 to 4; any other value yields an empty prefix.
     */
    private String gethint() {
        if (proxyQueryRange == 0) {
            return "今日&过期代办";
        } else if (proxyQueryRange == 1) {
            return "未来的代办";
        } else if (proxyQueryRange == 2) {
            return "全部代办";
        } else if (proxyQueryRange == 3) {
            return "近7天的代办";
        } else if (proxyQueryRange == 4) {
            return "近1个月的代办";
        } else {
            return "";
        }
    }

    /**
     * Handled the same way as CallbackRefreshEvent: permission check, then a page-1 reload.
     */
    @Subscribe
    public void onEventMainThread(FinanceEvent event) {
        onCallbackRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViewsAndEvents so the destroyed fragment stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }
}
