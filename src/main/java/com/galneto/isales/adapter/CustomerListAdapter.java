/*
 * Binds customer entries into list rows that show a round avatar, name, company, level label and
 * icon, sex icon, planned model, adviser, a stage date and the last follow-up remark. A skin value
 * read from UserUtils at construction chooses the placeholder avatar set, and row views are reused
 * through a ViewHolder stored in each view's tag. The level string decides which date is shown:
 * LevelO shows the order date, LevelD the delivery date, and any other level the creation date.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 功能描述: 客户列表 适配器
 */
public class CustomerListAdapter extends BaseListAdapter<CustomerEntity> {

    /**
     * Skin setting read once when the adapter is created; it is passed with the sex to
     * CustomerUtils.getSexImage to choose the placeholder and error avatars.
     */
    private int type;


    public CustomerListAdapter(Context mContext) {
        super(mContext);
        type = UserUtils.getInstance(mContext).getSkinSwitch();

    }

    public CustomerListAdapter(Context mContext, List<CustomerEntity> mList) {
        super(mContext, mList);
        type = UserUtils.getInstance(mContext).getSkinSwitch();

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so layout attributes on the row's root element are
            // ignored.
            view = mInflater.inflate(R.layout.item_lv_customer, null);
            holder = new ViewHolder(view);
            // The holder is kept in the tag so a reused view skips the ButterKnife lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CustomerEntity obj = getItem(i);
        // The same sex-based image serves as the placeholder while loading and as the fallback
        // when the load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(obj.getSex(), type));
        options.error(CustomerUtils.getSexImage(obj.getSex(), type));
        options.transform(new GlideCircleTransform(mContext));//圆形头像
        Glide.with(mContext)
                .load(obj.getImg_url())
                .apply(options)
                .into(holder.ivHeader);

        // Both branches set visibility because the row may be reused from an item with a different
        // flag.
        if (obj.isHasToDo()) { //有待办事宜时显示小圆点
            holder.tvPoint.setVisibility(View.VISIBLE);
        } else {
            holder.tvPoint.setVisibility(View.GONE);

        }

        holder.tvName.setText(obj.getName() + "");
        // A null or empty company shows as empty text.
        holder.tvCompName.setText(!TextUtils.isEmpty(obj.getCompname()) ? obj.getCompname() + "" : ""); //单位
        holder.tvLabel.setText(CustomerUtils.getModelNameLabel(obj.getLevel()) + "");

        holder.tvModeName.setText(obj.getModename());//计划品牌
        // The gray color is applied over the range 0 to 3, which covers the three-character prefix
        // and leaves the adviser name in the default color.
        holder.tvSaleName.setText(SpanUtils.buildSpannableString("顾问：" + obj.getSalesname(), mContext.getResources().getColor(R.color.colorGray), 0, 3));

        holder.ivLevel.setImageResource(CustomerUtils.getLevelIcon(obj.getLevel()));
        holder.ivSex.setImageResource(CustomerUtils.getSexLabel(obj.getSex()));//获取客户性别icon

        // Level comparisons are exact and case-sensitive, and getLevel must not return null
        // because equals is called on it directly.
        if (obj.getLevel().equals("LevelO")) {
            //订车
            String date = "";
            if (!TextUtils.isEmpty(obj.getToSalesOrderDate())) {
                // Takes the first 10 characters, so any non-empty value must be at least that
                // long.
                date = obj.getToSalesOrderDate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("订车：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else if (obj.getLevel().equals("LevelD")) {
            //交车
            String date = "";
            if (!TextUtils.isEmpty(obj.getToGiveCarDate())) {
                date = obj.getToGiveCarDate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("交车：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else {
            //建档
            String date = "";
            if (!TextUtils.isEmpty(obj.getCreatedate())) {
                date = obj.getCreatedate().substring(0, 10);
            }
            holder.tvCreateDate.setText(SpanUtils.buildSpannableString("建档：" + date, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }

        // Null or shorter values show the remark without a date.
        if (obj.getLastTrackTime() != null && obj.getLastTrackTime().length() >= 10) {
            String sttring = obj.getLastTrackTime().substring(0, 10) + "：" + obj.getLastTrackRemark();
            // The gray range 0 to 11 covers the 10-character date plus the full-width colon, so
            // only that prefix is colored and the remark after it is not.
            holder.expandableTextView.setText(SpanUtils.buildSpannableString(sttring, mContext.getResources().getColor(R.color.colorGray), 0, 11));
        } else {
            holder.expandableTextView.setText(obj.getLastTrackRemark());
        }

        // Visibility is decided by the remark alone, independent of the time check above.
        if (TextUtils.isEmpty(obj.getLastTrackRemark())) {
            holder.expandableTextView.setVisibility(View.GONE);
        } else {
            holder.expandableTextView.setVisibility(View.VISIBLE);

        }
        return view;
    }

    static class ViewHolder {


        @BindView(R.id.ivHeader)
        ImageView ivHeader;
        @BindView(R.id.tvPoint)
        TextView tvPoint;   //待办事宜的点
        @BindView(R.id.tvLabel)
        TextView tvLabel;  //级别
        @BindView(R.id.tvName)
        TextView tvName;   //客户姓名
        @BindView(R.id.tvModeName)
        TextView tvModeName;   //计划品牌
        @BindView(R.id.tvSaleName)
        TextView tvSaleName;  //顾问
        @BindView(R.id.ivLevel)
        ImageView ivLevel; //级别图标
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;  //订车/交车/建档日期
        @BindView(R.id.ivSex)
        ImageView ivSex;  //性别


        @BindView(R.id.tvCompName)
        TextView tvCompName;  //单位

        @BindView(R.id.expandableTextView)
        TextView expandableTextView;  //上次跟进记录

        /**
         * Each annotated field is assigned by the matching binding class during bind.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
