/*
 * Searches cost maintenance records by keyword, loads the results ten at a time into a list, and
 * opens the details screen for a tapped record. A search starts from the keyboard action, which
 * stores the key and calls onRefresh, while reaching the end of the list calls onLoadMore. Both
 * set currentPage and EVENT_TAG and then share onRequestData, whose success callback reads
 * EVENT_TAG to either replace or extend mListData. Voice input only appends text to the search box
 * and does not start a search. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.finance.adapter.CostMaintainAdapter;
import com.galneto.isales.ui.view.finance.bean.CostMaintainEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.view.ClearEditText;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 费用维护查询
 */
public class CostMaintainSearchActivity extends BaseBeforeActivity implements LoadMoreListView.OnLoadMoreListener, VoiceToWordUtils.OnVoiceToword {
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.inputSearchKey)
    ClearEditText inputSearchKey;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Last submitted keyword. Every later page request reuses it, so editing the box without
     * submitting does not change what gets paged.
     */
    private String searchKey;
    private List<CostMaintainEntity.CostMaintain> mListData = new ArrayList<>();
    /**
     * Header shown in place of results when a refresh comes back empty. refreshListData adds and
     * removes it.
     */
    private View mLoadView;
    private TextView tvNotDataText;
    /**
     * Page index starting at 1. onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int currentPage = 1;
    private CostMaintainAdapter mAdapter;
    // 266: refresh, 276: load more
    private int EVENT_TAG = 266;
    private VoiceToWordUtils mVoiceToWordUtils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cost_maintain_search;
    }

    @Override
    protected void initViewsAndEvents() {
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        tvNotDataText = (TextView) mLoadView.findViewById(R.id.tvNotDataText);
        tvNotDataText.setText("没有找到搜索内容");
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new CostMaintainAdapter(mContext, mListData);
        loadMoreListView.setAdapter(mAdapter);

        inputSearchKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputSearchKey.setFocusable(true);
        inputSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodUtils.closeSoftKeyboard(CostMaintainSearchActivity.this);
                searchKey = v.getText().toString();
                // Empty input shows a toast and keeps the previous results instead of sending a
                // query.
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                }
                onRefresh();
                return true;
            }
        });
        mVoiceToWordUtils = new VoiceToWordUtils(this, 0);
        mVoiceToWordUtils.setOnVoiceToword(this);
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnVoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnVoice:
                mVoiceToWordUtils.show();
                break;
            default:
                break;
        }
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Ignores taps when the list is empty or the position falls outside mListData.
        if (position < 0 || mListData.size() == 0 || position >= mListData.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The type passed on is the record's cost status minus one, so status 1 gives 0 and status
        // 2 gives 1.
        bundle.putInt("type", mListData.get(position).getCostStatus() - 1);
        bundle.putSerializable("CostMaintain", mListData.get(position));
        readyGo(CostMaintainDetailsActivity.class, bundle);
    }

    public void onRefresh() {
        // Starts over at page 1, and the response will replace the whole list.
        currentPage = 1;
        EVENT_TAG = 266;
        onRequestData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent, so after one refresh the first load more
        // asks for page 2.
        currentPage++;
        EVENT_TAG = 276;
        onRequestData();
    }

    private void onRequestData() {
        // Query parameters are the session key, the page number, a fixed page size of 10 (which
        // the can-load-more checks depend on), searchType and the stored keyword.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        httpParams.put("pageNumber", "" + currentPage);
        httpParams.put("pageSize", "10");
        httpParams.put("searchType", "2");
        httpParams.put("searchKey", searchKey);
        final int requestTag = EVENT_TAG;

        // Connect timeout is 10000 ms, that is 10 seconds.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.example/spark/rest/saleOrder/getSalesOrderCostList")
                .tag(this)
                .params(httpParams)
                .execute(new DialogCallback<CostMaintainEntity>(this, CostMaintainEntity.class) {
                    @Override
                    public void onSuccess(CostMaintainEntity entity, Call call, Response response) {
                        if (entity != null) {
                            // The null checks stop the callback from failing if the bound views
                            // have been cleared by the time it runs.
                            if (tvTotalCount != null) {
                                tvTotalCount.setVisibility(View.VISIBLE);
                                // For example, a total of 23 is shown as 共23条.
                                tvTotalCount.setText("共" + entity.getTotalSize() + "条");
                            }
                            if (requestTag == 266) {
                                refreshListData(entity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(entity);
                            }
                        } else {
                            ToastUtils.showToast(mContext, "数据加载失败");
                        }
                        // closeLoad runs here and again in onAfter, and it acts only for load-more
                        // requests.
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onAfter(CostMaintainEntity entity, Exception e) {
                        super.onAfter(entity, e);
                        // A failed or empty load more steps the page back so it is asked for again.
                        if (requestTag == 276 && EVENT_TAG == 276 && entity == null) {
                            currentPage--;
                        }
                        closeLoad(requestTag);
                    }
                });
    }

    private void refreshListData(CostMaintainEntity entity) {
        // Rows are replaced only when the response carries a list. A null list leaves the old rows
        // in place but still updates the paging flag and the empty header below.
        if (mAdapter != null && entity.getDatas() != null) {
            mListData.clear();
            mListData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView == null) {
            return;
        }
        // Exactly 10 rows means more may exist: 10 rows enables load more and 7 disables it. When
        // the total is a multiple of 10, one extra request returns an empty page and then turns it
        // off.
        if (entity.getDatas() != null && entity.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
        // The header-count checks keep mLoadView from being added twice, or removed when it is not
        // there.
        if (mListData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mListData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    private void addMoreListData(CostMaintainEntity entity) {
        // Appends to the existing rows. The empty header stays as refreshListData left it.
        if (mAdapter != null && entity.getDatas() != null) {
            mListData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView == null) {
            return;
        }
        if (entity.getDatas() != null && entity.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }

    private void closeLoad(int tag) {
        // Only load-more calls end the list's load-more state. For a refresh this method does
        // nothing.
        if (tag == 276) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so their callbacks do not run against a
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onVoice(String s) {
        // Recognised text is appended to the trimmed current text, so "abc " plus "de" gives
        // "abcde". searchKey is not updated, and the user must still trigger the search.
        String text = inputSearchKey.getText().toString().trim();
        text += s;
        inputSearchKey.setText(text);//语音识别之后的设置
    }
}
