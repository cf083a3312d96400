/*
 * Fills one ListView row per team member with a circular avatar, name, check time and check place.
 * It reuses convertView and looks up views through the library ViewHolder helper.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * 部门外勤业务员adapter
 */

public class OutworkerAdapter extends BaseListAdapter<TeamCommonEntity> {
    /**
     * Skin setting read once at construction and used to pick the sex-based default avatar.
     */
    private int skintype;

    public OutworkerAdapter(Context context, List<TeamCommonEntity> data) {
        super(context, data);
        skintype = UserUtils.getInstance(mContext).getSkinSwitch();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_outworker, parent, false);

        ImageView ivImage = ViewHolder.get(convertView, R.id.ivImage);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        TextView tvAddress = ViewHolder.get(convertView, R.id.tvAddress);

        TeamCommonEntity entity = getItem(position);
        RequestOptions options = new RequestOptions();
        // The same sex-based image serves as the placeholder while loading and as the error image
        // when the load fails.
        options.placeholder(CustomerUtils.getSexImage(entity.getSex(),skintype));
        options.error(CustomerUtils.getSexImage(entity.getSex(),skintype));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext)
                .load(entity.getImageUrl())
                .apply(options)
                .into(ivImage);

        // String concatenation shows a null name as the text null instead of throwing.
        tvName.setText("" + entity.getName());

        // Characters 11 to 15 are the HH:mm part of a yyyy-MM-dd HH:mm:ss value. When the last
        // check time is empty, tvTime is cleared.
        if (!TextUtils.isEmpty(entity.getLastCheckTime())) {
            tvTime.setText("" + entity.getLastCheckTime().substring(11, 16));
        } else {
            tvTime.setText("");
        }

        tvAddress.setText("" + entity.getCheckPlace());
        return convertView;
    }
}
