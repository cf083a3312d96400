/*
 * Shows coupons in rows that slide open to reveal a delete button. Deleting a coupon removes it
 * from the list and posts an event over EventBus. Rows report sliding through the
 * IonSlidingButtonListener callbacks, and the adapter tracks at most one open row in mMenu,
 * closing it when another row is touched or any row's content is tapped. The list from the
 * constructor is held, not copied, so deletions change the caller's list.
 */
package com.galneto.isales.ui.view.isales.activity.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.DeleteCouponEvent;
import com.galneto.isales.widgets.view.SlidingButtonView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 卡劵编辑滑动删除适配器
 */
public class CouponEditAdapter extends RecyclerView.Adapter<CouponEditAdapter.ViewHolder> implements
        SlidingButtonView.IonSlidingButtonListener {

    private Context mContext;
    private List<CouponEntity.Bo> mDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * The row whose menu is currently open, or null when none is; menuIsOpen simply tests this.
     */
    private SlidingButtonView mMenu;

    /**
     * When false, any row that opens is closed again at once in onMenuIsOpen.
     */
    private boolean isEnabled = true;


    public CouponEditAdapter(Context context, List<CouponEntity.Bo> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public CouponEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_coupon_edit_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ((SlidingButtonView) view).setSlidingButtonListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(CouponEditAdapter.ViewHolder holder, int position) {
        CouponEntity.Bo bo = mDatas.get(position);
        holder.tvCouponId.setText(String.format("卡劵编码：%s", bo.getCouponNumber()));
        holder.tvCouponName.setText(String.format("卡劵名称：%s", bo.getCouponName()));
        holder.tvCouponAmount.setText(String.format("卡劵金额：¥%s", NumberUtils.onAmountOfMoneyThree(bo.getDiscountAmount())));

        // The content is stretched to the full screen width using DensityUtils, whatever the width
        // of the delete button beside it.
        holder.llContent.getLayoutParams().width = DensityUtils.getScreenWidth(mContext);
        holder.llContent.setOnClickListener(view -> {
            if (menuIsOpen()) {
                closeMenu();
            }
        });
        holder.btnDelete.setOnClickListener(view -> {
            // Closing first clears mMenu before the row goes away; notifyDataSetChanged then
            // rebinds every row.
            closeMenu();
            int n = position;
            mDatas.remove(n);
            notifyDataSetChanged();
            // Subscribers of DeleteCouponEvent learn only that a delete happened, because the
            // event carries no coupon.
            EventBus.getDefault().post(new DeleteCouponEvent());

        });

    }


    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
        if (!isEnabled) {
            closeMenu();
        }
    }


    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            // A touch on the open row itself leaves it open; a touch on any other row closes it.
            if (mMenu != null && mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
        }
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size(): 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        TextView tvCouponId;
        TextView tvCouponName;
        TextView tvCouponAmount;
        TextView btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            tvCouponId = itemView.findViewById(R.id.tv_coupon_id);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponAmount = itemView.findViewById(R.id.tv_coupon_amount);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
