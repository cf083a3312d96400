/*
 * Shows a paged list of finished flow records for one salesperson, ten at a time from a remote
 * service, with a count summary above it and a popup that picks the date range. Pull-to-refresh,
 * becoming visible and popup choices all lead to onRefresh, while scrolling to the end leads to
 * onLoadMore. Both set mCurrentPage and EVENT_TAG and then call getCommonListData, whose callback
 * uses EVENT_TAG to either replace or extend mData, asks for totals after a refresh, and closes
 * whichever indicator is running. dateType and salesId are shared by both requests.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.FlowListDoneAdapter;
import com.galneto.isales.bean.FlowListEntity;
import com.galneto.isales.bean.mission.FlowTotalEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.mission.FlowDetailsActivity;
import com.galneto.isales.ui.view.isales.activity.mission.FlowListActivity;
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

public class FlowListDoneFragment extends BaseBeforeFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {
	@BindView(R.id.tvTotalCount) TextView tvTotalCount;
	@BindView(R.id.ibFilter) ImageButton ibFilter;
	@BindView(R.id.mRefreshLayout) ISalesRefreshLayout mRefreshLayout;
	@BindView(R.id.loadMoreListView) LoadMoreListView loadMoreListView;

	private FlowListDoneAdapter mAdapter;
	private View mLoadView;
	private TitlePopup titlePopup;
	/**
	 * Read from the host activity in initViewsAndEvents and sent as saleId with both requests.
	 */
	private String salesId;
	// 266: refresh, 276: load more
	private int EVENT_TAG = 266;
	/**
	 * Backing list shared with mAdapter; it is changed in place so the adapter keeps seeing the
	 * same list object.
	 */
	private List<FlowListEntity.DatasBean> mData = new ArrayList<>();
	/**
	 * Page number sent to the server, starting at 1; a refresh resets it and each load more adds
	 * one.
	 */
	private int mCurrentPage = 1;
	/**
	 * Date range code sent as dateType: 1, 4 or 5 for the first, second or third popup entry;
	 * requestTotal also uses it to choose the label wording.
	 */
	private int dateType = 1;

	/**
	 * Handler given to mRefreshLayout so a pull gesture ends in the same onRefresh as the other
	 * triggers.
	 */
	private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			FlowListDoneFragment.this.onRefresh();
		}
	};

	@Override
	protected void initViewsAndEvents() {
		// The cast requires the host to be FlowListActivity; any other host throws
		// ClassCastException here.
		salesId = ((FlowListActivity)getActivity()).getSalesId();

		initPopWindow();

		// This popup is assigned after initPopWindow, so it is the one ibFilter shows.
		titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titlePopup.addAction(new ActionItem(getActivity(), "今天", R.mipmap.ic_title_today));
		titlePopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
		titlePopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
		titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
			@Override
			public void onItemClick(ActionItem item, int position) {
				switch (position) {
					case 0:
						dateType = 1;
						break;
					case 1:
						dateType = 4;
						break;
					case 2:
						dateType = 5;
						break;
				}
				autoRefresh();
			}
		});

		// Placeholder header shown while mData is empty; refreshListData adds and removes it.
		mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);

		mRefreshLayout.setPtrHandler(mOnRefreshListener);
		loadMoreListView.setOnLoadMoreListener(this);
		mAdapter = new FlowListDoneAdapter(mContext, mData);
		loadMoreListView.setAdapter(mAdapter);
		loadMoreListView.setOnItemClickListener(this);

		// Starts the first load through the refresh layout so the pull spinner is shown.
		autoRefresh();
	}

	private void initPopWindow() {
		titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
			@Override
			public void onItemClick(ActionItem item, int position) {
				switch (position) {
					case 0:
						dateType = 1;
						break;
					case 1:
						dateType = 4;
						break;
					case 2:
						dateType = 5;
						break;
				}
				autoRefresh();
			}
		});

		titlePopup.addAction(new ActionItem(getActivity(), "今天", R.mipmap.ic_title_today));
		titlePopup.addAction(new ActionItem(getActivity(), "近7天", R.mipmap.ic_title_seven));
		titlePopup.addAction(new ActionItem(getActivity(), "近1个月", R.mipmap.ic_title_month));
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_flow_list_done;
	}

	@OnClick(R.id.ibFilter)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ibFilter:
				titlePopup.show(view);
				break;
		}
	}


	/**
	 * Reloads page 1 directly, without the pull animation that autoRefresh shows.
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
	 * Posts the layout's auto refresh 100 ms later; the null check covers calls after the bound
	 * views were cleared.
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

	/**
	 * Resets to page 1 and marks the request as a refresh so the response replaces the list.
	 */
	@Override
	public void onRefresh() {
		mCurrentPage = 1;
		EVENT_TAG = 266;
		getCommonListData();
	}

	/**
	 * Asks for the next page, e.g. after pages 1 and 2 mCurrentPage becomes 3 and the response is
	 * appended.
	 */
	@Override
	public void onLoadMore() {
		mCurrentPage++;
		EVENT_TAG = 276;
		getCommonListData();
	}

	/** 获取全部数据 */
	public void getCommonListData() {
		HttpParams params = new HttpParams();
		params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
		params.put("searchType", "2");
		params.put("dateType", dateType + "");
		params.put("pageNumber", mCurrentPage + "");
		params.put("pageSize", "10");
		params.put("saleId", salesId);
		final int requestTag = EVENT_TAG;
		//请求网络设置10s超时自动关闭
		OkHttpUtils.getInstance().setConnectTimeout(10000);
		// The callback reads requestTag, taken when the request is sent; a load-more answered
		// after a newer refresh began is dropped. closeLoad runs on both success and error so
		// no spinner stays open; a null entity only closes the indicator.
		OkHttpUtils.get("https://api.example/spark/rest/flux/getCustomerFluxList").tag(this).params(params).execute(new JsonCallback<FlowListEntity>(getActivity(), FlowListEntity.class) {
			@Override
			public void onSuccess(FlowListEntity entity, Call call, Response response) {
				if (entity != null) {
					if (requestTag == 266) {
						refreshListData(entity);
						// Totals are fetched only after a successful refresh, not after each extra
						// page.
						requestTotal();
					} else if (requestTag == 276 && EVENT_TAG == 276) {
						addMoreListData(entity);
					}
				}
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

	/** 刷新数据 */
	private void refreshListData(FlowListEntity entity) {
		// A null datas list leaves the old rows and the adapter untouched.
		if (mAdapter != null && entity.getDatas() != null) {
			mData.clear();
			mData.addAll(entity.getDatas());
			mAdapter.notifyDataSetChanged();
		}
		// A full page of 10 rows means more may exist: 10 rows enables load more, 7 or none
		// disables it.
		if (entity.getDatas() != null && entity.getDatas().size() == 10) {
			loadMoreListView.setCanLoadMore(true);
		} else {
			loadMoreListView.setCanLoadMore(false);
		}
		// The placeholder header is kept only while the list is empty; the header count checks
		// stop it from being added or removed twice.
		if (mData.size() > 0) {
			if (loadMoreListView.getHeaderViewsCount() > 0) {
				loadMoreListView.removeHeaderView(mLoadView);
			}
		}
		if (mData.size() <= 0) {
			if (loadMoreListView.getHeaderViewsCount() <= 0) {
				loadMoreListView.addHeaderView(mLoadView);
			}
		}
	}

	/** 加载更多数据 */
	private void addMoreListData(FlowListEntity entity) {
		if (mAdapter != null && entity.getDatas() != null) {
			mData.addAll(entity.getDatas());
			mAdapter.notifyDataSetChanged();
		}
		// Same page-size rule as refreshListData: a short page stops further loading.
		if (entity.getDatas() != null && entity.getDatas().size() == 10) {
			loadMoreListView.setCanLoadMore(true);
		} else {
			loadMoreListView.setCanLoadMore(false);
		}
	}

	/** 停止刷新 */
	private void closeLoad(int tag) {
		// Ends only the indicator matching the current request kind: the pull spinner for a
		// refresh, the list footer for load more.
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An empty list shows only the placeholder header, so its clicks are ignored.
		if (mData.size() == 0) {
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putInt("isKey", 1);
		bundle.putSerializable("FlowListEntity", mData.get(position));
		// Opens the details screen for a result with request code 1, passing the clicked record
		// and isKey 1.
		readyGoForResult(FlowDetailsActivity.class, 1, bundle);
	}

	/** 获取销售人员已完成数量统计 */
	private void requestTotal() {
		HttpParams params = new HttpParams();
		params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
		params.put("searchType", "2");
		params.put("saleId", salesId);
		params.put("dateType", dateType + "");
		//请求网络设置10s超时自动关闭
		OkHttpUtils.getInstance().setConnectTimeout(10000);
		OkHttpUtils.get("https://api.example/spark/rest/flux/getFluxStatBySaleId").tag(this).params(params).execute(new JsonCallback<FlowTotalEntity>(getActivity(), FlowTotalEntity.class) {
			@Override
			public void onSuccess(FlowTotalEntity entity, Call call, Response response) {
				// The label may already be unbound, or the body empty, when the response arrives,
				// in which case the update is dropped.
				if (tvTotalCount == null || entity == null) return;
				// Label wording follows dateType; any other value leaves the text unchanged.
				switch (dateType) {
					case 1: {
						tvTotalCount.setText("今日已完成" + entity.getFinishCount() + "条，潜客" + entity.getFluxToICCount() + "条，无效" + entity.getNotFluxToICCount() + "条");
					}
					break;
					case 4: {
						tvTotalCount.setText("7天内已完成" + entity.getFinishCount() + "条，潜客" + entity.getFluxToICCount() + "条，无效" + entity.getNotFluxToICCount() + "条");
					}
					break;
					case 5: {
						tvTotalCount.setText("1个月内已完成" + entity.getFinishCount() + "条，潜客" + entity.getFluxToICCount() + "条，无效" + entity.getNotFluxToICCount() + "条");
					}
					break;
					default:
						break;
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels requests still in flight that were tagged with this fragment in
		// getCommonListData and requestTotal.
		OkHttpUtils.getInstance().cancelTag(this);
	}
}
