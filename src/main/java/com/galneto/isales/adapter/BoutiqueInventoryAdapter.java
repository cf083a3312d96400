/*
 * Renders a category inventory table in a ListView. Row 0 is a totals row labelled "合计" with blue
 * cells, and every other row shows its category name. Each row shows a count and, when non-zero,
 * cost and sales amounts formatted by NumberUtils. The background alternates between light gray on
 * even positions and white on odd ones.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.BoutiqueInventoryEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.List;

public class BoutiqueInventoryAdapter extends BaseListAdapter<BoutiqueInventoryEntity> {

    public BoutiqueInventoryAdapter(Context context, List<BoutiqueInventoryEntity> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_boutique_inventory, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
        TextView tvCost = ViewHolder.get(convertView, R.id.tvCost);
        TextView tvSale = ViewHolder.get(convertView, R.id.tvSale);
        // Row 0 comes from the same list as the others, so the caller must put the totals entity
        // first.
        BoutiqueInventoryEntity entity = this.getItem(position);

        if(position==0){
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.colorFDBlue));
            tvNumber.setBackgroundColor(mContext.getResources().getColor(R.color.colorFDBlue));
            tvCost.setBackgroundColor(mContext.getResources().getColor(R.color.colorFDBlue));
            tvSale.setBackgroundColor(mContext.getResources().getColor(R.color.colorFDBlue));
            tvName.setText("合计");
        }else{
            tvName.setBackgroundColor(Color.TRANSPARENT);
            tvNumber.setBackgroundColor(Color.TRANSPARENT);
            tvCost.setBackgroundColor(Color.TRANSPARENT);
            tvSale.setBackgroundColor(Color.TRANSPARENT);
            // An empty or null category name leaves the name cell blank.
            if(!TextUtils.isEmpty(entity.getCategoryName()))
                tvName.setText(""+entity.getCategoryName());
            else
                tvName.setText("");
        }
        tvNumber.setText(""+ NumberUtils.onAmountOfMoney(entity.getCount()));
        // A zero amount leaves the cost cell blank rather than showing zero.
        if(entity.getCostAmount()!=0)
            tvCost.setText(""+NumberUtils.onAmountOfMoneyThree(entity.getCostAmount()));
        else
            tvCost.setText("");
        if(entity.getSalesAmount()!=0)
            tvSale.setText(""+NumberUtils.onAmountOfMoneyThree(entity.getSalesAmount()));
        else
            tvSale.setText("");


        // Row 0 counts as even, so the totals row gets the light gray base behind its blue cells.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGray));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }

        return convertView;
    }


}
