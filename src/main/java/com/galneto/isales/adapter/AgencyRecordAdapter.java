/*
 * Renders agency processing records as list rows, each showing a shortened creation time, a status
 * word, and progress and agent lines whose labels are coloured. Rows reuse convertView, and child
 * views are fetched through the library ViewHolder.get helper.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.AgencyRecordEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class AgencyRecordAdapter extends BaseListAdapter<AgencyRecordEntity>{

    private int color;

    public AgencyRecordAdapter(Context context, List<AgencyRecordEntity> dataList) {
        super(context, dataList);
        color = ContextCompat.getColor(mContext,R.color.colorGray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_agency_record, parent, false);
        }
        View vLine = ViewHolder.get(convertView, R.id.vLine);
        TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);
        TextView tvState = ViewHolder.get(convertView, R.id.tvState);
        TextView tvSchedule = ViewHolder.get(convertView, R.id.tvSchedule);
        TextView tvAgent = ViewHolder.get(convertView, R.id.tvAgent);

        AgencyRecordEntity data = getItem(position);

        // Drops the first five characters of the date part and puts hours and minutes on a second
        // line, so "yyyy-MM-dd HH:mm:ss" becomes "MM-dd\nHH:mm". Without a time part, only the
        // shortened date is shown.
        String date = data.getCreateTime();
        if (!TextUtils.isEmpty(date)){
            String[] temp = date.split(" ");
            if (temp.length == 2){
                String substring = temp[0].substring(5, temp[0].length());
                String substring1 = temp[1].substring(0, 5);
                date = substring +"\n"+ substring1;
            } else {
                date = temp[0].substring(5, temp[0].length());
            }
            tvDate.setText(""+date);
        } else {
            tvDate.setText("");
        }
        // Status 0 shows 处理中 (in progress), and any other value shows 已完成 (done).
        if (data.getStatus() == 0) {
            tvState.setText("处理中");
        } else {
            tvState.setText("已完成");
        }
        // Span ends 5 and 4 match the lengths of the prefixes 办理进度： and 代办人：, so only the labels
        // take the colour.
        tvSchedule.setText(SpanUtils.buildSpannableString("办理进度："+data.getRemark(), color, 0, 5));
        tvAgent.setText(SpanUtils.buildSpannableString("代办人："+data.getRecordName(), color, 0, 4));
        // Aligns vLine to the top and bottom of llContent so it spans the height of the row's
        // content.
        RelativeLayout.LayoutParams vLineParam = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
        vLineParam.addRule(RelativeLayout.ALIGN_TOP,R.id.llContent);
        vLineParam.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.llContent);
        return convertView;
    }
}
