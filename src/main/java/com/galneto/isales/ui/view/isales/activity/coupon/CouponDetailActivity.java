/*
 * Shows a read-only list of the coupons attached to an order, with the sum of their discounts. The
 * order arrives as JSON under the "json" extra, and getBundleExtras copies its coupon details into
 * mDatas. initViewsAndEvents then hands that list to the adapter and totals it. The back button
 * only closes the screen.
 */
package com.galneto.isales.ui.view.isales.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.coupon.adapter.CouponDetailAdapter;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailActivity extends BaseBeforeActivity {

    @BindView(R.id.rv_coupon_list)
    RecyclerView mRvCouponList;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    private CouponDetailAdapter mAdapter;

    private OrderVehicleEntity mOrderInfo;
    private List<CouponEntity.Bo> mDatas = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "json" extra yields a null string and Gson then returns null, so the guard
        // below leaves mDatas empty and the total shows zero.
        String json = extras.getString("json");
        mOrderInfo = new Gson().fromJson(json, OrderVehicleEntity.class);

        if (mOrderInfo != null && mOrderInfo.getLstCouponDetail() != null) {
            mDatas.clear();
            mDatas.addAll(mOrderInfo.getLstCouponDetail());
        }
    }

    @Override
    protected void initViewsAndEvents() {

        initRecyclerView();

        calculateTotal();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvCouponList.setLayoutManager(layoutManager);

        mAdapter = new CouponDetailAdapter();
        // The adapter receives the list once, and this screen never changes mDatas afterwards.
        mAdapter.addDatas(mDatas);
        mRvCouponList.setAdapter(mAdapter);
    }

    private void calculateTotal() {

        double couponTotal = 0;

        // Sums every coupon's discount in double arithmetic; for example 50.0 and 30.5 give 80.5,
        // which NumberUtils then formats before the currency sign is put in front.
        for (CouponEntity.Bo couponData : mDatas) {
            couponTotal += couponData.getDiscountAmount();
        }
        String yhj = NumberUtils.onAmountOfMoneyThree(couponTotal);
        mTvTotal.setText(String.format("总计优惠：¥%s", yhj));

    }

    @OnClick(R.id.btn_back)
    public void onClickView(View v) {

        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }
}
