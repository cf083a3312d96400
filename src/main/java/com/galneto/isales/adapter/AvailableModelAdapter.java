/*
 * Lists the vehicles available for a model, showing chassis number, body colour and interior
 * colour with black label prefixes, plus a status badge for each row.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.AvailableModelEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

/**
 * 可用车型列表适配器
 * @package : com.galneto.isales.adapter
 */
public class AvailableModelAdapter extends BaseListAdapter<AvailableModelEntity.DatasBean> {

    public AvailableModelAdapter(Context context, List<AvailableModelEntity.DatasBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; all three texts and the badge are set below, so
        // nothing from the previous item remains.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_available_model,parent,false);
        }
        TextView tvModelID = ViewHolder.get(convertView, R.id.tvModelID);
        TextView tvState =  ViewHolder.get(convertView, R.id.tvState);
        TextView tvBody = ViewHolder.get(convertView, R.id.tvBody);
        TextView tvInterior = ViewHolder.get(convertView, R.id.tvInterior);

        // Resolved on every call; the range passed with each text marks the label part that takes
        // this color.
        int color = ContextCompat.getColor(mContext, R.color.colorBlack);
        AvailableModelEntity.DatasBean model = getItem(position);
        tvModelID.setText(SpanUtils.buildSpannableString("车架号："+model.getCarNumber(),color,0,4));
        tvBody.setText(SpanUtils.buildSpannableString("车身："+model.getCarColor(),color,0,3));
        tvInterior.setText(SpanUtils.buildSpannableString("内饰："+model.getInteriorColor(),color,0,3));

        // Status 0 shows the yellow in-transit badge; every other value, including an unknown
        // code, shows the blue in-stock badge.
        if (model.getStatus() == 0){
            tvState.setText("在途");
            tvState.setBackgroundResource(R.drawable.shape_text_bg_yellow);
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellow));
        }else {
            tvState.setText("在库");
            tvState.setBackgroundResource(R.drawable.shape_text_bg_blue);
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
        }

        return convertView;
    }
}
