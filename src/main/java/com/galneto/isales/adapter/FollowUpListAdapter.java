/*
 * Binds follow-up records to rows of a customer-style list. Each row is inflated once and a
 * ButterKnife-bound holder is stored in its tag, so recycled rows are refilled from the entity at
 * the requested position. The avatar comes from Glide with a sex-based fallback image, and the
 * name, company, adviser, plan date and latest remark come from the entity. skintype is read from
 * UserUtils by both constructors.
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
import com.galneto.isales.bean.FollowUpListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

public class FollowUpListAdapter extends BaseListAdapter<FollowUpListEntity.DatasBean> {
    /**
     * Set by both constructors and passed to getSexImage.
     */
    private int skintype;

    public FollowUpListAdapter(Context context) {
        super(context);
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    public FollowUpListAdapter(Context context, List<FollowUpListEntity.DatasBean> datas) {
        super(context, datas);
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root means attributes on the item layout's root are not
            // resolved against the parent.
            convertView = mInflater.inflate(R.layout.item_lv_customer,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FollowUpListEntity.DatasBean bean = getItem(position);

        // Placeholder and error share the same sex image, so a row shows it while loading and also
        // when the URL is empty or fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(bean.getSex(),skintype));
        options.error(CustomerUtils.getSexImage(bean.getSex(),skintype));
        options.transform(new GlideCircleTransform(mContext));


        Glide.with(mContext).load(bean.getImgUrl()).apply(options).into(holder.ivHeader);

        // The label and point views in this shared layout are always hidden for follow-up rows.
        holder.tvLabel.setVisibility(View.GONE);

        holder.tvPoint.setVisibility(View.GONE);

        // A name longer than 8 characters is cut: a 10-character name becomes its first 8
        // characters plus "...". The company is then appended in full-width parentheses, even when
        // the name was empty.
        String customerName="";
        if (!TextUtils.isEmpty(bean.getCustomerName())){
            customerName += bean.getCustomerName();
            if (customerName.length() > 8)
                customerName = customerName.substring(0,8)+"...";

        }

        String compName = "";
        if (!TextUtils.isEmpty(bean.getCompname())){
            compName += "（"+bean.getCompname()+"）";
            customerName+=compName;
        }

        holder.tvName.setText(""+customerName);
        holder.tvModeName.setText(bean.getIntentionModeName());
        holder.tvSaleName.setText("顾问："+bean.getSalesName());
        holder.ivLevel.setImageResource(CustomerUtils.getLevelIcon(bean.getLevel()));

        if(!TextUtils.isEmpty(bean.getTrackdate())) {
            holder.tvCreateDate.setText("计划："+ DateUtils.YYMMDDToYYMMDDWeek(bean.getTrackdate()));
        } else {
            holder.tvCreateDate.setText("计划：");
        }

        // The date prefix takes the first ten characters of the last track time, so the prefix is
        // only added when the value has at least ten characters; otherwise the remark shows alone.
        if (bean.getLastTrackTime() != null && bean.getLastTrackTime().length() >= 10) {
            holder.expandableTextView.setText(bean.getLastTrackTime().substring(0, 10) + ":" +bean.getLstRemark());
        } else {
            holder.expandableTextView.setText(bean.getLstRemark());
        }
        // Visibility depends on the remark alone, so a row with a remark but a short or null track
        // time is still shown.
        if (TextUtils.isEmpty(bean.getLstRemark())) {
            holder.expandableTextView.setVisibility(View.GONE);
        } else {
            holder.expandableTextView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

     /**
      * Fields are filled when the constructor calls ButterKnife.bind, which uses the generated
      * FollowUpListAdapter$ViewHolder_ViewBinding.
      */
     static class ViewHolder {
        @BindView(R.id.ivHeader)
        ImageView ivHeader;
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvModeName)
        TextView tvModeName;
        @BindView(R.id.tvSaleName)
        TextView tvSaleName;
        @BindView(R.id.ivLevel)
        ImageView ivLevel;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
         @BindView(R.id.expandableTextView)
         TextView expandableTextView;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
