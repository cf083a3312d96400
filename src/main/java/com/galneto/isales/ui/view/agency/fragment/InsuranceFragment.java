/*
 * Lists insurance orders for either the to-do tab or the done tab, as chosen by the newInstance
 * argument. Orders are fetched ten at a time from a paged HTTP endpoint into a LoadMoreListView
 * with pull-to-refresh. The search key, the filter range and pageNumber live in fields that
 * loadData reads. Every path (pull, popup filter, search, cleared search, load-more) sets
 * pageNumber and EVENT_TAG first, so the response callback knows whether to replace or append
 * rows. Two header views, search and total, sit above the rows, which shifts list positions by 2.
 * EventBus events re-check the permission and reload.
 */
package com.galneto.isales.ui.view.agency.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.InsuranceAdapter;
import com.galneto.isales.bean.InsuranceEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.CallbackRefreshEvent;
import com.galneto.isales.ui.event.agency.InsuranceEvent;
import com.galneto.isales.ui.view.agency.activity.InsuranceDetailsActivity;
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
 * 保险
 */
public class InsuranceFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    /**
     * Argument key under which newInstance stores the status: 0 for to-do, 1 for done.
     */
    private static final String ARG_TAB_NAME = "agency_insurance";
    /**
     * These two tags only need to differ. They tell the response handler whether to replace the
     * list or append to it.
     */
    private static final int EVENT_TAG_REFRESH = 266;
    private static final int EVENT_TAG_REFRESH_LOAD_MORE = 276;

    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    private EditText etSearch;
    private ImageButton btnReset;
    private ImageButton btnFilter;
    private FilterPopup mFilterPopup;
    private View mSearchView;
    private View mTotalView;
    private TextView tvTotal;
    /**
     * Set by the scroll listener. While it is true, onScroll does nothing, so only real scrolling
     * toggles the floating total.
     */
    private boolean isScrollIdle = true;
    /**
     * The total header row. It is looked up on the first scroll where it is on screen and then
     * reused.
     */
    private View itemHeaderFilterView;
    private int filterViewTopSpace;
    /**
     * This is never changed from 0, so the floating total appears as soon as the total header's
     * top reaches the list's top edge.
     */
    private int titleViewHeight = 0;
    private InsuranceAdapter mAdapter;
    private List<InsuranceEntity.DatasBean> mData = new ArrayList<>();

    /**
     * Set just before each loadData, which keeps a copy for its own request. The response
     * restores that copy before reading it, so overlapping requests each see their own value.
     */
    private int EVENT_TAG = EVENT_TAG_REFRESH;
    private String searchKey = "";
    private int proxyQueryRange = 0;//查询范围： 0 : 今日&过期代办 1：未来的代办 2:全部代办 3:近7天的代办 4:近1个月的代办（查询已代办的保险订单）
    private int proxyOrderStatus = 0;//查询代办状态： 0 : 代办 1：已办（查询已代办的保险订单）
    /**
     * Page numbers start at 1. A refresh resets the page to 1, and each load-more raises it by
     * one.
     */
    private int pageNumber = 1;
    @BindView(R.id.mNotDataLayout)
    LinearLayout mNotDataLayout;
    @BindView(R.id.tvLayerTotal)
    TextView tvLayerTotal;

    /**
     * 构造
     */
    public static InsuranceFragment newInstance(int isClick) {
        InsuranceFragment fragment = new InsuranceFragment();
        Bundle args = new Bundle();
        // The int passed in becomes proxyOrderStatus in initViewsAndEvents.
        args.putInt(ARG_TAB_NAME, isClick);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            // EventBus throws when the same subscriber registers twice. The catch lets a repeated
            // initViewsAndEvents on this instance go on.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        proxyOrderStatus = getArguments().getInt(ARG_TAB_NAME);
        // Each tab starts on the range of its popup's first entry: range 0 (today and overdue) for
        // to-do, range 2 (all) for done.
        proxyQueryRange = proxyOrderStatus == 0 ? 0 : 2;
        // Both headers are inflated without a parent because initView adds them to the list.
        // initSearchAndTotal must run first, since it reads their child views.
        mSearchView = LayoutInflater.from(mContext).inflate(R.layout.layout_agency_search, null);
        mTotalView = LayoutInflater.from(mContext).inflate(R.layout.layout_agency_total, null);
        initSearchAndTotal();
        initView();
        // Picks the filter popup that matches the tab. mFilterPopup is used only when btnFilter is
        // clicked.
        if (proxyOrderStatus == 0) {
            initSelector();
        } else {
            initSelectorTwo();
        }
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The first load also goes through the permission check.
        onCallbackRefresh();
    }

    @Subscribe
    public void onEventMainThread(CallbackRefreshEvent event) {
        onCallbackRefresh();
    }

    public void onCallbackRefresh() {
        // tvHint is null once the views are unbound, so events that arrive afterwards are ignored.
        if (tvHint == null) {
            return;
        }
        // With the permission, the hint is hidden and page 1 reloads. Without it, the hint shows
        // and the list stays as it is.
        if (PowerManager.isProxyInsurance(mContext)) {
            tvHint.setVisibility(View.GONE);
            onRefresh();
        } else {
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    private void initSearchAndTotal() {
        tvTotal = (TextView) mTotalView.findViewById(R.id.tvTotal);
        etSearch = (EditText) mSearchView.findViewById(R.id.etSearch);
        btnReset = (ImageButton) mSearchView.findViewById(R.id.btnReset);
        btnFilter = (ImageButton) mSearchView.findViewById(R.id.btnFilter);
        etSearch.setFocusable(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Casts mContext to Activity, so the fragment must be hosted by an activity.
                InputMethodUtils.closeSoftKeyboard((Activity) mContext);
                // This local variable shadows the field. The field changes only in onSearch, which
                // then refreshes.
                String searchKey = v.getText().toString();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    // Returns true for every editor action, so the key is consumed even when no
                    // search runs.
                    return true;
                }
                onSearch(searchKey);
                return true;
            }
        });
        etSearch.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Emptying the box clears the key and reloads page 1 directly, without the pull
                // animation. Typing text only shows the reset button, and a search runs only on
                // the editor action.
                if (TextUtils.isEmpty(s.toString())) {
                    searchKey = "";
                    pageNumber = 1;
                    EVENT_TAG = EVENT_TAG_REFRESH;
                    loadData();
                    btnReset.setVisibility(View.GONE);
                } else {
                    btnReset.setVisibility(View.VISIBLE);
                }
            }
        });
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFilterPopup.show(btnFilter);
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard(getActivity());
                // Setting the text to empty triggers the watcher above, which does the reload.
                etSearch.setText("");
            }
        });
    }

    private void initView() {
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        loadMoreListView.addHeaderView(mSearchView);
        loadMoreListView.addHeaderView(mTotalView);
        loadMoreListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) return;
                if (itemHeaderFilterView == null) {
                    // Finds the child for list position 1, the total header, relative to the first
                    // visible position. When firstVisibleItem is 0, this is child 1. When it is 1,
                    // this is child 0. Above 1 the index is negative, getChildAt returns null, and
                    // nothing is cached.
                    itemHeaderFilterView = loadMoreListView.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    // Converts the header's top from pixels to dp. Once the top is at or above 0,
                    // the floating total shows.
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                if (filterViewTopSpace > titleViewHeight) {
                    tvLayerTotal.setVisibility(View.GONE);
                } else {
                    tvLayerTotal.setVisibility(View.VISIBLE);
                }
                // Past position 1, both headers have scrolled off, so the floating total always
                // shows.
                if (firstVisibleItem > 1) {
                    tvLayerTotal.setVisibility(View.VISIBLE);
                }
            }
        });
        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are the headers, so position p maps to mData[p - 2]. For
                // example, position 2 is mData[0].
                if (position >= 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DatasBean", mData.get(position - 2));
                    // Passes the tab's status so the details screen knows whether the order is
                    // to-do or done.
                    bundle.putInt("status", proxyOrderStatus);
                    readyGo(InsuranceDetailsActivity.class, bundle);
                }
            }
        });
        mAdapter = new InsuranceAdapter(mContext, mData);
        mAdapter.setState(proxyOrderStatus);
        loadMoreListView.setAdapter(mAdapter);
    }

    /**
     * 筛选弹窗(代办)
     */
    private void initSelector() {
        mFilterPopup = new FilterPopup(getActivity(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mFilterPopup.addAction(new ActionItem(getActivity(), "今天&过期代办", R.mipmap.ic_title_today));
        mFilterPopup.addAction(new ActionItem(getActivity(), "未来的代办", R.mipmap.ic_title_seven));
        // To-do popup entries 0 and 1 set ranges 0 and 1. Any other position leaves the range
        // unchanged but still refreshes.
        mFilterPopup.setItemOnClickListener(new FilterPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                if (position == 0) {
                    proxyQueryRange = 0;
                } else if (position == 1) {
                    proxyQueryRange = 1;
                }
                autoRefresh();
            }
        });
    }

    /**
     * 筛选弹窗（已办）
     */
    private void initSelectorTwo() {
        mFilterPopup = new FilterPopup(getActivity(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mFilterPopup.addAction(new ActionItem(getActivity(), "全部", R.mipmap.ic_title_today));
        mFilterPopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        mFilterPopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
        // Done popup entries 0, 1 and 2 set ranges 2, 3 and 4.
        mFilterPopup.setItemOnClickListener(new FilterPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                if (position == 0) {
                    proxyQueryRange = 2;
                } else if (position == 1) {
                    proxyQueryRange = 3;
                } else if (position == 2) {
                    proxyQueryRange = 4;
                }
                autoRefresh();
            }
        });
    }

    private void autoRefresh() {
        // Starts the layout's own refresh after 100 ms. That shows the pull animation and reaches
        // loadData through onRefreshBegin and onRefresh.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * 刷新
     */
    private void onRefresh() {
        // Starts again from page 1 and marks the result to replace the list.
        pageNumber = 1;
        EVENT_TAG = EVENT_TAG_REFRESH;
        loadData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Asks for the next page. For example, after the first 10 rows, pageNumber goes from 1 to
        // 2 and the result is appended.
        pageNumber++;
        EVENT_TAG = EVENT_TAG_REFRESH_LOAD_MORE;
        loadData();
    }

    /**
     * 搜索
     */
    private void onSearch(String searchKey) {
        this.searchKey = searchKey;
        autoRefresh();
    }

    /**
     * 数据查询
     */
    private void loadData() {
        HttpParams params = new HttpParams();
        // Sends the signed-in user's session key with every request.
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());//SessionKey
        params.put("searchKey", searchKey);//搜索
        params.put("proxyQueryRange", proxyQueryRange + "");//查询范围： 0 : 今日&过期代办 1：未来的代办 2:全部代办 3:近7天的代办 4:近1个月的代办（查询已代办的保险订单）
        params.put("proxyOrderStatus", proxyOrderStatus + "");//查询代办状态： 0 : 代办 1：已办（查询已代办的保险订单）
        // Must match the size check in isListLoad, which treats a full page of 10 as a sign that
        // more pages remain.
        params.put("pageSize", "10");//每页大小
        params.put("pageNumber", pageNumber + "");//页码
        // The connect timeout is 1000 * 10 ms, which is 10 seconds.
        OkHttpUtils.getInstance().setConnectTimeout(1000 * 10);//连接超时
        final int tag = EVENT_TAG;
        final int page = pageNumber;
        OkHttpUtils.get("https://api.sales-service.example/spark/rest/proxy/getInsuranceList")//请求地址
                .params(params)//请求参数
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        InsuranceEntity entity = new Gson().fromJson(json, InsuranceEntity.class);
                        // EVENT_TAG is restored to the value it had when the request was made.
                        EVENT_TAG = tag;
                        if (EVENT_TAG == EVENT_TAG_REFRESH) {
                            refreshListData(entity.getDatas());
                        } else if (EVENT_TAG == EVENT_TAG_REFRESH_LOAD_MORE) {
                            addMoreListData(entity.getDatas());
                        }
                        // Load-more is enabled or disabled first, then the active indicator is
                        // stopped, then the totals and the empty view are updated from the new
                        // mData.
                        isListLoad(entity.getDatas());
                        closeLoad();
                        setTotal(entity);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the spinner stops and a failed load-more page is asked for
                        // again next time. The rows and totals keep their previous values.
                        EVENT_TAG = tag;
                        if (tag == EVENT_TAG_REFRESH_LOAD_MORE && pageNumber == page) {
                            pageNumber--;
                        }
                        closeLoad();
                    }
                });
    }

    private void refreshListData(List<InsuranceEntity.DatasBean> datas) {
        // A null list leaves the current rows untouched.
        if (mAdapter == null || datas == null) {
            return;
        }
        mData.clear();
        mData.addAll(datas);
        mAdapter.notifyDataSetChanged();
        // Cleared here and written again by setTotal after the same response.
        tvTotal.setText("");
    }

    private void addMoreListData(List<InsuranceEntity.DatasBean> datas) {
        if (mAdapter == null || datas == null) {
            return;
        }
        // Appends after the existing rows, so the order across pages follows the server's page
        // order.
        mData.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载完成
     */
    private void closeLoad() {
        // Stops only the indicator for the request type. The null checks cover a response that
        // arrives after the views are unbound.
        if (EVENT_TAG == EVENT_TAG_REFRESH && mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        } else if (EVENT_TAG == EVENT_TAG_REFRESH_LOAD_MORE && loadMoreListView != null) {
            loadMoreListView.onLoadMoreComplete();
        }
    }

    private void isListLoad(List<InsuranceEntity.DatasBean> datas) {
        if (loadMoreListView != null) {
            int size = datas == null ? 0 : datas.size();
            // A full page of 10 keeps load-more on. For 25 orders, the pages hold 10, 10 and 5
            // rows, and the third page turns it off. With exactly 20 orders, one extra request
            // returns 0 rows.
            if (size == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    private void setTotal(InsuranceEntity entity) {
        if (tvTotal != null && tvLayerTotal != null && mNotDataLayout != null) {
            // The label joins the range name, the server's total and "条". For example, range 3
            // with totalSize 12 gives "近7天的代办12条".
            tvTotal.setText(gethint() + entity.getTotalSize() + "条");
            tvLayerTotal.setText(gethint() + entity.getTotalSize() + "条");
            // The empty view depends on the rows now held, not on totalSize.
            if (mData.size() > 0) {
                mNotDataLayout.setVisibility(View.GONE);
            } else {
                mNotDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private String gethint() {
        // Maps proxyQueryRange 0 to 4 to its label. Any other value gives an empty prefix.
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
        }
        return "";
    }

    @Subscribe
    public void onEventMainThread(InsuranceEvent event) {
        onCallbackRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents, so the destroyed fragment stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        // The list, hint, empty view and floating total all come from this layout.
        return R.layout.fragment_agency_common;
    }
}
