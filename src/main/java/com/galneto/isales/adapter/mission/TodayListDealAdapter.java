/*
 * Renders today's deal rows from TodayListEntity.DatasBean items into item_lv_today_deal. Each row
 * shows a Glide avatar with a sex- and skin-based fallback, the shortened name, company, level
 * label and icons, model, and salesperson. It also shows one date chosen by the customer level and
 * the deal amount with an optional payment-method suffix. The skin switch is read once in the
 * two-argument constructor; the gray for prefix spans is fetched from resources on each use.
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

public class TodayListDealAdapter extends BaseListAdapter<TodayListEntity.DatasBean> {
    /**
     * Skin switch that, with the customer's sex, picks the fallback avatar. The one-argument
     * constructor leaves it at 0.
     */
    private int type;

    public TodayListDealAdapter(Context context) {
        super(context);
    }

    public TodayListDealAdapter(Context context, List<TodayListEntity.DatasBean> data) {
        super(context, data);
        type = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_today_deal, parent, false);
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
        TextView mTvAmount = ViewHolder.get(convertView, R.id.tvMortgageAmount);
        TodayListEntity.DatasBean mDatasBean = getItem(position);
        RequestOptions options=new RequestOptions();
        // One sex-based image serves as both placeholder and error image, so the avatar slot is
        // never left empty.
        options.placeholder(CustomerUtils.getSexImage(mDatasBean.getSex(),type));
        options.error(CustomerUtils.getSexImage(mDatasBean.getSex(),type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mDatasBean.getImg_url()).apply(options).into(mIvHeader);
        // Names over eight characters become the first eight plus "..."; null or empty names show
        // blank.
        String mName="";
        if (!TextUtils.isEmpty(mDatasBean.getName())) {
            mName+=mDatasBean.getName();
            if (mName.length() > 8) {
                mName=mName.substring(0,8)+"...";
            }
        }
        mTvName.setText(""+mName);
        // TextUtils.isEmpty also catches null, so a missing company shows blank rather than the
        // text null.
        mTvCompName.setText(TextUtils.isEmpty(mDatasBean.getCompname())? "":"" + mDatasBean.getCompname());
        mTvLabel.setText(""+ CustomerUtils.getModelNameLabel(mDatasBean.getLevel()));
        mTvModelName.setText(mDatasBean.getModename());
        // Range 0 to 3 covers the three characters of 顾问：.
        mTvSaleName.setText(SpanUtils.buildSpannableString("顾问："+mDatasBean.getSalesname(),mContext.getResources().getColor(R.color.colorGray),0,3));
        mIvLevel.setImageResource(CustomerUtils.getLevelIcon(mDatasBean.getLevel()));
        mIvSex.setImageResource(CustomerUtils.getSexLabel(mDatasBean.getSex()));

        // The level chooses the date shown. LevelO shows getToSalesOrderDate under 订车, LevelD
        // shows getToGiveCarDate under 交车, and any other level shows getCreatedate under 建档. Each
        // date keeps its first ten characters, or stays empty when missing.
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

        // Amount is formatted by NumberUtils.onAmountOfMoneyTwo. A payment method of -1 adds no
        // suffix, 0 adds (银行按揭), and any other value adds (一次性付款). For example, method 1 gives
        // 成交金额：￥ and the amount followed by "  (一次性付款)".
        String mMoneyName = "成交金额：￥" +NumberUtils.onAmountOfMoneyTwo(mDatasBean.getDealAmount());
        if (mDatasBean.getPaymentMethod() != -1) {
            mMoneyName += "  (" + (mDatasBean.getPaymentMethod() == 0 ? "银行按揭" : "一次性付款")+")";
        }
        // Range 0 to 5 spans the five characters of 成交金额：, leaving ￥ and the amount outside it.
        mTvAmount.setText(SpanUtils.buildSpannableString(mMoneyName,mContext.getResources().getColor(R.color.colorGray),0,5));
        return convertView;
    }
}
