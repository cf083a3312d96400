/*
 * One line per row of the policy's product combination, as already formatted by the caller.
 */
package com.galneto.isales.ui.view.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * 保单产品组合
 */
public class InsuranceDetailAdapter extends BaseListAdapter<String> {

    /**
     * The list is handed to BaseListAdapter, and getView reads each row from it through
     * getItem(position).
     */
    public InsuranceDetailAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. A new row is inflated only when none is given, with
        // parent passed for layout params but attachToRoot set to false, because the list attaches
        // it.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_insurance_detail, parent, false);
        }
        // The row's tvName view is fetched through ViewHolder.get, and each string is shown
        // exactly as the caller built it, with no formatting here.
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        tvName.setText(getItem(position));
        return convertView;
    }
}
