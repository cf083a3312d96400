/*
 * Binds sales KPI rows. For each SaleKpiTableEntity it writes the adviser name and four rate
 * values into the five text columns of item_sale_kpi_table. A row is inflated only when no
 * recycled view is passed in.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.SaleKpiTableEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * 销售KPI表
 */

public class SaleKpiTableAdapter extends BaseListAdapter<SaleKpiTableEntity> {
    public SaleKpiTableAdapter(Context context, List<SaleKpiTableEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sale_kpi_table, parent, false);
        }
        TextView adviser = ViewHolder.get(convertView, R.id.tvAdviser);
        TextView clientTurnoverRate = ViewHolder.get(convertView, R.id.tvClientTurnoverRate);
        TextView testDriveTurnoverRate = ViewHolder.get(convertView, R.id.tvTestDriveTurnoverRate);
        TextView deliverRate = ViewHolder.get(convertView, R.id.tvDeliverRate);
        TextView retainedRate = ViewHolder.get(convertView, R.id.tvRetainedRate);
        SaleKpiTableEntity entity = getItem(position);
        // Prefixing "" turns each field into a string whatever its type, so the CharSequence
        // overload of setText is used; a bare int would be taken as a string resource id.
        adviser.setText("" + entity.salesName);
        clientTurnoverRate.setText("" + entity.intentionDealPercent);
        testDriveTurnoverRate.setText("" + entity.driveDealPercent);
        deliverRate.setText("" + entity.giveDealPercent);
        retainedRate.setText("" + entity.fluxKeepPercent);
        return convertView;
    }
}
