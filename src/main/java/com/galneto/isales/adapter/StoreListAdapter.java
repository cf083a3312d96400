/*
 * Binds customer rows with a circular avatar, name, car series, sales consultant, level icon and
 * label, dealer name, and one date whose meaning depends on the level. The avatar's placeholder
 * and error image come from the customer's sex and the skin type. The skin type is read once when
 * the adapter is built.
 */
package com.galneto.isales.adapter;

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
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

public class StoreListAdapter extends BaseListAdapter<TodayListEntity.DatasBean> {

    private int skintype;

    public StoreListAdapter(Context context, List<TodayListEntity.DatasBean> list) {
        super(context, list);
        // Read only here, so a later skin switch reaches the avatars only after a new adapter is
        // made.
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = mInflater.inflate(R.layout.item_lv_store_list, parent, false);
        }
        // 客户头像
        ImageView ivHeader = ViewHolder.get(v, R.id.ivHeader);
        // 客户称谓
        TextView tvLabel = ViewHolder.get(v, R.id.tvLabel);
        // 客户姓名
        TextView tvName = ViewHolder.get(v, R.id.tvName);
        // 车系
        TextView tvModeName = ViewHolder.get(v, R.id.tvModeName);
        // 销售顾问
        TextView tvSaleName = ViewHolder.get(v, R.id.tvSaleName);
        // 客户男女
        ImageView ivSex = ViewHolder.get(v, R.id.ivSex);
        // 客户级别
        ImageView ivLevel = ViewHolder.get(v, R.id.ivLevel);
        // 客户建档
        TextView tvCreateDate = ViewHolder.get(v, R.id.tvCreateDate);
        // 经销商
        TextView tvCompName = ViewHolder.get(v, R.id.tvCompName);

        TodayListEntity.DatasBean mStoreEntity = getItem(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(mStoreEntity.getSex(), skintype));
        options.error(CustomerUtils.getSexImage(mStoreEntity.getSex(), skintype));
        // GlideCircleTransform is applied through the same options, so the loaded avatar is
        // cropped by it before display.
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mStoreEntity.getImg_url()).apply(options).into(ivHeader);

        String mname="";
        if (!TextUtils.isEmpty(mStoreEntity.getName())) {
            mname += mStoreEntity.getName() + "";
            // Names longer than 8 characters are cut to 8 plus "...", so a 10-character name shows
            // as 11 characters. A null or empty name shows blank.
            if(mname.length()>8){
                mname=mname.substring(0,8)+"...";
            }
        }
        tvName.setText(mname + "");
        tvModeName.setText(mStoreEntity.getModename() + "");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mStoreEntity.getLevel()) + "");
        tvCompName.setText(mStoreEntity.getCompname() + "");
        // The range 0 to 3 passed to buildSpannableString spans exactly the three-character prefix
        // 顾问：. The date lines below use the same range for their own three-character prefixes.
        tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + mStoreEntity.getSalesname(), mContext.getResources().getColor(R.color.colorGray), 0, 3));
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(mStoreEntity.getLevel()));
        ivSex.setImageResource(CustomerUtils.getSexLabel(mStoreEntity.getSex()));
        // LevelO shows the order date, LevelD the delivery date and any other level the creation
        // date. Each date keeps only its first 10 characters, and an empty value leaves just the
        // prefix. getLevel is used without a null check, so every record needs a level.
        if(mStoreEntity.getLevel().equals("LevelO")){
            tvCreateDate.setText(SpanUtils.buildSpannableString("订车：" + (TextUtils.isEmpty(mStoreEntity.getToSalesOrderDate()) ? "" : mStoreEntity.getToSalesOrderDate().substring(0, 10)), mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }else if(mStoreEntity.getLevel().equals("LevelD")){
            tvCreateDate.setText(SpanUtils.buildSpannableString("交车：" + (TextUtils.isEmpty(mStoreEntity.getToGiveCarDate()) ? "" : mStoreEntity.getToGiveCarDate().substring(0, 10)), mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }else{
            tvCreateDate.setText(SpanUtils.buildSpannableString("建档：" + (TextUtils.isEmpty(mStoreEntity.getCreatedate()) ? "" : mStoreEntity.getCreatedate().substring(0, 10)), mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }

        return v;
    }
}
