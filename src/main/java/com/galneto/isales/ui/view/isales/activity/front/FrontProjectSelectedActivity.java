/*
 * Lets the user pick one or more pre-cost entries from a paged list and hands the picked ones back
 * to the calling screen as an activity result. Pull-to-refresh and load-more on the
 * BGARefreshLayout both go through onRequestListData, which fetches 10 rows per page. EVENT_TAG
 * records which of the two started the request, so the response either replaces or extends mData
 * and the matching spinner is closed. mData is shared with FrontProjectSelectedAdapter, which owns
 * the checked list and posts to mHandler after each check change so the count label is redrawn on
 * the main thread. The confirm button packs the adapter's checked entries into the result.
 */
package com.galneto.isales.ui.view.isales.activity.front;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galneto.isales.R;
import com.galneto.isales.bean.DataEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.isales.activity.front.bean.FrontProjectEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.SearchView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe: 选择项目
 */
public class FrontProjectSelectedActivity extends BaseActivity implements SearchView.OnSearchListener, SearchView.OnCancelListener, BGARefreshLayout.BGARefreshLayoutDelegate {
	
	@BindView(R.id.mToolbar)
	ArthurToolbar mToolbar;
	@BindView(R.id.mBGARefreshLayout)
	BGARefreshLayout mBGARefreshLayout;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.tvNumber)
	TextView tvNumber;
	
	private FrontProjectSelectedAdapter mAdapter;
	/**
	 * The adapter is given this same list instance, so it reads rows from it directly; it must
	 * only be changed in place, never reassigned.
	 */
	private final List<FrontProjectEntity.PreCostEntity> mData = new ArrayList<>();
	
	/**
	 * Page index starting at 1, sent with each request; reset to 1 on refresh and advanced by one
	 * on each load-more.
	 */
	private int pageNumber = 1;
	private String searchKey = "";
	/**
	 * Set from the last response and returned to the layout on the next load-more call.
	 */
	private boolean isLoadMore = false;
	/**
	 * 0x010A marks a refresh and 0x0114 a load-more; each request takes it when sent, to choose
	 * replace or append and which spinner to end; a load-more answered after a newer refresh began
	 * is dropped.
	 */
	private int EVENT_TAG = 0x010A;
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_front_project_selected;
	}
	
	@Override
	protected void initViewsAndEvents() {
		initThemeSkin();
		initView();
		autoRefresh();
	}
	
	@Override
	protected void initThemeSkin() {
		mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
		mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
		mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
		
		mToolbar.setOnLeftClickListener(v -> onBackPressed());
	}
	
	/**
	 * Every message, whatever its content, just recounts the checked entries; the adapter sends
	 * one after each checkbox change.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			onSelectCalculation();
		}
	};
	
	private void initView() {
		BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
		moocStyleRefreshViewHolder.setOriginalBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_load_1));
		moocStyleRefreshViewHolder.setUltimateColor(ContextCompat.getColor(mActivity, R.color.colorBlue));
		mBGARefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
		mBGARefreshLayout.setDelegate(this);
		
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		
		mAdapter = new FrontProjectSelectedAdapter(this, mData, mHandler);
		mAdapter.addDatas(mData);
		mRecyclerView.setAdapter(mAdapter);
	}
	
	private SearchView getSearchView() {
		SearchView searchView = new SearchView(this);
		searchView.setOnSearchListener(this);
		searchView.setOnCancelListener(this);
		searchView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		return searchView;
	}
	
	@OnClick(R.id.btnSelected)
	public void onClick(View view) {
		if (view.getId() == R.id.btnSelected) {
			onSelected();
		}
	}
	
	/**
	 * Shows a toast and stays open when nothing is checked; otherwise it returns the adapter's
	 * checked list under the key "dataEntity" with RESULT_OK and closes.
	 */
	private void onSelected() {
		DataEntity<FrontProjectEntity.PreCostEntity> data = new DataEntity<>(mAdapter.getCheckedData());
		if (data.getData().size() < 1) {
			ToastUtils.showToast(mActivity, "请选择一个项目");
			return;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("dataEntity", data);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void onSearch(String content) {
		// Stores the typed text and reloads from page 1 through the refresh path.
		this.searchKey = content;
		autoRefresh();
	}
	
	@Override
	public void onCancel() {
		this.searchKey = "";
		autoRefresh();
	}
	
	/**
	 * Starts the refresh spinner after 200 ms; the layout then calls
	 * onBGARefreshLayoutBeginRefreshing through the delegate set in initView, and that callback
	 * makes the actual request.
	 */
	protected void autoRefresh() {
		mBGARefreshLayout.postDelayed(() -> mBGARefreshLayout.beginRefreshing(), 200);
	}
	
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		this.pageNumber = 1;
		this.EVENT_TAG = 0x010A;
		onRequestListData();
		Log.e("XGY_TAG", "onBGARefreshLayoutBeginRefreshing: ");
	}
	
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// The flag comes from the previous response: after a page of 7 rows no request is made
		// and false is returned; after a page of 10 the next page is requested and true returned.
		if (!isLoadMore) {
			return false;
		}
		this.pageNumber += 1;
		this.EVENT_TAG = 0x0114;
		onRequestListData();
		Log.e("XGY_TAG", "onBGARefreshLayoutBeginLoadingMore: ");
		return isLoadMore;
	}
	
	/**
	 * Builds a GET with the user's session key, a fixed page size of 10 and the current
	 * pageNumber, and parses the body as a list of PreCostEntity.
	 */
	private void onRequestListData() {
		Type type = new TypeToken<List<FrontProjectEntity.PreCostEntity>>() {
		}.getType();
		HttpParams params = new HttpParams();
		params.put("sessionKey", UserUtils.getInstance(mActivity).getSessionKey());
		params.put("pageSize", "10");
		params.put("pageNumber", pageNumber + "");
		final int requestTag = EVENT_TAG;
		
		OkHttpUtils.get("https://restapi.example/spark/rest/saleOrder/getPreCostConfigList")
				.params(params).execute(new JsonCallback<List<FrontProjectEntity.PreCostEntity>>(this, type) {
			@Override
			public void onSuccess(List<FrontProjectEntity.PreCostEntity> dataBeanList, Call call, Response response) {
				// A null list still falls through to onCloseState, so the spinner always stops.
				if (dataBeanList != null) {
					if (requestTag == 0x010A) {
						onRefreshListData(dataBeanList);
					} else if (requestTag == 0x0114 && EVENT_TAG == 0x0114) {
						onAddMoreListData(dataBeanList);
					}
				}
				onCloseState(requestTag);
			}
			
			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				if (requestTag == 0x0114 && EVENT_TAG == 0x0114) {
					pageNumber -= 1;
				}
				onCloseState(requestTag);
			}
		});
	}
	
	private void onRefreshListData(List<FrontProjectEntity.PreCostEntity> dataBeanList) {
		if (dataBeanList != null) {
			mData.clear();
			mData.addAll(dataBeanList);
			// Runs before addDatas, so rows that match earlier picks carry their selected flag
			// when handed to the adapter.
			calculationData();
			mAdapter.addDatas(mData);
			// True only when the page came back with the full 10-row page size; a shorter page, for
			// example 4 rows, makes it false.
			isLoadMore = dataBeanList.size() == 10;
		}
	}
	
	private void onAddMoreListData(List<FrontProjectEntity.PreCostEntity> dataBeanList) {
		mData.addAll(dataBeanList);
		calculationData();
		mAdapter.addDatas(mData);
		isLoadMore = dataBeanList.size() == 10;
	}
	
	private void onCloseState(int tag) {
		if (mBGARefreshLayout != null) {
			if (tag == 0x010A) {
				mBGARefreshLayout.endRefreshing();
			} else if (tag == 0x0114) {
				mBGARefreshLayout.endLoadingMore();
			}
		}
	}
	
	/**
	 * Shows the count in brackets, e.g. 项目(2) for two checked entries, or the bare label when none
	 * are checked.
	 */
	private void onSelectCalculation() {
		if (mAdapter.getCheckedData().size() > 0) {
			tvNumber.setText("项目(" + mAdapter.getCheckedData().size() + ")");
		} else {
			tvNumber.setText("项目");
		}
	}
	
	/**
	 * Marks as selected every row whose code matches an entry already in the adapter's checked
	 * list, so a reload keeps earlier picks flagged; other rows keep their flag as it was.
	 */
	private void calculationData() {
		for (int i = 0; i < mData.size(); i++) {
			if (!isCheck(mData.get(i).getPreCostCode())) {
				mData.get(i).setSelected(true);
			}
		}
	}
	
	/**
	 * Returns false when the code is found among the checked entries and true otherwise, hence the
	 * negation in calculationData.
	 */
	private boolean isCheck(String bean) {
		for (FrontProjectEntity.PreCostEntity mCheckEntity : mAdapter.getCheckedData()) {
			if (mCheckEntity.getPreCostCode().equals(bean)) {
				return false;
			}
		}
		return true;
	}
}
