/*
 * Renders each pre-cost item as a read-only row for the ListView shown when the order cannot be
 * edited. Each row shows the item's code, name, price and remarks. Rows reuse convertView when the
 * list recycles them, and every field is a label followed by the item's value, with only the label
 * colored gray.
 */
package com.galneto.isales.ui.view.isales.activity.front;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.view.isales.activity.front.bean.FrontProjectEntity;
import com.galneto.isales.utils.view.ViewUtils;

import java.util.List;

public class FrontProjectAdapter extends BaseListAdapter<FrontProjectEntity.PreCostEntity> {

    public FrontProjectAdapter(Context context, List<FrontProjectEntity.PreCostEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent; the ListView attaches the row itself.
            convertView = mInflater.inflate(R.layout.item_set_meal_details, null);
        }
        TextView tvTicketCode = ViewHolder.get(convertView, R.id.tvTicketCode);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvPrice = ViewHolder.get(convertView, R.id.tvPrice);
        TextView tvDiscount = ViewHolder.get(convertView, R.id.tvDiscount);

        FrontProjectEntity.PreCostEntity preCostEntity = getItem(position);
        int color = ContextCompat.getColor(mContext, R.color.colorGray);
        // Characters 0 to 3 cover the three-character label, so only the label takes the gray
        // color.
        ViewUtils.setSpannableText(tvTicketCode, "编码：" + preCostEntity.getPreCostCode(), color, 0, 3);
        ViewUtils.setSpannableText(tvName, "名称：" + preCostEntity.getPreCostName(), color, 0, 3);
        // Here the currency sign is the fourth character, past index 3, so it keeps the default
        // color along with the amount.
        ViewUtils.setSpannableText(tvPrice, "价格：￥" + NumberUtils.onAmountOfMoneyThree(preCostEntity.getCostAmount()), color, 0, 3);
        ViewUtils.setSpannableText(tvDiscount, "备注：" + (preCostEntity.getRemarks() == null ? "" : preCostEntity.getRemarks()), color, 0, 3);
        return convertView;
    }
}
