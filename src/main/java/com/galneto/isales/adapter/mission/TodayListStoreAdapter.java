/*
 * Binds each visit reception record to a row of item_lv_today_store. The row shows visit date and
 * time, creator, visitor count, the consultant with a grey label, and a status tag chosen by flux
 * type. Both constructors resolve the grey colour once so getView does not look it up for every
 * row.
 */
package com.galneto.isales.adapter.mission;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.mission.TodayStoreListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

/**
 * 接待记录
 *
 */
public class TodayListStoreAdapter extends BaseListAdapter<TodayStoreListEntity.DatasBean> {

    /**
     * Grey colour int applied to the consultant label prefix.
     */
    private int color;

    public TodayListStoreAdapter(Context context) {
        super(context);
        color = ContextCompat.getColor(context, R.color.colorGray);
    }

    public TodayListStoreAdapter(Context context, List<TodayStoreListEntity.DatasBean> list) {
        super(context, list);
        color = ContextCompat.getColor(context, R.color.colorGray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_lv_today_store, parent, false);

        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        TextView tvCreateName = ViewHolder.get(convertView, R.id.tvCreateName);
        TextView tvType = ViewHolder.get(convertView, R.id.tvType);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvTip = ViewHolder.get(convertView, R.id.tvTip);
        TodayStoreListEntity.DatasBean item = getItem(position);
        tvTime.setText(item.getAccessdate() + " " + item.getAccesstime());
        tvCreateName.setText("创建人：" + item.getCreatername());
        tvType.setText("到店:" + item.getCount() + "人");
        // The name is first passed through verifyNameLenth with 6. The span from 0 to 5 then greys
        // exactly the five-character label prefix.
        tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问："
                + CustomerUtils.verifyNameLenth(item.getSalesname(), 6), color, 0, 5));
        // Flux type 0 and 1 each set the tag text, background and text colour together. Any other
        // value hides the tag, so a recycled row does not show the previous record's status.
        tvTip.setVisibility(View.VISIBLE);
        if (item.getFluxType() == 0) {
            tvTip.setText("待分配");
            tvTip.setBackgroundResource(R.drawable.shape_text_bg_red);
            tvTip.setTextColor(Color.parseColor("#FF6160"));
        } else if (item.getFluxType() == 1) {
            tvTip.setText("待补充");
            tvTip.setBackgroundResource(R.drawable.shape_text_bg_blue);
            tvTip.setTextColor(Color.parseColor("#2FAFFF"));
        } else {
            tvTip.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
