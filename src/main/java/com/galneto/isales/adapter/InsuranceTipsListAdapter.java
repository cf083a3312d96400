/*
 * Shows insurance reminder rows in a list, reusing recycled row views and filling each row from an
 * InsuranceTipListItemEntity. Each row gets a circular avatar loaded with Glide, whose placeholder
 * and error image depend on the customer's sex and on the skin setting. The name is shortened,
 * level and sex icons come from CustomerUtils, and the adviser name and expiry date are shown with
 * a gray label.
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
import com.galneto.isales.bean.mission.InsuranceTipListItemEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 保险提醒
 */
public class InsuranceTipsListAdapter extends BaseListAdapter<InsuranceTipListItemEntity>{

    private int skintype;

    public InsuranceTipsListAdapter(Context context, List<InsuranceTipListItemEntity> list) {
        super(context, list);
        // Read once here, so a skin change made later is not seen by this adapter.
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = mInflater.inflate(R.layout.item_lv_store_list, viewGroup, false);
        }
        ImageView ivHeader = ViewHolder.get(view, R.id.ivHeader);
        TextView tvLabel = ViewHolder.get(view, R.id.tvLabel);
        TextView tvName = ViewHolder.get(view, R.id.tvName);
        TextView tvModeName = ViewHolder.get(view, R.id.tvModeName);
        TextView tvSaleName = ViewHolder.get(view, R.id.tvSaleName);
        ImageView ivLevel = ViewHolder.get(view, R.id.ivLevel);
        TextView tvCreateDate = ViewHolder.get(view, R.id.tvCreateDate);
        ImageView ivSex = ViewHolder.get(view, R.id.ivSex);
        TextView tvCompName = ViewHolder.get(view, R.id.tvCompName);
        InsuranceTipListItemEntity item = getItem(i);

        // The same sex-based image serves as the placeholder while loading and as the fallback
        // when the load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(item.getCustomerSex(),skintype));
        options.error(CustomerUtils.getSexImage(item.getCustomerSex(),skintype));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(item.getCustomerImgUrl()).apply(options).into(ivHeader);

        // 名字超过8个字符时截断
        String name = "";
        if(!TextUtils.isEmpty(item.getCustomerName())){
            name = "" + item.getCustomerName();
            // For example, a ten-character name keeps its first eight characters followed by three
            // dots; an empty name shows nothing.
            if(name.length() > 8){
                name = name.substring(0, 8) + "...";
            }
        }
        tvName.setText(""+name);

        tvModeName.setText(""+item.getModeName());

        tvLabel.setText(""+CustomerUtils.getModelNameLabel(item.getCustomerLevel()));

        tvCompName.setText(""+item.getCustomerCompName());

        // The range 0 to 3 marks the three-character label in gray.
        tvSaleName.setText(SpanUtils.buildSpannableString("顾问："+item.getCounselorName(), mContext.getResources().getColor(R.color.colorGray),0, 3));

        ivLevel.setImageResource(CustomerUtils.getLevelIcon(item.getCustomerLevel()));
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(item.getCustomerLevel()));

        ivSex.setImageResource(CustomerUtils.getSexLabel(item.getCustomerSex()));

        String createTime = "";
        if(!TextUtils.isEmpty(item.getInsuranceEnd())){
            // Keeps the first ten characters of the end time, so a non-empty value needs at least
            // ten characters.
            createTime = item.getInsuranceEnd().substring(0,10);
        }
        tvCreateDate.setText(SpanUtils.buildSpannableString("到期："+createTime, mContext.getResources().getColor(R.color.colorGray),0, 3));

        return view;
    }
}
