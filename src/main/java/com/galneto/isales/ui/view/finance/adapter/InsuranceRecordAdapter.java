/*
 * Binds insurance records to rows of item_new_insurance_record. Each row renders the record text
 * as HTML and, when an image path is present, loads that image with Glide.
 */
package com.galneto.isales.ui.view.finance.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;

import java.util.List;

public class InsuranceRecordAdapter extends BaseListAdapter<InsuranceEntity.Record> {

    public InsuranceRecordAdapter(Context mContext, List<InsuranceEntity.Record> data) {
        super(mContext, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_new_insurance_record, parent, false);
        }

        TextView tvRecordText = ViewHolder.get(convertView, R.id.tvRecordText);

        // Every backslash is stripped from the record before HTML parsing; the Java literal "\\\\"
        // is the regex for one literal backslash.
        tvRecordText.setText(Html.fromHtml((getItem(position).getRecord()).replaceAll("\\\\","")));

        ImageView ivImage = ViewHolder.get(convertView, R.id.ivImage);

        // Visibility is set on both branches because rows are reused, so a row without an image
        // never keeps the image view shown for an earlier item.
        if (!TextUtils.isEmpty(getItem(position).getImgPath()))
        {
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(getItem(position).getImgPath()).into(ivImage);
        }
        else
        {
            ivImage.setVisibility(View.GONE);
        }

        return convertView;
    }

}
