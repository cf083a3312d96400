/*
 * Binds a list of InsuranceAgencyEntity rows into a RecyclerView. Each row has a selection
 * checkbox, a category picker and editable fields for the policy amount, the receivable amount and
 * the discount. The edit-text watchers write typed values straight back into the entities of the
 * caller's list. They also recompute the shown collection figure as receivable minus discount.
 * Checked rows are tracked in two parallel lists, and every selection or amount change posts an
 * empty Message to the caller's Handler so the owning screen can react. Tags on the checkbox and
 * edit texts carry the bound position, which the listeners read when they fire.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.InsuranceAgencyEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险公司选择adapter
 */
public class OtherInsuraceAdapter extends RecyclerView.Adapter<OtherInsuraceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list itself is held, not a copy, so the watchers mutate its entities in place
     * and the owner sees edits without any callback payload.
     */
    private List<InsuranceAgencyEntity> mListData;
    /**
     * Entities currently checked, kept in step with checkPositionlist because the checkbox
     * listener adds to or removes from both together.
     */
    private List<InsuranceAgencyEntity> mCheckedData = new ArrayList<>();
    /**
     * Positions currently checked, stored as Integer so contains and remove compare by value
     * against the Integer tag on the checkbox; on every bind it decides the checkbox state.
     */
    private List<Integer> checkPositionlist = new ArrayList<Integer>();
    private LayoutInflater mInflater;
    private Handler mHandler;
    /**
     * Scratch value holding the last bound row's receivable minus discount; every bind overwrites
     * it.
     */
    private double collections;
    /**
     * Gray color resolved once in the constructor and reused for the collections label on every
     * bind and in both amount watchers.
     */
    private int color;
    private double discountAmount;
    private double receivableAmount;
    private OnSelectListener mOnSelectListener;
    /**
     * Read only at bind time, so changing it through setEnabled affects rows only when they are
     * bound again.
     */
    private boolean isEnabled = true;

    public OtherInsuraceAdapter(Context context, List<InsuranceAgencyEntity> listData, Handler handler) {
        this.mContext = context;
        this.mListData = listData;
        this.mHandler = handler;
        this.mInflater = LayoutInflater.from(mContext);
        this.color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_otherinsurance_select, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OtherInsuraceAdapter.ViewHolder holder, final int position) {
        // Keeps this holder from being handed to other positions, so the listeners and watchers
        // attached below stay with one row's views.
        holder.setIsRecyclable(false);
        // The checkbox listener compares this position tag against checkPositionlist.
        holder.cbName.setTag(new Integer(position));
        // The listener is attached before the setChecked calls, so those calls can fire it. For
        // example, take an unchecked box whose entity has isSelected true and whose position 2 is
        // not yet tracked: the first setChecked adds the entity and 2 to both lists and posts a
        // Message, and the next call then finds 2 tracked and keeps the box checked.
        holder.onChecked(holder, position);

        holder.cbName.setChecked(mListData.get(position).isSelected());
        // This second call decides the final state: only positions tracked in checkPositionlist
        // stay checked.
        holder.cbName.setChecked(checkPositionlist.contains(new Integer(position)));
        holder.cbName.setText("" + mListData.get(position).getInsuranceName());

        //商业险险种
        if (!TextUtils.isEmpty(mListData.get(position).getCommercialInsurance())) {
            holder.tvCategory.setText("" + mListData.get(position).getCommercialInsurance());
        }

        //保额
        holder.etGuarantee.setTag(new Integer(position));
        // A zero or negative policy amount leaves the field's text untouched.
        if (mListData.get(position).getPolicyAmount() > 0) {
            String guarantee =NumberUtils.onAmountOfMoneyTwo(mListData.get(position).getPolicyAmount());
            // Commas are stripped so the field holds a plain number that Double.parseDouble in the
            // watcher can read back.
            holder.etGuarantee.setText("" + guarantee.replace(",", ""));
        }

        // The watcher is added after the setText above, so filling the field during this bind does
        // not trigger it.
        holder.onGuaranteeWatcher();

        //应收
        if (!TextUtils.isEmpty(mListData.get(position).getInsuranceCompName())) {
            receivableAmount = mListData.get(position).getReceivableAmount();
        }

        // Like the policy amount, commas are removed for later parsing, and an empty formatted
        // result is shown as 0.
        if (mListData.get(position).getReceivableAmount() > 0) {
            String amount = NumberUtils.onAmountOfMoneyTwo(mListData.get(position).getReceivableAmount());
            if (TextUtils.isEmpty(amount)) {
                holder.etAmount.setText("0");
            } else {
                holder.etAmount.setText(amount.replace(",", ""));
            }
        }
        holder.onAmountWatcher();

        // The amount watcher reads this tag when it fires, not when it is added, so setting it
        // after onAmountWatcher still works.
        holder.etAmount.setTag(new Integer(position));

        //折扣
        holder.etDiscount.setTag(new Integer(position));
        discountAmount = mListData.get(position).getDiscountAmount();
        if (mListData.get(position).getDiscountAmount() > 0) {
            String discount = NumberUtils.onAmountOfMoneyTwo(mListData.get(position).getDiscountAmount());
            if (TextUtils.isEmpty(discount)) {
                holder.etDiscount.setText("0");
            } else {
                holder.etDiscount.setText(discount.replace(",", ""));
            }
        }
        holder.onDiscountWatcher();

        //实收

        collections = mListData.get(position).getReceivableAmount() - mListData.get(position).getDiscountAmount();
        String receivables = NumberUtils.onAmountOfMoneyThree(collections);
        if (TextUtils.isEmpty(receivables)) {
            receivables = "0";
        }
        // The range 0 to 3 passed with the gray color covers the three-character label 实收：, ahead
        // of the amount.
        holder.tvCollections.setText(SpanUtils.buildSpannableString("实收：￥" + receivables, color, 0, 3));

        //险种名称
        if (!TextUtils.isEmpty(mListData.get(position).getInsuranceName())) {
            // The category row is only made visible for the item named 商业险; an empty name leaves
            // the row's visibility as it was.
            if (mListData.get(position).getInsuranceName().equals("商业险")) {
                holder.llCategory.setVisibility(View.VISIBLE);
            } else {
                holder.llCategory.setVisibility(View.GONE);
            }
        }

        // Reports the bound position to the registered listener; with no listener set, the click
        // does nothing.
        holder.tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null)
                    mOnSelectListener.onSelectInsurance(position);
            }
        });

        // Every input follows the isEnabled flag as it stood when this row was bound.
        holder.cbName.setEnabled(isEnabled);
        holder.tvCategory.setEnabled(isEnabled);
        holder.etGuarantee.setEnabled(isEnabled);
        holder.etAmount.setEnabled(isEnabled);
        holder.etDiscount.setEnabled(isEnabled);
        holder.tvCollections.setEnabled(isEnabled);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Holds one row's views and installs the per-row listeners, all of which read and write the
     * outer adapter's lists and post to its Handler.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbName;
        EditText etAmount;
        EditText etDiscount;
        TextView tvCollections;
        EditText etGuarantee;
        TextView tvCategory;
        LinearLayout llCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            cbName = itemView.findViewById(R.id.cbName);
            etAmount = itemView.findViewById(R.id.etAmount);
            // Signed decimal input plus the shared filters from FilterDataUtil; the discount and
            // guarantee fields get the same setup.
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etAmount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());

            etDiscount = itemView.findViewById(R.id.etDiscount);
            etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etDiscount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());

            tvCollections = itemView.findViewById(R.id.tvCollections);

            etGuarantee = itemView.findViewById(R.id.etGuarantee);
            etGuarantee.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etGuarantee.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());

            tvCategory = itemView.findViewById(R.id.tvCategory);

            llCategory = itemView.findViewById(R.id.llCategory);

        }

        /**
         * Toggles the row only when its tracked state differs from the new one, so repeated
         * setChecked calls with the same value add no duplicates. It still posts a Message every
         * time, even when nothing changed.
         */
        public void onChecked(final OtherInsuraceAdapter.ViewHolder viewHolder, final int position) {
            cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    InsuranceAgencyEntity entity = mListData.get(position);

                    if (isChecked) {
                        if (!checkPositionlist.contains(viewHolder.cbName.getTag())) {
                            entity.setSelected(isChecked);
                            mCheckedData.add(entity);
                            checkPositionlist.add(new Integer(position));
                        }
                    } else {
                        if (checkPositionlist.contains(viewHolder.cbName.getTag())) {
                            entity.setSelected(isChecked);
                            mCheckedData.remove(entity);
                            // Passing an Integer object selects List.remove(Object); a bare int
                            // would remove by index instead.
                            checkPositionlist.remove(new Integer(position));
                        }
                    }

                    // An empty Message (what is 0) tells the owner the selection may have changed.
                    mHandler.sendMessage(new Message());

                }
            });
        }

        /**
         * Stores the typed policy amount into the entity at the tagged position; empty or blank
         * text stores 0.
         */
        public void onGuaranteeWatcher() {
            etGuarantee.addTextChangedListener(new EditTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    if(!TextUtils.isEmpty(s.toString())){
                        String changeStr = s.toString();
                        // A second minus or a dot typed after the minus collapses the text back to
                        // "-". Clearing and appending re-enter this watcher, which then sees "-"
                        // and returns.
                        if (changeStr.equals("-.") || changeStr.equals("--")) {
                            s.clear();
                            s.append("-");
                            return;
                        }
                        // A lone minus is not yet a number, so the entity is left unchanged until
                        // a digit follows.
                        if (changeStr.equals("-")) {
                            return;
                        }
                    }
                    int position = (int) etGuarantee.getTag();
                    mListData.get(position).setPolicyAmount(TextUtils.isEmpty(s.toString().trim()) || s.toString().trim().equals(".") ? 0 : Double.parseDouble(s.toString().trim()));
                }
            });
        }

        /**
         * Recomputes collections from this field and the discount field's current text, e.g.
         * amount 500 with discount 50 shows 450. It then writes both values into the entity and
         * notifies the Handler.
         */
        public void onAmountWatcher() {
            etAmount.addTextChangedListener(new EditTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    String changeStr = s.toString();

                    if(!TextUtils.isEmpty(s.toString())){
                        if (changeStr.equals("-.") || changeStr.equals("--")) {
                            s.clear();
                            s.append("-");
                            return;
                        }
                        if (changeStr.equals("-")) {
                            return;
                        }
                    }

                    int position = (int) etAmount.getTag();
                    InsuranceAgencyEntity entity = mListData.get(position);

                    double amount = 0.0;
                    double discount = 0.0;
                    // Text that is only "." or "-" counts as zero rather than reaching
                    // parseDouble, which throws NumberFormatException on it.
                    if (TextUtils.isEmpty(changeStr) || changeStr.equals(".") || changeStr.equals("-")) {
                        amount = 0.0;
                    }
                    else {
                        amount = Double.parseDouble(s.toString().trim());
                    }

                    // The discount is read from the sibling field rather than the entity, so the
                    // result matches what is on screen.
                    changeStr = etDiscount.getText().toString().trim();
                    if (TextUtils.isEmpty(changeStr) || changeStr.equals(".") || changeStr.equals("-")) {
                        discount = 0.0;
                    }
                    else {
                        discount = Double.parseDouble(etDiscount.getText().toString().trim());
                    }

                    double temp = amount - discount;
                    tvCollections.setText(SpanUtils.buildSpannableString("实收：￥" + NumberUtils.onAmountOfMoneyThree(temp), color, 0, 3));

                    entity.setDiscountAmount(discount);
                    entity.setReceivableAmount(amount);
                    // Writes back the same object, which was already changed in place.
                    mListData.set(position, entity);
                    mHandler.sendMessage(new Message());
                }
            });
        }

        /**
         * Mirror of onAmountWatcher with the roles swapped: this field supplies the discount and
         * the amount is read from etAmount.
         */
        public void onDiscountWatcher() {
            etDiscount.addTextChangedListener(new EditTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    String changeStr = s.toString();

                    if(!TextUtils.isEmpty(s.toString())){
                        if (changeStr.equals("-.") || changeStr.equals("--")) {
                            s.clear();
                            s.append("-");
                            return;
                        }
                        if (changeStr.equals("-")) {
                            return;
                        }
                    }

                    int position = (int) etDiscount.getTag();
                    InsuranceAgencyEntity entity = mListData.get(position);
                    double amount = 0.0;
                    double discount = 0.0;
                    if (TextUtils.isEmpty(changeStr) || changeStr.equals(".") || changeStr.equals("-")) {
                        discount = 0.0;
                    }
                    else {
                        discount = Double.parseDouble(s.toString().trim());
                    }

                    changeStr = etAmount.getText().toString().trim();
                    if (TextUtils.isEmpty(changeStr) || changeStr.equals(".") || changeStr.equals("-")) {
                        amount = 0.0;
                    }
                    else {
                        amount = Double.parseDouble(etAmount.getText().toString().trim());
                    }

                    double temp = amount - discount;
                    tvCollections.setText(SpanUtils.buildSpannableString("实收：￥" + NumberUtils.onAmountOfMoneyThree(temp), color, 0, 3));

                    // Both values are stored even though only the discount was edited, keeping the
                    // entity in line with both fields.
                    entity.setDiscountAmount(discount);
                    entity.setReceivableAmount(amount);
                    mHandler.sendMessage(new Message());
                }
            });
        }
    }

    /**
     * 设置监听
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelectInsurance(int position);
    }

    /**
     * Only stores the flag; rows already on screen keep their enabled state until the adapter
     * binds them again.
     */
    public void setEnabled(boolean enabled){
        this.isEnabled = enabled;
    }
}
