/*
 * Binds coupon items for a detail list, showing each coupon's number, name and formatted amount
 * with Chinese labels. Rows are inflated from the detail layout but held in
 * CouponListAdapter.ViewHolder, so that layout must carry the ids that holder looks up. Only the
 * holder's three text fields are filled here.
 */
package com.galneto.isales.ui.view.isales.activity.coupon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseRecyclerAdapter;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;

public class CouponDetailAdapter extends BaseRecyclerAdapter<CouponEntity.Bo> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_detail_layout, parent, false);
        return new CouponListAdapter.ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, CouponEntity.Bo bo) {
        // The type check guards the cast; a holder of any other type is left unbound.
        if(holder instanceof CouponListAdapter.ViewHolder) {
            CouponListAdapter.ViewHolder viewHolder = (CouponListAdapter.ViewHolder) holder;
            viewHolder.tvCouponId.setText(String.format("卡劵编码：%s", bo.getCouponNumber()));
            viewHolder.tvCouponName.setText(String.format("卡劵名称：%s", bo.getCouponName()));
            // The raw double amount goes through NumberUtils.onAmountOfMoneyThree before it is
            // placed after the ¥ sign.
            viewHolder.tvCouponAmount.setText(String.format("卡劵金额：¥%s", NumberUtils.onAmountOfMoneyThree(bo.getDiscountAmount())));
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponId;
        TextView tvCouponName;
        TextView tvCouponAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCouponId = itemView.findViewById(R.id.tv_coupon_id);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponAmount = itemView.findViewById(R.id.tv_coupon_amount);
        }
    }
}
