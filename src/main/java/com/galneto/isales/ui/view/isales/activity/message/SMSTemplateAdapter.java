/*
 * Shows each SMSTemplateEntity.Template as a row holding only its content text; the other template
 * fields are not displayed. It inflates item_sms_template when the list offers no recycled view to
 * reuse.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class SMSTemplateAdapter extends BaseListAdapter<SMSTemplateEntity.Template> {

    public SMSTemplateAdapter(Context context, List<SMSTemplateEntity.Template> datas) {
        super(context, datas);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sms_template, parent, false);
        }
        TextView tvContent = ViewHolder.get(convertView, R.id.tvContent);
        // A null content shows as empty text.
        tvContent.setText(getItem(position).content);
        return convertView;
    }
}
