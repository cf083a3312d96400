/*
 * Turns an editable list of line items into rows with a name, unit price, count, discount, a
 * selection box and a gift box, plus the amount collected for each row. Text watchers parse the
 * numeric fields into the adapter-wide fields count, preprice and discount. recaculate then
 * computes count × price − discount, writes all three values back into that row's entity and
 * updates the collections label. These fields are shared by every row and reseeded from the edited
 * row's entity before each edit is applied, so a recalculation uses that row's stored values and the
 * value just typed. A gift row always stores and shows a paid amount of 0.
 */
package com.galneto.isales.adapter.customer;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class CustomBoutiqueSelectAdapter extends RecyclerView.Adapter<CustomBoutiqueSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<BoutiqueSelectEntity> mListData;
    /**
     * Running inputs for recaculate, held once for the whole adapter rather than per row;
     * collections keeps the last computed amount.
     */
    private double count = 0, preprice = 0, collections = 0, discount = 0;
    /**
     * pColor (gray) is used for amounts produced by recalculation, and cColor (black) for amounts
     * shown at bind time.
     */
    private int pColor;
    private int cColor;
    private LayoutInflater mLayoutInflater;

    public CustomBoutiqueSelectAdapter(Context mContext, List<BoutiqueSelectEntity> mListData) {
        this.mListData = mListData;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        pColor = ContextCompat.getColor(this.mContext, R.color.colorGray);
        cColor = ContextCompat.getColor(this.mContext, R.color.colorBlack);
    }

    @Override
    public CustomBoutiqueSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_custom_boutique_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomBoutiqueSelectAdapter.ViewHolder holder, final int position) {
        // Seeds the shared count and price from the row being bound, so later edits in this row
        // start from its stored values. discount is not reseeded here and keeps the last value
        // typed or computed.
        count = mListData.get(position).getCount();
        preprice = mListData.get(position).getPrice();
        holder.cbBoutiquename.setOnCheckedChangeListener(null);
        holder.cbAddtion.setOnCheckedChangeListener(null);
        holder.etBoutiqueName.removeTextChangedListener(holder.nameWatcher);
        holder.etCount.removeTextChangedListener(holder.countWatcher);
        holder.etPerPrice.removeTextChangedListener(holder.priceWatcher);
        holder.etPrivilege.removeTextChangedListener(holder.privilegeWatcher);
        holder.cbBoutiquename.setChecked(mListData.get(position).getSeletected());
        // isGift is an int flag, and any nonzero value checks the box.
        holder.cbAddtion.setChecked(mListData.get(position).getIsGift() == 0 ? false : true);
        BoutiqueSelectEntity entity = mListData.get(position);
        holder.etBoutiqueName.setText("" + (TextUtils.isEmpty(entity.getProductName()) ? "" : entity.getProductName()));
        // A price or count of zero is shown as an empty field rather than "0".
        holder.etPerPrice.setText(entity.getPrice() == 0 ? "" : "" + NumberUtils.onAmountOfMoneyThree(entity.getPrice()));
        holder.etCount.setText(entity.getCount() == 0 ? "" : "" + entity.getCount());
        // Zero or negative discounts show as empty. Positive ones are formatted with two decimals
        // and their commas stripped, so the text reads as a plain number.
        if (entity.getDiscountAmount() <= 0) {
            holder.etPrivilege.setText("");
        } else {
            String discount = NumberUtils.onAmountOfMoneyTwo(entity.getDiscountAmount()).replace(",", "");
            holder.etPrivilege.setText("" + discount);
        }
        String collection = NumberUtils.onAmountOfMoneyThree(entity.getPaidAmount());
        holder.tvCollections.setText(SpanUtils.buildSpannableString("￥" + collection, cColor, 0, 1));

        // Each edit of the name goes straight into the entity at the bound position, with no
        // recalculation.
        holder.etBoutiqueName.addTextChangedListener(holder.nameWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mListData.get(position).setProductName(s.toString());
            }
        });

        // The position is stored on the checkbox, and the listener reads the row index back from
        // this tag.
        holder.cbBoutiquename.setTag(new Integer(position));
        holder.cbBoutiquename.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int tag = (Integer) holder.cbBoutiquename.getTag();
                mListData.get(tag).setSelected(isChecked);
            }
        });
        // The gift flag is written before recaculate runs, so the recalculation sees the new state
        // and zeroes the paid amount when the box is checked.
        holder.cbAddtion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mListData.get(position).setIsGift(1);
                } else {
                    mListData.get(position).setIsGift(0);
                }
                reseed(position);
                recaculate(holder, position);
            }
        });

        holder.etCount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        // Empty text counts as 0, and commas are removed before parsing, so "1,200" gives 1200.0.
        holder.etCount.addTextChangedListener(holder.countWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                reseed(position);
                String ms;
                if (TextUtils.isEmpty(s.toString().trim())) {
                    count = 0;
                } else {
                    ms = s.toString().replace(",", "");
                    if (!ms.equals(".") && !ms.equals("-") && !ms.equals("-."))
                        count = Double.parseDouble(ms.trim());
                }
                recaculate(holder, position);
            }
        });
        holder.etPerPrice.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        holder.etPerPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        holder.etPerPrice.addTextChangedListener(holder.priceWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                reseed(position);
                if (TextUtils.isEmpty(s.toString().trim())) {
                    preprice = 0;
                } else {
                    // Commas are removed before parsing, as for the count.
                    String ms = s.toString().replace(",", "");
                    // "-." is not a valid start, fall back to a bare minus sign
                    if (ms.equals("-.")) {
                        // Replacing the text fires this watcher again with "-". That pass keeps
                        // the previous preprice and recalculates, which is why this pass returns
                        // without doing so.
                        s.clear();
                        s.append("-");
                        return;
                    }
                    // A lone "." or "-" cannot be parsed, so preprice keeps its previous value
                    // while the user is still typing.
                    if (!ms.equals(".") && !ms.equals("-")) {
                        preprice = Double.parseDouble(ms.toString().trim());
                    }
                }
                String price = NumberUtils.onAmountOfMoneyThree(preprice);
                SpanUtils.buildSpannableString(price, pColor, 0, 0);
                recaculate(holder, position);
            }
        });

        holder.etPrivilege.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        holder.etPrivilege.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        holder.etPrivilege.addTextChangedListener(holder.privilegeWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                reseed(position);
                // only recalculate once both count and price are set
                boolean hasCount = false;
                // When count or price is zero, the parsed discount is stored in the entity without
                // a recalculation.
                if (count != 0 && preprice != 0)
                    hasCount = true;
                String dis = s.toString();
                if (!TextUtils.isEmpty(s.toString()) && dis.equals("-.")) {
                    s.clear();
                    s.append("-");
                    return;
                }
                // Empty text resets the discount to 0, while a lone "." or "-" keeps the previous
                // value.
                if (TextUtils.isEmpty(dis)) {
                    discount = 0;
                } else if (!dis.equals(".") && !dis.equals("-")) {
                    discount = Double.parseDouble(dis.toString().trim());
                }
                String disCount = NumberUtils.onAmountOfMoneyThree(discount);
                SpanUtils.buildSpannableString(disCount, pColor, 0, 0);
                if (hasCount)
                    recaculate(holder, position);
                else
                    mListData.get(position).setDiscountAmount(discount);
            }
        });
        // A locked row disables its fields. The else branch re-enables them because a recycled
        // holder may come from a locked row.
        if (mListData.get(position).isEditable() == false) {
            holder.etBoutiqueName.setEnabled(false);
            holder.etCount.setEnabled(false);
            holder.etPerPrice.setEnabled(false);
            holder.etPrivilege.setEnabled(false);
        } else {
            holder.etBoutiqueName.setEnabled(true);
            holder.etCount.setEnabled(true);
            holder.etPerPrice.setEnabled(true);
            holder.etPrivilege.setEnabled(true);
        }

    }

    /**
     * Computes the amount, then stores count, price and discount into the entity at position. The
     * gift flag decides whether the paid amount is the computed value or 0. For example, count 2,
     * price 150.5 and discount 1 store 300.0, or 0.0 for a gift. Both branches overwrite the label
     * that calculationCollections set.
     */
    private void recaculate(ViewHolder holder, int position) {
        collections = calculationCollections(holder.tvCollections, count, preprice, discount);
        mListData.get(position).setCount(count);
        mListData.get(position).setPrice(preprice);
        mListData.get(position).setDiscountAmount(discount);
        if (mListData.get(position).getIsGift() == 1) {
            CharSequence s = SpanUtils.buildSpannableString("￥0", pColor, 0, 1);
            holder.tvCollections.setText(s);
            mListData.get(position).setPaidAmount(0.0);
        } else {
            mListData.get(position).setPaidAmount(collections);
            CharSequence s = SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(collections), pColor, 0, 1);
            holder.tvCollections.setText(s);
        }

    }


    /**
     * Returns count × price − discount with no clamping, so count 1, price 10 and discount 15 give
     * −5. It also writes the black-coloured amount into the label.
     */
    private double calculationCollections(TextView collectionNo, double count, double price, double discount) {
        double amount = count * price - discount;
        String s = NumberUtils.onAmountOfMoneyThree(amount);
        collectionNo.setText(SpanUtils.buildSpannableString("￥" + s, cColor, 0, 1));
        return amount;
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Loads the shared count, price and discount from the entity at position.
     */
    private void reseed(int position) {
        count = mListData.get(position).getCount();
        preprice = mListData.get(position).getPrice();
        discount = mListData.get(position).getDiscountAmount();
    }

    /**
     * Configures input rules once per created view; the bind step then applies data and listeners
     * on each reuse.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        EditText etBoutiqueName, etPerPrice, etCount, etPrivilege;
        TextView tvCollections;
        CheckBox cbBoutiquename;
        CheckBox cbAddtion;
        EditTextWatcher nameWatcher, countWatcher, priceWatcher, privilegeWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            etBoutiqueName = itemView.findViewById(R.id.etBoutique);
            // The key listener limits the name to ASCII letters and digits.
            etBoutiqueName.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            etBoutiqueName.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter(30));
            etBoutiqueName.setFocusable(true);
            etBoutiqueName.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etBoutiqueName.setInputType(InputType.TYPE_CLASS_TEXT);
            etBoutiqueName.setLines(1);
            etPerPrice = itemView.findViewById(R.id.etPerPrice);
            // The count, price and discount fields all accept signed decimals. The input types and
            // filters for price and discount are applied again in onBindViewHolder.
            etPerPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etPerPrice.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
            etCount = itemView.findViewById(R.id.etCount);
            etCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etCount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
            etPrivilege = itemView.findViewById(R.id.etPrivilege);
            etPrivilege.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etPrivilege.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
            tvCollections = itemView.findViewById(R.id.tvCollections);
            cbBoutiquename = itemView.findViewById(R.id.cbBoutique);
            cbAddtion = itemView.findViewById(R.id.cbAddtion);
        }
    }

}
