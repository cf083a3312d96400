/*
 * A full-screen drop-down list of SalesConsultants with a select-all row, a header checkbox and a
 * confirm button. Selection lives in each item's isSelected field, on the very list the caller
 * passed in, which the popup changes in place. Confirm hands that same list back. The select-all
 * row and the header checkbox write every item and refresh the adapter. A tap on a single row
 * writes one item and then sets the header checkbox from isAllSelected, so the header stays
 * checked exactly when every item is selected.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.SalesConsultants;
import com.galneto.isales.library.adapter.SimpleBaseAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class MultiChoicePw extends PopupWindow {

    private Context mContext;
    private LinearLayout llSelectAll;
    private CheckBox mCheckBox;
    private ListView mListView;
    private ScreenAdapter mAdapter;
    private OnConfirmClickListener mConfirmClickListener;
    private Button mBtnConfirm;
    private TextView tvName;

    /**
     * The caller's list, not a copy made here; every selection change is written into it directly.
     */
    private List<SalesConsultants> mData;

    public MultiChoicePw(Context context, List<SalesConsultants> salesConsultantsList) {
        mContext = context;

        mData = salesConsultantsList;

        View mView = LayoutInflater.from(context).inflate(R.layout.pw_multi_choice, null);
        tvName = (TextView) mView.findViewById(R.id.tvName);
        llSelectAll = (LinearLayout) mView.findViewById(R.id.llSelectAll);
        mCheckBox = (CheckBox) mView.findViewById(R.id.cbDetermine);
        mListView = (ListView) mView.findViewById(R.id.lvContent);
        mBtnConfirm = (Button) mView.findViewById(R.id.btnConfirm);

        tvName.setTextColor(Color.parseColor("#00B9FF"));
        mAdapter = new ScreenAdapter(context, salesConsultantsList);
        mListView.setAdapter(mAdapter);

        // A tap on the row, not on the box itself, flips mCheckBox in code first, then copies its
        // new state to every item.
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBox.setChecked(!mCheckBox.isChecked());
                if (mCheckBox.isChecked()) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isSelected = true;
                    }
                } else {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isSelected = false;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // A direct tap has already toggled the CheckBox before onClick runs, so the handler reads
        // the new state instead of flipping it again.
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBox.isChecked()) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isSelected = true;
                    }
                } else {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isSelected = false;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Returns the same list it changed in place; the popup closes whether or not a listener is
        // set.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onConfirmClick(mData);
                }
                dismiss();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SalesConsultants sc = mData.get(position);
            }
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.social_pop_anim);

    }

    /**
     * Acts as a toggle: calling it while the popup is showing closes it instead.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            showAsDropDown(parent, 0, 0);

        } else {
            this.dismiss();
        }
    }

    /**
     * Stops at the first unselected item. An empty list returns true, so the header checkbox
     * becomes checked.
     */
    private boolean isAllSelected() {
        boolean isSelectedAll = true;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelected) {
                isSelectedAll = false;
                break;
            }
            isSelectedAll = true;
        }
        return isSelectedAll;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mConfirmClickListener = listener;
    }

    public class ScreenAdapter extends SimpleBaseAdapter<SalesConsultants> {

        public ScreenAdapter(Context context, List<SalesConsultants> data) {
            super(context, data);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(c).inflate(R.layout.item_screen_list, parent, false);
            }

            final LinearLayout layout = ViewHolder.get(convertView, R.id.llSelectAll);
            TextView tvName = ViewHolder.get(convertView, R.id.tvName);
            final CheckBox cbDetermine = ViewHolder.get(convertView, R.id.cbDetermine);
            final SalesConsultants consultants = datas.get(position);
            tvName.setText(consultants.name + "");

            // Both states are set explicitly because a recycled row keeps the checked state of the
            // item it showed before.
            if(consultants.isSelected){
                cbDetermine.setChecked(true);
            }else{
                cbDetermine.setChecked(false);
            }

            // The box has already toggled itself, so its state is copied into the item. setChecked
            // on mCheckBox does not fire that box's click listener, so the header update here
            // never reaches the select-all loops.
            cbDetermine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mData.get(position).isSelected = cbDetermine.isChecked();

                    if (isAllSelected()) {
                        mCheckBox.setChecked(true);
                    } else {
                        mCheckBox.setChecked(false);
                    }
                }
            });

            // A tap on the row flips the item based on the box's current state, then pushes the
            // result back into the box so both agree.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mData.get(position).isSelected = !cbDetermine.isChecked();
                    cbDetermine.setChecked(mData.get(position).isSelected);

                    if (isAllSelected()) {
                        mCheckBox.setChecked(true);
                    } else {
                        mCheckBox.setChecked(false);
                    }

                }
            });

            return convertView;
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(List<SalesConsultants> data);
    }
}
