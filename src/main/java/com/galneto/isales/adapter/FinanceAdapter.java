/*
 * Binds finance task rows to the item_agency_common layout, showing the customer, phone, sales
 * adviser, one date and the latest record. The state field picks whether the date row shows the
 * plan date or the finish time. setState only stores the value, so rows already on screen keep
 * their old date until they are drawn again.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.FinanceEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class FinanceAdapter extends BaseListAdapter<FinanceEntity.DatasBean> {

    /**
     * The gray color is looked up once in the constructor and applied to the label prefix of each
     * row.
     */
    private int color;
    /**
     * A state of 0 shows the plan date; any other value shows the finish time.
     */
    private int state;

    public FinanceAdapter(Context context, List<FinanceEntity.DatasBean> list) {
        super(context, list);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
        state = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_agency_common, parent, false);
        }
        TextView tvCustomerName = ViewHolder.get(convertView, R.id.tvCustomerName);
        TextView tvCustomerTel = ViewHolder.get(convertView, R.id.tvCustomerTel);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvPlanDate = ViewHolder.get(convertView, R.id.tvPlanDate);
        TextView tvRecord = ViewHolder.get(convertView, R.id.tvRecord);
        LinearLayout mRecordLayout = ViewHolder.get(convertView, R.id.mRecordLayout);

        FinanceEntity.DatasBean item = getItem(position);
        // The span covers indices 0 to 3, exactly the three-character label "客户：", so only the
        // label is gray; the name is passed through verifyNameLenth with a limit of 8.
        tvCustomerName.setText(SpanUtils.buildSpannableString("客户：" + CustomerUtils.verifyNameLenth(item.getCustomerName(), 8), color, 0, 3));
        // Appending "" turns the value into text, so a null phone number appears as "null".
        tvCustomerTel.setText(item.getTel() + "");
        // The label "销售顾问：" is five characters long, which matches the gray span from 0 to 5.
        tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问：" + CustomerUtils.verifyNameLenth(item.getSalesName(), 6), color, 0, 5));

        if (state == 0) {
            // Only the first ten characters of the date are kept; an empty or null date leaves
            // just the label.
            tvPlanDate.setText(SpanUtils.buildSpannableString("计划日期：" + (!TextUtils.isEmpty(item.getPlanDate()) ? item.getPlanDate().substring(0, 10) : ""), color, 0, 5));
        } else {
            tvPlanDate.setText(SpanUtils.buildSpannableString("完成日期：" + (!TextUtils.isEmpty(item.getFinishTime()) ? item.getFinishTime().substring(0, 10) : ""), color, 0, 5));
        }

        tvRecord.setText(SpanUtils.buildSpannableString("最近记录：" + item.getLatelyRecord(), color, 0, 5));

        // Rows with no latest record hide the whole record layout, so the label text built above
        // is never seen.
        if(!TextUtils.isEmpty(item.getLatelyRecord())){
            mRecordLayout.setVisibility(View.VISIBLE);
        }else{
            mRecordLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Change this before refreshing the list, because getView reads the state each time it binds a
     * row.
     */
    public void setState(int state) {
        this.state = state;
    }
}
