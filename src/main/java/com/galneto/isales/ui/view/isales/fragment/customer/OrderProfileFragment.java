/*
 * Shows a customer's order summary: deal amount with payment method, received amount, outstanding
 * balance and order status. The CustomerEntity arrives as a serialized argument and is drawn once
 * in initViewsAndEvents; loadData can later replace it and redraw the same rows. Both paths share
 * mEntity and the gray color. Tapping the sales-process row opens order details with the current
 * mEntity, unless isCheck blocks it.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;
import com.galneto.isales.utils.SpanUtils;
import com.umeng.analytics.MobclickAgent;

// 客户档案-订单简介
public class OrderProfileFragment extends BaseBeforeFragment {

    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.tvTradingAmount)
    TextView tvTradingAmount;
    @BindView(R.id.tvReceivedAmount)
    TextView tvReceivedAmount;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivStateImage)
    ImageView ivStateImage;
    /**
     * Set from the arguments unless loadData stored one first, replaced by loadData, and passed
     * on by onClick, so it holds the newest customer.
     */
    private CustomerEntity mEntity;
    private int color;
    /**
     * Bundle key used both to store and to read the customer, so newInstance and
     * initViewsAndEvents must agree on it.
     */
    private static final String ARG_TAB_NAME = "order_profile";

    /**客户档案-订单简介构造函数*/
    public static OrderProfileFragment newInstance(CustomerEntity entity) {
        OrderProfileFragment fragment = new OrderProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TAB_NAME,entity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_order_profile;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires the fragment to be created through newInstance; without arguments getArguments
        // returns null and this line throws. A customer loadData has already stored is newer.
        if (mEntity == null)
            mEntity = (CustomerEntity) getArguments().getSerializable(ARG_TAB_NAME);
        // Kept in a field because loadData reuses the same color instead of resolving it again.
        color = ContextCompat.getColor(mContext, R.color.colorGray);

        // With no customer, every row shows a "please refresh" placeholder so the layout never
        // keeps stale text.
        if (mEntity == null) {
            // The range 0 to 5 spans exactly the five-character label "成交金额：", and 0 to 3 below
            // spans "状态：", so only the label gets the color.
            tvTradingAmount.setText(SpanUtils.buildSpannableString("成交金额：请刷新",color,0,5));
            tvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：请刷新",color,0,5));
            tvOrderDate.setText(SpanUtils.buildSpannableString("尚欠金额：请刷新",color,0,5));
            tvState.setText(SpanUtils.buildSpannableString("状态：",color,0,3));
        } else {
            ivStateImage.setVisibility("LevelD".equals(mEntity.getLevel()) ? View.VISIBLE : View.GONE);
            // The payment method is appended in parentheses only when present, e.g. "成交金额：￥…(…)".
            if (!TextUtils.isEmpty(mEntity.getPaymentMethodDesc())){
                tvTradingAmount.setText(SpanUtils.buildSpannableString("成交金额：￥"
                        + NumberUtils.onAmountOfMoneyThree(mEntity.getAmount())+"("
                        +mEntity.getPaymentMethodDesc()+")",color,0,5));
            }else {
                tvTradingAmount.setText(SpanUtils.buildSpannableString("成交金额：￥"
                        + NumberUtils.onAmountOfMoneyThree(mEntity.getAmount()),color,0,5));
            }
            tvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：￥"
                    + NumberUtils.onAmountOfMoneyThree(mEntity.getReceivedAmount()),color,0,5));
            // 计算尚欠的余额数
            double balance = mEntity.getAmount() - mEntity.getReceivedAmount();
            // The view bound as tvOrderDate carries the outstanding amount; e.g. amount 200000
            // minus received 50000 gives 150000, and overpayment yields a negative balance.
            tvOrderDate.setText(SpanUtils.buildSpannableString("尚欠金额：￥" + NumberUtils.onAmountOfMoneyThree(balance),color,0,5));

            if (!TextUtils.isEmpty(mEntity.getOrderStatusDec()))
                tvState.setText(SpanUtils.buildSpannableString("状态："+mEntity.getOrderStatusDec(),color,0,3));
            else
                tvState.setText(SpanUtils.buildSpannableString("状态：",color,0,3));
        }
    }

    /**处理过程更新当前页面客户简介数据*/
    public void loadData(CustomerEntity entity){
        mEntity = entity;
        Log.e("update","加载客户数据5555");
        // Skips redrawing while the views are unbound, before binding or after unbind clears them,
        // though mEntity is still replaced above.
        if (tvOrderDate != null&&tvTradingAmount!= null&&tvReceivedAmount!= null&&tvState!= null) {
            Log.e("update","加载客户数据6666");
            // ivStateImage is shown only for level "LevelD", as initViewsAndEvents sets it for the
            // customer it draws.
            if ("LevelD".equals(entity.getLevel())) {
                ivStateImage.setVisibility(View.VISIBLE);
            } else {
                ivStateImage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getPaymentMethodDesc())){
                tvTradingAmount.setText(SpanUtils.buildSpannableString("成交金额：￥"
                        + NumberUtils.onAmountOfMoneyThree(entity.getAmount())+"("
                        +entity.getPaymentMethodDesc()+")",color,0,5));
            }else {
                tvTradingAmount.setText(SpanUtils.buildSpannableString("成交金额：￥"
                        + NumberUtils.onAmountOfMoneyThree(entity.getAmount()),color,0,5));
            }
            tvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：￥"
                    + NumberUtils.onAmountOfMoneyThree(entity.getReceivedAmount()),color,0,5));


            // 计算尚欠的余额数
            double balance = entity.getAmount() - entity.getReceivedAmount();
            tvOrderDate.setText(SpanUtils.buildSpannableString("尚欠金额：￥" + NumberUtils.onAmountOfMoneyThree(balance),color,0,5));
            if (!TextUtils.isEmpty(entity.getOrderStatusDec())){
                tvState.setText(SpanUtils.buildSpannableString("状态："+entity.getOrderStatusDec(),color,0,3));
            }
            else
                tvState.setText(SpanUtils.buildSpannableString("状态：",color,0,3));
        }
    }

    /**
     * Reached through the binding's debounced click listener on the llSaleProcess row.
     */
    @OnClick(R.id.llSaleProcess)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.llSaleProcess:
                if (isCheck()) {
                    // Logs an analytics event with the Umeng agent before navigating.
                    MobclickAgent.onEvent(getActivity(),"order_details");
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("CustomerEntity", mEntity);
                    // Request code 3 identifies this launch when the result comes back to the
                    // fragment.
                    readyGoForResult(OrderDetailsActivity.class, 3, mBundle);
                }
            break;
        }
    }

    /**判断客户为D级时，要查看是否有销售单系统编号*/
    private boolean isCheck() {
        // A customer is blocked only when its level is "LevelD", it has sales-record info and that
        // info's order number is empty; a missing record object lets the click through.
        if (mEntity == null) return false;
        if ("LevelD".equals(mEntity.getLevel())) {
            if (mEntity.getSalesCarRecordInfo() != null) {
                if (TextUtils.isEmpty(mEntity.getSalesCarRecordInfo().getSalesOrderNumber())) {
                    ToastUtils.showToast(getActivity(), "该客户为导入的D级客户，销售单不存在！");
                    return false;
                }
            }
        }
        return true;
    }
}
