/*
 * RecyclerView adapter that shows mortgage plans read-only, one per row. It formats MortgageEntity
 * fields the same way as the swipeable list, but has no sliding menu, no click handling and no
 * listener. The constructor sets up the inflater and the gray label colour once, and
 * onBindViewHolder only fills text views.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.MortgageEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class MortgageChooseDetailAdapter extends RecyclerView.Adapter<MortgageChooseDetailAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount and onBindViewHolder read it on each call, so the caller
     * must call a notify method after changing it.
     */
    private List<MortgageEntity> datas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int color;

    public MortgageChooseDetailAdapter(List<MortgageEntity> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
        // Label colour is resolved once here and not re-read when binding, so a theme change needs
        // a new adapter.
        this.color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_mortgage_choose_detail, parent, false);
        // Rows are not SlidingButtonView instances here, so no swipe listener is attached.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The number at the end of each span call is the length of its label prefix, so "合同日期："
        // gets 5 and "买方自付利息：" gets 7; keep them matched if a label changes.
        MortgageEntity bean = datas.get(position);

        //手续费
        holder.tvCharge.setText(SpanUtils.buildSpannableString("手续费：￥" + NumberUtils.onAmountOfMoneyThree(bean.getBrokerage()), color, 0, 4));
        //首付比例
        if (!TextUtils.isEmpty(bean.getDownPaymentRatioDesc())) {
            holder.tvProportion.setText(SpanUtils.buildSpannableString("首付比例：" + bean.getDownPaymentRatioDesc(), color, 0, 5));
        } else {
            holder.tvProportion.setText(SpanUtils.buildSpannableString("首付比例：", color, 0, 5));
        }
        //金融产品
        holder.tvName.setText(SpanUtils.buildSpannableString("金融产品：" + bean.getBankName(), color, 0, 5));
        //按揭期数
        holder.tvPeriod.setText(SpanUtils.buildSpannableString("按揭期数：" + bean.getMortgageYears() + "期", color, 0, 5));
        //按揭金额
        holder.tvAmount.setText(SpanUtils.buildSpannableString("按揭金额：￥" + NumberUtils.onAmountOfMoneyThree(bean.getMortgageAmount()), color, 0, 5));
        //合同日期
        holder.tvDate.setText(SpanUtils.buildSpannableString("合同日期：" + (TextUtils.isEmpty(bean.getContractDate()) ? "" : bean.getContractDate().substring(0, 10)), color, 0, 5));
        //抵押
        holder.tvMortgage.setText(SpanUtils.buildSpannableString("抵押：" + (bean.getIsMortgage() == 1 ? "是" : "否"), color, 0, 3));
        //贷款方式
        holder.tvLoans.setText(SpanUtils.buildSpannableString("贷款方式：" + bean.getMortgageMethodDesc(), color, 0, 5));
        //买方自付利息
        holder.tvInterest.setText(SpanUtils.buildSpannableString("买方自付利息：￥" + NumberUtils.onAmountOfMoneyThree(bean.getInterestAmount()), color, 0, 7));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProportion;
        TextView tvName;
        TextView tvPeriod;
        TextView tvAmount;
        TextView tvCharge;
        TextView tvDate;
        TextView tvMortgage;
        TextView tvLoans;
        TextView tvInterest;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProportion = (TextView) itemView.findViewById(R.id.tvProportion);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPeriod = (TextView) itemView.findViewById(R.id.tvPeriod);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
            tvCharge = (TextView) itemView.findViewById(R.id.tvCharge);
            // The date field is found by tvMortgageDate in this layout, not tvDate as in the
            // swipeable item layout.
            tvDate = (TextView) itemView.findViewById(R.id.tvMortgageDate);
            tvMortgage = (TextView) itemView.findViewById(R.id.tvMortgage);
            tvLoans = (TextView) itemView.findViewById(R.id.tvLoans);
            tvInterest = (TextView) itemView.findViewById(R.id.tvInterest);

        }
    }
}
