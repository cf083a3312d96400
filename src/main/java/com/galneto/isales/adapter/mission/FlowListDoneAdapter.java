/*
 * Renders finished visit-flow records: reception time, creator, contact type with an icon, sales
 * consultant and a record-type badge. Every field is read from the item at the given position, and
 * the gray label color is resolved once at construction. The codes map as follows: contact type 0
 * is a store visit, 1 a phone call and 2 an event; record type 0 is invalid, and 1 or 2 is a
 * potential customer. Any other code leaves those views untouched.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.FlowListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.FlowUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class FlowListDoneAdapter extends BaseListAdapter<FlowListEntity.DatasBean> {

    /**
     * Gray color int read from resources in both constructors; it is applied only to the
     * consultant label prefix.
     */
    private int color;

    public FlowListDoneAdapter(Context context) {
        super(context);
        this.color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    public FlowListDoneAdapter(Context context, List<FlowListEntity.DatasBean> list) {
        super(context, list);
        this.color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_flow_list, parent, false);
        }

        final TextView tvTime = (TextView) ViewHolder.get(convertView, R.id.tvTime);
        final TextView tvCreateName = (TextView) ViewHolder.get(convertView, R.id.tvCreateName);
        final ImageView ivIcon = (ImageView) ViewHolder.get(convertView, R.id.ivIcon);
        final TextView tvType = (TextView) ViewHolder.get(convertView, R.id.tvType);
        final TextView tvSaleName = (TextView) ViewHolder.get(convertView, R.id.tvSaleName);
        final TextView tvTip = (TextView) ViewHolder.get(convertView, R.id.tvTip);

        // Access time is shown only when it has at least 16 characters, and it is cut to exactly
        // its first 16; shorter or empty values clear the time text.
        FlowListEntity.DatasBean flowListDoneEntity = getItem(position);

        // 接待时间
        if (!TextUtils.isEmpty(flowListDoneEntity.getAccesstime()) &&
                flowListDoneEntity.getAccesstime().length() >= 16) {
            tvTime.setText(flowListDoneEntity.getAccesstime().substring(0, 16));
        } else {
            tvTime.setText("");
        }

        // 创建人
        tvCreateName.setText("创建人：" + flowListDoneEntity.getCreatername());

        // 来访类型
        if (flowListDoneEntity.getContactType() == 0) {
            // 小图标
            ivIcon.setImageResource(R.mipmap.ic_flow_store);
            // 来访类型
            tvType.setText("到店:" + FlowUtils.getStoreNumber(flowListDoneEntity.getCount()));

        } else if (flowListDoneEntity.getContactType() == 1) {
            // Phone calls show no count, unlike store visits and events, whose counts are
            // formatted by FlowUtils.
            ivIcon.setImageResource(R.mipmap.ic_flow_call);
            tvType.setText("来电");

        } else if (flowListDoneEntity.getContactType() == 2) {
            ivIcon.setImageResource(R.mipmap.ic_flow_activity);
            // 活动人数
            tvType.setText("活动：" + FlowUtils.getStoreNumber(flowListDoneEntity.getCount()));
        }

        // 销售顾问
        if (!TextUtils.isEmpty(flowListDoneEntity.getSalesname())) {
            // The span covers indices 0 to 5, which are the five characters of the "销售顾问：" label,
            // so only the label takes the gray color; the name is passed to verifyNameLenth with a
            // limit of 6.
            tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问：" +
                    CustomerUtils.verifyNameLenth(flowListDoneEntity.getSalesname(), 6), this.color, 0, 5));
        } else {
            // An empty or null consultant name falls back to a plain text without the colored
            // span.
            tvSaleName.setText("销售顾问：无销售顾问");
        }

        // 记录类型
        if (flowListDoneEntity.getRecordtype() == 0) {
            // For each record type, the badge text, background and text color are changed
            // together.
            tvTip.setText("无效");
            tvTip.setBackgroundResource(R.drawable.shape_text_bg_gray);
            tvTip.setTextColor(Color.parseColor("#A6A6A6"));
        } else if (flowListDoneEntity.getRecordtype() == 1 || flowListDoneEntity.getRecordtype() == 2) {
            tvTip.setText("潜客");
            tvTip.setBackgroundResource(R.drawable.shape_text_bg_yellow);
            tvTip.setTextColor(Color.parseColor("#FCAB52"));
        }

        return convertView;
    }
}
