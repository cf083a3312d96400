/*
 * Shows one paged list of car-source listings for the int type passed in its arguments, and opens
 * the details screen for a tapped row. Requests go out through
 * CarSourceListPresenter.onRequestData(page, status, flag) from first visibility, pull-down,
 * load-more and retry. Results come back through onLoadData or onRefreshOrLoadFail, where status 1
 * means refresh and anything else means append. currentPage and mDataList are shared by all of
 * these callbacks, and mDataList is the same list the adapter displays, so it is changed in place
 * and then notifyDataSetChanged is called.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.os.Bundle;
import android.util.Log;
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
import com.galneto.isales.utils.view.ViewUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CarSourceFragment extends BaseFragment implements LoadMoreListView.OnLoadMoreListener, LoadMoreAdapter.OnLoadMoreListener,
        OnRetryClickListener, LoadMoreAdapter.OnRecyclerViewItemClickListener, OnRefreshListener.OnPullDownRefreshListener {


    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadMoreListView)
    RecyclerView mLoadMoreListView;

    private static final String TYPE_KEY = "type_key";
    /**
     * Read from the arguments on setup; it picks the header label and decides whether this list
     * reacts to RefreshCarSourceListEvent (only type 4).
     */
    public int type;
    /**
     * Page numbers start at 1: a refresh resets to 1 and a load-more increments before requesting.
     */
    private int currentPage = 1;
    private CarSourceAdapter mAdapter;
    /**
     * The adapter is given this same instance, so clearing or adding here is what the list shows
     * after a notify.
     */
    private List<CarSourceEntity> mDataList = new ArrayList<>();
    private CarSourceListPresenter mPresenter;

    /**
     * The type travels in the arguments Bundle, which survives fragment recreation, rather than in
     * a field set from outside.
     */
    public static CarSourceFragment newInstance(int type) {
        CarSourceFragment fragment = new CarSourceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_car_source;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments is only filled when the fragment is built through newInstance; constructing
        // it directly would make this line throw.
        type = getArguments().getInt(TYPE_KEY);
        mPresenter = new CarSourceListPresenter(this);
        initListView();
    }

    private void initListView() {
        mAdapter = new CarSourceAdapter(getActivity());
        mAdapter.setData(mDataList);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRetryClickListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        // OnRefreshListener wraps this fragment, so a pull gesture ends up in onPullDown.
        mRefreshLayout.setPtrHandler(new OnRefreshListener(this));
        mLoadMoreListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int i) {
        Log.e(TAG, "id >>>>>>>> " + mDataList.get(i).getId());
        Bundle bundle = new Bundle();
        // The whole entity is serialized into the extras under "entity" for
        // CarSourceDetailsActivity.
        bundle.putSerializable("entity", mDataList.get(i));
        readyGo(CarSourceDetailsActivity.class, bundle);
    }

    @Override
    public void onFirstUserVisible() {
        // The first load is posted 100 ms later on the refresh layout, and it is the only request
        // sent with true as its third argument.
        ViewUtils.postDelayed(mRefreshLayout, new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                mPresenter.onRequestData(currentPage, 1, true);
            }
        }, 100L);
    }

    @Subscribe
    public void onEventMainThread(RefreshCarSourceListEvent refreshCarSourceListEvent) {
        // Only the favourites-style list of type 4 reloads on this event; the other types ignore
        // it.
        if (type == 4) {
            // Passing null is fine because onPullDown never reads the frame.
            onPullDown(null);
        }
    }

    @Override
    public void onPullDown(PtrFrameLayout frame) {
        currentPage = 1;
        mPresenter.onRequestData(currentPage, 1, false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. If that request fails, onRetryClick asks for
        // this same page again instead of skipping past it.
        currentPage += 1;
        mPresenter.onRequestData(currentPage, 2, false);
    }

    @Override
    public void onRetryClick() {
        mPresenter.onRequestData(currentPage, 2, false);
    }

    /**
     * Example with totalCount 25 and pages of 10: the status 1 call clears the list, leaves 10
     * rows, ends the refresh and shows the loading footer. The next status 2 call adds 10 for 20
     * rows, and since 25 > 20 the footer stays. The one after adds 5 for 25 rows, and 25 <= 25
     * switches to the no-more view.
     */
    public void onLoadData(List<CarSourceEntity> list, int status, int totalCount) {
        // The header count is updated on every load, including appends.
        loadTotalData(totalCount);
        if (status == 1) {
            mDataList.clear();
        }
        if (list != null) {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        if (status == 1) {
            mRefreshLayout.refreshComplete();
            mAdapter.showLoadMoreLoading();
        } else {
            if (totalCount <= mDataList.size()) {
                mAdapter.showOnMoreView(mLoadMoreListView);
            }
        }
    }

    /**
     * A failed refresh just stops the spinner and keeps the old rows, while a failed page turns
     * the footer into a retry prompt that leads to onRetryClick.
     */
    public void onRefreshOrLoadFail(int status) {
        if (status == 1) {
            mRefreshLayout.refreshComplete();
        } else {
            mAdapter.showLoadMoreRetry();
        }
    }

    private void loadTotalData(int totalCount) {
        // Only types 1, 2 and 4 have a label; any other type leaves the header text unchanged.
        switch (type) {
            case 1:
                ViewUtils.setText(tvTotalCount, "在售共" + totalCount + "条");
                break;
            case 2:
                ViewUtils.setText(tvTotalCount, "售罄共" + totalCount + "条");
                break;
            case 4:
                ViewUtils.setText(tvTotalCount, "我的收藏共" + totalCount + "条");
                break;
        }
    }
}
