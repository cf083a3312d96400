/*
 * Shows and edits the list of mortgage entries carried inside an order-vehicle object that arrives
 * as JSON. getBundleExtras parses the JSON and copies its mortgage list into mData, numbering each
 * entry with its index; initViewsAndEvents then shows mData through MortgageChooseAdapter.
 * Editing, adding and deleting go through child activities or a server call. After each change,
 * mData is written back into the order object and the order is posted on EventBus. Leaving by the
 * toolbar or the back key totals brokerage and interest, returns the order as JSON together with
 * those sums, and finishes.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.MortgageChooseAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.MortgageEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.listener.SwithviewListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.order.AJDataEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.NoticePw;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MortgageChoosectivity extends BaseBeforeActivity {

	@BindView(R.id.tvTitle)
	TextView mTvTitle;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.rvList)
	RecyclerView mRvList;
	@BindView(R.id.ivAdd)
	ImageView mIvAdd;
	private List<MapEntity> mMortgageData = new ArrayList<>();
	/**
	 * The adapter reads this list, so every change is followed by a notify call. Each entry's
	 * position must equal its index, because refreshDate uses the position to find the entry to
	 * update.
	 */
	private List<MortgageEntity> mData = new ArrayList<>();
	private MortgageChooseAdapter mAdapter;

	private NoticePw mNoticePw;
	/**
	 * Row chosen for deletion. It is stored when the confirm popup opens and read when the user
	 * confirms.
	 */
	private int deletePosition;
	/**
	 * Order status copied from the parsed order. Values above 1 open a tapped entry in
	 * MortgageItemDetailActivity instead of MortgageAddActivity.
	 */
	private int state=0;
	private OrderVehicleEntity mOrderVehicleEntity;
	private CustomerEntity mCustomerEntity;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_mortgage_choose;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		// The order arrives as JSON under "json" and the customer as a Serializable; both are
		// passed on to every child screen.
		String json=extras.getString("json");
		Gson mGson=new Gson();
		mOrderVehicleEntity=mGson.fromJson(json,OrderVehicleEntity.class);
		state=mOrderVehicleEntity.getStatus();
		mCustomerEntity=(CustomerEntity) extras.getSerializable("CustomerEntity");
		if(mOrderVehicleEntity!=null&&mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo()!=null) {
			mData.clear();
			mData.addAll(mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo());
			Log.e("size","size>>>>>>"+mData.size());
			// Numbering entries 0 to n-1 lets a child screen send back an edited copy that
			// refreshDate can match to the original by its position.
			for(int i=0;i<mData.size();i++){
				mData.get(i).setPosition(i);
			}
		}
	}
	@Override
	protected void initViewsAndEvents() {
		mToolbar.setTitle("");
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToPreActivity();
			}
		});

		initviews();
		switchSkin();
	}

	private void backToPreActivity(){
		// Sums over all entries. For example, brokerages 1000 and 500 with interest 200 and 0 give
		// paidAmount 1500 and interestAmount 200. The list is put back into the order before
		// serializing, so the caller receives every edit.
		paidAmount=0;
		double interestAmount=0;
		for(int i=0;i<mData.size();i++) {
			paidAmount += mData.get(i).getBrokerage();
			interestAmount += mData.get(i).getInterestAmount();
		}
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		mOrderVehicleEntity.setLstSalesOrderMortgageDetailPojo(mData);
		String json=new Gson().toJson(mOrderVehicleEntity);
		bundle.putString("json", json);
		bundle.putDouble("paidAmount", paidAmount);
		bundle.putDouble("interestAmount",interestAmount);
		intent.putExtras(bundle);
		setResult(RESULT_OK,intent);
		finish();
	}

	private void switchSkin() {
		// isHaima is inherited; it chooses between two colour and icon sets for the toolbar and
		// title.
		if (isHaima) {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
			mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
			mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);

		} else {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
			mToolbar.setNavigationIcon(R.mipmap.ic_common_back);

		}
	}

	private void initviews() {
		// One popup is built here and reused for every delete; its confirm callback reads
		// deletePosition.
		mNoticePw=new NoticePw(this);
		mNoticePw.loadData("确定删除?");
		mNoticePw.setOnNoticeFinish(noticelisten);
		mRvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		mAdapter = new MortgageChooseAdapter(mData, this);
		mRvList.setAdapter(mAdapter);
		mAdapter.setListener(adaptelisten);
	}
	private NoticePw.OnNoticeFinish noticelisten=new NoticePw.OnNoticeFinish() {
		@Override
		public void onOk() {
			postDeleteItemToServer(deletePosition);
		}

		@Override
		public void onCancel() {

		}
	};
	private SwithviewListener adaptelisten=new SwithviewListener() {
		@Override
		public void onSwitchEdit(int position) {
			Bundle bundle=new Bundle();
			// The tapped entry is passed with its position, so the copy that comes back can be
			// matched to the original by refreshDate.
			bundle.putSerializable("MortgageEntity",mData.get(position));
			bundle.putSerializable("CustomerEntity",mCustomerEntity);
			String json=new Gson().toJson(mOrderVehicleEntity);
			bundle.putString("json", json);
			// Only request code 110 is handled as an edit in onActivityResult; a result for 111
			// only reaches the shared write-back and event post.
			if(state>1) {
				readyGoForResult(MortgageItemDetailActivity.class, 111, bundle);
			}
			else {
				readyGoForResult(MortgageAddActivity.class, 110, bundle);
			}
		}

		@Override
		public void onSwitchDelete(int position) {
			// Deletion waits for confirmation: the position is stored and the popup is anchored to
			// the toolbar.
			deletePosition=position;
			mNoticePw.show(mToolbar);
		}
	};

	/*删除按揭信息*/
	private void postDeleteItemToServer(final int position) {
		// The request sends the session key and the entry's id. The row is removed locally only
		// inside onSuccess.
		HttpParams params = new HttpParams();
		params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
		params.put("mortgageId", mData.get(position).getId());
		// Sets a 10000 ms connect timeout on the instance returned by getInstance before posting.
		OkHttpUtils.getInstance().setConnectTimeout(10000);
		OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/removeMortgageDetail")
				.tag(this)
				.params(params)
				.execute(new DialogCallback<String>(this, String.class) {
					@Override
					public void onSuccess(String str, Call call, Response response) {
						mAdapter.closeMenu();
						// Removing by index shifts later entries down one place; for example,
						// deleting index 1 of three moves the old index 2 to 1.
						mData.remove(position);
						// keep each entry's position equal to its list index
						for(int i=0;i<mData.size();i++){
							mData.get(i).setPosition(i);
						}
						mAdapter.notifyDataSetChanged();
						mOrderVehicleEntity.setLstSalesOrderMortgageDetailPojo(mData);
						// The updated order is broadcast right away, so subscribers see the
						// deletion before this screen closes.
						EventBus.getDefault().post(new AJDataEntity(mOrderVehicleEntity));
					}
				});

	}
	/**
	 * Recomputed from zero by backToPreActivity on every exit.
	 */
	private double paidAmount ;
	@Override
	public void onBackPressed() {
		backToPreActivity();
		super.onBackPressed();
	}

	@OnClick({R.id.ivAdd})
	public void OnClick(View view) {
		// The add screen receives the customer and the order but no MortgageEntity, unlike the
		// edit path.
		Bundle bundle=new Bundle();
		bundle.putSerializable("CustomerEntity",mCustomerEntity);
		String json=new Gson().toJson(mOrderVehicleEntity);
		bundle.putString("json", json);
		switch (view.getId()) {

			case R.id.ivAdd:
				readyGoForResult(MortgageAddActivity.class,112,bundle);
				break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 110 returns an edited copy that is merged into the existing entry. Code 112 returns
		// a new entry, appended with position equal to the current size, which keeps position
		// equal to index.
		if (resultCode == RESULT_OK&&requestCode==110) {//修改
			MortgageEntity mette=(MortgageEntity) data.getExtras().getSerializable("MortgageEntity");
			refreshDate(mette);

		}
		else if (resultCode == RESULT_OK&&requestCode==112) {//新增
			MortgageEntity entity=(MortgageEntity) data.getExtras().getSerializable("MortgageEntity");
			entity.setPosition(mData.size());
			mData.add(entity);
			mAdapter.notifyDataSetChanged();
		}
		// These two lines run after every result, whatever the request or result code.
		mOrderVehicleEntity.setLstSalesOrderMortgageDetailPojo(mData);
		EventBus.getDefault().post(new AJDataEntity(mOrderVehicleEntity));
	}

	private void refreshDate(MortgageEntity entity) {
		// Finds the original entry by the returned position and copies each field onto it, so
		// mData keeps the same object rather than a replacement.
		MortgageEntity mortgageEntity=mData.get(entity.getPosition());
		mortgageEntity.setBrokerage(entity.getBrokerage());
		mortgageEntity.setPosition(entity.getPosition());
		mortgageEntity.setMortgageNumber(entity.getMortgageNumber());
		mortgageEntity.setBankName(entity.getBankName());
		mortgageEntity.setMortgageYears(entity.getMortgageYears());
		mortgageEntity.setIsMortgage(entity.getIsMortgage());
		mortgageEntity.setContractDate(entity.getContractDate());
		mortgageEntity.setMortgageAmount(entity.getMortgageAmount());
		mortgageEntity.setDownPaymentRatio(entity.getDownPaymentRatio());
		mortgageEntity.setDownPaymentRatioDesc(entity.getDownPaymentRatioDesc());
		mortgageEntity.setMortgageMethod(entity.getMortgageMethod());
		mortgageEntity.setMortgageMethodDesc(entity.getMortgageMethodDesc());
		mortgageEntity.setInterestAmount(entity.getInterestAmount());
		mAdapter.notifyDataSetChanged();
	}
}
