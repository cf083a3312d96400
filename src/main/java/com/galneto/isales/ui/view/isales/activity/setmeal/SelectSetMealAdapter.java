/*
 * Shows each loaded entry as a checkbox row with its name, number and price, and tracks which rows
 * the user has ticked. Ticks are recorded twice: as positions in checkPositionlist and as entries
 * in mCheckedData, both updated together by the checkbox listener. The activity reads mCheckedData
 * for its count label and for the result. Each change posts a message to the handler passed in,
 * which lets the activity redraw its label.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseRecyclerAdapter;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSetMealAdapter extends BaseRecyclerAdapter<SelectSetMealEntity.SelectSetMeal> {

    private int color;
    /**
     * Boxed positions of ticked rows. A row's tag holds the same boxed position, so contains
     * compares by Integer value.
     */
    private List<Integer> checkPositionlist = new ArrayList<>();
    private List<SelectSetMealEntity.SelectSetMeal> mCheckedData = new ArrayList<>();
    /**
     * The activity's own list, indexed by position both in onBind and in the listener.
     */
    private List<SelectSetMealEntity.SelectSetMeal> mListData;
    private Handler mHandler;

    public SelectSetMealAdapter(Context context, List<SelectSetMealEntity.SelectSetMeal> listData, Handler handler) {
        this.mHandler = handler;
        this.mListData = listData;
        color = ContextCompat.getColor(context, R.color.colorGray);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_set_meal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, SelectSetMealEntity.SelectSetMeal o) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The tag lets the listener check whether this row's position is already recorded.
            holder.cbName.setTag(new Integer(position));
            // The listener is attached before the setChecked calls below, so those calls run it
            // whenever they change the box's state. The final state comes from checkPositionlist.
            holder.onChecked(holder, position);
            holder.cbName.setChecked(mListData.get(position).isSelected());

            holder.cbName.setChecked(checkPositionlist.contains(new Integer(position)));
            holder.cbName.setText(mListData.get(position).getName() + "");
            holder.tvNumber.setText("编号：" + mListData.get(position).getNumber());
            // The range 0 to 3 passed with the gray colour covers the three-character label before
            // the amount.
            holder.tvPrice.setText(SpanUtils.buildSpannableString("单价：" + NumberUtils.onAmountOfMoneyTwo(mListData.get(position).getDiscountAfterAmount()), color, 0, 3));

        }
    }

    public List<SelectSetMealEntity.SelectSetMeal> getCheckedData() {
        return mCheckedData;
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        CheckBox            cbName;
        TextView            tvNumber;
        TextView            tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            cbName = (CheckBox) itemView.findViewById(R.id.cbName);
            tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }

        /**
         * The listener captures the bind-time position, so it reads and records the entry at that
         * index of the shared list.
         */
        public void onChecked(final ViewHolder holder, final int position) {

            holder.cbName.setOnCheckedChangeListener((buttonView, isChecked) -> {
                SelectSetMealEntity.SelectSetMeal selectSetMeal = mListData.get(position);
                if (isChecked) {
                    // The contains checks keep duplicates out of both lists and skip removal for
                    // rows that were never recorded.
                    if (!checkPositionlist.contains(holder.cbName.getTag())) {
                        selectSetMeal.setSelected(true);
                        mCheckedData.add(selectSetMeal);
                        checkPositionlist.add(new Integer(position));
                    }
                } else {
                    if (checkPositionlist.contains(holder.cbName.getTag())) {
                        selectSetMeal.setSelected(false);
                        // SelectSetMeal defines no equals, so this removes that same object
                        // instance. remove(new Integer(position)) removes by value, not by index,
                        // because the argument is an object rather than an int.
                        mCheckedData.remove(selectSetMeal);
                        checkPositionlist.remove(new Integer(position));
                    }
                }
                // Sent after every change, even when neither list was altered.
                mHandler.sendMessage(new Message());
            });
        }
    }
}
