/*
 * Binds each BankEntity to a row of item_bank_list, showing its icon and name; a row is inflated
 * only when the list passes no convertView, otherwise the reused row is filled again.
 */
package com.galneto.isales.ui.view.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.ui.view.finance.bean.BankEntity;

import java.util.List;

public class BankListAdapter extends BaseListAdapter<BankEntity> {

    public BankListAdapter(Context mContext, List<BankEntity> data) {
        super(mContext, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_bank_list, parent, false);
        }

        ImageView ivIcon = ViewHolder.get(convertView, R.id.ivIcon);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);

        // The entity's icon field goes straight to setImageResource, so it must hold a drawable
        // resource id, not a path or URL.
        BankEntity bankEntity = getItem(position);

        ivIcon.setImageResource(bankEntity.icon);
        tvName.setText(bankEntity.name);

        return convertView;
    }

}
