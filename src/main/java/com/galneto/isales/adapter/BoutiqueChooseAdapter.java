/*
 * Lists chosen boutique items as swipeable rows. Tapping the content area or the price line asks
 * for an edit, and the revealed delete button asks for removal; both go out through the
 * SwithviewListener with the row's current position. The adapter also acts as the sliding listener
 * for every row. It remembers which row's menu is open, so touching a different row first closes
 * it and at most one menu stays open.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.SwithviewListener;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.widgets.view.SlidingButtonView;

import java.util.List;

public class BoutiqueChooseAdapter extends RecyclerView.Adapter<BoutiqueChooseAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<BoutiqueSelectEntity> datas;
    /**
     * The row whose menu is open, or null when none is; onMenuIsOpen sets it and closeMenu clears
     * it.
     */
    private SlidingButtonView mMenu = null;
    private SwithviewListener listener;
    private int color;

    public BoutiqueChooseAdapter(List<BoutiqueSelectEntity> datas, Context context){
        this.datas=datas;
        this.mContext=context;
        mLayoutInflater=LayoutInflater.from(context);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemview=mLayoutInflater.inflate(R.layout.item_boutique_choose,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(itemview);

        ((SlidingButtonView)itemview).setSlidingButtonListener(this);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BoutiqueSelectEntity bean = datas.get(position);
        // A recycled row may still have its menu open from its earlier item, so the menu is closed
        // before rebinding.
        holder.rootview.closeMenu();
        holder.BoutiqueName.setText(bean.getProductName());
        holder.BoutiqueNumber.setText("￥"+bean.getPrice()+" x "+bean.getCount());
        holder.BoutiqueReceive.setText(SpanUtils.buildSpannableString("实收：￥" + NumberUtils.onAmountOfMoneyThree(bean.getPaidAmount()), color, 0, 3));
        // Only an exact zero hides the discount; any other amount, even a tiny or negative one, is
        // shown.
        if (bean.getDiscountAmount() == 0.0){
            holder.BoutiqueDiscount.setText("");
        }else {
            holder.BoutiqueDiscount.setText("(已优惠￥" + NumberUtils.onAmountOfMoneyThree(bean.getDiscountAmount()) + ")");
        }

        // The content area's width is set to the screen width on every bind, overriding whatever
        // the layout declares for it.
        holder.mViewGroup.getLayoutParams().width = DensityUtils.getScreenWidth(mContext);
        holder.mViewGroup.setOnClickListener(new View.OnClickListener() { // 点击编辑
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after rows above are inserted or removed without a rebind.
                int n=holder.getLayoutPosition();
                if(listener!=null){
                    listener.onSwitchEdit(n);
                }
            }
        });

        holder.BoutiqueNumber.setOnClickListener(new View.OnClickListener() { // 点击编辑
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                if (listener != null) {
                    listener.onSwitchEdit(n);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {  // 点击删除
            @Override
            public void onClick(View v) {
                int n=holder.getLayoutPosition();
                if(listener!=null){
                    listener.onSwitchDelete(n);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        SlidingButtonView rootview;
        TextView BoutiqueName,BoutiqueNumber,BoutiqueReceive;
        TextView BoutiqueDiscount, tvDelete;
        ViewGroup mViewGroup;
        public ViewHolder(View itemView) {
            super(itemView);
            rootview=(SlidingButtonView)itemView;
            BoutiqueName=(TextView)itemView.findViewById(R.id.tvBoutiqueName);
            BoutiqueNumber=(TextView)itemView.findViewById(R.id.tvBoutiqueNumber);
            BoutiqueReceive =(TextView)itemView.findViewById(R.id.tvBoutiqueReceive);
            BoutiqueDiscount =(TextView)itemView.findViewById(R.id.tvBoutiqueDiscount);
            tvDelete=(TextView)itemView.findViewById(R.id.tvDelete);
            mViewGroup = (ViewGroup) itemView.findViewById(R.id.btnLayout);
        }

    }
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView)view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a row other than the open one closes the open menu; touching the open row
        // itself leaves it alone.
        if(menuIsOpen()){
            if(mMenu!=slidingButtonView){
                Log.i("TAG","关闭删除菜单111");
                closeMenu();
            }
        }
    }
    /**
     * 关闭菜单
     */
    public void closeMenu() {
        Log.i("TAG","关闭菜单");
        // Expects an open menu: mMenu is dereferenced without a check, so call this only after
        // menuIsOpen() returns true.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断菜单是否处于打开状态
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            Log.i("asd", "删除菜单处于打开状态");
            return true;
        }
        Log.i("asd", "删除菜单处于关闭状态");
        return false;
    }
    /**
     * 设置点击编辑与删除的回调
     */
    public void setListener(SwithviewListener listener) {
        this.listener = listener;
    }

}
