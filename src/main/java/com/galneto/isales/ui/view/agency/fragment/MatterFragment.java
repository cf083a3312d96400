/*
 * Shows a paged list of agency to-do items, pending or historical depending on the creation
 * argument, with a search box, a filter popup and a running total above it. Every load goes
 * through loadData, which sends the current keyword, range, status and page and then replaces or
 * appends mData depending on EVENT_TAG. It then stops the matching spinner and rewrites the
 * totals. Pull-to-refresh, filter choices, searches and EventBus events all end in a page-1
 * reload, while reaching the list end requests the next page. A permission check gates refreshes.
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
import android.widget.TextView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.MatterAdapter;
import com.galneto.isales.bean.MatterEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.CallbackRefreshEvent;
import com.galneto.isales.ui.event.agency.MatterEvent;
import com.galneto.isales.ui.view.agency.activity.MatterDetailsActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.ActionItem;
import com.galneto.isales.widgets.pop.FilterPopup;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own list-end listener, so onLoadMore is the only path that raises pageNumber above
 * 1.
 */
public class MatterFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    /**
     * Argument key under which newInstance stores the status that initViewsAndEvents reads back
     * into proxyOrderStatus.
     */
    private static final String ARG_TAB_NAME = "agency_matter";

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
     * False while the list is dragged or flung; onScroll only recomputes the floating total bar in
     * that state.
     */
    private boolean isScrollIdle = true;
    /**
     * Threshold in dp that the total header's top is compared with; the shown code never changes
     * it, so the bar appears once that header reaches the list's top edge.
     */
    private int titleViewHeight = 0;
    /**
     * Last measured top of the total header, in dp.
     */
    private int filterViewTopSpace;
    /**
     * The total header row, looked up once and then reused by every later onScroll call.
     */
    private View itemHeaderFilterView;

    private MatterAdapter mAdapter;
    /**
     * Backing list shared with MatterAdapter; index i is shown at list position i + 2 because the
     * two header views come first.
     */
    private List<MatterEntity.DatasBean> mData = new ArrayList<>();
    // 266 = refresh, 276 = load more
    private int EVENT_TAG = 266;

    private View mSearchView;
    private View mTotalView;
    private TextView tvTotal;
    private EditText etSearch;
    /**
     * Empty string means no keyword filter; it is sent as is in every request.
     */
    private String searchKey = "";
    private ImageButton btnFilter;
    private ImageButton btnReset;
    private LinearLayout llAgencySearch;
    private FilterPopup mFilterPopup;

    private int proxyQueryRange = 0;//代办订单查询范围 0=今日&过期,1=未来  2=全部 3=近7天 4=近一个月
    private int proxyOrderStatus = 0; //代办订单状态	 0 = 待办代办，1 = 历史代办

    /**
     * 1-based page index sent with each request; reset to 1 on refresh and raised by one before
     * each load-more request.
     */
    private int pageNumber = 1;

    /**
     * Stores mState as the status argument: 0 builds the pending list, any other value the history
     * list with its three-range filter.
     */
    public static MatterFragment newInstance(int mState) {
        MatterFragment fragment = new MatterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_NAME, mState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_agency_common;
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        // The starting range matches the first entry of the filter built below: 0 for the pending
        // list, 2 for the history list.
        proxyOrderStatus = getArguments().getInt(ARG_TAB_NAME);
        proxyQueryRange = (proxyOrderStatus == 0) ? 0 : 2;

        // Both header views are inflated without a parent so initView can add them to the list;
        // they must exist before initSearchAndTotal looks up their children.
        mSearchView = LayoutInflater.from(mContext).inflate(R.layout.layout_agency_search, null);
        mTotalView = LayoutInflater.from(mContext).inflate(R.layout.layout_agency_total, null);

        initSearchAndTotal();

        initView();
        // Built after the filter button listener, which only reads mFilterPopup when clicked.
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

        // The first load also goes through the permission check rather than calling onRefresh
        // directly.
        onCallbackRefresh();
    }

    @Subscribe
    public void onEventMainThread(CallbackRefreshEvent event) {
        onCallbackRefresh();
    }

    /**
     * Only users passing PowerManager.isProxyMatter get a reload; others see the hint and keep
     * whatever list is already shown. The null checks let an event arrive after the views were
     * released.
     */
    public void onCallbackRefresh() {
        if (PowerManager.isProxyMatter(mContext)) {
            if (tvHint != null) {
                tvHint.setVisibility(View.GONE);
            }
            onRefresh();
        } else {
            if (tvHint != null) {
                tvHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initSearchAndTotal() {
        tvTotal = (TextView) mTotalView.findViewById(R.id.tvTotal);
        etSearch = (EditText) mSearchView.findViewById(R.id.etSearch);
        btnReset = (ImageButton) mSearchView.findViewById(R.id.btnReset);
        btnFilter = (ImageButton) mSearchView.findViewById(R.id.btnFilter);
        llAgencySearch = (LinearLayout) mSearchView.findViewById(R.id.llAgencySearch);

        etSearch.setFocusable(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Handles any editor action, not just the search key; an empty box shows a toast and still
        // returns true, so the action is consumed either way.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                MobclickAgent.onEvent(getActivity(), "ag_searchkey");
                InputMethodUtils.closeSoftKeyboard((Activity) mContext);
                String query = v.getText().toString();
                if (TextUtils.isEmpty(query)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                }
                onSearch(query);
                return true;
            }
        });
        // Clearing the box, by typing or through btnReset, drops the keyword and reloads page 1 at
        // once without the pull spinner; non-empty text only reveals the reset button, since
        // searching waits for the editor action.
        etSearch.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    searchKey = "";
                    pageNumber = 1;
                    EVENT_TAG = 266;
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
                MobclickAgent.onEvent(getActivity(), "ag_doing_select");
                mFilterPopup.show(llAgencySearch);
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.closeSoftKeyboard(getActivity());
                etSearch.setText("");
            }
        });
    }

    private void initView() {
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        // Header order fixes the offsets used below: search view at position 0, total view at
        // position 1, data from position 2.
        loadMoreListView.addHeaderView(mSearchView);
        loadMoreListView.addHeaderView(mTotalView);
        loadMoreListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll also fires while the list is at rest; those calls return early and
                // leave the bar as it is.
                if (isScrollIdle)
                    return;
                // The total header's child index is 1 - firstVisibleItem: with first item 0 it is
                // child 1, and with first item 1 it is child 0. Beyond that the index is negative
                // and no child is found.
                if (itemHeaderFilterView == null)
                    itemHeaderFilterView = loadMoreListView.getChildAt(1 - firstVisibleItem);
                if (itemHeaderFilterView != null) {
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                // Example: with titleViewHeight 0, a header top of 12 dp hides the floating bar,
                // and a top of -3 dp shows it because the header has slid under the top edge.
                if (filterViewTopSpace > titleViewHeight) {
                    tvLayerTotal.setVisibility(View.GONE);
                } else {
                    tvLayerTotal.setVisibility(View.VISIBLE);
                }
                // Once both headers have scrolled away, the bar stays visible whatever the cached
                // top says.
                if (firstVisibleItem > 1) {
                    tvLayerTotal.setVisibility(View.VISIBLE);
                }
            }
        });
        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(getActivity(), "ag_details");
                // Taps on the two headers are ignored; position 5, for example, opens mData.get(3)
                // together with the current status.
                if (position >= 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DatasBean", mData.get(position - 2));
                    bundle.putInt("status", proxyOrderStatus);
                    readyGo(MatterDetailsActivity.class, bundle);
                }
            }
        });
        // The adapter holds mData itself, so later list changes only need notifyDataSetChanged.
        mAdapter = new MatterAdapter(mContext, mData);
        mAdapter.setState(proxyOrderStatus);
        loadMoreListView.setAdapter(mAdapter);
    }

    private void initSelector() {
        mFilterPopup = new FilterPopup(getActivity(), LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mFilterPopup.addAction(new ActionItem(getActivity(), "今天&过期代办", R.mipmap.ic_title_today));
        mFilterPopup.addAction(new ActionItem(getActivity(), "未来的代办", R.mipmap.ic_title_seven));
        // Positions 0 and 1 map to ranges 0 and 1; after a choice the list reloads through the
        // refresh layout, so the pull spinner shows.
        mFilterPopup.setItemOnClickListener(new FilterPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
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
        mFilterPopup = new FilterPopup(getActivity(), LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mFilterPopup.addAction(new ActionItem(getActivity(), "全部", R.mipmap.ic_title_today));
        mFilterPopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
        mFilterPopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
        // Here positions 0 to 2 map to ranges 2, 3 and 4.
        mFilterPopup.setItemOnClickListener(new FilterPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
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

    /**
     * Starts the refresh layout's own refresh after 100 ms; its handler, mOnRefreshListener, then
     * calls onRefresh, so search and filter reloads show the same spinner as a manual pull.
     */
    private void autoRefresh() {
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    /**
     * Setting EVENT_TAG here tells the response handler to replace the list and stop the pull
     * spinner.
     */
    private void onRefresh() {
        pageNumber = 1;
        EVENT_TAG = 266;
        loadData();
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 have loaded, this asks for page 3 and marks the reply for
        // appending.
        pageNumber++;
        EVENT_TAG = 276;
        loadData();
    }

    /**
     * Keeps the keyword for this and all later requests, including load-more pages, until the box
     * is cleared.
     */
    private void onSearch(String query) {
        searchKey = query;
        autoRefresh();
    }

    private void loadData() {
        String api = "/spark/rest/proxy/getBaseProxyList";
        final int requestTag = EVENT_TAG;
        final int requestPage = pageNumber;

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchKey", searchKey);
        params.put("proxyQueryRange", proxyQueryRange + "");
        params.put("proxyOrderStatus", proxyOrderStatus + ""); //0 = 待办代办，1 = 历史代办
        // Page size 10 is the same number isListLoad tests to decide whether another page may
        // exist.
        params.put("pageSize", "10");
        params.put("pageNumber", pageNumber + "");
        // Sets the connect timeout on the shared client instance, so it also applies to later
        // requests.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils
                .get("https://restapi.example" + api)
                .params(params)
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String o, Call call, Response response) {
                        if (isStaleReply(requestTag, requestPage)) {
                            return;
                        }
                        // The order after parsing matters: closeLoad and setTotal read EVENT_TAG
                        // and mData as just updated by the list step.
                        MatterEntity entity = new Gson().fromJson(o, MatterEntity.class);
                        if (EVENT_TAG == 266) {
                            refreshListData(entity.getDatas());
                        } else if (EVENT_TAG == 276) {
                            addMoreListData(entity.getDatas());
                        }
                        isListLoad(entity.getDatas());
                        closeLoad();
                        setTotal(entity);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (isStaleReply(requestTag, requestPage)) {
                            return;
                        }
                        if (requestTag == 276) {
                            pageNumber--;
                        }
                        closeLoad();
                    }
                });
    }

    /**
     * True when a newer request has replaced the one that sent this reply; a replaced load-more
     * still stops its footer unless another load-more now owns it.
     */
    private boolean isStaleReply(int requestTag, int requestPage) {
        if (requestTag == EVENT_TAG && requestPage == pageNumber) {
            return false;
        }
        if (requestTag == 276 && EVENT_TAG != 276 && loadMoreListView != null) {
            loadMoreListView.onLoadMoreComplete();
        }
        return true;
    }

    /**
     * Replaces all rows with the first page; a null list leaves the old rows in place.
     */
    private void refreshListData(List<MatterEntity.DatasBean> datas) {
        if (mAdapter != null && datas != null) {
            mData.clear();
            mData.addAll(datas);
            mAdapter.notifyDataSetChanged();
            // Blanks the header total until setTotal writes the new count for this reply.
            tvTotal.setText("");
        }
    }

    private void addMoreListData(List<MatterEntity.DatasBean> datas) {
        if (mAdapter != null && datas != null) {
            mData.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void closeLoad() {
        // Stops the indicator matching the request kind: the pull spinner for a refresh, the list
        // footer for a load-more. The null checks cover replies that arrive after the views were
        // released.
        if (EVENT_TAG == 266) {
            if (mRefreshLayout != null)
                mRefreshLayout.refreshComplete();
        } else if (EVENT_TAG == 276) {
            if (loadMoreListView != null)
                loadMoreListView.onLoadMoreComplete();
        }
    }

    private void isListLoad(List<MatterEntity.DatasBean> datas) {
        if (loadMoreListView != null) {
            // A full page of 10 may have more behind it; a shorter page ends paging. Example: 23
            // items arrive as pages of 10, 10 and 3, so the third page turns load-more off. With
            // exactly 20 items, a third, empty request is needed before it stops.
            if (datas != null && datas.size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);
            }
        }
    }

    private void setTotal(MatterEntity entity) {
        if (tvTotal != null && tvLayerTotal != null && mNotDataLayout != null) {
            // Both the header and the floating bar show the same text: the range label, then the
            // server total, then the unit. For example, range 3 with a total of 8 gives the
            // seven-day label followed by 8.
            tvTotal.setText(gethint() + entity.getTotalSize() + "条");
            tvLayerTotal.setText(gethint() + entity.getTotalSize() + "条");
            // The empty layout depends on the rows held locally, not on the server total.
            if (mData.size() > 0) {
                mNotDataLayout.setVisibility(View.GONE);
            } else {
                mNotDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the label for the current range; an unknown range gives an empty prefix, leaving
     * only the count and unit.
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
        }
        return "";
    }

    /**
     * A MatterEvent triggers the same permission-checked reload as a CallbackRefreshEvent.
     */
    @Subscribe
    public void onEventMainThread(MatterEvent event) {
        onCallbackRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents, so the destroyed fragment no longer
        // receives refresh events.
        EventBus.getDefault().unregister(this);
    }
}
