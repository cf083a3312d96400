/*
 * Shows boutique fittings as checkbox rows and keeps two parallel selections: the positions of
 * checked rows and the matching beans. Each bean's own selected flag is updated alongside them.
 * Ticking or unticking a row updates all three and posts an empty Message to the handler given at
 * construction, so the screen can react, for example by reading getCheckedData().
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.BoutiqueEntity;
import com.galneto.isales.library.adapter.BaseRecyclerAdapter;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueAddAdapter extends BaseRecyclerAdapter<BoutiqueEntity.DatasBean> {
    private List<BoutiqueEntity.DatasBean> mListData;
    /**
     * Positions of checked rows, stored as Integer so that contains and remove compare by value.
     */
    private List<Integer> checkPositionlist = new ArrayList<>();
    /**
     * Beans of the checked rows in the order they were ticked; getCheckedData returns this list
     * itself.
     */
    private List<BoutiqueEntity.DatasBean> mCheckedData = new ArrayList<>();
    private Handler mHandler;
    private int color;

    public BoutiqueAddAdapter(Context context, List<BoutiqueEntity.DatasBean> datas, Handler handler) {
        this.mHandler = handler;
        this.mListData = datas;
        color = ContextCompat.getColor(context, R.color.colorGray);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boutique_add, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder1, int viewType, BoutiqueEntity.DatasBean data) {
        if (viewHolder1 instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) viewHolder1;
            // The argument named viewType is used throughout as the row position: it indexes
            // mListData and is stored as the checkbox tag that the listener compares against
            // checkPositionlist.
            viewHolder.cbName.setTag(new Integer(viewType));
            // The listener is attached before the setChecked calls, so those calls run it too. If
            // a bean is already marked selected but its position is not yet listed, the first call
            // adds it to both lists. Attaching first also replaces the recycled row's old listener
            // before any state change can reach it.
            viewHolder.onChecked(viewHolder, viewType);
            viewHolder.cbName.setChecked(mListData.get(viewType).isSelected());
            // This call comes last, so the displayed state always matches checkPositionlist for
            // this position.
            viewHolder.cbName.setChecked(checkPositionlist.contains(new Integer(viewType)));
            viewHolder.cbName.setText("" + mListData.get(viewType).getFittingName());
            viewHolder.tvNumber.setText("编号：" + mListData.get(viewType).getFittingNum());
            viewHolder.tvClassify.setText("分类：" + mListData.get(viewType).getInventoryCategory());
            viewHolder.tvUnitPrice.setText(SpanUtils.buildSpannableString("单价："+ NumberUtils.onAmountOfMoneyTwo(mListData.get(viewType).getRetailPrice()), color, 0, 3));
            viewHolder.tvSurplus.setText(SpanUtils.buildSpannableString("剩余：" +mListData.get(viewType).getSotockCount(), color, 0, 3));
        }
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        CheckBox cbName;
        TextView tvNumber;
        TextView tvClassify;
        TextView tvUnitPrice;
        TextView tvSurplus;

        public ViewHolder(View itemView) {
            super(itemView);
            cbName = (CheckBox) itemView.findViewById(R.id.cbName);
            tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
            tvClassify = (TextView) itemView.findViewById(R.id.tvClassify);
            tvUnitPrice = (TextView) itemView.findViewById(R.id.tvUnitPrice);
            tvSurplus = (TextView) itemView.findViewById(R.id.tvSurplus);
        }

        public void onChecked(final ViewHolder viewHolder, final int position) {//为Cbx设置点击事件
            viewHolder.cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BoutiqueEntity.DatasBean bean = mListData.get(position);
                    if (isChecked) {//如果点击的时候为已选择
                        // The contains check keeps a position from being listed twice when the box
                        // is set to checked again during rebinding.
                        if (!checkPositionlist.contains(viewHolder.cbName.getTag())) {//如果列表中没有该选中item的位置（说明改item没有被选中
                            bean.setSelected(isChecked);
                            mCheckedData.add(bean);
                            checkPositionlist.add(new Integer(position));
                        }
                    } else {
                        if (checkPositionlist.contains(viewHolder.cbName.getTag())) {//如果已选择列表中包含了改item（取消勾选
                            bean.setSelected(isChecked);
                            mCheckedData.remove(bean);
                            // Boxing the position picks remove(Object); passing the plain int
                            // would remove by index instead.
                            checkPositionlist.remove(new Integer(position));
                        }
                    }
                    // Sent on every real check change, including ones caused by rebinding; the
                    // message carries no data.
                    mHandler.sendMessage(new Message());//告诉外部列表勾选变动了
                }
            });
        }
    }

    public List<BoutiqueEntity.DatasBean> getCheckedData() {//获得已勾选的数据
        return mCheckedData;
    }
}
