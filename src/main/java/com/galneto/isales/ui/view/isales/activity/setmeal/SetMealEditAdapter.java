/*
 * Binds the editable set-meal rows: each shows code, name and member price, takes a discount in an
 * EditText, and can be swiped open to reveal a delete button. Edits and deletes write straight
 * into the list the activity owns, then post a message to the activity's handler, which recomputes
 * the totals. The adapter tracks at most one open swipe menu in mMenu. Touching another row or
 * tapping a row's content closes it, and while editing is disabled any menu that opens is closed
 * at once.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.widgets.view.SlidingButtonView;

import java.util.List;

/**
 * 套餐编辑Adapter
 */
public class SetMealEditAdapter extends RecyclerView.Adapter<SetMealEditAdapter.ViewHolder>
        implements SlidingButtonView.IonSlidingButtonListener {

    private Context mContext;
    private List<SetMealEntity> mListData;
    private LayoutInflater mLayoutInflater;

    /**
     * Holds the one row whose delete menu is open, or null; menuIsOpen is just a null check on
     * this field.
     */
    private SlidingButtonView mMenu = null;
    /**
     * The activity sets this right after construction, before any rows are shown.
     */
    private boolean isEnabled = true;// false:不能打开删除菜单
    private Handler mHandler;
    /**
     * Gray color for the label prefixes, resolved once instead of per bind.
     */
    private int pColor;

    public SetMealEditAdapter(Context mContext, List<SetMealEntity> mListData, Handler mHandler) {
        this.mListData = mListData;
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        pColor = ContextCompat.getColor(this.mContext, R.color.colorGray);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_set_meal_edit, parent, false);
        // Every item root is a SlidingButtonView, and the adapter listens to all of them so it can
        // track the open menu.
        ViewHolder holder = new ViewHolder(view);
        ((SlidingButtonView) view).setSlidingButtonListener(SetMealEditAdapter.this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SetMealEntity entity = mListData.get(position);
        holder.tvTicketCode.setText(SpanUtils.buildSpannableString("编码：" + entity.getTicketCode(), pColor, 0, 3));
        holder.tvName.setText(SpanUtils.buildSpannableString("名称：" + entity.getTicketName(), pColor, 0, 3));
        holder.tvPrice.setText(SpanUtils.buildSpannableString("套餐价格：￥"
                + NumberUtils.onAmountOfMoneyThree(entity.getTicketMemberPrice()), pColor, 0, 5));

        // The tag holds the row position, so the text watcher reads the index from the view.
        holder.etDiscount.setTag(new Integer(position));
        holder.etDiscount.removeTextChangedListener(holder.discountWatcher);
        // Zero and negative stored discounts are shown as 0. Positive ones use the two-decimal
        // format with group commas removed, so the watcher can parse the text back.
        if (entity.getDiscountAmount() <= 0) holder.etDiscount.setText("0");
        else {
            String discount = NumberUtils.onAmountOfMoneyTwo(entity.getDiscountAmount()).replace(",", "");
            holder.etDiscount.setText(discount + "");
        }
        // The row's content part is made as wide as the screen.
        holder.mViewGroup.getLayoutParams().width = DensityUtils.getScreenWidth(mContext);
        holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有删除按钮打开
                if (menuIsOpen()) closeMenu();
            }
        });
        // Turns the typed text into a discount: blank, "." and "-" count as 0, and any other text
        // is parsed after its commas are removed.
        holder.etDiscount.addTextChangedListener(holder.discountWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                int index = (Integer) holder.etDiscount.getTag();
                double discout = 0;
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    String amount = s.toString().replace(",", "");
                    // An entry of "-." is cut back to "-" and the method returns; editing the
                    // Editable here re-enters this watcher, which ends with "-" and so a discount
                    // of 0.
                    if (amount.equals("-.")) {
                        s.clear();
                        s.append("-");
                        return;
                    }
                    if (amount.equals(".") || amount.equals("-")) discout = 0;
                    else {
                        discout = Double.parseDouble(amount.trim());
                    }
                }
                // Paid is member price minus discount, so 299 with 50 typed gives 249.
                double paidAmount = mListData.get(index).getTicketMemberPrice() - discout;
                mListData.get(index).setPaidAmount(paidAmount);
                mListData.get(index).setDiscountAmount(discout);
                // The empty message only wakes the activity's handler so it recounts the totals.
                mHandler.sendMessage(new Message());
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before removal, so mMenu does not keep pointing at a row that
                // is being removed.
                closeMenu();
                // Removes the row from the shared list, then rebinds all rows and has the totals
                // recounted.
                mListData.remove(position);
                notifyDataSetChanged();
                mHandler.sendMessage(new Message());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * 判断是否有菜单打开
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Records the row that just opened; when editing is off it is closed at once, so a
        // read-only list never exposes delete.
        mMenu = (SlidingButtonView) view;
        if (!isEnabled) closeMenu();//如果删除键出现则将其取消
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on a different row closes the open menu, while touching the open row itself
        // leaves it open.
        if (menuIsOpen()) {
            if (mMenu != null && mMenu != slidingButtonView) closeMenu();//关闭菜单
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Does nothing when no menu is open, and always clears the reference.
        if (mMenu != null) mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) return true;
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTicketCode;
        private TextView tvName;
        private TextView tvPrice;
        private EditText etDiscount;
        private ViewGroup mViewGroup;
        private TextView btnDelete;
        private SlidingButtonView mSlidingButtonView;
        private EditTextWatcher discountWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            mSlidingButtonView = (SlidingButtonView) itemView.findViewById(R.id.mSlidingButtonView);
            tvTicketCode = (TextView) itemView.findViewById(R.id.tvTicketCode);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            etDiscount = (EditText) itemView.findViewById(R.id.etDiscount);
            // Accepts signed decimal numbers, which is why the watcher has to handle a lone "-",
            // "." or "-.".
            etDiscount.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The filters from FilterDataUtil apply on top of the input type.
            etDiscount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
            mViewGroup = (ViewGroup) itemView.findViewById(R.id.btnLayout);
            btnDelete = (TextView) itemView.findViewById(R.id.btnDelete);
        }
    }

    /**
     * Only affects menus opened after this call; a menu that is already open stays open.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
