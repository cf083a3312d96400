/*
 * Shows one sales name per row, read by position from the base adapter's data list.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.VisitGroupEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;

import java.util.List;

public class TransferAdapter extends BaseListAdapter<VisitGroupEntity.LstTaskStatSalePojoBean> {

    public TransferAdapter(Context context, List<VisitGroupEntity.LstTaskStatSalePojoBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = mInflater.inflate(R.layout.item_lv_transfer_sales_group, parent, false);
        }

        // Looks the view up with findViewById on every bind instead of going through the
        // ViewHolder helper the other list adapters use.
        TextView tvName = v.findViewById(R.id.tvName);

        // Reads the same list the base adapter holds, so the row count and this index refer to one
        // data source.
        tvName.setText(getData().get(position).getSalesName());

        return v;
    }

}
