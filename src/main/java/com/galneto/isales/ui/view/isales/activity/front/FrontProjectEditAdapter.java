/*
 * Shows the pre-cost items as editable swipe rows where the price and remarks can be typed and a
 * row can be deleted. Every edit writes straight into the list shared with the activity and then
 * posts an empty message to the handler, which makes the activity recompute the total. Each row is
 * a SlidingButtonView that reports back to this adapter, and mMenu holds the single open row so
 * only one delete menu stays open. When the adapter is disabled, any row that opens is closed at
 * once.
 */
package com.galneto.isales.ui.view.isales.activity.front;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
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
import com.galneto.isales.ui.view.isales.activity.front.bean.FrontProjectEntity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.widgets.view.SlidingButtonView;

import java.util.List;

public class FrontProjectEditAdapter extends RecyclerView.Adapter<FrontProjectEditAdapter.ViewHolder>
        implements SlidingButtonView.IonSlidingButtonListener {

    private final List<FrontProjectEntity.PreCostEntity> mListData;
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final int pColor;
    /**
     * The row whose menu is open, or null when none is; menuIsOpen relies only on this.
     */
    private SlidingButtonView mMenu = null;
    /**
     * Receives one message after every price, remarks or delete change.
     */
    private final Handler mHandler;
    private boolean isEnabled = true;

    public FrontProjectEditAdapter(Context context, List<FrontProjectEntity.PreCostEntity> list, Handler handler) {
        this.mListData = list;
        this.mContext = context;
        this.mHandler = handler;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.pColor = ContextCompat.getColor(context, R.color.colorGray);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_select_pre_cost_edit, parent, false);
        // The layout's root must be a SlidingButtonView, because it is cast to one to register
        // this adapter as its listener.
        ViewHolder holder = new ViewHolder(itemView);
        ((SlidingButtonView) itemView).setSlidingButtonListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrontProjectEntity.PreCostEntity preCostEntity = mListData.get(position);
        holder.tvTicketCode.setText(SpanUtils.buildSpannableString("编码：" + preCostEntity.getPreCostCode(), pColor, 0, 3));
        holder.tvName.setText(SpanUtils.buildSpannableString("名称：" + preCostEntity.getPreCostName(), pColor, 0, 3));
        // The position is kept in the tag so the watchers below, which read the tag when text
        // changes, write to the item the row currently shows.
        holder.etPrice.setTag(position);
        holder.etPrice.removeTextChangedListener(holder.priceWatcher);
        // A zero amount is shown as "0".
        if (preCostEntity.getCostAmount() == 0d) {
            holder.etPrice.setText("0");
        } else {
            // Grouping commas are removed so the watcher can parse the text back with
            // Double.parseDouble; for example, "1,234.50" becomes "1234.50".
            String costAmount = NumberUtils.onAmountOfMoneyTwo(preCostEntity.getCostAmount()).replace(",", "");
            holder.etPrice.setText("" + costAmount);
        }
        holder.etRemarks.setTag(position);
        holder.etRemarks.removeTextChangedListener(holder.remarksWatcher);
        if (preCostEntity.getRemarks() == null) {
            holder.etRemarks.setText("");
        } else {
            holder.etRemarks.setText("" + preCostEntity.getRemarks());
        }
        // Makes the row content as wide as the screen, which leaves the delete button beyond it
        // inside the sliding row.
        holder.mViewGroup.getLayoutParams().width = DensityUtils.getScreenWidth(mContext);
        // Tapping a row's content only closes an open menu.
        holder.mViewGroup.setOnClickListener(view -> {
            if (menuIsOpen()) {
                closeMenu();
            }
        });
        holder.etPrice.addTextChangedListener(holder.priceWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                int tag = (int) holder.etPrice.getTag();
                // Empty or blank text counts as 0.
                double v = 0d;
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    String text = editable.toString().replace(",", "");
                    // "-." is not a number yet: keep only the sign
                    if (text.equals("-.")) {
                        // The text is replaced and the method returns before the item is updated,
                        // so the stored amount stays unchanged.
                        editable.clear();
                        editable.append("-");
                        return;
                    }
                    // A lone "." or "-" is still being typed and counts as 0 until a digit
                    // follows.
                    if (!text.equals(".") && !text.equals("-")) {
                        v = Double.parseDouble(text.trim());
                    }
                }
                Log.d("TAG", "onAfterTextChanged: " + v);
                mListData.get(tag).setCostAmount(v);
                mHandler.sendMessage(new Message());
            }
        });
        holder.etRemarks.addTextChangedListener(holder.remarksWatcher = new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                int tag = (int) holder.etRemarks.getTag();
                // Blank text is stored as an empty string; otherwise surrounding whitespace is
                // trimmed.
                String remarks = TextUtils.isEmpty(editable.toString().trim()) ? "" : editable.toString().trim();
                mListData.get(tag).setRemarks(remarks);
                mHandler.sendMessage(new Message());
            }
        });
        holder.btnDelete.setOnClickListener(view -> {
            // Closing first keeps mMenu from pointing at a row that is about to be removed.
            closeMenu();
            mListData.remove(position);
            // Refreshes every row, so each rebind sets new tags for the shifted positions.
            notifyDataSetChanged();
            mHandler.sendMessage(new Message());
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Remembers the opened row so closeMenu and onDownOrMove can find it later.
        mMenu = (SlidingButtonView) view;
        // In read-only state a swiped row closes immediately, so its delete button can't be
        // reached.
        if (!isEnabled) {
            closeMenu();
        }
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButton) {
        // Touching any row other than the open one closes the open one, so at most one menu is
        // open.
        if (menuIsOpen()) {
            if (mMenu != null && mMenu != slidingButton) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
        }
        // Cleared even when no menu was set, so menuIsOpen reports false afterwards.
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        return mMenu != null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SlidingButtonView mSlidingButtonView;
        TextView tvTicketCode;
        TextView tvName;
        EditText etPrice;
        EditText etRemarks;
        ViewGroup mViewGroup;
        TextView btnDelete;
        EditTextWatcher priceWatcher;
        EditTextWatcher remarksWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            mSlidingButtonView = (SlidingButtonView) itemView.findViewById(R.id.mSlidingButtonView);
            tvTicketCode = (TextView) itemView.findViewById(R.id.tvTicketCode);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            etPrice = (EditText) itemView.findViewById(R.id.etPrice);
            // Allows a sign and a decimal point, which is why the price watcher handles "-", "."
            // and "-." as partial input.
            etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etPrice.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
            etRemarks = (EditText) itemView.findViewById(R.id.etRemarks);
            mViewGroup = (ViewGroup) itemView.findViewById(R.id.btnLayout);
            btnDelete = (TextView) itemView.findViewById(R.id.btnDelete);

        }
    }

    /**
     * Read each time a menu opens, so a change applies to the next row that is swiped open.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
