/*
 * Binds each test-drive entry to a row of item_lv_today_testdrive, showing the same customer
 * fields as the follow-up list: circular avatar, shortened name, company, level label and icon,
 * model, consultant and sex icon. The test-drive date is always the one shown. Grey colour and
 * skin are read once in the constructor. getState turns an order-progress code into its status
 * text.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.mission.TodayTestDriveEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 试驾超市
 *
 */
public class TodayListTestDriveAdapter extends BaseListAdapter<TodayTestDriveEntity.DatasBean> {
    /**
     * Grey colour used for the label prefixes of the consultant and date fields.
     */
    private int color;
    /**
     * Skin switch value read from UserUtils, which decides the default avatar drawable.
     */
    private int type;

    public TodayListTestDriveAdapter(Context context, List<TodayTestDriveEntity.DatasBean> list) {
        super(context, list);
        color = ContextCompat.getColor(context, R.color.colorGray);
        type = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_lv_today_testdrive, parent, false);

        ImageView ivHeader = ViewHolder.get(convertView, R.id.ivHeader);
        TextView tvLabel = ViewHolder.get(convertView, R.id.tvLabel);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvModeName = ViewHolder.get(convertView, R.id.tvModeName);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        ImageView ivLevel = ViewHolder.get(convertView, R.id.ivLevel);
        TextView tvCreateDate = ViewHolder.get(convertView, R.id.tvCreateDate);
        ImageView ivSex = ViewHolder.get(convertView, R.id.ivSex);
        TextView tvCompName = ViewHolder.get(convertView, R.id.tvCompName);
        TodayTestDriveEntity.DatasBean item = getItem(position);
        // One drawable chosen by sex and skin is used both while loading and on failure, so rows
        // without a usable URL still get an avatar, cropped to a circle.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(item.getSex(), type));
        options.error(CustomerUtils.getSexImage(item.getSex(), type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(ivHeader);

        // Names over eight characters are cut to eight and followed by "...". A null or empty name
        // shows as blank.
        String cName ="";
        if(!TextUtils.isEmpty(item.getCustomerName())){
            cName +=item.getCustomerName();
            if(cName.length()>8){
                cName = cName.substring(0,8)+"...";
            }
        }
        tvName.setText(""+cName);
        String compName= "";
        if (!TextUtils.isEmpty(item.getCompname())) {
            compName += item.getCompname();
        }
        tvCompName.setText(compName);
        tvLabel.setText("" + CustomerUtils.getModelNameLabel(item.getLevel()));

        tvModeName.setText(item.getModename());
        // The span from 0 to 3 covers the three-character label prefix in grey.
        tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + item.getSalesName(), color, 0, 3));
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(item.getLevel()));
        // The test-drive date is appended as stored, without trimming.
        tvCreateDate.setText(SpanUtils.buildSpannableString("试驾：" + item.getTestdrivedate(), color, 0, 3));
        ivSex.setImageResource(CustomerUtils.getSexLabel(item.getSex()));
        return convertView;
    }

    /**
     * Codes 1 through 8 map to successive order stages, ending with delivery. Any other code,
     * including 0, returns an empty string.
     */
    public String getState(int i) {
        String str = "";
        switch (i) {
            case 1:
                str = "待提交订单";
                break;
            case 2:
                str = "订单审核中";
                break;
            case 3:
                str = "已提交订单，待财务收款";
                break;
            case 4:
                str = "财务已收款，待配车";
                break;
            case 5:
                str = "已配车，待财务两清 ";
                break;
            case 6:
                str = "财务已两清，待车辆出库";
                break;
            case 7:
                str = "车辆已出库，待交车";
                break;
            case 8:
                str = "已交车";
                break;
        }
        return str;
    }
}
