/*
 * Binds each LineEntity to a row of item_financial_statements, showing its date and summed amount.
 * A nonzero amount is formatted by NumberUtils and shown in blue; zero is shown as a plain black
 * "0". Row backgrounds alternate, with the pattern anchored on the total count.
 */
package com.galneto.isales.adapter.statement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.LineEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.List;

/**
 * 财务
 *
 */
public class FinancialAdapter extends BaseListAdapter<LineEntity> {
    public FinancialAdapter(Context context, List<LineEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_financial_statements, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvAmount = ViewHolder.get(convertView, R.id.tvAmount);

        LineEntity statisticSaleDetailItemEntity = getItem(position);
        tvName.setText("" + statisticSaleDetailItemEntity.date);
        // Zero bypasses the formatter and shows the literal "0", so both branches must set the
        // colour to override a recycled row.
        if (statisticSaleDetailItemEntity.sumAmount != 0) {
            tvAmount.setText("" + NumberUtils.onAmountOfMoneyThree(statisticSaleDetailItemEntity.sumAmount));
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        } else {
            tvAmount.setText("0");
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }

        // The stripe parity depends on the total count, so the last row is always light grey. With
        // four rows, position 3 is odd and grey. With five rows, position 4 is even and grey. The
        // first row is white only when the count is even.
        if (getCount() % 2 == 0) {
            if (position % 2 == 0) {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGray));
            }
        } else {
            if (position % 2 != 0) {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGray));
            }
        }
        return convertView;
    }
}
