/*
 * Shows one tab of a paged car insurance list. The fragment owns the rows and views and hands
 * every fetch to CarInsurancePresenter, which calls back onLoadData or onRefreshOrLoadFail. The
 * first visible moment, a pull-down and an InsuranceRefreshListEvent all restart at page 1, while
 * load-more and retry come from the adapter footer. The type field set through newInstance picks
 * both the status sent to the server and the total label, and for some tabs the total also goes to
 * the listener given to setUpdateRed.
 */
package com.galneto.isales.ui.view.insurance.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.loadmore.LoadMoreAdapter;
import com.galneto.isales.library.widgets.loadmore.OnRetryClickListener;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseFragment;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceDetailsActivity;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CarInsuranceFragment extends BaseFragment implements LoadMoreListView.OnLoadMoreListener, LoadMoreAdapter.OnLoadMoreListener, OnRetryClickListener, LoadMoreAdapter.OnRecyclerViewItemClickListener, OnRefreshListener.OnPullDownRefreshListener {

    /**
     * Tab number 1–7, read by loadTotalData and by the presenter's status mapping; not the same as
     * the type parameter of onLoadData, which is the load kind.
     */
    public int type = 1;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadMoreListView)
    RecyclerView mLoadMoreListView;
    private CarInsuranceAdapter mAdapter;
    /**
     * The adapter is given this same list, so rows change by clearing or appending here and then
     * calling notifyDataSetChanged.
     */
    private List<CarInsuranceEntity> mDataList = new ArrayList<>();
    /**
     * Last page asked for: reset to 1 on refresh and raised before each load-more request.
     */
    private int currentPage = 1;
    private static final String TYPE_VALUE = "car_insurance_list_fragment";
    private CarInsurancePresenter mPresenter;

    public static CarInsuranceFragment newInstance(int type) {
        CarInsuranceFragment moduleFragment = new CarInsuranceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_VALUE, type);
        moduleFragment.setArguments(bundle);
        return moduleFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_carinsurance_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() is null unless the fragment came from newInstance, so this line then
        // throws.
        type = getArguments().getInt(TYPE_VALUE);
        mPresenter = new CarInsurancePresenter(this);
        initListView();
    }

    private void initListView() {
        mAdapter = new CarInsuranceAdapter(getActivity());
        mAdapter.setData(mDataList);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRetryClickListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mRefreshLayout.setPtrHandler(new OnRefreshListener(this));
        mLoadMoreListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mDataList directly, which matches the rows because the adapter holds
        // the same list.
        bundle.putString("id", mDataList.get(position).getId());
        readyGo(CarInsuranceDetailsActivity.class, bundle);
    }

    @Override
    public void onFirstUserVisible() {
        if (mRefreshLayout != null) {
            // The first load waits 100 ms and asks for page 1 as a refresh (type 1) with the
            // loading dialog shown; later refreshes skip the dialog.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentPage = 1;
                    mPresenter.onRequestData(currentPage, 1, true);
                }
            }, 100);
        }
    }

    @Subscribe
    public void onEventMainThread(InsuranceRefreshListEvent event) {
        // Reuses the pull-down path with no frame, since onPullDown ignores its argument.
        onPullDown(null);
    }

    @Override
    public void onPullDown(PtrFrameLayout frame) {
        currentPage = 1;
        mPresenter.onRequestData(currentPage, 1, false);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: with pages 1 and 2 shown this asks for page 3, and currentPage stays 3
        // even if the request fails.
        mPresenter.onRequestData(++currentPage, 2, false);
    }

    @Override
    public void onRetryClick() {
        // Asks again for the failed page, because onLoadMore already advanced currentPage.
        mPresenter.onRequestData(currentPage, 2, false);
    }

    // type: 1 = refresh, 2 = load more
    public void onLoadData(List<CarInsuranceEntity> data, int type, int totalCount) {
        // The label follows the tab type field, not this method's type parameter.
        if (tvTotal != null) {
            loadTotalData(totalCount);
        }
        if (type == 1) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        if (type == 1) {
            mRefreshLayout.refreshComplete();
            mAdapter.showLoadMoreLoading();
        } else {
            // With 10 rows per page and totalCount 23, pages 1–3 give 23 rows, and 23 <= 23 calls
            // showOnMoreView.
            if (totalCount <= mDataList.size()) {
                mAdapter.showOnMoreView(mLoadMoreListView);
            }
        }
    }

    /**
     * A failed refresh only stops the pull-down spinner and keeps the old rows; a failed load-more
     * shows the retry footer that leads to onRetryClick.
     */
    public void onRefreshOrLoadFail(int type) {
        if (type == 1) {
            mRefreshLayout.refreshComplete();
        } else {
            mAdapter.showLoadMoreRetry();
        }
    }

    private void loadTotalData(int totalSize) {
        // Tabs 1, 3, 5 and 7 also pass the count to mUpdateRed when it is set; tabs 2, 4 and 6
        // only set the label, and any other value leaves it unchanged.
        switch (type) {
            case 1:
                tvTotal.setText("待提交共" + totalSize + "条");
                if (mUpdateRed != null) {
                    mUpdateRed.onUpdateRedHint(type, totalSize);
                }
                break;
            case 2:
                tvTotal.setText("待报价共" + totalSize + "条");
                break;
            case 3:
                tvTotal.setText("待支付共" + totalSize + "条");
                if (mUpdateRed != null) {
                    mUpdateRed.onUpdateRedHint(type, totalSize);
                }
                break;
            case 4:
                tvTotal.setText("待打印共" + totalSize + "条");
                break;
            case 5:
                tvTotal.setText("待收件共" + totalSize + "条");
                if (mUpdateRed != null) {
                    mUpdateRed.onUpdateRedHint(type, totalSize);
                }
                break;
            case 6:
                tvTotal.setText("已完成共" + totalSize + "条");
                break;
            case 7:
                tvTotal.setText("待确认共" + totalSize + "条");
                if (mUpdateRed != null) {
                    mUpdateRed.onUpdateRedHint(type, totalSize);
                }
                break;
        }
    }


    private UpdateRedDotData mUpdateRed;

    public interface UpdateRedDotData {
        void onUpdateRedHint(int type, int size);
    }

    public void setUpdateRed(UpdateRedDotData mUpper) {
        this.mUpdateRed = mUpper;
    }

}
