/*
 * Shows a table of vehicle stock counts, one row per entity, in one of four groupings chosen by a
 * mode number set from outside. getView reuses a recycled row view when it can and fills it in one
 * of four ways depending on the mode. The modes differ in which name column is shown and whether
 * the in-transit count column is shown at all. Rows alternate white and light gray by position.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.VehicleInventoryEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class VehicleInventoryAdapter extends BaseListAdapter<VehicleInventoryEntity> {

    /**
     * Grouping mode read on every getView call: 0 and 2 show both counts, 1 and 3 show only the
     * in-stock count; it starts at 0.
     */
    private int type = 0;

    public VehicleInventoryAdapter(Context context, List<VehicleInventoryEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_vehicle_inventory, parent, false);
        }

        TextView tvName = (TextView) ViewHolder.get(convertView, R.id.tvName);
        TextView tvInTransit = (TextView) ViewHolder.get(convertView, R.id.tvInTransit);
        TextView tvInLibrary = (TextView) ViewHolder.get(convertView, R.id.tvInLibrary);

        VehicleInventoryEntity entity = getItem(position);
        // Each case fills only the views it shows, so a hidden in-transit view may keep old text
        // from a recycled row; this is harmless because it is GONE.
        switch (type) {
            case 0: // 车系
                // Concatenating with "" turns any value into text, so a null name is shown as the
                // word null.
                tvName.setText("" + entity.getSeriesName());
                tvInTransit.setText("" + entity.getOnPassageCount());
                // A count above zero is drawn blue, otherwise black; for example 3 gives blue and
                // 0 gives black.
                tvInTransit.setTextColor(ContextCompat.getColor(mContext, entity.getOnPassageCount() > 0 ? R.color.colorBlue : R.color.colorBlack));
                tvInLibrary.setText("" + entity.getInStockCount());
                tvInLibrary.setTextColor(ContextCompat.getColor(mContext, entity.getInStockCount() > 0 ? R.color.colorBlue : R.color.colorBlack));
                // The view must be made visible again here because a recycled row may last have
                // been bound in mode 1 or 3, which set it GONE.
                tvInTransit.setVisibility(View.VISIBLE);
                break;
            case 1: // 仓库
                tvName.setText("" + entity.getWarehouseName());
                tvInLibrary.setText("" + entity.getInStockCount());
                tvInLibrary.setTextColor(ContextCompat.getColor(mContext, entity.getInStockCount() > 0 ? R.color.colorBlue : R.color.colorBlack));
                tvInTransit.setVisibility(View.GONE);
                break;
            case 2: // 资金分类
                tvName.setText("" + entity.getCapitalTypeName());
                tvInTransit.setText("" + entity.getOnPassageCount());
                tvInTransit.setTextColor(ContextCompat.getColor(mContext, entity.getOnPassageCount() > 0 ? R.color.colorBlue : R.color.colorBlack));
                tvInLibrary.setText("" + entity.getInStockCount());
                tvInLibrary.setTextColor(ContextCompat.getColor(mContext, entity.getInStockCount() > 0 ? R.color.colorBlue : R.color.colorBlack));
                tvInTransit.setVisibility(View.VISIBLE);
                break;
            case 3: // 库龄
                tvName.setText("" + entity.getLibraryAge());
                tvInLibrary.setText("" + entity.getInStockCount());
                tvInLibrary.setTextColor(ContextCompat.getColor(mContext, entity.getInStockCount() > 0 ? R.color.colorBlue : R.color.colorBlack));
                tvInTransit.setVisibility(View.GONE);
                break;
        }
        // Stripes rows by parity: positions 0 and 2 get white, position 1 gets light gray.
        convertView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.colorWhite : R.color.colorLightGray));

        return convertView;
    }

    /**
     * Only stores the mode; rows already on screen keep their old layout until getView runs again
     * for them.
     */
    public void setType(int type) {
        this.type = type;
    }
}
