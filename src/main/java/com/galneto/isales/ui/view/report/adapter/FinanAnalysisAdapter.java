/*
 * Fills each finance analysis row from one FinanAnalysisEntity: its name, its count followed by 单,
 * and its amount after ¥ as formatted by NumberUtils.onAmonut. Rows are recycled, and
 * ViewHolder.get finds the three text views in each row.
 */
package com.galneto.isales.ui.view.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.ui.view.report.bean.FinanAnalysisEntity;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.List;

/**
 * 财务分析表格
 */
public class FinanAnalysisAdapter extends BaseListAdapter<FinanAnalysisEntity> {

    public FinanAnalysisAdapter(Context context, List<FinanAnalysisEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_finan_analysis, parent, false);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvNumber = ViewHolder.get(convertView, R.id.tvNumber);
        TextView tvAmount = ViewHolder.get(convertView, R.id.tvAmount);
        FinanAnalysisEntity entity = getItem(position);
        // Adding "" turns a null name into the text "null" instead of throwing.
        tvName.setText("" + entity.getName());
        // A count of 3 is shown as "3单".
        tvNumber.setText(entity.getCount() + "单");
        tvAmount.setText("¥" + NumberUtils.onAmonut(entity.getAmount()));
        return convertView;
    }
}
