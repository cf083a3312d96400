/*
 * Lists a customer's intended vehicle choices as cards and forwards edit and delete taps to the
 * screen that owns the list. getView fills one recycled card per entry: intent and display flags
 * become fixed Chinese labels, and prices are formatted through NumberUtils with a yuan suffix.
 * Each bind attaches fresh click listeners that capture that row's entity and position. They call
 * whichever callbacks were registered through the two setters.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.VehicleSelectionEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.List;

public class VehicleSelectionAdapter extends BaseListAdapter<VehicleSelectionEntity.VehicleSelection> {

    /**
     * Both callbacks stay null until their setter is called; taps are then ignored rather than
     * failing.
     */
    private OnUpdateData mOnUpdateData;
    private OnDeleteData mOnDeleteData;

    public VehicleSelectionAdapter(Context context, List<VehicleSelectionEntity.VehicleSelection> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_vehicle_selection, parent, false);
        }

        TextView tvMainMode = (TextView) ViewHolder.get(convertView, R.id.tvMainMode);
        Button btnUpdate = (Button) ViewHolder.get(convertView, R.id.btnUpdate);
        Button btnDelete = (Button) ViewHolder.get(convertView, R.id.btnDelete);
        TextView tvModeName = (TextView) ViewHolder.get(convertView, R.id.tvModeName);
        TextView tvColor = (TextView) ViewHolder.get(convertView, R.id.tvColor);
        TextView tvExhibition = (TextView) ViewHolder.get(convertView, R.id.tvExhibition);
        TextView tvIntention = (TextView) ViewHolder.get(convertView, R.id.tvIntention);
        TextView tvBodyPrice = (TextView) ViewHolder.get(convertView, R.id.tvBodyPrice);
        TextView tvNegotiatedPrice = (TextView) ViewHolder.get(convertView, R.id.tvNegotiatedPrice);
        TextView tvExplain = (TextView) ViewHolder.get(convertView, R.id.tvExplain);

        final VehicleSelectionEntity.VehicleSelection mEntity = getItem(position);
        // Only the values 0 and 1 are mapped; with any other value the two labels keep whatever
        // text the view already had.
        if (mEntity.getIsMain() == 0) {
            tvMainMode.setText("意向车型");
            tvIntention.setText("主意向：否");
        } else if (mEntity.getIsMain() == 1) {
            tvMainMode.setText("主意向车型");
            tvIntention.setText("主意向：是");
        }
        // Value 1 means a real car is on show and 0 means none; the order of the checks differs
        // from the isMain block but the effect is the same kind of mapping.
        if (mEntity.getIsShow() == 1) {
            tvExhibition.setText("实车展示：有");
        } else if (mEntity.getIsShow() == 0) {
            tvExhibition.setText("实车展示：无");
        }

        tvModeName.setText("车型：" + mEntity.getModeName());
        tvColor.setText("颜色：" + (mEntity.getColor() == null ? "" : mEntity.getColor()));
        // Both prices pass through NumberUtils.onAmountOfMoney before the unit is appended, so raw
        // numbers are never shown directly.
        tvBodyPrice.setText("车身价格：" + NumberUtils.onAmountOfMoney(mEntity.getCarBodyPrice()) + "元");
        tvNegotiatedPrice.setText("商谈价格：" + NumberUtils.onAmountOfMoney(mEntity.getDiscussPrice()) + "元");
        tvExplain.setText(mEntity.getRemark() == null ? "" : mEntity.getRemark());

        // A new listener is set on every bind, so a recycled button always reports the entity and
        // position of the row it now shows, not an earlier one.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUpdateData != null) {
                    mOnUpdateData.onUpdate(mEntity, position);
                }
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteData != null) {
                    mOnDeleteData.onDelete(mEntity, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Implemented by the owner to edit the tapped entry; it receives the entry and its adapter
     * position.
     */
    public interface OnUpdateData {
        void onUpdate(VehicleSelectionEntity.VehicleSelection entity, int position);
    }

    public void setOnUpdateData(OnUpdateData onUpdateData) {
        mOnUpdateData = onUpdateData;
    }

    /**
     * Implemented by the owner to remove the tapped entry; the adapter itself does not change its
     * list.
     */
    public interface OnDeleteData {
        void onDelete(VehicleSelectionEntity.VehicleSelection entity, int position);
    }

    public void setOnDeleteData(OnDeleteData onDeleteData) {
        mOnDeleteData = onDeleteData;
    }

}
