/*
 * Binds each insurance payment record to a row of item_insurance_record. The left column holds a
 * shortened timestamp plus a fixed label, and the right column holds the record text rendered as
 * HTML. The vertical line is aligned to run from the date to the bottom of the content block.
 */
package com.galneto.isales.adapter.statement;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.insurance.InsuranceRecordEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 保险缴费
 *
 */
public class InsuranceRecordAdapater extends BaseListAdapter<InsuranceRecordEntity> {
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    public InsuranceRecordAdapater(Context context, List<InsuranceRecordEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_insurance_record, parent, false);
        }
        final TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);
        TextView tvContent = ViewHolder.get(convertView, R.id.tvContent);
        View vLine = ViewHolder.get(convertView, R.id.vLine);
        final InsuranceRecordEntity insuranceRecordEntity = getItem(position);
        String createTime = insuranceRecordEntity.getCreateTime();
        // A timestamp in the form "YYYY-MM-DD hh:mm:ss" becomes "MM-DD" and "hh:mm" on two lines.
        // Without a space, only the date part loses its first five characters. Null or empty
        // values skip this step.
        if (!TextUtils.isEmpty(createTime)) {
            String[] createTimes = createTime.split(" ");
            if (createTimes.length == 2) {
                String createTime1 = createTimes[0];
                createTime1 = createTime1.substring(5, createTime1.length());
                String createTime2 = createTimes[1].substring(0, 5);
                createTime = createTime1 + "\n" + createTime2;
            } else {
                String createTime1 = createTimes[0];
                createTime1 = createTime1.substring(5, createTime1.length());
                createTime = createTime1;
            }
        }
        // The fixed label always follows on its own line after whatever timestamp text remains.
        tvDate.setText("" + createTime + "\n" + "保险");

        // Every backslash is removed before HTML parsing, so an escaped quote such as \" reaches
        // Html.fromHtml as a plain quote.
        String time = insuranceRecordEntity.getRecord().replaceAll("\\\\", "");
        tvContent.setText(Html.fromHtml(time));

        // The line view's existing layout params are changed in place on every bind, so it always
        // stretches from the top of tvDate to the bottom of llContent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tvDate);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.llContent);
        return convertView;
    }
}
