/*
 * RecyclerView adapter for swipeable mortgage-plan rows, each with edit and delete actions.
 * onBindViewHolder fills labelled text fields from a MortgageEntity and sends edit and delete
 * clicks to a SwithviewListener, passing the row's current position. Each row's SlidingButtonView
 * reports back to this adapter. onMenuIsOpen stores the open row in mMenu, and onDownOrMove closes
 * that row when a different row is touched, so at most one menu stays open. closeMenu calls
 * through mMenu, so callers must check menuIsOpen first.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.MortgageEntity;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.SwithviewListener;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.widgets.view.SlidingButtonView;

import java.util.List;

public class MortgageChooseAdapter extends RecyclerView.Adapter<MortgageChooseAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * Backing list, held by reference and not copied; getItemCount and binding read it directly,
     * so changes to it need a notify call to show.
     */
    private List<MortgageEntity> datas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Gray colour resolved once in the constructor and passed to every labelled span built in
     * onBindViewHolder.
     */
    private int color;

    //用于记录当前滑动菜单是否打开
    private SlidingButtonView mMenu = null;
    /**
     * Receives edit and delete clicks; stays null until setListener is called, and clicks are then
     * ignored.
     */
    private SwithviewListener listener;

    public MortgageChooseAdapter(List<MortgageEntity> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
        this.color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_mortgage_choose, parent, false);
        MortgageChooseAdapter.ViewHolder viewHolder = new MortgageChooseAdapter.ViewHolder(view);
        ((SlidingButtonView) view).setSlidingButtonListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each span gets a label-prefix length as its last argument, for example "首付比例：" is five
        // characters and gets 0, 5, and "手续费：" gets 4 so the ￥ sign is left out. Change the number
        // whenever a label's text changes.
        final MortgageEntity bean = datas.get(position);

        //手续费
        holder.tvCharge.setText(SpanUtils.buildSpannableString("手续费：￥" + NumberUtils.onAmountOfMoneyThree(bean.getBrokerage()), color, 0, 4));
        //首付比例
        if (!TextUtils.isEmpty(bean.getDownPaymentRatioDesc())) {
            holder.tvProportion.setText(SpanUtils.buildSpannableString("首付比例：" + bean.getDownPaymentRatioDesc(), color, 0, 5));
        } else {
            holder.tvProportion.setText(SpanUtils.buildSpannableString("首付比例：", color, 0, 5));
        }
        //金融产品
        holder.tvName.setText(SpanUtils.buildSpannableString("金融产品：" + bean.getBankName(), color, 0, 5));
        //按揭期数
        holder.tvPeriod.setText(SpanUtils.buildSpannableString("按揭期数：" + bean.getMortgageYears() + "期", color, 0, 5));
        //按揭金额
        holder.tvAmount.setText(SpanUtils.buildSpannableString("按揭金额：￥" + NumberUtils.onAmountOfMoneyThree(bean.getMortgageAmount()), color, 0, 5));
        //合同日期
        holder.tvDate.setText(SpanUtils.buildSpannableString("合同日期：" + (TextUtils.isEmpty(bean.getContractDate()) ? "" : bean.getContractDate().substring(0, 10)), color, 0, 5));
        //抵押
        holder.tvMortgage.setText(SpanUtils.buildSpannableString("抵押：" + (bean.getIsMortgage() == 1 ? "是" : "否"), color, 0, 3));
        //贷款方式
        holder.tvLoans.setText(SpanUtils.buildSpannableString("贷款方式：" + bean.getMortgageMethodDesc(), color, 0, 5));
        //买方自付利息
        holder.tvInterest.setText(SpanUtils.buildSpannableString("买方自付利息：￥" + NumberUtils.onAmountOfMoneyThree(bean.getInterestAmount()), color, 0, 7));

        //内容区宽度设为屏幕宽度，使删除菜单在滑动后才显示
        holder.mViewGroup.getLayoutParams().width = DensityUtils.getScreenWidth(mContext);

        //编辑按钮
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's position at click time rather than the position captured at
                // bind time, so the index stays correct after rows are moved without a rebind.
                int n = holder.getLayoutPosition();
                if (listener != null) {
                    listener.onSwitchEdit(n);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                if (listener != null) {
                    listener.onSwitchDelete(n);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProportion;
        TextView tvName;
        TextView tvPeriod;
        TextView tvAmount;
        TextView tvCharge;
        TextView tvDate;
        TextView tvMortgage;
        ImageView ivEdit;
        TextView tvDelete;
        TextView tvLoans;
        TextView tvInterest;
        ViewGroup mViewGroup;

        public ViewHolder(View itemView) {
            super(itemView);

            tvProportion = (TextView) itemView.findViewById(R.id.tvProportion);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPeriod = (TextView) itemView.findViewById(R.id.tvPeriod);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
            tvCharge = (TextView) itemView.findViewById(R.id.tvCharge);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvMortgage = (TextView) itemView.findViewById(R.id.tvMortgage);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvLoans = (TextView) itemView.findViewById(R.id.tvLoans);
            tvInterest = (TextView) itemView.findViewById(R.id.tvInterest);
            mViewGroup = itemView.findViewById(R.id.btnLayout);
        }
    }

    //当前Menu打开
    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row once its menu has opened; stores that row so a later touch elsewhere can
        // close it.
        mMenu = (SlidingButtonView) view;
    }

    //关闭删除菜单
    public void closeDeleteMenu() {
        if (menuIsOpen()) {
            closeMenu();
        }
    }

    //滑动或者点击了Item监听
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // The menu is left open when the touched row is the one that is already open, so swiping
        // or tapping the open row does not close it.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                Log.i("TAG", "关闭删除菜单111");
                closeMenu();
            }
        }
    }

    //关闭Menu
    public void closeMenu() {
        Log.i("TAG", "关闭菜单");
        // Clearing mMenu after closing makes menuIsOpen report false until another row opens.
        mMenu.closeMenu();
        mMenu = null;
    }

    //判断是否有Menu打开
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            Log.i("asd", "删除菜单处于打开状态");
            return true;
        }
        Log.i("asd", "删除菜单处于关闭状态");
        return false;
    }

    public void setListener(SwithviewListener listener) {
        this.listener = listener;
    }

}
