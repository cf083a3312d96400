/*
 * Lets the user choose agency services for a sales order, enter discounts and save the selection
 * to the server. The order arrives as JSON together with any items already saved.
 * initViewsAndEvents decides whether the screen is editable, then fetches the configured service
 * list and merges in items that are not yet present. AgencySelectAdapter edits the shared mData
 * and signals mHandler, which recomputes the collection and discount totals. Saving posts the
 * checked items, stores them on the order and returns the order JSON plus the agency totals to the
 * caller with RESULT_OK.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AgencySelectAdapter;
import com.galneto.isales.bean.AgencyEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.OrderDetailsUtils;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择代办
 */
public class AgencySelectActivity extends BaseBeforeActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.llHeader)
    LinearLayout mLlHeader;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.rlvAgency)
    RecyclerView rlvAgency;
    @BindView(R.id.tvCollectionTitle)
    TextView mTvCollectionTitle;
    @BindView(R.id.tvDiscountTitle)
    TextView mTvDiscountTitle;
    @BindView(R.id.tvCollections)
    TextView tvCollections;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvYMBCollections)
    TextView mTvYMBCollections;
    @BindView(R.id.tvYMBDiscount)
    TextView mTvYMBDiscount;
    @BindView(R.id.index)
    View mView;
    @BindView(R.id.vHeadSplit)
    View mvHeadSplit;

    private AgencySelectAdapter mAdapter;

    /**
     * Single list shared with AgencySelectAdapter. Items saved on the order come first, and
     * fetched items are appended after them.
     */
    private List<AgencyEntity> mData = new ArrayList<>();
    /**
     * Totals of the selected items. Every call to calculationAmount rebuilds them from zero.
     */
    private double paidAmount = 0;
    private double discountAmount = 0;
    /**
     * Screen state passed by the caller. Any value above 1 makes the screen read-only.
     */
    private int state = 0;
    private double mCarAmount = 0;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private OrderVehicleEntity mOrderVehicleEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        state = extras.getInt("state");
        String json = extras.getString("json");
        // A missing or null json string makes Gson return null. The code below then keeps mData
        // empty, but initViewsAndEvents still needs a decoded order.
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        if (mOrderVehicleEntity != null && mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null) {
            mData.clear();
            mData.addAll(mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo());
        }
        mCarAmount = extras.getDouble("CarAmount");
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mOrderVehicleEntity is dereferenced from here on, so the json extra must decode to an
        // order.
        Log.e("state", ">>>>>>" + mOrderVehicleEntity.getProxyOrderStatus());
        // The screen is read-only when state is above 1 or the proxy order status is non-zero:
        // save is hidden and the adapter is disabled. For example, state 1 with status 0 stays
        // editable, while state 2 or status 1 does not.
        if (state > 1 || mOrderVehicleEntity.getProxyOrderStatus() != 0) {
            btnSave.setVisibility(View.GONE);
        }
        // The adapter receives mHandler so that edits inside rows can trigger a recalculation of
        // the header totals.
        mAdapter = new AgencySelectAdapter(mContext, mData, mHandler);
        mAdapter.setCarAmount(mCarAmount);
        mAdapter.setEnabled(state > 1 || mOrderVehicleEntity.getProxyOrderStatus() != 0 ? false : true);
        rlvAgency.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlvAgency.setAdapter(mAdapter);
        switchSkin();
        // The fetch starts after the adapter is attached, because calculationListData notifies
        // that adapter.
        onRequestListData();
    }

    private void switchSkin(){
        // Each branch sets the same views, so the chosen skin fully replaces the other set of
        // colours and icons.
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            btnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mLlHeader.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mView.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));
            mvHeadSplit.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));
            mTvCollectionTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvDiscountTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvDiscount.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvCollections.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvYMBDiscount.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvYMBCollections.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            btnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mLlHeader.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mView.setBackgroundColor(getResources().getColor(R.color.colorNewLine));
            mvHeadSplit.setBackgroundColor(getResources().getColor(R.color.colorWathet));
            mTvCollectionTitle.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvDiscountTitle.setTextColor(getResources().getColor(R.color.colorWathet));
            tvDiscount.setTextColor(getResources().getColor(R.color.colorWathet));
            tvCollections.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvYMBDiscount.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvYMBCollections.setTextColor(getResources().getColor(R.color.colorWathet));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agency_select;
    }

    @OnClick({R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                onRequestSaveData();
                break;
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so it handles messages on
     * the main looper. Every message, whatever its content, only recomputes the totals.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            calculationAmount();
        }
    };

    private void onRequestListData() {
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.example/spark/rest/saleOrder/getProxyConfigInfoList")
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        // Gson needs a TypeToken to keep the List<Agency> element type at runtime.
                        // A null parse result leaves the list unchanged.
                        Type type = new TypeToken<List<Agency>>() {
                        }.getType();
                        List<Agency> result = new Gson().fromJson(json, type);
                        if (result != null) {
                            calculationListData(result);
                        }
                    }
                });
    }

    private void calculationListData(List<Agency> data) {
        // Merges by proxyItem name. An item already in mData, such as one saved on the order,
        // keeps its amounts and selection, and the fetched copy is dropped.
        for (Agency agency : data) {
            if (!isExistence(agency.proxyItem)) {
                AgencyEntity entity = new AgencyEntity();
                entity.setId(agency.id);
                entity.setProxyItem(agency.proxyItem);
                // The purchase tax item starts with a receivable of 0, and every other item starts
                // at its estimated fee. New items start unselected, with zero paid and zero
                // discount.
                if (!agency.proxyItem.equals("购置税（附加费）")) {
                    entity.setReceivableAmount(agency.estimatedFee);
                } else {
                    entity.setReceivableAmount(0);
                }
                entity.setPaidAmount(0);
                entity.setDiscountAmount(0);
                entity.setSelected(false);
                mData.add(entity);
            }
        }
        // Totals are refreshed before the adapter is notified, so the header and the list agree
        // after the merge.
        calculationAmount();
        mAdapter.notifyDataSetChanged();
    }

    private boolean isExistence(String proxyItem) {
        // Linear scan, so merging n fetched items into m existing ones costs about n times m name
        // comparisons.
        for (AgencyEntity entity : mData) {
            if (entity.getProxyItem().equals(proxyItem)) {
                return true;
            }
        }
        return false;
    }

    private void calculationAmount() {
        // Both totals are reset first, so repeated calls from the handler never accumulate.
        discountAmount = 0;
        paidAmount = 0;
        // Only entities flagged as selected count, and their paid share is the receivable minus
        // the discount. For example, a receivable of 500 with a discount of 50 adds 50 to discount
        // and 450 to paid.
        for (AgencyEntity entity : mAdapter.getCheckedData()) {
            if (entity.isSelected()) {
                discountAmount += entity.getDiscountAmount();
                paidAmount += entity.getReceivableAmount() - entity.getDiscountAmount();
            }
        }
        // A zero discount is shown as the literal 0.00 and does not go through the formatter.
        tvDiscount.setText(discountAmount == 0 ? "0.00" : "" + NumberUtils.onAmountOfMoneyThree(discountAmount));
        tvCollections.setText("" + NumberUtils.onAmountOfMoneyThree(paidAmount));
    }

    private void onRequestSaveData() {
        Type type = new TypeToken<List<AgencyEntity>>() {
        }.getType();
        // A fresh copy of the checked items, so the list that is sent and later stored on the
        // order is the one captured when save was clicked.
        final List<AgencyEntity> datas = new ArrayList<>();
        datas.addAll(mAdapter.getCheckedData());
        // The explicit type makes Gson serialize the value as a list of AgencyEntity.
        final String strJson = new Gson().toJson(datas, type);
        Log.e("strJson", "strJson>>>>>>>" + strJson);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());//用户识别码
        params.put("salesOrderId", mOrderVehicleEntity.getId() + "");//销售订单Id
        // The whole selection travels as one JSON string field, next to the session key and the
        // order id.
        params.put("proxyDetailListJsonStr", strJson + "");//代办费用数组
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.example/spark/rest/saleOrder/saveProxyDetail")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        ToastUtils.showToast(mContext, "保存成功");
                        // The saved items replace the order's detail list before the totals are
                        // derived from it, so the returned figures match what was sent.
                        mOrderVehicleEntity.setLstSalesOrderProxyDetailPojo(datas);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                        bundle.putDouble("paidAmount", OrderDetailsUtils.getInstance(mOrderVehicleEntity).getAgencyPaidAmount());
                        bundle.putDouble("discountAmount", OrderDetailsUtils.getInstance(mOrderVehicleEntity).getAgencyDiscountAmount());
                        intent.putExtras(bundle);
                        // The caller receives json, paidAmount and discountAmount with RESULT_OK.
                        // If the request fails, no result is set and the screen stays open.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Shape of one entry in the fetched list. Gson fills these fields by name from the response.
     */
    class Agency {
        public String id;
        public double estimatedFee;
        public String proxyItem;
    }

}
