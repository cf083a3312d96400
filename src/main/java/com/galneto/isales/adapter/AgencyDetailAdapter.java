/*
 * Renders each AgencyEntity as one line of text, "item：￥amount", in which the item name and colon
 * are given the colour resolved from R.color.colorGray through SpanUtils.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.AgencyEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class AgencyDetailAdapter extends RecyclerView.Adapter<AgencyDetailAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    private List<AgencyEntity> datas;
    private int color;


    public AgencyDetailAdapter(List<AgencyEntity> data, Context context) {
        datas = data;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // The colour is resolved once here rather than on every bind.
        color = ContextCompat.getColor(mContext,R.color.colorGray);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_agency_detail, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AgencyEntity data = datas.get(position);
        double amount = data.getPaidAmount();
        String proxy = data.getProxyItem();
        // The span end proxy.length()+1 covers the item name plus the full-width colon. For
        // example, the item "Fee" spans indices 0 to 4, which leaves the yen sign and the amount
        // outside it.
        holder.agencyText.setText(SpanUtils.buildSpannableString(proxy+"："+"￥"
                + NumberUtils.onAmountOfMoneyThree(amount),color,0,proxy.length()+1));
    }


    @Override
    public int getItemCount() {
        // The row count follows the list passed in, which the adapter keeps by reference.
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView agencyText;

        public ViewHolder(View itemView) {
            super(itemView);
            agencyText = itemView.findViewById(R.id.tx);
        }

    }
}
