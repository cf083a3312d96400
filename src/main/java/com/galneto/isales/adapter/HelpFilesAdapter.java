/*
 * Renders help entries as rows with an icon, a title and a hint. Rows are reused when given, and
 * their child views are looked up through ViewHolder.get.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.HelpFilesEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class HelpFilesAdapter extends BaseListAdapter<HelpFilesEntity> {
    public HelpFilesAdapter(Context context, List<HelpFilesEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_help_files, viewGroup, false);
        }

        // ViewHolder.get looks views up by id on the row, so the same lookup works for new and
        // recycled rows.
        ImageView ivHint = ViewHolder.get(convertView, R.id.ivHint);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvHint = ViewHolder.get(convertView, R.id.tvHint);

        // getImage is used directly as a drawable resource id, and getItem is called again for
        // each field.
        ivHint.setImageResource(getItem(i).getImage());
        // The concatenation with "" turns the values into strings, so a null title or hint is
        // shown as the text "null".
        tvName.setText(""+getItem(i).getTitle());
        tvHint.setText(""+getItem(i).getHint());

        return convertView;
    }
}
