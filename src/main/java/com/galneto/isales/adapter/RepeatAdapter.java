/*
 * Binds a list of RepeatEntity rows, each a title with a check box, and keeps the box state and
 * the entity's key flag in step in both directions. Tapping anywhere on the row layout flips the
 * box, and the box listener writes the new state back into the entity.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.RepeatEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class RepeatAdapter extends BaseListAdapter<RepeatEntity> {
    public RepeatAdapter(Context context, List<RepeatEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_repeat, parent, false);
        }
        LinearLayout btnLayout = ViewHolder.get(convertView, R.id.btnLayout);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
        CheckBox cbChecked = ViewHolder.get(convertView, R.id.cbChecked);
        final RepeatEntity entity = getItem(position);
        // Appending "" turns the title into a string whatever its type before it is set.
        tvTitle.setText(entity.getTitle() + "");
        btnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbChecked.setChecked(!cbChecked.isChecked());
            }
        });
        // The listener is replaced before setChecked below, so on a recycled row the change fires
        // into this row's entity. In the other order, the previous row's listener would receive
        // this row's value.
        cbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                entity.setKey(isChecked);
            }
        });
        cbChecked.setChecked(entity.isKey());
        return convertView;
    }
}
