/*
 * Fills to-do rows with the customer name, phone, sales adviser, a date and the latest record.
 * CustomerUtils shortens the customer name to 8 characters and the adviser name to 6. Each gray
 * span covers just its label: 3 characters for 客户： and 5 for 销售顾问：. The state field chooses
 * whether the plan date or the finish date is shown.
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
import com.galneto.isales.bean.MatterEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class MatterAdapter extends BaseListAdapter<MatterEntity.DatasBean> {

    private int color;
    /**
     * 0 shows the plan date and is the default; any other value shows the finish date.
     */
    private int state = 0;

    public MatterAdapter(Context context, List<MatterEntity.DatasBean> list) {
        super(context, list);
        color = ContextCompat.getColor(this.mContext, R.color.colorGray);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view == null){
            view = mInflater.inflate(R.layout.item_agency_common,viewGroup,false);
        }

        TextView tvCustomerName = ViewHolder.get(view,R.id.tvCustomerName);
        TextView tvCustomerTel = ViewHolder.get(view,R.id.tvCustomerTel);
        TextView tvSaleName = ViewHolder.get(view,R.id.tvSaleName);
        TextView tvPlanDate = ViewHolder.get(view,R.id.tvPlanDate);
        TextView tvRecord = ViewHolder.get(view,R.id.tvRecord);
        LinearLayout recordLayout = ViewHolder.get(view,R.id.mRecordLayout);

        MatterEntity.DatasBean item = getItem(position);
        tvCustomerName.setText(SpanUtils.buildSpannableString("客户："+CustomerUtils.verifyNameLenth(item.getCustomerName(),8),color, 0, 3));
        tvCustomerTel.setText(""+item.getTel());
        tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问："+CustomerUtils.verifyNameLenth(item.getSalesName(),6),color, 0, 5));

        if(state==0){
            // A non-empty date keeps only its first ten characters, so it needs at least ten.
            tvPlanDate.setText(SpanUtils.buildSpannableString("计划日期："+(!TextUtils.isEmpty(item.getPlanDate())?item.getPlanDate().substring(0,10):""),color, 0, 5));
        }else{
            tvPlanDate.setText(SpanUtils.buildSpannableString("完成日期："+(!TextUtils.isEmpty(item.getFinishTime())?item.getFinishTime().substring(0,10):""),color, 0, 5));
        }

        tvRecord.setText(SpanUtils.buildSpannableString("最近记录："+item.getLatelyRecord(),color, 0, 5));
        // The record text is always set, but its layout is hidden when there is no latest record.
        if(!TextUtils.isEmpty(item.getLatelyRecord())){
            recordLayout.setVisibility(View.VISIBLE);
        }else{
            recordLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * @param state 0：显示计划日期，其他：显示完成日期
     */
    public void setState(int state) {
        // Rows show the new choice when they are next bound.
        this.state = state;
    }
}
