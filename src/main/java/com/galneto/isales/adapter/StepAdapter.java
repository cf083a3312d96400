/*
 * Draws a chain of steps, each showing its number, its name and two connector lines. The item's
 * state picks the styling: 0 uses the step_shape_not badge with colorBlack_66 text, 1 uses
 * step_shape with a colorBlue name, and 2 uses step_shape_selected with larger text. Connector
 * colours depend on both state and position. vLine1 is transparent on the first item and vLine2 on
 * the last, so the chain has no line before its first step or after its last.
 */
package com.galneto.isales.adapter;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.StepEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class StepAdapter extends BaseListAdapter<StepEntity> {

    public StepAdapter(Context context, List<StepEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = mInflater.inflate(R.layout.item_step_layout, parent, false);
        }
        View vLine1 = ViewHolder.get(v, R.id.vLine1);
        View vLine2 = ViewHolder.get(v, R.id.vLine2);
        TextView tvStep = ViewHolder.get(v, R.id.tvStep);
        TextView tvName = ViewHolder.get(v, R.id.tvName);
        tvStep.setText(getItem(position).getId() + "");
        tvName.setText(getItem(position).getName() + "");
        // States other than 0, 1 and 2 match none of these blocks, so the row keeps whatever
        // styling its view last had.
        if (getItem(position).getState() == 0) {
            tvStep.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack_66));
            tvStep.setTextSize(COMPLEX_UNIT_SP, 12);
            tvStep.setBackground(ContextCompat.getDrawable(mContext, R.drawable.step_shape_not));
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack_66));
            // With a single item, position 0 is also the last, but this branch wins, so vLine2 is
            // set to a colour rather than transparent.
            if (position == 0) {      //第一项
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            } else if (position == getCount() - 1) {  //最后一项
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
            } else {
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }
        }
        if (getItem(position).getState() == 1) {
            tvStep.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            tvStep.setTextSize(COMPLEX_UNIT_SP, 12);
            tvStep.setBackground(ContextCompat.getDrawable(mContext, R.drawable.step_shape));
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
            // State 1 makes both connectors blue, except the outer side of the first or last item.
            if (position == 0) {
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlue));
            } else if (position == getCount() - 1) {
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlue));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
            } else {
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlue));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlue));
            }
        }
        // State 2 colours the previous-side line blue and the next-side line white, so the blue
        // run stops at this item. Its badge text is 14sp against 12sp for the other states.
        if (getItem(position).getState() == 2) {
            tvStep.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            tvStep.setTextSize(COMPLEX_UNIT_SP, 14);
            tvStep.setBackground(ContextCompat.getDrawable(mContext, R.drawable.step_shape_selected));
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
            if (position == 0) {
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            } else if (position == getCount() - 1) {
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlue));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
            } else {
                vLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlue));
                vLine2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }

        }
        return v;
    }
}
