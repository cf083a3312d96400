/*
 * Renders insurance follow-up rows with customer, phone, salesperson, a date and the latest
 * record. Each label prefix is colored gray through SpanUtils, and the state field chooses whether
 * the date line shows the plan date or the finish date.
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
import com.galneto.isales.bean.InsuranceEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class InsuranceAdapter extends BaseListAdapter<InsuranceEntity.DatasBean> {

    /**
     * Resolved once in the constructor and reused for every label span.
     */
    private int color ;
    /**
     * 0 (the default) shows the plan date, and any other value shows the finish time; it is read
     * on each bind.
     */
    private int state = 0;

    public InsuranceAdapter(Context context, List<InsuranceEntity.DatasBean> datas) {
        super(context, datas);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_agency_common, viewGroup, false);
        }

        TextView tvCustomerName = ViewHolder.get(convertView, R.id.tvCustomerName);
        TextView tvCustomerTel = ViewHolder.get(convertView, R.id.tvCustomerTel);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvPlanDate = ViewHolder.get(convertView, R.id.tvPlanDate);
        TextView tvRecord = ViewHolder.get(convertView, R.id.tvRecord);
        LinearLayout mRecordLayout = ViewHolder.get(convertView, R.id.mRecordLayout);

        InsuranceEntity.DatasBean entity = getItem(i);

        // The span covers characters 0 to 3, which is exactly the three-character label "客户：". The
        // name goes through CustomerUtils.verifyNameLenth with 8.
        tvCustomerName.setText(SpanUtils.buildSpannableString("客户："+ CustomerUtils.verifyNameLenth(entity.getInsuredName(),8),color,0,3));

        tvCustomerTel.setText("" + entity.getTel());

        // "销售顾问：" is five characters, matching the span end of 5. The name is passed with 6.
        tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问："+CustomerUtils.verifyNameLenth(entity.getSalesName(),6),color,0,5));

        String planTime = "";
        if (state == 0 ) {
            if (!TextUtils.isEmpty(entity.getPlanDate())){
                // Keeps the first ten characters of the plan date; an empty value leaves just the
                // label.
                planTime = entity.getPlanDate().substring(0,10);
            }
            tvPlanDate.setText(SpanUtils.buildSpannableString("计划日期："+ planTime,color,0,5));
        } else {
            if (!TextUtils.isEmpty(entity.getFinishTime())){
                planTime = entity.getFinishTime().substring(0,10);
            }
            // "完成日期：" and "计划日期：" are both five characters long, so both use the span end of 5.
            tvPlanDate.setText(SpanUtils.buildSpannableString("完成日期："+ planTime,color,0,5));
        }

        // The text is built even when the record is empty, but the check below hides the whole
        // record layout in that case.
        tvRecord.setText(SpanUtils.buildSpannableString("最近记录："+ entity.getLatelyRecord(),color,0,5));

        if (!TextUtils.isEmpty(entity.getLatelyRecord())){
            mRecordLayout.setVisibility(View.VISIBLE);
        } else {
            mRecordLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Does not refresh the list; it takes effect on the next getView.
     */
    public void setState(int state) {
        this.state = state;
    }
}
