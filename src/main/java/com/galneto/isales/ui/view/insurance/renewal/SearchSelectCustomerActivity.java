/*
 * Lets the user search customers by a typed or dictated keyword, then returns the chosen customer
 * to the caller as an activity result. Keyword search, pull-down refresh, load-more and retry all
 * request data through SearchSelectCustomerPresenter, which answers through onLoadData or
 * onRefreshOrLoadFail. A type argument of 1 replaces the list and 2 appends to it. currentPage is
 * the page cursor these paths share, and mDataList is the single list the adapter shows.
 */
package com.galneto.isales.ui.view.insurance.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.loadmore.LoadMoreAdapter;
import com.galneto.isales.library.widgets.loadmore.OnRetryClickListener;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.ClearEditText;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchSelectCustomerActivity extends BaseActivity implements VoiceToWordUtils.OnVoiceToword, LoadMoreAdapter.OnLoadMoreListener,
        OnRetryClickListener, LoadMoreAdapter.OnRecyclerViewItemClickListener, OnRefreshListener.OnPullDownRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.inputSearchKey)
    ClearEditText etSearchKey;
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @BindView(R.id.mLoadMoreListView)
    RecyclerView mLoadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    private SearchSelectCustomerPresenter mPresenter;
    private SearchSelectCustomerAdapter mAdapter;
    /**
     * The adapter is given this same instance, so each load changes it in place and then notifies
     * the adapter.
     */
    private List<SearchSelectCustomerEntity> mDataList = new ArrayList<>();

    private String searchKey;
    /**
     * Set to 1 on a new search or pull-down and increased on load-more. Retry keeps it as it is,
     * so the page that failed is requested again.
     */
    private int currentPage;

    private VoiceToWordUtils mVoiceUtils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_select_customer;
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new SearchSelectCustomerPresenter(this);
        mVoiceUtils = new VoiceToWordUtils(this, 1);
        mVoiceUtils.setOnVoiceToword(this);

        initThemeSkin();
        initAttributeAndEvent();
        initListView();
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        btnCancel.setTextColor(SkinManager.getInstance().getOsTTextColor());
    }

    private void initAttributeAndEvent() {
        etSearchKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchKey.setFocusable(true);
        // Runs on any editor action, because actionId is not checked. An empty keyword shows a
        // toast and stops there. Otherwise page 1 is requested with type 1, which replaces the
        // list. Both paths return true, which consumes the event.
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodUtils.closeSoftKeyboard(SearchSelectCustomerActivity.this);
                searchKey = v.getText().toString();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                }
                currentPage = 1;
                mPresenter.onRequestSearchData(searchKey, currentPage, 1, true);
                return true;
            }
        });
    }

    private void initListView() {
        mAdapter = new SearchSelectCustomerAdapter(this);
        mAdapter.setData(mDataList);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRetryClickListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mRefreshLayout.setPtrHandler(new OnRefreshListener(this));

        mLoadMoreListView.setLayoutManager(new LinearLayoutManager(this));
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Ignores positions that have no matching entry in mDataList.
        if (position >= mDataList.size()) return;
        // Returns the name, tel, the two identity image paths under sfzzm and sfzbm, and the
        // customer id under id. The caller has to read the result by exactly these keys.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("name", mDataList.get(position).getCustomerName());
        bundle.putString("tel", mDataList.get(position).getTel());
        bundle.putString("sfzzm", mDataList.get(position).getIdentityAnnexPath());
        bundle.putString("sfzbm", mDataList.get(position).getIdentityOppositeAnnexPath());
        bundle.putString("id", mDataList.get(position).getCustomerId());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.btnCancel, R.id.btnVoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVoice:
                mVoiceUtils.show();
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    @Override
    public void onVoice(String voice) {
        // Appends dictated text to what is already typed. The existing text is trimmed first, so
        // "abc " followed by "d" becomes "abcd".
        String content= etSearchKey.getText().toString().trim();
        if (TextUtils.isEmpty(content)) content="";
        etSearchKey.setText(content+voice);
    }

    @Override
    public void onPullDown(PtrFrameLayout frame) {
        // Refresh asks for page 1 with type 1, so a successful reply replaces the whole list.
        currentPage = 1;
        mPresenter.onRequestData(1, 1, false);
    }

    @Override
    public void onLoadMore() {
        // The cursor is advanced before the request; type 2 makes the reply append.
        currentPage += 1;
        mPresenter.onRequestData(currentPage, 2, false);
    }

    @Override
    public void onRetryClick() {
        mPresenter.onRequestData(currentPage, 2, false);
    }

    /**
     * Shows the total, then replaces or appends the data and notifies the adapter. After a refresh
     * the footer goes back to loading so scrolling can fetch more. After an append it switches to
     * no-more once the list holds at least listTotal items. Example: with a total of 25 and 20
     * already shown, appending 5 gives 25, and 25 <= 25 shows no-more.
     */
    public void onLoadData(List<SearchSelectCustomerEntity> datas, int type, int listTotal){
        if (tvTotal != null) tvTotal.setText("共" + listTotal + "条");
        if (type == 1) mDataList.clear();
        mDataList.addAll(datas);
        mAdapter.notifyDataSetChanged();
        if (type == 1) {
            mRefreshLayout.refreshComplete();
            mAdapter.showLoadMoreLoading();
        } else {
            if (listTotal <= mDataList.size()) {
                mAdapter.showOnMoreView(mLoadMoreListView); //显示没有更多
            }
        }
    }

    /**
     * A failed refresh only stops the spinner and keeps the old list. A failed page shows retry,
     * which calls onRetryClick with currentPage unchanged.
     */
    public void onRefreshOrLoadFail(int type){
        if (type == 1) {
            mRefreshLayout.refreshComplete();
        } else {
            mAdapter.showLoadMoreRetry();
        }
    }
}
