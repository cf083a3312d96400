/*
 * Renders each monthly payment entry as a single line: an optional description, two spaces, a yen
 * sign and the formatted amount. setNumberDatas stores totals in public fields that getView never
 * reads; other code reads them.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.MonthlyPaymentEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.List;

public class ForTheMonthAdapter extends BaseListAdapter<MonthlyPaymentEntity> {

    /**
     * Both values are written only by setNumberDatas or by direct field access, and they do not
     * affect row rendering.
     */
    public double totalAmount;
    public double loanAmount;

    public ForTheMonthAdapter(Context context, List<MonthlyPaymentEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_for_the_month, viewGroup, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);

        MonthlyPaymentEntity entity = getItem(i);

        // A description "Fee" with a given amount yields "Fee  ¥" followed by the formatted
        // amount; an empty or null description yields just "¥" followed by the amount.
        String desc = "";
        if(!TextUtils.isEmpty(entity.getDesc())){
            desc = entity.getDesc()+ "  ";
        }

        tvName.setText( "" + desc +
                "\u00A5" + NumberUtils.onAmountOfMoney(entity.getAmount()));

        return convertView;
    }

    public void setNumberDatas(double totalAmount, double loanAmount) {
        this.totalAmount = totalAmount;
        this.loanAmount = loanAmount;
    }
}
