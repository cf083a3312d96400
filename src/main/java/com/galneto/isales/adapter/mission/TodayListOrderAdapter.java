/*
 * Renders today's order rows from TodayListEntity.DatasBean items into item_lv_today_order. It
 * uses the same kind of avatar, name, company, level, model and salesperson fields as a deal row.
 * It then adds the deal amount with payment method, the received amount, and an order-state text
 * that getState maps from a numeric status. The skin switch read in the two-argument constructor
 * decides the fallback avatar for every row. Which date a row shows depends on the customer level.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.mission.TodayListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 今日下定
 */

public class TodayListOrderAdapter extends BaseListAdapter<TodayListEntity.DatasBean>{
    /**
     * Skin switch from UserUtils, combined with sex in CustomerUtils.getSexImage. It stays 0 when
     * the one-argument constructor is used.
     */
    private int type;

    public TodayListOrderAdapter(Context context) {
        super(context);
    }

    public TodayListOrderAdapter(Context context, List<TodayListEntity.DatasBean> data) {
        super(context, data);
        type = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered. All fields below are reassigned, so a
        // reused row shows only the current item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_today_order, parent, false);
        }
        ImageView mIvHeader = ViewHolder.get(convertView, R.id.ivHeader);
        TextView mTvLabel = ViewHolder.get(convertView, R.id.tvLabel);
        TextView mTvName = ViewHolder.get(convertView, R.id.tvName);
        TextView mTvModelName = ViewHolder.get(convertView, R.id.tvModeName);
        TextView mTvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        ImageView mIvLevel = ViewHolder.get(convertView, R.id.ivLevel);
        TextView mTvCreateDate = ViewHolder.get(convertView, R.id.tvCreateDate);
        ImageView mIvSex = ViewHolder.get(convertView, R.id.ivSex);
        TextView mTvCompName = ViewHolder.get(convertView, R.id.tvCompName);
        TextView mTvTransactionAmount = ViewHolder.get(convertView, R.id.tvTransactionAmount);
        TextView mTvReceivedAmount = ViewHolder.get(convertView, R.id.tvReceivedAmount);
        TextView mTvState = ViewHolder.get(convertView, R.id.tvState);
        TodayListEntity.DatasBean mDatasBean = getItem(position);
        // Setting the sex-based image as both placeholder and error fills the avatar while loading
        // and after a failed load.
        RequestOptions options=new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(mDatasBean.getSex(),type));
        options.error(CustomerUtils.getSexImage(mDatasBean.getSex(),type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mDatasBean.getImg_url()).apply(options).into(mIvHeader);
        // Keeps at most eight characters and appends "..." when cut, so a nine-character name
        // shows eight plus the dots. A null or empty name shows nothing.
        String mName="";
        if (!TextUtils.isEmpty(mDatasBean.getName())) {
            mName+=mDatasBean.getName();
            if (mName.length() > 8) {
                   mName=mName.substring(0,8)+"...";
            }
        }
        mTvName.setText(""+mName);
        // The isEmpty check treats null like empty, so a missing company shows blank instead of
        // the word null.
        mTvCompName.setText(TextUtils.isEmpty(mDatasBean.getCompname())? "":"" + mDatasBean.getCompname());
        mTvLabel.setText(""+ CustomerUtils.getModelNameLabel(mDatasBean.getLevel()));
        mTvModelName.setText(mDatasBean.getModename());
        // Range 0 to 3 matches the 顾问： prefix.
        mTvSaleName.setText(SpanUtils.buildSpannableString("顾问："+mDatasBean.getSalesname(),mContext.getResources().getColor(R.color.colorGray),0,3));
        mIvLevel.setImageResource(CustomerUtils.getLevelIcon(mDatasBean.getLevel()));
        mIvSex.setImageResource(CustomerUtils.getSexLabel(mDatasBean.getSex()));

        // LevelO rows show getToSalesOrderDate as 订车, LevelD rows show getToGiveCarDate as 交车, and
        // all other levels show getCreatedate as 建档. The first ten characters are kept, or the
        // date is left empty.
        if (mDatasBean.getLevel().equals("LevelO")) {
            String date="";
            if (!TextUtils.isEmpty(mDatasBean.getToSalesOrderDate())) {
                date=mDatasBean.getToSalesOrderDate().substring(0, 10);
            }
            mTvCreateDate.setText(SpanUtils.buildSpannableString("订车："+date,mContext.getResources().getColor(R.color.colorGray),0,3));            }else if(mDatasBean.getLevel().equals("LevelD")){
            String date="";
            if (!TextUtils.isEmpty(mDatasBean.getToGiveCarDate())) {
                date=mDatasBean.getToGiveCarDate().substring(0, 10);
            }
            mTvCreateDate.setText(SpanUtils.buildSpannableString("交车："+date,mContext.getResources().getColor(R.color.colorGray),0,3));
        }else {
            String date="";
            if (!TextUtils.isEmpty(mDatasBean.getCreatedate())) {
                date=mDatasBean.getCreatedate().substring(0, 10);
            }
            mTvCreateDate.setText(SpanUtils.buildSpannableString("建档："+date,mContext.getResources().getColor(R.color.colorGray),0,3));

        }

        // Payment method -1 leaves the amount bare, 0 appends (银行按揭), and every other value
        // appends (一次性付款).
        String mMoneyName = "成交金额：￥" +NumberUtils.onAmountOfMoneyTwo(mDatasBean.getDealAmount());
        if (mDatasBean.getPaymentMethod() != -1) {
            mMoneyName += "  (" + (mDatasBean.getPaymentMethod() == 0 ? "银行按揭" : "一次性付款")+")";
        }
        // Range 0 to 5 covers 成交金额：, the five characters before ￥.
        mTvTransactionAmount.setText(SpanUtils.buildSpannableString(mMoneyName,mContext.getResources().getColor(R.color.colorGray),0,5));
        // Received amount uses the same NumberUtils formatting as the deal amount. The 0 to 5
        // range again spans the five-character 已收金额： prefix.
        mTvReceivedAmount.setText(SpanUtils.buildSpannableString("已收金额：￥"+NumberUtils.onAmountOfMoneyTwo(mDatasBean.getReceivedAmounts()),mContext.getResources().getColor(R.color.colorGray),0,5));
        // Range 0 to 3 covers 状态：. The text after it comes from getState, so an unknown status
        // leaves only the prefix.
        mTvState.setText(SpanUtils.buildSpannableString("状态："+getState(mDatasBean.getOrderStatus()),mContext.getResources().getColor(R.color.colorGray),0,3));

        return convertView;
    }

    /**
     * Maps order status 1 to 8 onto the stages of an order, from 待提交订单 through to 已交车. For
     * example, 4 gives 财务已收款，待配车.
     */
    public String getState(int status) {
        switch (status) {
            case 1:
                return "待提交订单";
            case 2:
                return "订单审核中";
            case 3:
                return "已提交订单，待财务收款";
            case 4:
                return "财务已收款，待配车";
            case 5:
                return "已配车，待财务两清 ";
            case 6:
                return "财务已两清，待车辆出库";
            case 7:
                return "车辆已出库，待交车";
            case 8:
                return "已交车";
        }
        // Any status outside 1 to 8, including 0 and negatives, yields an empty string.
        return "";
    }
}
