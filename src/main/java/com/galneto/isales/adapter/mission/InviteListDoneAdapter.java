/*
 * Renders completed invitation records: a circular avatar, customer name with company, consultant,
 * invitation type, level icon, invitation date and an attended or not-attended badge. The avatar
 * placeholder and error image depend on the customer's sex and the skin setting. skintype is read
 * only by the two-argument constructor, so with the context-only constructor it stays 0. Invite
 * type 0 is a test drive and 1 an event; attendance 0 is not attended and 1 attended.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.InviteListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

/**
 * 已去约的适配类
 */
public class InviteListDoneAdapter extends BaseListAdapter<InviteListEntity.DatasBean> {

    /**
     * Gray color int, resolved in both constructors and applied to the consultant label prefix.
     */
    private int color;
    //皮肤样式
    private int skintype;

    public InviteListDoneAdapter(Context context) {
        super(context);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    public InviteListDoneAdapter(Context context, List<InviteListEntity.DatasBean> list) {
        super(context, list);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_invite_list, parent, false);
        }
        final ImageView ivHeader = (ImageView) ViewHolder.get(convertView,
                R.id.ivHeader);
        final TextView tvCustomerName = (TextView) ViewHolder.get(convertView,
                R.id.tvCustomerName);
        final TextView tvSaleName = (TextView) ViewHolder.get(convertView,
                R.id.tvSaleName);
        final TextView tvType = (TextView) ViewHolder.get(convertView,
                R.id.tvType);
        final TextView tvResult = (TextView) ViewHolder.get(convertView,
                R.id.tvResult);
        final ImageView ivLevel = (ImageView) ViewHolder.get(convertView,
                R.id.ivLevel);
        final TextView tvTime = (TextView) ViewHolder.get(convertView,
                R.id.tvTime);

        // inviteDate must hold at least 16 characters, because its first 16 go to DateUtils for
        // the date line; a shorter string makes substring throw.
        InviteListEntity.DatasBean inviteDoneBean = getItem(position);
        // Glide shows the sex-based image while loading and when loading fails, then crops the
        // result to a circle.
        RequestOptions requestOptions = new RequestOptions();
        // 设置占位图
        requestOptions.placeholder(CustomerUtils.getSexImage(inviteDoneBean.getSex(), skintype));
        // 设置错误图片
        requestOptions.error(CustomerUtils.getSexImage(inviteDoneBean.getSex(), skintype));
        // 设置圆形变换
        requestOptions.transform(new GlideCircleTransform(mContext));
        //设置头像
        Glide.with(mContext)
                .load(inviteDoneBean.getImgUrl())
                .apply(requestOptions)
                .into(ivHeader);
        //客户姓名
        String name = "";
        // A customer name longer than 8 characters is cut: a 10-character name keeps its first 8
        // and gains "...". The company is then appended in full-width brackets without truncation;
        // with neither field set, the text is empty.
        if (!TextUtils.isEmpty(inviteDoneBean.getCustomerName())) {
            name += inviteDoneBean.getCustomerName();
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
        }
        //公司名字
        if (!TextUtils.isEmpty(inviteDoneBean.getCompname())) {
            name += "（" + inviteDoneBean.getCompname() + "）";
        }
        tvCustomerName.setText("" + name);
        //销售顾问
        tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问：" +
                CustomerUtils.verifyNameLenth(inviteDoneBean.getSalesName(), 6), color, 0, 5));
        // 约客类型 0: 试驾 1: 活动
        if (inviteDoneBean.getInviteType() == 0) {
            // Invite types other than 0 and 1 leave the type text as it was.
            tvType.setText("类型：试驾");
        } else if (inviteDoneBean.getInviteType() == 1) {
            tvType.setText("类型：活动");
        }
        //级别图标
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(inviteDoneBean.getLevel()));
        //邀约时间
        tvTime.setText("约期:" +
                DateUtils.YYMMDDToYYMMDDWeek(inviteDoneBean.getInviteDate().substring(0, 16)));

        //完成状态 0 未去约 1 已去约
        tvResult.setVisibility(View.VISIBLE);
        // The badge is made visible on every bind; code 0 gives a gray "未赴约" and code 1 a red
        // "已赴约", and any other code keeps the previous text and style.
        if (inviteDoneBean.getIsCome() == 0) {
            tvResult.setText("未赴约");
            tvResult.setBackgroundResource(R.drawable.shape_text_bg_gray);
            tvResult.setTextColor(Color.parseColor("#A6A6A6"));
        } else if (inviteDoneBean.getIsCome() == 1) {
            tvResult.setText("已赴约");
            tvResult.setBackgroundResource(R.drawable.shape_text_bg_red);
            tvResult.setTextColor(Color.parseColor("#FF6160"));
        }

        return convertView;
    }
}
