/*
 * Lets the user search car insurance records by a typed or spoken key, shows the matches in a
 * paged list and opens the detail screen for a tapped row. Searching, pulling down and loading
 * more all call the presenter with a page number and a status: 1 starts over from page 1, and 2
 * appends the next page. onLoadData and onRefreshOrLoadFail take the outcome. currentPage and
 * mDataList are the shared state, holding the page last asked for and the rows shown so far.
 */
package com.galneto.isales.ui.view.insurance.details;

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
import com.galneto.isales.ui.view.insurance.main.fragment.CarInsuranceAdapter;
import com.galneto.isales.ui.view.insurance.main.fragment.CarInsuranceEntity;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.view.ClearEditText;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :车险搜索页面
 */

public class CarInsuranceSearchActivity extends BaseActivity implements
        LoadMoreListView.OnLoadMoreListener,
        VoiceToWordUtils.OnVoiceToword,
        LoadMoreAdapter.OnLoadMoreListener, OnRetryClickListener,
        OnRefreshListener.OnPullDownRefreshListener,
        LoadMoreAdapter.OnRecyclerViewItemClickListener
{
    /**
     * Holds the last submitted key; the request calls do not pass it, so it is set before each new
     * search starts.
     */
    public String searchKey;
    private VoiceToWordUtils mVoiceToWordUtils;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mLoadMoreListView)
    RecyclerView mLoadMoreListView;
    @BindView(R.id.inputSearchKey)
    ClearEditText inputSearchKey;

    private CarInsuranceSearchPresenter mPresenter;
    private List<CarInsuranceEntity> mDataList = new ArrayList<>();

    private CarInsuranceAdapter mAdapter;
    /**
     * One-based page last requested; reset to 1 for a new search or a pull-down, and advanced
     * before a load-more request.
     */
    private int currentPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_insurance_search;
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new CarInsuranceSearchPresenter(this);

        mVoiceToWordUtils = new VoiceToWordUtils(this, 0);
        mVoiceToWordUtils.setOnVoiceToword(this);

        initThemeSkin();
        initListView();

        inputSearchKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputSearchKey.setFocusable(true);
        inputSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodUtils.closeSoftKeyboard(CarInsuranceSearchActivity.this);
                searchKey = v.getText().toString();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                }
                currentPage = 1;
                mPresenter.onRequestData(currentPage, 1, true);
                return true;
            }
        });
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mBtnCancel.setTextColor(SkinManager.getInstance().getOsTTextColor());
    }

    private void initListView() {
        mAdapter = new CarInsuranceAdapter(this);
        mAdapter.setData(mDataList);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRetryClickListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mLoadMoreListView.setLayoutManager(new LinearLayoutManager(this));
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int i) {
        Bundle mBundle = new Bundle();
        mBundle.putString("id", mDataList.get(i).getId());
        readyGo(CarInsuranceDetailsActivity.class, mBundle);
    }

    @OnClick({R.id.btnCancel, R.id.btnVoice})
    public void onClick(View v) {
        // The keyboard is closed first for both buttons, before the voice input opens or the
        // screen finishes.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.btnVoice:
                mVoiceToWordUtils.show();
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    @Override
    public void onPullDown(PtrFrameLayout frame) {
        currentPage = 1;
        mPresenter.onRequestData(currentPage, 1, false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so a failed load leaves currentPage on the
        // failed page and onRetryClick asks for that same page again: after page 2 fails, retry
        // requests page 2, not page 3.
        currentPage = currentPage + 1;
        mPresenter.onRequestData(currentPage, 2, false);
    }

    @Override
    public void onRetryClick() {
        mPresenter.onRequestData(currentPage, 2, false);
    }

    /**
     * Status 1 replaces the list and any other status appends to it. After an append, the no-more
     * footer is shown once the rows held reach totalCount: with 25 in total and pages of 10, 10
     * and 5, the third page brings the size to 25 and ends paging. A first page is never checked
     * against the total and always shows the loading footer.
     */
    public void onLoadData(List<CarInsuranceEntity> list, int status, int totalCount) {
        if (tvTotalCount != null) {
            tvTotalCount.setVisibility(View.VISIBLE);
            tvTotalCount.setText("共" + totalCount + "条");
        }
        if (status == 1) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (status == 1) {
            mAdapter.showLoadMoreLoading();
        } else {
            if (totalCount <= mDataList.size()) {
                mAdapter.showOnMoreView(mLoadMoreListView);
            }
        }
    }

    public void onRefreshOrLoadFail(int status) {
        // Only load-more failures show the retry footer; a failed first page or pull-down leaves
        // the list as it was.
        if (status != 1) {
            mAdapter.showLoadMoreRetry();
        }
    }

    @Override
    public void onVoice(String voice) {
        // Appends the spoken text to the trimmed current text with no separator, and does not
        // start a search.
        String before = inputSearchKey.getText().toString().trim();
        inputSearchKey.setText(before + voice);
    }
}
