/*
 * Keyword search screen for vehicle sources. The user types or dictates a keyword,
 * CarSourceSearchPresenter fetches pages of 10, and onLoadData merges them into mDataList, the
 * list the adapter displays. searchKey is public because the presenter reads it while building
 * each request, so it must be set before onRequestData is called. currentPage tracks the last page
 * requested, and tapping an item opens the details screen with that entity.
 */
package com.galneto.isales.ui.view.isales.carsource;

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
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.utils.view.ViewUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CarSourceSearchActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoadMoreAdapter.OnLoadMoreListener, OnRetryClickListener, LoadMoreAdapter.OnRecyclerViewItemClickListener, VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mLoadMoreListView)
    RecyclerView mLoadMoreListView;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.inputSearchKey)
    ClearEditText etSearchKey;
    private CarSourceAdapter mAdapter;
    private CarSourceSearchPresenter mPresenter;
    private VoiceToWordUtils mVoiceUtils;
    public String searchKey;
    /**
     * The adapter holds this same instance, so the list is only ever changed in place, never
     * replaced.
     */
    private List<CarSourceEntity> mDataList = new ArrayList<>();
    private int currentPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_source_search;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is created first because the search listener set up in initSearch calls
        // it.
        mPresenter = new CarSourceSearchPresenter(this);
        initThemeSkin();
        initListView();
        initSearch();

    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        btnCancel.setTextColor(SkinManager.getInstance().getOsTTextColor());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initListView() {
        mAdapter = new CarSourceAdapter(this);
        mAdapter.setData(mDataList);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRetryClickListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mLoadMoreListView.setLayoutManager(new LinearLayoutManager(this));
        mLoadMoreListView.setAdapter(mAdapter);
    }

    private void initSearch() {
        mVoiceUtils = new VoiceToWordUtils(this, 0);
        mVoiceUtils.setOnVoiceToword(this);
        // The listener below does not check the action id, so any editor action from this field
        // starts a search.
        etSearchKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchKey.setFocusable(true);
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                InputMethodUtils.closeSoftKeyboard(CarSourceSearchActivity.this);
                // Stored before the request because the presenter reads searchKey, not the text
                // field.
                searchKey = textView.getText().toString();
                // An empty keyword shows a toast and returns true, which consumes the action
                // without sending a request.
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                }
                // A new search restarts at page 1, and load type 1 makes onLoadData clear the old
                // results.
                currentPage = 1;
                // load type 1: refresh
                mPresenter.onRequestData(currentPage, 1, true);
                return true;
            }
        });
    }

    @OnClick({R.id.btnVoice})
    public void onClick(View v) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.btnVoice:
                mVoiceUtils.show();
                break;
        }
    }

    @Override
    public void onVoice(String text) {
        // Recognised speech is appended to the existing text rather than replacing it.
        String currentText = ViewUtils.getText(etSearchKey);
        ViewUtils.setText(etSearchKey, currentText + text);
    }

    @Override
    public void onItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        // The position indexes mDataList directly because the adapter displays that same list.
        bundle.putSerializable("entity", mDataList.get(position));
        readyGo(CarSourceDetailsActivity.class, bundle);
    }

    /**
     * The pre-increment advances the page before requesting, so after page 1 this asks for page 2.
     * A failed request leaves currentPage advanced, which is why onRetryClick re-sends it
     * unchanged.
     */
    @Override
    public void onLoadMore() {
        // load type 2: load more
        mPresenter.onRequestData(++currentPage, 2, false);
    }

    @Override
    public void onRetryClick() {
        // A failed first page is retried as a refresh so the previous search's results are cleared.
        boolean firstPage = currentPage == 1;
        mPresenter.onRequestData(currentPage, firstPage ? 1 : 2, firstPage);
    }

    public void onLoadData(List<CarSourceEntity> dataList, int loadType, int totalSize) {
        ViewUtils.setText(tvTotalCount, "共" + totalSize + "条");
        // A refresh clears the list before adding, while a load-more appends: 10 refreshed items
        // plus a 10-item page gives 20.
        if (loadType == 1) {
            mDataList.clear();
        }
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        mAdapter.notifyDataSetChanged();
        // After a refresh the loading footer is always shown. After a load-more, the end view
        // appears once the collected items reach totalSize; with totalSize 23, that happens when
        // page 3 brings the count to 23.
        if (loadType == 1) {
            mAdapter.showLoadMoreLoading();
        } else if (totalSize <= mDataList.size()) {
            mAdapter.showOnMoreView(mLoadMoreListView);
        }
    }

    /**
     * Refresh and load-more failures both show the retry footer, since no load type is passed
     * here.
     */
    public void onRefreshOrLoadFail() {
        mAdapter.showLoadMoreRetry();
    }
}
