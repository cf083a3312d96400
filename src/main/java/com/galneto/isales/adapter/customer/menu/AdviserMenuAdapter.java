/*
 * Backs a tickable list of sales consultants grouped under letter headers. Both the constructor
 * and refresh sort the list in place by the consultants' own ordering, so items with the same
 * first character sit next to each other. getView relies on that order to show a header only where
 * the first character changes. Ticking a row flips the item's selected flag and posts an empty
 * message to the handler given at construction, so the owner can read the selections again. The
 * SectionIndexer methods map between those first characters and row positions.
 */
package com.galneto.isales.adapter.customer.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 属于--客户介绍-分配销售顾问 员工数据的适配器
public class AdviserMenuAdapter extends BaseListAdapter<SalesConsultant> implements SectionIndexer {

    /**
     * Receives one empty Message (what is 0) for every selection toggle, from either the checkbox
     * or the row; it must be non-null before any row is clicked.
     */
    private Handler mHandler;

    /**
     * Skin setting read once in the constructor; it is passed with the consultant's sex to choose
     * the placeholder and error avatar.
     */
    private int skintype;

    /**
     * Collections.sort reorders the caller's own list rather than a copy, so the caller sees the
     * sorted order too.
     */
    public AdviserMenuAdapter(Context context, List<SalesConsultant> list, Handler handler) {
        super(context, list);
        // 排序(实现了比较器接口,自定义排序规则)
        Collections.sort(list);
        mHandler = handler;

        // 获取皮肤样式
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    /**
     * A null list becomes an empty one so that sorting and counting still work; the new list is
     * sorted in place and replaces mList before the view is told to redraw.
     */
    public void refresh(List<SalesConsultant> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        Collections.sort(list);
        mList = list;
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_adviser_menu, parent, false);
        }

        // A B C ... Z标识
        final TextView tvDivide = (TextView) ViewHolder.get(convertView, R.id.tvDivide);
        final ImageView ivIcon = (ImageView) ViewHolder.get(convertView, R.id.ivIcon);
        final TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tvName);
        final CheckBox cbName = (CheckBox) ViewHolder.get(convertView, R.id.cbName);

        // The header is hidden first because a recycled row may still be showing one from an
        // earlier position.
        tvDivide.setVisibility(View.GONE);
        // Example: first characters A, A, B give a header "A" at position 0, none at position 1
        // and "B" at position 2.
        if (position == 0) {
            tvDivide.setVisibility(View.VISIBLE);
            tvDivide.setText(Character.toString(getItem(position).getFirstChar()));
        } else {
            // 判断分组是不是相同的(这里是以单个中文字符的缩写进行分组了)
            if (getItem(position - 1).getFirstChar() != getItem(position).getFirstChar()) {
                tvDivide.setVisibility(View.VISIBLE);
                tvDivide.setText(Character.toString(getItem(position).getFirstChar()));
            }
        }

        // 显示名称
        tvName.setText(CustomerUtils.verifyNameLenth(getItem(position).getName(), 8));

        // 加载圆形头像
        RequestOptions requestOptions = new RequestOptions();
        // 设置占位图
        requestOptions.placeholder(CustomerUtils.getSexImage(getItem(position).getSex(), skintype));
        // 设置错误图片
        requestOptions.error(CustomerUtils.getSexImage(getItem(position).getSex(), skintype));
        // 设置圆形变换
        requestOptions.transform(new GlideCircleTransform(mContext));

        Glide.with(KPApplication.getContext())
                .load(getItem(position).getImage())
                .apply(requestOptions)
                .into(ivIcon);

        // The position is stored on the checkbox so both click listeners read the position this
        // view was last bound to.
        cbName.setTag(new Integer(position));
        cbName.setChecked(getItem(position).isSelected());
        // Flips the flag, re-reads it onto the checkbox so the box always mirrors the model, then
        // notifies the handler; the row listener below does the same, so a tap anywhere on the row
        // toggles it.
        cbName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) cbName.getTag();
                getItem(position).setSelected(!getItem(position).isSelected());
                cbName.setChecked(getItem(position).isSelected());

                mHandler.sendMessage(new Message());
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) cbName.getTag();
                getItem(position).setSelected(!getItem(position).isSelected());
                cbName.setChecked(getItem(position).isSelected());

                mHandler.sendMessage(new Message());
            }
        });

        return convertView;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getFirstChar() == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character itself as the section number, so section numbers are
        // character codes rather than indexes into getSections.
        return getItem(position).getFirstChar();
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

}
