/*
 * Fills one row of the car-insurance order list from a CarInsuranceEntity: owner name, phone,
 * coverage badge, insurer, an optional status line and the gap above the row. BaseAdapter supplies
 * the row layout, the context and colorGray, and calls convert for each position. Because rows are
 * reused, every branch sets visibility and text explicitly, so no value from an earlier row
 * remains.
 */
package com.galneto.isales.ui.view.insurance.main.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.widgets.loadmore.BaseViewHolder;
import com.galneto.isales.ui.base.BaseAdapter;
import com.galneto.isales.utils.SpanUtils;

public class CarInsuranceAdapter extends BaseAdapter<CarInsuranceEntity> {

    public CarInsuranceAdapter(Context context) {
        super(context, R.layout.item_carinsurance_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarInsuranceEntity entity, int position) {
        View convertView = holder.getConvertView();
        LinearLayout itemLayout = convertView.findViewById(R.id.itemLayout);
        TextView tvName = convertView.findViewById(R.id.tvName);
        TextView tvTel = convertView.findViewById(R.id.tvTel);
        TextView tvCoverage = convertView.findViewById(R.id.tvCoverage);
        TextView tvInsuranceName = convertView.findViewById(R.id.tvInsuranceName);
        TextView tvState = convertView.findViewById(R.id.tvState);

        // Names longer than four characters are cut to the first four plus "..", so a
        // six-character name shows four characters followed by "..". A null or empty name leaves
        // only the label. The range 0 to 5 spans exactly the five-character label 车主姓名：.
        tvName.setText(SpanUtils.buildSpannableString("车主姓名：" + (!TextUtils.isEmpty(entity.getCarOwnerName()) ? (entity.getCarOwnerName().length() > 4 ? entity.getCarOwnerName().substring(0, 4) + ".." : entity.getCarOwnerName()) : ""), colorGray, 0, 5));
        // Appending "" turns the value into a String for setText.
        tvTel.setText(entity.getTel() == null ? "" : entity.getTel()+"");
        // Reset to visible first, because a reused row may have had its badge hidden.
        tvCoverage.setVisibility(View.VISIBLE);
        // Types 0, 2 and 3 get blue, red and yellow badges respectively. Any other value,
        // including 1, hides the badge.
        if (entity.getType() == 0) {
            tvCoverage.setText("新保");
            tvCoverage.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
            tvCoverage.setBackgroundResource(R.drawable.shape_text_bg_blue);
        } else if (entity.getType() == 2) {
            tvCoverage.setText("加保");
            tvCoverage.setTextColor(ContextCompat.getColor(mContext, R.color.colorGgules));
            tvCoverage.setBackgroundResource(R.drawable.shape_text_bg_red);
        } else if (entity.getType() == 3) {
            tvCoverage.setText("续保");
            tvCoverage.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellow));
            tvCoverage.setBackgroundResource(R.drawable.shape_text_bg_yellow);
        } else {
            tvCoverage.setVisibility(View.GONE);
        }
        // The range 0 to 5 spans the five-character label 保险公司：.
        tvInsuranceName.setText(SpanUtils.buildSpannableString("保险公司：" + entity.getInsuranceCompany(), colorGray, 0, 5));

        // Only the exact strings SURRENDER and YSJ show a status line. The range 0 to 3 spans the
        // label 状态：.
        if ("SURRENDER".equals(entity.getStatus())) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(SpanUtils.buildSpannableString("状态：已退保", colorGray, 0, 3));
        } else if ("YSJ".equals(entity.getStatus())) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(SpanUtils.buildSpannableString("状态：已收件", colorGray, 0, 3));
        } else {
            tvState.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every row except the first gets a 10 dp top margin, so the list starts flush and the
        // rows are spaced apart. A fresh LayoutParams replaces whatever the layout file set.
        if (position != 0) {
            params.setMargins(0, DensityUtils.dip2px(getContext(), 10), 0, 0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        itemLayout.setLayoutParams(params);
    }
}
