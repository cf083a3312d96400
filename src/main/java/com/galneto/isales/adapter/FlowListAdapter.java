/*
 * Binds customer-flow records to the item_lv_flow_list layout, showing the visit time, creator,
 * contact type with its icon, sales adviser and a status tag. The contact type and flux type each
 * choose an icon or tag from a fixed set of values. Any other contact type leaves the recycled
 * view showing what it had from its previous row; any other flux type hides the tag.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.FlowListEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.FlowUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class FlowListAdapter extends BaseListAdapter<FlowListEntity.DatasBean> {

    /**
     * The gray color is resolved once in either constructor and used for the label of the adviser
     * line.
     */
    private int color;

    public FlowListAdapter(Context context) {
        super(context);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    public FlowListAdapter(Context context, List<FlowListEntity.DatasBean> list) {
        super(context, list);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_flow_list, parent, false);
        }

        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        TextView tvCreateName = ViewHolder.get(convertView, R.id.tvCreateName);

        ImageView ivIcon = ViewHolder.get(convertView, R.id.ivIcon);
        TextView tvType = ViewHolder.get(convertView, R.id.tvType);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvTip = ViewHolder.get(convertView, R.id.tvTip);

        FlowListEntity.DatasBean item = getItem(position);
        // The time is shown only when it has at least 16 characters, and only the first 16 are
        // kept; a shorter or empty value clears the text.
        if (!TextUtils.isEmpty(item.getAccesstime()) && item.getAccesstime().length() >= 16) {
            tvTime.setText(item.getAccesstime().substring(0, 16));
        } else {
            tvTime.setText("");
        }
        tvCreateName.setText("创建人：" + item.getCreatername());

        // Contact types 0, 1 and 2 each set their own icon and label, and only 0 and 2 add the
        // count through FlowUtils.getStoreNumber; other values change neither the icon nor the
        // label.
        if (item.getContactType() == 0) {
            ivIcon.setImageResource(R.mipmap.ic_flow_store);
            tvType.setText("到店:" + FlowUtils.getStoreNumber(item.getCount()));
        } else if (item.getContactType() == 1) {
            ivIcon.setImageResource(R.mipmap.ic_flow_call);
            tvType.setText("来电");
        } else if (item.getContactType() == 2) {
            ivIcon.setImageResource(R.mipmap.ic_flow_activity);
            tvType.setText("活动：" + FlowUtils.getStoreNumber(item.getCount()));
        }

        // The span from 0 to 5 covers the five-character label, and the name is passed through
        // verifyNameLenth with a limit of 6.
        tvSaleName.setText(SpanUtils.buildSpannableString("销售顾问：" + CustomerUtils.verifyNameLenth(item.getSalesname(), 6), color, 0, 5));

        // Flux types 0 and 1 each set a tag text with a matching background and text color; other
        // values hide the tag, so a recycled row does not show the previous record's status.
        tvTip.setVisibility(View.VISIBLE);
        if (item.getFluxType() == 0) {
            tvTip.setText("待分配");
            tvTip.setBackgroundResource(R.drawable.shape_text_bg_red);
            tvTip.setTextColor(Color.parseColor("#FF6160"));
        } else if (item.getFluxType() == 1) {
            tvTip.setText("待补充");
            tvTip.setBackgroundResource(R.drawable.shape_text_bg_blue);
            tvTip.setTextColor(Color.parseColor("#2FAFFF"));
        } else {
            tvTip.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
