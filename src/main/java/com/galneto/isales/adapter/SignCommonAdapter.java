/*
 * Binds team attendance rows: avatar, name, and the first and last check times, with STYLE_KEY
 * choosing which time blocks appear or which icons they use. The skin setting is read once when
 * the adapter is built and picks the gender-based avatar placeholder. setLayoutStyleKey switches
 * the mode for rows bound after the call.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.sign.TeamCommonEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;

import java.util.List;

public class SignCommonAdapter extends BaseListAdapter<TeamCommonEntity> {
    public static final int KEY_NORMAL = 1;         //正常
    public static final int KEY_LEAVE_EARLY = 2;    //早退
    public static final int KEY_LATE = 3;           //迟到
    public static final int KEY_SUMMARY = 4;        //团队考勤汇总
    private int STYLE_KEY = KEY_NORMAL;
    /**
     * Field initializers run after the superclass constructor returns, so this sees mContext as
     * that constructor left it.
     */
    private int type = UserUtils.getInstance(mContext).getSkinSwitch();

    public SignCommonAdapter(Context context, List<TeamCommonEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_common_sign, parent, false);
        }
        ImageView ivImage = ViewHolder.get(convertView, R.id.ivImage);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        ImageView ivTime1 = ViewHolder.get(convertView, R.id.ivTime1);
        ImageView ivTime2 = ViewHolder.get(convertView, R.id.ivTime2);
        TextView tvTime1 = ViewHolder.get(convertView, R.id.tvTime1);
        TextView tvTime2 = ViewHolder.get(convertView, R.id.tvTime2);
        LinearLayout llLayout1 = ViewHolder.get(convertView, R.id.llLayout1);
        LinearLayout llLayout2 = ViewHolder.get(convertView, R.id.llLayout2);
        TeamCommonEntity item = getItem(position);

        RequestOptions requestOptions = new RequestOptions();
        // The same gender image, chosen from sex and skin type, serves as both placeholder and
        // error image, and the circle transform is applied to the loaded avatar.
        requestOptions.placeholder(CustomerUtils.getSexImage(item.getSex(), type));
        requestOptions.error(CustomerUtils.getSexImage(item.getSex(), type));
        requestOptions.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(item.getImageUrl()).apply(requestOptions).into(ivImage);
        tvName.setText("" + item.getName());
        // TextUtils.isEmpty covers both null and empty, and both show the dash text instead of a
        // time.
        if (!TextUtils.isEmpty(item.getFirstCheckTime())) {
            // Keeps characters 11 to 15: in a timestamp laid out as yyyy-MM-dd HH:mm:ss that is
            // the HH:mm part. The string therefore needs at least 16 characters.
            String time = item.getFirstCheckTime().substring(11, 16);
            tvTime1.setText(time);
            tvTime1.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        } else {
            tvTime1.setText("— —");
        }
        if (!TextUtils.isEmpty(item.getLastCheckTime())) {
            tvTime2.setText(item.getLastCheckTime().substring(11, 16));
        } else {
            tvTime2.setText("— —");
        }

        // Early-leave mode shows only the last-check block, and late mode only the first-check
        // block. Summary mode leaves visibility as the row already has it and swaps the icons
        // instead. Any other key changes neither.
        switch (STYLE_KEY) {
            case KEY_NORMAL:
                llLayout1.setVisibility(View.VISIBLE);
                llLayout2.setVisibility(View.VISIBLE);
                break;
            case KEY_LEAVE_EARLY:
                llLayout1.setVisibility(View.GONE);
                llLayout2.setVisibility(View.VISIBLE);
                break;
            case KEY_LATE:
                llLayout1.setVisibility(View.VISIBLE);
                llLayout2.setVisibility(View.GONE);
                break;
            case KEY_SUMMARY:
                // Flag 2 gets the position icon, while 1 and any other value get the day icon. The
                // last-check icon follows the same rule with the night icon.
                if (item.getFirstCheckInOrOut() == 1) {
                    ivTime1.setImageResource(R.mipmap.ic_day_small);
                } else if (item.getFirstCheckInOrOut() == 2) {
                    ivTime1.setImageResource(R.mipmap.ic_sign_position);
                } else {
                    ivTime1.setImageResource(R.mipmap.ic_day_small);
                }
                if (item.getLastCheckInOrOut() == 1) {
                    ivTime2.setImageResource(R.mipmap.ic_night_small);
                } else if (item.getLastCheckInOrOut() == 2) {
                    ivTime2.setImageResource(R.mipmap.ic_sign_position);
                } else {
                    ivTime2.setImageResource(R.mipmap.ic_night_small);
                }
                break;
        }
        return convertView;
    }

    /**
     * Takes effect on the next bind only; this method does not redraw, so rows already on screen
     * keep their old layout until the list rebinds them.
     */
    public void setLayoutStyleKey(int layoutStyleKey) {
        this.STYLE_KEY = layoutStyleKey;
    }
}
