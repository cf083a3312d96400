/*
 * Binds selectable coupon rows and keeps a running list of the coupons the user has picked. Every
 * selection change goes through checkHandle, which keeps each Bo's selected flag and mCheckDatas
 * in step. It then sends an empty message to the supplied Handler so the owner can refresh by
 * reading getCheckedData. The row position is stored as the checkbox tag so that the listeners can
 * find the item in mDatas.
 */
package com.galneto.isales.ui.view.isales.activity.coupon.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseRecyclerAdapter;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseRecyclerAdapter<CouponEntity.Bo> {
    /**
     * Must hold the same items in the same order as the base adapter's data, because rows are
     * looked up here by position.
     */
    private List<CouponEntity.Bo> mDatas;
    private Handler mHandler;
    /**
     * Picked coupons in the order they were picked; contains and remove compare by identity
     * because Bo defines no equals of its own.
     */
    private List<CouponEntity.Bo> mCheckDatas;


    public CouponListAdapter(List<CouponEntity.Bo> datas, Handler handler) {
        this.mDatas = datas;
        this.mHandler = handler;
        mCheckDatas = new ArrayList<>();
    }



    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, CouponEntity.Bo bo) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvCouponId.setText(String.format("卡劵编码：%s", bo.getCouponNumber()));
            viewHolder.tvCouponName.setText(String.format("卡劵名称：%s", bo.getCouponName()));
            viewHolder.tvCouponAmount.setText(String.format("卡劵金额：¥%s", NumberUtils.onAmountOfMoneyThree(bo.getDiscountAmount())));
            viewHolder.tvEffectiveDate.setText(String.format("有效日期：%s", bo.getExpDate()));
            viewHolder.tvAvailable.setText(String.format("可用时段：%s", bo.getUseWeekDay()));
            viewHolder.tvStore.setText(String.format("可用门店：%s", bo.getUseStoreName()));
            viewHolder.tvBusiness.setText(String.format("可用业务：%s", bo.getApplyBusiness()));

            // The tag is set before setChecked so that a listener left from an earlier bind of
            // this recycled holder reads the new position.
            viewHolder.cbSelected.setTag(position);
            viewHolder.cbSelected.setChecked(mDatas.get(position).isSelected());
            // Called during every bind as well, so each bound row also sends a Handler message
            // even when its selection is unchanged.
            checkHandle(viewHolder, mDatas.get(position).isSelected());
            viewHolder.cbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
                checkHandle(viewHolder, isChecked);
            });

            viewHolder.clContent.setOnClickListener(v -> {
                int n = (Integer) viewHolder.cbSelected.getTag();
                viewHolder.cbSelected.setChecked(!mDatas.get(n).isSelected());
            });

        }
    }

    private void checkHandle(ViewHolder viewHolder, boolean isChecked) {
        int n = (Integer) viewHolder.cbSelected.getTag();
        CouponEntity.Bo bo = mDatas.get(n);
        if (isChecked) {
            // The contains check keeps a coupon from being added twice, for example when both the
            // checkbox and the row click report the same selection.
            if (!mCheckDatas.contains(bo)) {
                bo.setSelected(true);
                mCheckDatas.add(bo);
            }
        } else {
            if (mCheckDatas.contains(bo)) {
                bo.setSelected(false);
                mCheckDatas.remove(bo);
            }
        }
        // A blank Message with what set to 0; receivers get no details and must query
        // getCheckedData.
        mHandler.sendMessage(new Message());

    }

    public List<CouponEntity.Bo> getCheckedData() {
        // Returns the live list itself, so later selection changes show up in it and edits made by
        // the caller affect this adapter.
        return mCheckDatas;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbSelected;
        ConstraintLayout clContent;
        TextView tvCouponId;
        TextView tvCouponName;
        TextView tvCouponAmount;
        TextView tvEffectiveDate;
        TextView tvAvailable;
        TextView tvStore;
        TextView tvBusiness;

        public ViewHolder(View itemView) {
            super(itemView);
            cbSelected = itemView.findViewById(R.id.cb_selected);
            clContent = itemView.findViewById(R.id.cl_content);
            tvCouponId = itemView.findViewById(R.id.tv_coupon_id);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponAmount = itemView.findViewById(R.id.tv_coupon_amount);
            tvEffectiveDate = itemView.findViewById(R.id.tv_effective_date);
            tvAvailable = itemView.findViewById(R.id.tv_available);
            tvStore = itemView.findViewById(R.id.tv_store);
            tvBusiness = itemView.findViewById(R.id.tv_business);

        }
    }
}
