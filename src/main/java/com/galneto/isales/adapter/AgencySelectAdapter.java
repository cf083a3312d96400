/*
 * Backs a RecyclerView of checkable service items where each row holds a receivable amount, a
 * discount and the resulting paid amount, all written straight back into the shared AgencyEntity
 * list. Each bind attaches a checkbox listener; two text watchers are attached once when the row is
 * created. Checking or unchecking keeps the entity's selected flag, mCheckedData and
 * checkPositionlist in step. Every edit or check change posts an empty Message to the Handler
 * given to the constructor, so the owner can recount totals. The purchase-tax row also offers a
 * quick-fill value derived from the car price set through setCarAmount, and setEnabled switches
 * every input of a row on or off when it is next bound.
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
import com.galneto.isales.bean.AgencyEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代办选择适配器
 *
 * @package : com.galneto.isales.adapter
 */
public class AgencySelectAdapter extends RecyclerView.Adapter<AgencySelectAdapter.ViewHolder> {

    //数据变化时发送通知
    private Handler mHandler;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<AgencyEntity> mListData;

    //保留选中数据
    private List<AgencyEntity> mCheckedData = new ArrayList<>();

    //默认车价
    private double mCarAmount = 0;

    //选中的条目下标
    private List<Integer> checkPositionlist = new ArrayList<>();

    //默认按钮可点击
    private boolean isEnabled = true;

    /**
     * Gray resolved once in the constructor and handed to SpanUtils for the label part of the
     * paid-amount and quick-fill texts.
     */
    private int color;

    /**
     * The data list is kept by reference, not copied, so row edits change the caller's own list;
     * mHandler must be non-null because every change calls sendMessage on it.
     */
    public AgencySelectAdapter(Context mContext, List<AgencyEntity> data, Handler mHandler) {
        this.mContext = mContext;
        this.mListData = data;
        this.mHandler = mHandler;
        mInflater = LayoutInflater.from(mContext);
        color = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public AgencySelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.item_agency_select, parent, false);
        ViewHolder mViewHolder = new ViewHolder(mView);
        mViewHolder.onAmountWatcher(mViewHolder);
        mViewHolder.onDiscountWatcher(mViewHolder);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The Integer position tag is what the checkbox listener compares against
        // checkPositionlist, which also holds Integer values, so equals matches on the number.
        holder.cbName.setTag(new Integer(position));
        // The listener is attached before the two setChecked calls below, so those calls pass
        // through onCheckedChanged whenever they change the box; it only touches the lists when
        // the tag's membership in checkPositionlist differs from the new state.
        holder.onChecked(holder, position);
        holder.cbName.setChecked(mListData.get(position).isSelected());
        // This second call overrides the one above, so the box finally shows whether the position
        // is in checkPositionlist, not the entity's selected flag.
        holder.cbName.setChecked(checkPositionlist.contains(new Integer(position)));
        holder.cbName.setText(mListData.get(position).getProxyItem() + "");

        holder.etAmount.setTag(new Integer(position));

        // A non-zero amount is written into the field; a zero amount clears it.
        if (mListData.get(position).getReceivableAmount() != 0.00) {
            // Grouping commas are stripped from the formatted value so the amount watcher can hand
            // the text to Double.parseDouble.
            holder.etAmount.setText(NumberUtils.onAmountOfMoneyTwo(mListData.get(position).getReceivableAmount()).replace(",", "") + "");
        } else {
            holder.etAmount.setText("");
        }
        // The watchers read the row index from the tag each time they run, so they act on the
        // position this holder is currently bound to.

        holder.etDiscount.setTag(new Integer(position));
        if (mListData.get(position).getDiscountAmount() != 0.00) {
            holder.etDiscount.setText(NumberUtils.onAmountOfMoneyTwo(mListData.get(position).getDiscountAmount()).replace(",", "") + "");
        } else {
            holder.etDiscount.setText("");
        }
        //实收金额的计算
        double onCollections = mListData.get(position).getReceivableAmount() - mListData.get(position).getDiscountAmount();
        // The paid amount is receivable minus discount, e.g. 500 with a discount of 50 gives 450
        // before formatting; a discount above the amount gives a negative value.
        String allCollections = NumberUtils.onAmountOfMoneyThree(onCollections);
        holder.tvCollections.setText(SpanUtils.buildSpannableString("实收：￥" + allCollections, color, 0, 3));

        //根据金额计算购置税
        final double mPurchaseTax = calculationPurchaseTax();
        // The quick-fill value is computed for every row, but it is only visible where llLayout is
        // shown below.
        holder.tvPurchaseTax.setText(SpanUtils.buildSpannableString("系统自动计算结果：￥" + NumberUtils.onAmountOfMoneyThree(mPurchaseTax), color, 0, 9));

        //采用快速填写
        holder.btnUse.setTag(new Integer(position));
        // Setting etAmount's text also fires its text watchers, which store the amount and paid
        // amount again and post their own messages, so one click can post more than one message.
        holder.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int useFastDate = (Integer) holder.btnUse.getTag();
                // The receivable amount is stored from the unrounded tax value, while the field
                // shows the formatted one.
                mListData.get(useFastDate).setReceivableAmount(mPurchaseTax);
                holder.etAmount.setText(NumberUtils.onAmountOfMoneyThree(mPurchaseTax).replace(",", "") + "");
                mHandler.sendMessage(new Message());
            }
        });


        // Only the item whose name equals this exact string gets the quick-fill panel and its own
        // hint; getProxyItem must not return null here, or equals cannot be called.
        if (mListData.get(position).getProxyItem().equals("购置税（附加费）")) {
            holder.llLayout.setVisibility(View.VISIBLE);
            holder.etAmount.setHint("输入或点击采用快速填写");
        } else {
            holder.llLayout.setVisibility(View.GONE);
            holder.etAmount.setHint("请输入");
        }
        //按钮是否可点击
        holder.cbName.setEnabled(isEnabled);
        // isEnabled only reaches the views here, so after setEnabled the rows must be bound again,
        // for example through notifyDataSetChanged, before the change shows.
        holder.etAmount.setEnabled(isEnabled);
        holder.etDiscount.setEnabled(isEnabled);
        holder.tvCollections.setEnabled(isEnabled);
        holder.btnUse.setEnabled(isEnabled);
    }

    /*
     * 购置税 = 车价/1.17*0.1，车价不大于0时返回车价
     * */
    private double calculationPurchaseTax() {
        // Example: a car price of 117000 gives 117000 / 1.17 * 0.1 = 10000; a price of 0 or below
        // is returned unchanged, so the default of 0 yields 0.
        double onTax = mCarAmount;
        if (mCarAmount > 0) {
            onTax = mCarAmount / 1.17 * 0.1;
        }
        return onTax;
    }

    /*
     * 车价
     * */
    public void setCarAmount(double carAmount) {
        // Rows are not refreshed here; the new price is used the next time a row is bound.
        this.mCarAmount = carAmount;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Returns the adapter's own list, not a copy, in the order items were checked; unchecking
     * removes an entity by equals.
     */
    public List<AgencyEntity> getCheckedData() {
        return mCheckedData;
    }

    /*
     * 设置编辑和checkbox是否可更改
     * */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbName;
        EditText etAmount, etDiscount;
        TextView tvCollections, tvPurchaseTax, btnUse;
        LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            cbName = (CheckBox) itemView.findViewById(R.id.cbName);
            etAmount = (EditText) itemView.findViewById(R.id.etAmount);
            // Both amount fields accept signed decimals, which is why the watchers handle a lone
            // "-", "." or "-." text.
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etAmount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());

            etDiscount = (EditText) itemView.findViewById(R.id.etDiscount);
            etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etDiscount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());

            tvCollections = (TextView) itemView.findViewById(R.id.tvCollections);
            llLayout = (LinearLayout) itemView.findViewById(R.id.llLayout);
            tvPurchaseTax = (TextView) itemView.findViewById(R.id.tvPurchaseTax);
            btnUse = (TextView) itemView.findViewById(R.id.btnUse);
        }

        /*
         * 实时监听勾选操作
         * */
        public void onChecked(final ViewHolder viewHolder, final int position) {
            // The entity is picked by the position captured at bind time, while membership is
            // checked through the tag; a repeated check is ignored because the position is already
            // listed.
            viewHolder.cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    AgencyEntity model = mListData.get(position);
                    if (b) {
                        if (!checkPositionlist.contains(viewHolder.cbName.getTag())) {
                            // Selected flag, mCheckedData and checkPositionlist change together,
                            // so they stay in step as long as every change goes through this
                            // listener.
                            model.setSelected(b);
                            mCheckedData.add(model);
                            checkPositionlist.add(new Integer(position));
                        }
                    } else {
                        if (checkPositionlist.contains(viewHolder.cbName.getTag())) {
                            model.setSelected(b);
                            mCheckedData.remove(model);
                            // Wrapping in Integer makes List.remove(Object) run, removing that
                            // value rather than the element at that index.
                            checkPositionlist.remove(new Integer(position));
                        }
                    }
                    //每次勾选变化都发送通知
                    mHandler.sendMessage(new Message());
                }
            });
        }

        /*
         * 实时监听数据更新
         * */
        public void onAmountWatcher(final ViewHolder viewHolder) {
            viewHolder.etAmount.addTextChangedListener(new EditTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    //当前的EditText内容改变时替换原始数据源的数据
                    int countAmount = (Integer) viewHolder.etAmount.getTag();
                    // Example: typing 12.5 with a stored discount of 2 saves 12.5 as receivable
                    // and 10.5 as paid; an empty or blank field saves 0.
                    AgencyEntity user = mListData.get(countAmount);
                    String etReceivableAmount;
                    double amount = 0;
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        etReceivableAmount = editable.toString().replace(",", "");
                        // A "-." text is cut back to "-" and the method returns without saving;
                        // changing the Editable here runs the text watchers again, which then
                        // treat "-" as 0.
                        if (etReceivableAmount.equals("-.")) {
                            editable.clear();
                            editable.append("-");
                            return;
                        }
                        // A lone "." or "-" counts as 0 so that parseDouble receives a number.
                        if (etReceivableAmount.equals(".") || etReceivableAmount.equals("-")) {
                            etReceivableAmount = "0";
                        }
                        amount = Double.parseDouble(etReceivableAmount.toString().trim());
                    }
                    user.setReceivableAmount(amount);
                    double actualAmount = amount - user.getDiscountAmount();
                    user.setPaidAmount(actualAmount);
                    // The entity was already changed in place, so set stores the same object back
                    // at its index.
                    mListData.set(countAmount, user);//更改源数据

                    // The owner is notified before the paid label of this row is redrawn.
                    mHandler.sendMessage(new Message());

                    String collections = NumberUtils.onAmountOfMoneyThree(user.getPaidAmount());
                    viewHolder.tvCollections.setText(SpanUtils.buildSpannableString("实收：￥" + collections, color, 0, 3));
                }
            });
        }

        /*
         *  实时监听优惠数据更新
         * */
        public void onDiscountWatcher(final ViewHolder viewHolder) {
            viewHolder.etDiscount.addTextChangedListener(new EditTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    //当前的EditText内容改变时替换原始数据源的数据
                    int countPosition = (Integer) viewHolder.etDiscount.getTag();
                    AgencyEntity user = mListData.get(countPosition);
                    String etDiscountAmount;
                    double amount = 0;
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        etDiscountAmount = editable.toString().replace(",", "");
                        if (etDiscountAmount.equals("-.")) {
                            editable.clear();
                            editable.append("-");
                            return;
                        }
                        if (etDiscountAmount.equals(".") || etDiscountAmount.equals("-")) {
                            etDiscountAmount = "0";
                        }
                        amount = Double.parseDouble(etDiscountAmount.toString().trim());
                    }
                    //实收 = 金额 - 优惠
                    user.setDiscountAmount(amount);
                    // Uses the receivable amount last saved by the amount watcher, e.g. 300 minus
                    // a discount of 20 gives a paid amount of 280.
                    user.setPaidAmount(user.getReceivableAmount() - amount);
                    mListData.set(countPosition, user);//更改源数据

                    mHandler.sendMessage(new Message());

                    String collections = NumberUtils.onAmountOfMoneyThree(user.getPaidAmount());
                    viewHolder.tvCollections.setText(SpanUtils.buildSpannableString("实收：￥" + collections, color, 0, 3));
                }
            });
        }
    }
}
