/*
 * Shows a read-only list of selected boutique items. Each row gives the item's name, its unit
 * price times count and its paid amount, plus a discount note only when a discount exists. Rows
 * are formatted like BoutiqueChooseAdapter's, but there is no swipe menu, click handling or
 * listener. The adapter reads the list passed to the constructor directly, so changes appear after
 * the caller notifies it.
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
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class BoutiqueDetailAdapter extends RecyclerView.Adapter<BoutiqueDetailAdapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<BoutiqueSelectEntity> datas;

    private int color;

    public BoutiqueDetailAdapter(List<BoutiqueSelectEntity> datas, Context context){
        this.datas=datas;
        this.mContext=context;
        mLayoutInflater=LayoutInflater.from(context);

        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemview=mLayoutInflater.inflate(R.layout.item_boutique_detail,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(itemview);

        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BoutiqueSelectEntity bean = datas.get(position);
        holder.BoutiqueName.setText(bean.getProductName());
        // Price and count are concatenated as they come, unformatted; for example a price of 12.5
        // and a count of 2 give "￥12.5 x 2".
        holder.BoutiqueNumber.setText("￥"+bean.getPrice()+" x "+bean.getCount());
        // The 0 to 3 range passed with the gray color matches the three-character label in front
        // of the amount.
        holder.BoutiqueReceive.setText(SpanUtils.buildSpannableString("实收：￥" + NumberUtils.onAmountOfMoneyThree(bean.getPaidAmount()), color, 0, 3));
        // An exact 0.0 clears the note. Setting empty text, rather than skipping the call, keeps a
        // recycled row from showing the previous item's discount.
        if (bean.getDiscountAmount() == 0.0){
            holder.BoutiqueDiscount.setText("");
        }else {
            holder.BoutiqueDiscount.setText("(已优惠￥" + NumberUtils.onAmountOfMoneyThree(bean.getDiscountAmount()) + ")");
        }
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView BoutiqueName,BoutiqueNumber,BoutiqueReceive, BoutiqueDiscount;
        public ViewHolder(View itemView) {
            super(itemView);
            BoutiqueName=(TextView)itemView.findViewById(R.id.tvBoutiqueName);
            BoutiqueNumber=(TextView)itemView.findViewById(R.id.tvBoutiqueNumber);
            BoutiqueReceive =(TextView)itemView.findViewById(R.id.tvBoutiqueReceive);
            BoutiqueDiscount = (TextView)itemView.findViewById(R.id.tvBoutiqueDiscount);
        }
    }

}
