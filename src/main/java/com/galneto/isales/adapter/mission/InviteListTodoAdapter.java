/*
 * Renders pending invitation records in the item_lv_invite_list layout: a circular avatar,
 * customer name with company, consultant, invitation type, level icon and invitation date. The
 * result badge is hidden on every bind because a pending invitation has no outcome yet. The avatar
 * placeholder and error image depend on sex and skin; skintype is read only in the two-argument
 * constructor and otherwise stays 0.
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
 * 待去约的适配类
 */
public class InviteListTodoAdapter extends BaseListAdapter<InviteListEntity.DatasBean> {

    /**
     * Gray color int, resolved in both constructors and applied to the five-character consultant
     * label.
     */
    private int color;
    //皮肤样式
    private int skintype;

    public InviteListTodoAdapter(Context context) {
        super(context);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    public InviteListTodoAdapter(Context context, List<InviteListEntity.DatasBean> list) {
        super(context, list);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_invite_list, parent, false);
        }
        final ImageView ivHeader = (ImageView) ViewHolder.get(convertView, R.id.ivHeader);
        final TextView tvCustomerName = (TextView) ViewHolder.get(convertView, R.id.tvCustomerName);
        final TextView tvSaleName = (TextView) ViewHolder.get(convertView, R.id.tvSaleName);
        final TextView tvType = (TextView) ViewHolder.get(convertView, R.id.tvType);
        final TextView tvResult = (TextView) ViewHolder.get(convertView, R.id.tvResult);
        final ImageView ivLevel = (ImageView) ViewHolder.get(convertView, R.id.ivLevel);
        final TextView tvTime = (TextView) ViewHolder.get(convertView, R.id.tvTime);

        // inviteDate must be at least 16 characters long, since substring(0, 16) feeds the date
        // line; shorter values throw.
        InviteListEntity.DatasBean inviteTodoBean = getItem(position);
        RequestOptions requestOptions = new RequestOptions();
        // 设置占位图
        requestOptions.placeholder(CustomerUtils.getSexImage(inviteTodoBean.getSex(), skintype));
        // 设置错误图片
        requestOptions.error(CustomerUtils.getSexImage(inviteTodoBean.getSex(), skintype));
        // 设置圆形变换
        requestOptions.transform(new GlideCircleTransform(mContext));
        //设置头像
        Glide.with(mContext)
                .load(inviteTodoBean.getImgUrl())
                .apply(requestOptions)
                .into(ivHeader);
        //客户姓名
        String name = "";
        // Example: a 10-character name keeps its first 8 plus "...", and any company name follows
        // in full-width brackets at full length.
        if (!TextUtils.isEmpty(inviteTodoBean.getCustomerName())) {
            name += inviteTodoBean.getCustomerName();
            if (name.length() > 8) {//大于八个，详细内容截短
                name = name.substring(0, 8) + "...";
            }
        }
        //公司名字
        if (!TextUtils.isEmpty(inviteTodoBean.getCompname())) {
            name += "（" + inviteTodoBean.getCompname() + "）";
        }
        tvCustomerName.setText("" + name);
        //销售顾问
        tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问：" +
                CustomerUtils.verifyNameLenth(inviteTodoBean.getSalesName(), 6), color, 0, 5));
        // 约客类型 0: 试驾 1: 活动
        if (inviteTodoBean.getInviteType() == 0) {
            tvType.setText("类型：试驾");
        } else if (inviteTodoBean.getInviteType() == 1) {
            tvType.setText("类型：活动");
        }
        //级别图标
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(inviteTodoBean.getLevel()));
        //邀约时间
        tvTime.setText("约期:" +
                DateUtils.YYMMDDToYYMMDDWeek(inviteTodoBean.getInviteDate().substring(0, 16)));

        //完成状态 0 未去约 1 已去约
        tvResult.setVisibility(View.GONE);

        return convertView;
    }
}
