/*
 * Binds cost records to rows showing customer, phone, adviser, a status-dependent date, deal
 * amount, commission and gross profit. getCostStatus drives both the date line and the last two
 * amounts. Status 1 shows the delivery date and hides commission and profit. Status 2 shows the
 * finish date and both amounts.
 */
package com.galneto.isales.ui.view.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.view.finance.bean.CostMaintainEntity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

/**
 * 成本信息Adapter
 */
public class CostMaintainAdapter extends BaseListAdapter<CostMaintainEntity.CostMaintain> {

    private int color;

    public CostMaintainAdapter(Context mContext, List<CostMaintainEntity.CostMaintain> data) {
        super(mContext, data);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_cost_maintain, parent, false);
        }

        TextView tvCustomer = ViewHolder.get(convertView, R.id.tvCustomer);
        TextView tvTelephone = ViewHolder.get(convertView, R.id.tvTelephone);
        TextView tvAdviser = ViewHolder.get(convertView, R.id.tvAdviser);
        TextView tvFinishDate = ViewHolder.get(convertView, R.id.tvFinishDate);
        TextView tvTransactionAmount = ViewHolder.get(convertView, R.id.tvTransactionAmount);
        TextView tvCommission = ViewHolder.get(convertView, R.id.tvCommission);
        TextView tvGrossProfit = ViewHolder.get(convertView, R.id.tvGrossProfit);

        CostMaintainEntity.CostMaintain costMaintain = getItem(position);

        // Names pass through CustomerUtils.verifyNameLenth with a limit of 6 before being appended
        // after the three-character label.
        tvCustomer.setText(SpanUtils.buildSpannableString("客户：" + CustomerUtils.verifyNameLenth(costMaintain.getCustomerName(), 6), color, 0, 3));
        // Concatenating with an empty string hands setText a String whatever getCustomerTel
        // returns; a null becomes the text "null".
        tvTelephone.setText(costMaintain.getCustomerTel() + "");
        tvAdviser.setText(SpanUtils.buildSpannableString("顾问：" + CustomerUtils.verifyNameLenth(costMaintain.getSalesName(), 6), color, 0, 3));
        // Both date labels are five characters, so the single range 0 to 5 fits either one. Status
        // 1 relabels the line to the delivery date, and status 2 keeps the finish label with the
        // finish date. Any other status shows the finish label with no date, and a non-empty date
        // is cut to its first ten characters.
        String dateStr = "完成日期：";
        if (costMaintain.getCostStatus() == 1) {
            dateStr = "交车日期：";
            if (!TextUtils.isEmpty(costMaintain.getDeliveryDate())) {
                dateStr += costMaintain.getDeliveryDate().substring(0, 10);
            }
        } else if (costMaintain.getCostStatus() == 2) {
            if (!TextUtils.isEmpty(costMaintain.getFinishCostDate())) {
                dateStr += costMaintain.getFinishCostDate().substring(0, 10);
            }
        }
        tvFinishDate.setText(SpanUtils.buildSpannableString(dateStr, color, 0, 5));

        // The ranges 0 to 5, 0 to 3 and 0 to 3 match the label lengths of "成交金额：", "提成：" and
        // "毛利：".
        tvTransactionAmount.setText(SpanUtils.buildSpannableString("成交金额：¥" + (NumberUtils.onAmountOfMoneyThree(costMaintain.getDealAmount())), color, 0, 5));
        tvCommission.setText(SpanUtils.buildSpannableString("提成：¥" + (NumberUtils.onAmountOfMoneyThree(costMaintain.getDeductAmount())), color, 0, 3));
        tvGrossProfit.setText(SpanUtils.buildSpannableString("毛利：¥" + (NumberUtils.onAmountOfMoneyThree(costMaintain.getGrossProfit())), color, 0, 3));

        // Statuses other than 1 and 2 hide these two views, as status 1 does.
        if (costMaintain.getCostStatus() != 2) {
            tvCommission.setVisibility(View.GONE);
            tvGrossProfit.setVisibility(View.GONE);
        } else if (costMaintain.getCostStatus() == 2) {
            tvCommission.setVisibility(View.VISIBLE);
            tvGrossProfit.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
