/*
 * One row a version record: the record's text.
 */
package com.galneto.isales.ui.view.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * Each list item is a plain string, shown exactly as given.
 */
public class VersionRecordAdapter extends BaseListAdapter<String> {

    public VersionRecordAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in; attachToRoot false leaves it
        // to the ListView to add the row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_version_record, parent, false);
        }
        // ViewHolder.get finds tvTitle in the row, so a recycled row is simply rebound with the
        // string at the new position.
        TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
        tvTitle.setText(getItem(position));
        return convertView;
    }
}
