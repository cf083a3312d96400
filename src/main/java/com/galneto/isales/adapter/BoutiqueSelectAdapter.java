/*
 * Shows an editable list of line items in swipeable RecyclerView rows, each with a quantity field,
 * a discount field and a collected-amount field kept so that price × quantity = discount +
 * collected. Each edit writes back into the shared entity list and posts an empty Message to the
 * supplied Handler so the owner can recompute totals. The flags isNumber, isDiscount and
 * isCollections stop one field's watcher from reacting to text that another watcher set. Ticking a
 * row's checkbox makes the item a gift: its whole value becomes discount and nothing is collected.
 * mMenu tracks the one open sliding row, and tap and drag callbacks close it.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.widgets.view.SlidingButtonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品
 */

public class BoutiqueSelectAdapter extends RecyclerView.Adapter<BoutiqueSelectAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * Shared with the caller and changed in place by the setters and by remove, so the caller's
     * list reflects every edit.
     */
    private List<BoutiqueSelectEntity> mListData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * While true, the discount and collected watchers return at once, so the text that the
     * quantity watcher writes into their fields is not recalculated a second time.
     */
    private boolean isNumber;
    private boolean isDiscount;
    private boolean isCollections;
    /**
     * The row whose sliding menu is open, or null when none is open; menuIsOpen only checks this
     * reference.
     */
    private SlidingButtonView mMenu = null;

    /**
     * Adapter positions currently ticked as gifts; the checkbox listener acts only when a
     * position's membership changes, so repeated setChecked calls with the same state do nothing.
     */
    private List<Integer> checkPositionlist = new ArrayList<>();
    private List<BoutiqueSelectEntity> mCheckedData = new ArrayList<>();

    /**
     * Receives an empty Message after every quantity, discount, collected, gift or delete change.
     */
    private Handler mHandler;
    /**
     * pColor tints the first three characters of the unit-price text, the label before the amount;
     * cColor tints the collected text the same way.
     */
    private int pColor;
    private int cColor;
    /**
     * Read only during binding, so a change reaches rows only when they are bound again.
     */
    private boolean isEnabled=true;

    public BoutiqueSelectAdapter(Context context, List<BoutiqueSelectEntity> listData, Handler handler) {
        this.mListData = listData;
        this.mContext = context;
        this.mHandler = handler;
        mLayoutInflater = LayoutInflater.from(context);
        pColor = ContextCompat.getColor(mContext, R.color.colorGray);
        cColor = ContextCompat.getColor(mContext, R.color.colorBlack);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root view must be a SlidingButtonView, because it is cast to one to
        // register this adapter as its listener.
        View convertView = mLayoutInflater.inflate(R.layout.item_boutique_layout, parent, false);
        ViewHolder holder = new BoutiqueSelectAdapter.ViewHolder(convertView);
        ((SlidingButtonView) convertView).setSlidingButtonListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.etNumber.removeTextChangedListener(holder.numberWatcher);
        holder.etDiscount.removeTextChangedListener(holder.discountWatcher);
        holder.etCollections.removeTextChangedListener(holder.collectionsWatcher);
        holder.cbName.setEnabled(isEnabled);
        holder.tvBoutiqueName.setEnabled(isEnabled);
        holder.tvUnitPrice.setEnabled(isEnabled);
        holder.etNumber.setEnabled(isEnabled);
        // A gift row's discount field is disabled here as well as by the checkbox listener.
        if (mListData.get(position).getIsGift()==0){
            holder.etDiscount.setEnabled(isEnabled);
        } else {
            holder.etDiscount.setEnabled(false);
        }
        holder.etCollections.setEnabled(isEnabled);

        holder.mViewGroup.setEnabled(isEnabled);
        holder.btnDelete.setEnabled(isEnabled);


        BoutiqueSelectEntity boutiqueSelectEntity = mListData.get(position);
        holder.tvBoutiqueName.setText(boutiqueSelectEntity.getProductName() + "");
        holder.tvUnitPrice.setText(SpanUtils.buildSpannableString("单价：￥" + NumberUtils.onAmountOfMoneyThree(boutiqueSelectEntity.getPrice()), pColor, 0, 3));
        // The position is stored as a tag so the watchers, which outlive this call, read which
        // entity to update when they fire.
        holder.etNumber.setTag(new Integer(position));
        holder.etNumber.setText("" + NumberUtils.onAmountOfMoneyThree(boutiqueSelectEntity.getCount()));
        holder.etDiscount.setTag(new Integer(position));
        // A discount of zero or less shows as "0"; grouping commas are removed so the text can go
        // straight back into Double.parseDouble.
        if (boutiqueSelectEntity.getDiscountAmount() <= 0) {
            holder.etDiscount.setText("0");
        } else {
            String discount = NumberUtils.onAmountOfMoneyTwo(boutiqueSelectEntity.getDiscountAmount()).replace(",", "");
            holder.etDiscount.setText(discount + "");

        }
        holder.etCollections.setTag(new Integer(position));
        String collections = NumberUtils.onAmountOfMoneyThree(boutiqueSelectEntity.getPaidAmount());
        holder.etCollections.setText(SpanUtils.buildSpannableString(collections + "", cColor, 0, 3));
        // Row content is stretched to the screen width, which keeps the delete button off-screen
        // until the row is swiped.
        holder.mViewGroup.getLayoutParams().width = DensityUtils.getScreenWidth(mContext);
        holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果有菜单打开，关闭菜单，取消点击事件
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    int n = holder.getLayoutPosition();
                }
            }
        });

        holder.etNumber.addTextChangedListener(holder.numberWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Set before any setText below, so the discount and collected watchers fired by
                // those writes return early.
                isNumber = true;
                int position = (int) holder.etNumber.getTag();
                double count = 0d;
                double amount = 0d;
                String number = s.toString().replace(",", "");
                if (!TextUtils.isEmpty(s.toString().trim())){
                    // "-." cannot be parsed, so the text is cut back to "-"; that edit runs this
                    // watcher again, which sees "-" and leaves count at 0.
                    if (number.equals("-.")){
                        s.clear();
                        s.append("-");
                        isNumber=false;
                        return ;
                    }

                    // More than two decimal places drops the last typed character, e.g. "1.234"
                    // becomes "1.23" with the cursor at the end; setText reruns this watcher on
                    // the shortened text.
                    String[] len=s.toString().replace(",", "").replace("-","").split("\\.");
                    if (len!=null&&len.length==2&&len[1].length()>2){
                        String temp=s.toString().trim();
                        holder.etNumber.setText(temp.substring(0,temp.length()-1));
                        holder.etNumber.setSelection(temp.length()-1);
                        isNumber=false;
                        return;
                    }

                    // A lone "." or "-" leaves count at 0 instead of throwing
                    // NumberFormatException.
                    if (!number.equals(".")&&!number.equals("-"))
                        count = Double.parseDouble(number);
                }
                // Non-gift: collected = count × price − stored discount, e.g. 2 × 50 − 10 = 90.
                // Gift: discount = price × count and amount stays 0, so nothing is collected.
                if (mListData.get(position).getIsGift() == 0) {
                    amount = calculationCollections(holder.etCollections, count, mListData.get(position).getPrice(), mListData.get(position).getDiscountAmount());
                } else {
                    double giftDiscount = mListData.get(position).getPrice() * count;
                    mListData.get(position).setDiscountAmount(giftDiscount);
                    String discount = NumberUtils.onAmountOfMoneyTwo(giftDiscount).replace(",", "");
                    holder.etDiscount.setText(discount + "");
                }
                mListData.get(position).setPaidAmount(amount);
                mListData.get(position).setCount(count);
                mHandler.sendMessage(new Message());
                isNumber = false;
            }
        });
        holder.etDiscount.addTextChangedListener(holder.discountWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Skipped while the quantity or collected watcher is writing into this field.
                if (isCollections || isNumber) {
                    return;
                }
                isDiscount = true;
                int position = (int) holder.etDiscount.getTag();
                double count = 0d;
                // Quantity is read from the field's text, not from the entity, with commas removed
                // before parsing.
                String number = holder.etNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(number) && !number.equals("-") && !number.equals(".")) {
                    count = Double.parseDouble(number.replace(",", ""));
                }
                double discount = 0d;
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    String numberDiscount = s.toString().replace(",", "");
                    if (numberDiscount.equals("-.")){
                        s.clear();
                        s.append("-");
                        isDiscount=false;
                        return ;
                    }
                    if (!numberDiscount.equals(".")&&!numberDiscount.equals("-"))
                    discount = Double.parseDouble(numberDiscount);
                }

                // Collected is recomputed from the new discount, e.g. count 3, price 20, discount
                // 15 gives 45.
                double collections = calculationCollections(holder.etCollections, count, mListData.get(position).getPrice(), discount);
                mListData.get(position).setPaidAmount(collections);
                mListData.get(position).setDiscountAmount(discount);
                mHandler.sendMessage(new Message());
                isDiscount = false;
            }
        });
        holder.etCollections.addTextChangedListener(holder.collectionsWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Skipped while the discount or quantity watcher is writing into this field.
                if (isDiscount || isNumber) {
                    return;
                }
                isCollections = true;
                int position = (int) holder.etCollections.getTag();
                double count = 0d;
                String number = holder.etNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(number) && !number.equals("-") && !number.equals(".")) {
                    count = Double.parseDouble(number.replace(",", ""));
                }
                // Despite its name, this variable holds the collected amount typed into this
                // field.
                double discount = 0d;
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    String numberDiscount = s.toString().replace(",", "");
                    if (numberDiscount.equals("-.")){
                        s.clear();
                        s.append("-");
                        isCollections=false;
                        return ;
                    }
                    if (!numberDiscount.equals(".")&&!numberDiscount.equals("-"))
                    discount = Double.parseDouble(numberDiscount);
                }

                // The discount is derived as count × price − collected, e.g. 2 × 50 − 80 = 20, and
                // written into the discount field.
                double remainingdis = calculationDiscount(holder.etDiscount, count, mListData.get(position).getPrice(), discount);
                mListData.get(position).setPaidAmount(discount);
                mListData.get(position).setDiscountAmount(remainingdis);
                mHandler.sendMessage(new Message());
                isCollections = false;
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除item
                closeMenu();
                mListData.remove(position);
                checkPositionlist.remove(Integer.valueOf(position));
                for (int i = 0; i < checkPositionlist.size(); i++) {
                    if (checkPositionlist.get(i) > position) {
                        checkPositionlist.set(i, checkPositionlist.get(i) - 1);
                    }
                }
                notifyDataSetChanged();
                mHandler.sendMessage(new Message());
            }
        });
        holder.cbName.setOnCheckedChangeListener(null);
        holder.cbName.setChecked(false);
        holder.cbName.setTag(new Integer(position));
        // Ticking sets gift, discount = price × count, paid = 0 and a disabled discount field;
        // unticking sets discount 0, paid = price × count and re-enables the field.
        holder.cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int position = (int) holder.cbName.getTag();
                BoutiqueSelectEntity boutiqueSelect = mListData.get(position);
                if (b) {
                    if (!checkPositionlist.contains(holder.cbName.getTag())) {
                        boutiqueSelect.setIsGift(1);
                        boutiqueSelect.setDiscountAmount(boutiqueSelect.getPrice() * boutiqueSelect.getCount());
                        boutiqueSelect.setPaidAmount(0d);
                        String discount = NumberUtils.onAmountOfMoneyTwo(boutiqueSelect.getDiscountAmount()).replace(",", "");
                        holder.etDiscount.setText(discount + "");
                        holder.etDiscount.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.etDiscount.setEnabled(false);
                        String collections = NumberUtils.onAmountOfMoneyThree(boutiqueSelect.getPaidAmount());
                        holder.etCollections.setText(SpanUtils.buildSpannableString(collections + "", cColor, 0, 3));
                        checkPositionlist.add(new Integer(position));
                    }
                } else {
                    if (checkPositionlist.contains(holder.cbName.getTag())) {
                        boutiqueSelect.setIsGift(0);
                        boutiqueSelect.setDiscountAmount(0d);
                        boutiqueSelect.setPaidAmount(boutiqueSelect.getPrice() * boutiqueSelect.getCount());
                        String discount = NumberUtils.onAmountOfMoneyTwo(boutiqueSelect.getDiscountAmount()).replace(",", "");
                        holder.etDiscount.setText(discount + "");
                        holder.etDiscount.setBackgroundColor(Color.parseColor("#33b3b3b3"));
                        holder.etDiscount.setEnabled(true);
                        String collections = NumberUtils.onAmountOfMoneyThree(boutiqueSelect.getPaidAmount());
                        holder.etCollections.setText(SpanUtils.buildSpannableString(collections + "", cColor, 0, 3));
                        checkPositionlist.remove(new Integer(position));
                    }
                }
                mHandler.sendMessage(new Message());
            }
        });
        // The listener is already attached, so for an entity with isGift set this call runs the
        // gift logic and adds the position to checkPositionlist. The next line then keeps the box
        // checked because the position is in that list.
        holder.cbName.setChecked((mListData.get(position).getIsGift() != 0 ? true : false));

        holder.cbName.setChecked(checkPositionlist.contains(new Integer(position)));

    }

    /**
     * Gray for a count of 1 or less, blue above that.
     */
    private void setBtnColorControl(double count, TextView btnControl) {
        if (count <= 1) {
            btnControl.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
        } else {
            btnControl.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
        if (!isEnabled){
            closeMenu();
        }
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != null && mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // mMenu is cleared even when it was already null, so menuIsOpen reports false afterwards.
        if (mMenu != null)
            mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * An inner class because its constructor reads mContext; all three amount fields accept signed
     * decimals and share the input filter from FilterDataUtil.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBoutiqueName;
        TextView tvUnitPrice;
        EditText etNumber;
        EditText etDiscount;
        EditText etCollections;
        TextView btnDelete;
        CheckBox cbName;
        SlidingButtonView mSlidingButtonView;
        ViewGroup mViewGroup;
        EditTextWatcher numberWatcher;
        EditTextWatcher discountWatcher;
        EditTextWatcher collectionsWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            mSlidingButtonView = itemView.findViewById(R.id.mSlidingButtonView);
            tvBoutiqueName = itemView.findViewById(R.id.tvBoutiqueName);
            tvUnitPrice = itemView.findViewById(R.id.tvUnitPrice);
            etNumber = itemView.findViewById(R.id.etNumber);
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etNumber.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
            etDiscount = itemView.findViewById(R.id.etDiscount);
            etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etDiscount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
            etCollections = itemView.findViewById(R.id.etCollections);
            etCollections.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etCollections.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
            mViewGroup = itemView.findViewById(R.id.btnLayout);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            cbName = itemView.findViewById(R.id.cbName);
        }
    }

    /**
     * Writes number × price − discount into the collected field and returns it, e.g. 2 × 50 − 10 =
     * 90; that write fires the collected watcher, which the caller's flag silences.
     */
    private double calculationCollections(EditText editText, double number, double price, double discount) {
        double temp = number * price - discount;
        editText.setText(SpanUtils.buildSpannableString("" + NumberUtils.onAmountOfMoneyThree(temp), cColor, 0, 3));
        return temp;
    }

    /**
     * Same formula with the collected amount subtracted, written as plain text without a span.
     */
    private double calculationDiscount(EditText editText, double number, double price, double collections) {
        double temp = number * price - collections;
        editText.setText("" + NumberUtils.onAmountOfMoneyThree(temp));
        return temp;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their state until they are
     * rebound.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
