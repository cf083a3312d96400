/*
 * Feeds the read-only ListView with one row per set-meal entity from the activity's shared list,
 * showing code, name, member price and discount. Rows are recycled through convertView. Each label
 * prefix is shaded gray by passing the prefix length as the span end.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.utils.view.ViewUtils;

import java.util.List;

/**
 * 套餐列表
 */

public class SetMealDetailsAdapter extends BaseListAdapter<SetMealEntity> {

    public SetMealDetailsAdapter(Context context, List<SetMealEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a missing row is inflated.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_set_meal_details, null);
        TextView tvTicketCode = ViewHolder.get(convertView, R.id.tvTicketCode);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvPrice = ViewHolder.get(convertView, R.id.tvPrice);
        TextView tvDiscount = ViewHolder.get(convertView, R.id.tvDiscount);

        SetMealEntity entity = getItem(position);
        int color = ContextCompat.getColor(mContext, R.color.colorGray);
        // The span from 0 to 3 covers the three-character label prefix, and the five-character
        // price label below uses 5.
        ViewUtils.setSpannableText(tvTicketCode, "编码：" + entity.getTicketCode(), color, 0, 3);
        ViewUtils.setSpannableText(tvName, "名称：" + entity.getTicketName(), color, 0, 3);
        ViewUtils.setSpannableText(tvPrice, "套餐价格：￥"
                + NumberUtils.onAmountOfMoneyThree(entity.getTicketMemberPrice()), color, 0, 5);
        ViewUtils.setSpannableText(tvDiscount, "优惠：￥"
                + NumberUtils.onAmountOfMoneyThree(entity.getDiscountAmount()), color, 0, 3);
        return convertView;
    }

}
