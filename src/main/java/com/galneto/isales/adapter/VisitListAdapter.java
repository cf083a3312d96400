/*
 * Lists visit tasks with the customer's avatar, name and company, visit type, executor, level icon
 * and plan date. A type flag set from outside decides whether a success or failure badge is shown.
 * Avatars load through Glide into a circle, with a sex- and skin-dependent default image. The skin
 * setting is read once, in the constructor.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.VisitListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

public class VisitListAdapter extends BaseListAdapter<VisitListEntity.DatasBean> {

    private int type;
    /**
     * Set by both constructors and used for every avatar lookup.
     */
    private int skinType;

    public VisitListAdapter(Context context) {
        super(context);
        skinType = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    public VisitListAdapter(Context context, List<VisitListEntity.DatasBean> data) {
        super(context, data);
        skinType = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_visit_list, parent, false);
        }

        ImageView ivHeader = (ImageView) ViewHolder.get(convertView, R.id.ivHeader);
        TextView tvCustomerName = (TextView) ViewHolder.get(convertView, R.id.tvCustomerName);
        TextView tvVisitType = (TextView) ViewHolder.get(convertView, R.id.tvVisitType);
        TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tvName);
        TextView tvIsSuccess = (TextView) ViewHolder.get(convertView, R.id.tvIsSuccess);
        ImageView ivLevel = (ImageView) ViewHolder.get(convertView, R.id.ivLevel);
        TextView tvTime = (TextView) ViewHolder.get(convertView, R.id.tvTime);

        VisitListEntity.DatasBean mEntity = getItem(position);

        // 头像
        RequestOptions requestOptions = new RequestOptions();
        // The same default image serves as placeholder while loading and as the fallback when the
        // URL fails or is missing.
        requestOptions.placeholder(CustomerUtils.getSexImage(mEntity.getSex(), skinType));
        requestOptions.error(CustomerUtils.getSexImage(mEntity.getSex(), skinType));
        requestOptions.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mEntity.getImgUrl()).apply(requestOptions).into(ivHeader);

        String nameStr = "";
        if (!TextUtils.isEmpty(mEntity.getCustomerName())) {
            nameStr = "" + mEntity.getCustomerName();
            // Names longer than eight characters are cut; for example, a ten-character name shows
            // its first eight followed by three dots.
            if (nameStr.length() > 8) {
                nameStr = nameStr.substring(0, 8) + "...";
            }
        }
        // The company name is appended in full-width parentheses. With no customer name, only the
        // parenthesized company is shown.
        nameStr = nameStr + (TextUtils.isEmpty(mEntity.getCompname()) ? "" : "（" + mEntity.getCompname() + "）");
        tvCustomerName.setText("" + nameStr);

        if (mEntity.getVisit_type() == 0) {
            tvVisitType.setText("类型：交车回访");
        } else if (mEntity.getVisit_type() == 6) {
            tvVisitType.setText("类型：保有回访");
        }
        tvName.setText("执行人：" + mEntity.getExecutor_names());
        // Type 1 shows a badge: result 0 gives gray "failed" styling and 1 gives red "success"
        // styling. Any other type hides the badge.
        if (type == 1) {
            if (mEntity.getVisit_result() == 0) {
                tvIsSuccess.setText("失败");
                tvIsSuccess.setTextColor(Color.parseColor("#A6A6A6"));
                tvIsSuccess.setBackgroundResource(R.drawable.shape_text_bg_gray);
            } else if (mEntity.getVisit_result() == 1) {
                tvIsSuccess.setText("成功");
                tvIsSuccess.setTextColor(Color.parseColor("#FF0101"));
                tvIsSuccess.setBackgroundResource(R.drawable.shape_text_bg_red);
            }
        } else {
            tvIsSuccess.setVisibility(View.GONE);
        }

        ivLevel.setImageResource(CustomerUtils.getLevelIcon(mEntity.getLevel()));

        // Keeps the first ten characters of the plan time, the date part, before adding the
        // weekday. A null or shorter value throws here.
        String planDate = DateUtils.YYMMDDToYYMMDDWeek(mEntity.getPlan_time().substring(0, 10));
        tvTime.setText("计划：" + planDate);

        return convertView;
    }

    /**
     * Stored only; it changes badge display only for rows bound after the call.
     */
    public void setType(int type) {
        this.type = type;
    }
}
