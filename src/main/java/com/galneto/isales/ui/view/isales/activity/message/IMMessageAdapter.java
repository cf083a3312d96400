/*
 * Turns each IMMessageEntity into one row of the item_im_message layout, reusing recycled rows and
 * finding child views through ViewHolder. The rows are expected to arrive with the key flag
 * already set on the first entry of each message time. A key row shows a date header and hides the
 * divider line. The customer level drives the level icon, the label, and which of three date
 * fields fills the bottom line.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.List;

public class IMMessageAdapter extends BaseListAdapter<IMMessageEntity> {

    /**
     * Created once per adapter from the constructor's context and reused for every row's avatar
     * load.
     */
    private ImageManager imageManager;
    /**
     * Resolved once, so binding a row does not look the colour up again for the sales line.
     */
    private int colorGray;

    public IMMessageAdapter(Context context, List<IMMessageEntity> mListData) {
        super(context, mListData);
        imageManager = new ImageManager(context);
        colorGray = ContextCompat.getColor(mContext, R.color.colorGray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. A recycled row is rebound in full below, so every
        // view must be set on each call or it keeps the previous item's content.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_im_message, parent, false);
        }
        TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);
        ImageView ivHeader = ViewHolder.get(convertView, R.id.ivHeader);
        ImageView ivLevel = ViewHolder.get(convertView, R.id.ivLevel);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        ImageView ivSex = ViewHolder.get(convertView, R.id.ivSex);
        TextView tvCompName = ViewHolder.get(convertView, R.id.tvCompName);
        TextView tvLabel = ViewHolder.get(convertView, R.id.tvLabel);
        TextView tvModeName = ViewHolder.get(convertView, R.id.tvModeName);
        TextView tvSaleName = ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvCreateDate = ViewHolder.get(convertView, R.id.tvCreateDate);
        View vLine = ViewHolder.get(convertView, R.id.vLine);

        IMMessageEntity item = getItem(position);
        String messageDate = "";
        // The first ten characters of messageTime are parsed as yyyy-MM-dd and reformatted. An
        // empty or null time leaves the header blank, and a non-empty time must hold at least ten
        // characters.
        if (!TextUtils.isEmpty(item.getMessageTime())) {
            messageDate = DateUtils.toDateFormat(item.getMessageTime().substring(0, 10), "yyyy-MM-dd", "yyyy年MM月dd日");
        }
        tvDate.setText(messageDate);

        // The key flag set by the activity marks the start of a time group. A key row shows the
        // date and hides the line, and every other row does the reverse.
        tvDate.setVisibility(item.isKey() ? View.VISIBLE : View.GONE);
        vLine.setVisibility(item.isKey() ? View.GONE : View.VISIBLE);

        // The image CustomerUtils picks from the customer's sex is handed to the circular loader
        // along with the icon.
        imageManager.loadCircleImage(item.getCustomerIcon(),ivHeader, CustomerUtils.getSexImage(item.getCustomerSex()));
        ivLevel.setImageResource(CustomerUtils.getLevelIcon(item.getLevel()));

        String customerName = "";
        if (!TextUtils.isEmpty(item.getCustomerName())) {
            customerName += item.getCustomerName();
            // Names longer than eight characters are cut to eight plus an ellipsis, so a
            // ten-character name shows its first eight followed by "...".
            if (customerName.length() > 8) {
                customerName = customerName.substring(0, 8) + "...";
            }
        }
        tvName.setText(customerName);
        ivSex.setImageResource(CustomerUtils.getSexLabel(item.getCustomerSex()));

        tvCompName.setText(item.getCompanyName());
        tvLabel.setText(CustomerUtils.getModelNameLabel(item.getLevel()));
        tvModeName.setText(item.getModeName());

        String saleName = "顾问：";
        saleName += CustomerUtils.verifyNameLenth(item.getSalesName(), 5);
        // The span covers characters 0 to 3, which is exactly the three-character prefix, so only
        // the prefix is gray.
        tvSaleName.setText(SpanUtils.buildSpannableString(saleName, colorGray, 0, 3));

        // LevelO rows show the order date, LevelD rows the delivery date, and every other level
        // the filing date. Each shows the value's first ten characters, or nothing when it is
        // empty, behind a gray three-character prefix.
        if (item.getLevel().equals("LevelO")){
            tvCreateDate.setText(SpanUtils.buildSpannableString("订车：" + (!TextUtils.isEmpty(item.getToSalesOrderDate()) ? item.getToSalesOrderDate().substring(0, 10) : ""),
                    mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }else if (item.getLevel().equals("LevelD")){
            tvCreateDate.setText(SpanUtils.buildSpannableString("交车：" + (!TextUtils.isEmpty(item.getToGiveCarDate()) ? item.getToGiveCarDate().substring(0, 10) : ""),
                    mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }else {
            tvCreateDate.setText(SpanUtils.buildSpannableString("建档：" + (!TextUtils.isEmpty(item.getFilingDate()) ? item.getFilingDate().substring(0, 10) : ""),
                    mContext.getResources().getColor(R.color.colorGray), 0, 3));
        }

        return convertView;
    }
}
