/*
 * Lets the user review, extend and save the coupons on an order. The order JSON and the customer
 * come in through the extras, and the coupon list is shown and totalled. "Add" opens
 * CouponSelectedActivity with the current list, and the list it returns replaces mDatas. Saving
 * goes through CouponPresenter, which calls back saveCouponSuccess; on a zero result the updated
 * order and total are posted on EventBus and returned to the caller before the screen closes.
 */
package com.galneto.isales.ui.view.isales.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.order.YHJDataEntity;
import com.galneto.isales.ui.view.isales.activity.coupon.adapter.CouponEditAdapter;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;
import com.galneto.isales.ui.view.isales.activity.coupon.iview.ICouponView;
import com.galneto.isales.ui.view.isales.activity.coupon.presenter.CouponPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponEditActivity extends BaseBeforeActivity implements ICouponView.IEdit {

    @BindView(R.id.v_toolbar)
    Toolbar mVToolber;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.rv_coupon_list)
    RecyclerView mRvCouponList;

    private CouponEditAdapter mAdapter;
    private CouponPresenter mPresenter;

    private List<CouponEntity.Bo> mDatas = new ArrayList<>();

    /**
     * Read only by gotoCouponList, which takes the intention customer id from it, so the
     * "CustomerEntity" extra must be present before add is tapped.
     */
    private CustomerEntity mCustomerInfo;
    private OrderVehicleEntity mOrderInfo;

    private int mState = 0;

    /**
     * Holds the last sum computed by calculateTotal; saveCouponSuccess recomputes it before
     * posting and returning it.
     */
    private double totalAmount = 0.0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        mState = extras.getInt("state");

        mCustomerInfo = (CustomerEntity) extras.getSerializable("CustomerEntity");

        String json = extras.getString("json");
        mOrderInfo = new Gson().fromJson(json, OrderVehicleEntity.class);

        if (mOrderInfo != null && mOrderInfo.getLstCouponDetail() != null) {
            mDatas.clear();
            mDatas.addAll(mOrderInfo.getLstCouponDetail());
        }
    }

    @Override
    protected void initViewsAndEvents() {

        // onSaveCouponData uses the presenter, so it must exist before save is tapped.
        mPresenter = new CouponPresenter(this);
        initRecyclerView();

        calculateTotal();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvCouponList.setLayoutManager(layoutManager);

        mAdapter = new CouponEditAdapter(this, mDatas);
        mRvCouponList.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save, R.id.btn_add})
    public void onClickView(View v) {

        int id = v.getId();
        if (id == R.id.btn_cancel) {
            //取消,关闭界面
            finish();
        } else if (id == R.id.btn_save) {
            //保存数据
            onSaveCouponData();
        } else if (id == R.id.btn_add) {
            //添加 跳转至选择页面
            gotoCouponList();
        }
    }

    private void gotoCouponList() {
        // The whole current list is passed on so the selection screen can mark these coupons as
        // already chosen and return them together with the new picks.
        String json = new Gson().toJson(mDatas);
        Bundle extras = new Bundle();
        extras.putString("cId", mCustomerInfo.getIntentionCustomerId());
        extras.putString("json", json);
        readyGoForResult(CouponSelectedActivity.class, 0, extras);
    }

    private void onSaveCouponData() {
        Log.d(TAG, "onSaveCouponData: " + mDatas.size());
        // mOrderInfo must have been parsed from the extras. The full current list is sent, not
        // just the newly added coupons.
        mPresenter.saveCoupon(this, mOrderInfo.getId(), mDatas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any OK result that carries data is read as a coupon
        // list from the selection screen.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            String json = extras.getString("json");
            List<CouponEntity.Bo> couponDatas = new Gson().fromJson(json, new TypeToken<List<CouponEntity.Bo>>() {
            }.getType());

            // The list is replaced rather than appended to because the returned list already
            // includes the coupons that gotoCouponList passed in.
            mDatas.clear();
            mDatas.addAll(couponDatas);
            mAdapter.notifyDataSetChanged();

            calculateTotal();
        }
    }

    private void calculateTotal() {
        totalAmount = 0;
        for (CouponEntity.Bo couponData : mDatas) {
            totalAmount += couponData.getDiscountAmount();
        }
        String yhj = NumberUtils.onAmountOfMoneyThree(totalAmount);
        mTvTotal.setText(String.format("总计优惠：¥%s", yhj));

    }

    @Override
    public void saveCouponSuccess(int resultId) {
        // Only a result id of zero is handled as success. On any other value the screen stays open
        // and sets an OK result with an empty intent.
        if (resultId == 0) {
            //保存成功，返回上一页，刷新页面
            calculateTotal();
            ToastUtils.showToast(mContext, "保存成功");
            Log.d(TAG, "onActivityResult: 222231  size:" + mDatas.size() + " couponAmount:" + totalAmount);
            // The order is updated in place so that the EventBus event and the returned JSON both
            // carry the saved coupon list. The "couponAmount" extra repeats the same total.
            mOrderInfo.setLstCouponDetail(mDatas);
            EventBus.getDefault().post(new YHJDataEntity(mOrderInfo, totalAmount));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("json", new Gson().toJson(mOrderInfo));
            bundle.putDouble("couponAmount", totalAmount);
            intent.putExtras(bundle);

            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            setResult(Activity.RESULT_OK, new Intent());
        }
    }
}
