/*
 * Draws each birthday customer as a row with avatar, level, name, company, model, advisor and a
 * date that depends on the level, and handles row and checkbox clicks. It reads and changes the
 * same list the activity holds by flipping isSelected on its entities. In selection mode a toggle
 * is kept only while no more than twenty rows are selected, and each kept toggle posts a message
 * to the activity's handler. Outside selection mode, a row click goes to the OnItemClickListener.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

/**
 * 客户生日
 */

public class BirthdayCareAdapter extends BaseListAdapter<BirthdayCareEntity> {
    private ImageManager imageManager;
    private int colorGray;

    /**
     * Controls checkbox visibility and what a row click does; the activity sets it through
     * setOpen.
     */
    private boolean isOpen = false;
    private Handler mHandler;
    private OnItemClickListener mListener;

    /**
     * The handler is stored and used on every accepted toggle, so it must not be null.
     */
    public BirthdayCareAdapter(Context context, List<BirthdayCareEntity> data, Handler handler) {
        super(context, data);
        this.mHandler = handler;
        imageManager = new ImageManager(context);
        colorGray = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_birthday_care, parent, false);
        }

        final CheckBox cbSelected = ViewHolder.get(convertView, R.id.cbSelected);
        ImageView ivHeader = ViewHolder.get(convertView, R.id.ivHeader);
        ImageView ivLevel = ViewHolder.get(convertView, R.id.ivLevel);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        ImageView ivSex = ViewHolder.get(convertView, R.id.ivSex);
        TextView tvCompName = ViewHolder.get(convertView, R.id.tvCompName);
        TextView tvLabel = ViewHolder.get(convertView, R.id.tvLabel);
        TextView tvModeName = ViewHolder.get(convertView, R.id.tvModeName);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvCreateDate = ViewHolder.get(convertView, R.id.tvCreateDate);

        BirthdayCareEntity entity = getItem(position);
        imageManager.loadCircleImage(entity.getCustomerIcon(), ivHeader, CustomerUtils.getSexImage(entity.getCustomerSex()));
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(entity.getLevel()));
        // Names longer than eight characters are cut to eight plus an ellipsis, e.g. a
        // ten-character name keeps its first eight; an empty name shows as blank.
        String mName = "";
        if (!TextUtils.isEmpty(entity.getCustomerName())) {
            mName = mName + entity.getCustomerName();
            if (mName.length() > 8) {
                mName = mName.substring(0, 8) + "...";
            }
        }
        tvName.setText(mName);
        ivSex.setImageResource(CustomerUtils.getSexLabel(entity.getCustomerSex()));
        tvCompName.setText(entity.getCompanyName());
        tvLabel.setText(CustomerUtils.getModelNameLabel(entity.getLevel()));
        tvModeName.setText(entity.getModeName());
        String mSaleName = "顾问：" + CustomerUtils.verifyNameLenth(entity.getSalesName(), 5);
        // Colours the first three characters, the prefix, gray.
        tvSaleName.setText(SpanUtils.buildSpannableString(mSaleName, colorGray, 0, 3));
        // LevelO shows the order date, LevelD the delivery date and any other level the filing
        // date. Each keeps only the first ten characters of its string, or shows only the prefix
        // when the string is empty.
        if (entity.getLevel().equals("LevelO")) {
            String mDate = "订车：" + (!TextUtils.isEmpty(entity.getToSalesOrderDate()) ? entity.getToSalesOrderDate().substring(0, 10) : "");
            tvCreateDate.setText(SpanUtils.buildSpannableString(mDate, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else if (entity.getLevel().equals("LevelD")) {
            String mDate = "交车：" + (!TextUtils.isEmpty(entity.getToGiveCarDate()) ? entity.getToGiveCarDate().substring(0, 10) : "");
            tvCreateDate.setText(SpanUtils.buildSpannableString(mDate, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        } else {
            String mDate = "建档：" + (!TextUtils.isEmpty(entity.getFilingDate()) ? entity.getFilingDate().substring(0, 10) : "");
            tvCreateDate.setText(SpanUtils.buildSpannableString(mDate, mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }

        // The position is stored on the checkbox at every bind, so both click handlers read the
        // row's current position even when the view is recycled.
        cbSelected.setTag(position);
        cbSelected.setChecked(getItem(position).isSelected());
        cbSelected.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) cbSelected.getTag();
                // Flips first and then counts, so the count includes this change; if it goes over
                // the limit, the flip is undone.
                mList.get(position).setSelected(!mList.get(position).isSelected());
                if (isCheck()) {
                    cbSelected.setChecked(mList.get(position).isSelected());
                    // Tells the activity to recount and relabel the confirm button.
                    mHandler.sendMessage(new Message());
                } else {
                    mList.get(position).setSelected(!mList.get(position).isSelected());
                    cbSelected.setChecked(mList.get(position).isSelected());
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) cbSelected.getTag();
                // In selection mode a row click toggles the row just as the checkbox does;
                // otherwise it opens the customer through the listener, if one is set.
                if (isOpen) {
                    mList.get(position).setSelected(!mList.get(position).isSelected());
                    if (isCheck()) {
                        cbSelected.setChecked(mList.get(position).isSelected());
                        mHandler.sendMessage(new Message());
                    } else {
                        mList.get(position).setSelected(!mList.get(position).isSelected());
                    }
                } else {
                    if(mListener != null){
                        mListener.onItemClick(v, position);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Counts selections across the whole list, not only the visible rows, and allows at most 20.
     * Selecting a 21st makes the count 21, shows the warning and returns false; unticking can
     * never go over the limit, so it always passes.
     */
    private boolean isCheck() {
        int totalSize = 0;
        for (BirthdayCareEntity entity : mList) {
            if (entity.isSelected()) {
                totalSize++;
            }
        }
        if (totalSize > 20) {
            ToastUtils.showToast(mContext, "最多只能选择20位客户！");
            return false;
        }
        return true;
    }

    /**
     * Only stores the flag; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setOpen(boolean flag) {
        isOpen = flag;
    }

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
