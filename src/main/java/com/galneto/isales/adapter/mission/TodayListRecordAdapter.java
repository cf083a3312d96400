/*
 * Binds each customer entry to a row of item_lv_today_record, showing a circular avatar, a
 * shortened name, the company, level label and icon, model, consultant, sex icon and one date.
 * getView reuses the recycled row when there is one and finds each child through ViewHolder.get.
 * It then fills the fields from the item at that position. The skin value read in the two-argument
 * constructor decides which default avatar CustomerUtils supplies. The customer level decides
 * which date the row shows.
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
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 跟进记录
 *
 */
public class TodayListRecordAdapter extends BaseListAdapter<TodayListEntity.DatasBean> {

    /**
     * Skin switch value passed to CustomerUtils.getSexImage to pick the default avatar; only the
     * two-argument constructor sets it, otherwise it keeps the int default of 0.
     */
    private int type;

    public TodayListRecordAdapter(Context context) {
        super(context);
    }

    public TodayListRecordAdapter(Context context, List<TodayListEntity.DatasBean> list) {
        super(context, list);
        // The skin is read once here, so a later skin change reaches these rows only after the
        // adapter is created again.
        type = UserUtils.getInstance(mContext).getSkinSwitch();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list has none to recycle; a recycled row still holds
        // the previous item's values until each field below overwrites it.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_lv_today_record, parent, false);

        ImageView ivHeader = ViewHolder.get(convertView, R.id.ivHeader);
        TextView tvLabel = ViewHolder.get(convertView, R.id.tvLabel);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvModeName = ViewHolder.get(convertView, R.id.tvModeName);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        ImageView ivLevel = ViewHolder.get(convertView, R.id.ivLevel);
        TextView tvCreateDate = ViewHolder.get(convertView, R.id.tvCreateDate);
        ImageView ivSex = ViewHolder.get(convertView, R.id.ivSex);
        TextView tvCompName = ViewHolder.get(convertView, R.id.tvCompName);
        TodayListEntity.DatasBean item = getItem(position);
        // The same sex-based drawable serves as placeholder and error image, so an empty or
        // failing URL still shows a default avatar; the circle transform shapes the loaded image.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(item.getSex(), type));
        options.error(CustomerUtils.getSexImage(item.getSex(), type));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(item.getImg_url()).apply(options).into(ivHeader);

        // Names longer than eight characters keep their first eight plus "...": a ten-character
        // name becomes eleven characters shown. An empty or null name leaves the field blank.
        String cName ="";
        if(!TextUtils.isEmpty(item.getName())){
            cName +=item.getName();
            if(cName.length()>8){
                cName = cName.substring(0,8)+"...";
            }
        }
        tvName.setText(""+cName);
        // A null or empty company name becomes an empty string before it is shown.
        String compName= "";
        if (!TextUtils.isEmpty(item.getCompname())) {
            compName += item.getCompname();
        }
        tvCompName.setText(compName);
        tvLabel.setText("" + CustomerUtils.getModelNameLabel(item.getLevel()));


        tvModeName.setText(item.getModename());
        // The span from 0 to 3 colours only the three-character label prefix grey, leaving the
        // consultant name in the default colour.
        tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + item.getSalesname(), mContext.getResources().getColor(R.color.colorGray), 0, 3));
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(item.getLevel()));
        ivSex.setImageResource(CustomerUtils.getSexLabel(item.getSex()));
        // LevelO rows show the order date, LevelD rows the delivery date, and every other level
        // the creation date. Each keeps only the first ten characters of the stored value. An
        // empty value leaves just the label.
        if (item.getLevel().equals("LevelO")) {
            String date="";
            if (!TextUtils.isEmpty(item.getToSalesOrderDate()))
                date =item.getToSalesOrderDate().substring(0, 10);
            tvCreateDate.setText(SpanUtils.buildSpannableString("订车：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else if (item.getLevel().equals("LevelD")) {
            String date="";
            if (!TextUtils.isEmpty(item.getToGiveCarDate()))
                date =item.getToGiveCarDate().substring(0, 10);
            tvCreateDate.setText(SpanUtils.buildSpannableString("交车：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else {
            String date="";
            if (!TextUtils.isEmpty(item.getCreatedate()))
                date =item.getCreatedate().substring(0, 10);
            tvCreateDate.setText(SpanUtils.buildSpannableString("建档：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }
        return convertView;
    }
}
