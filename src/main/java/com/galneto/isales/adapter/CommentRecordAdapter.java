/*
 * Shows each comment record as a row with the commenter's name, the creation time and the content,
 * reusing row views passed back by the list.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.CommentRecordEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

/**
 * 评论记录
 */
public class CommentRecordAdapter extends BaseListAdapter<CommentRecordEntity.CommentRecord> {

    public CommentRecordAdapter(Context context, List<CommentRecordEntity.CommentRecord> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated with attachToRoot false so that the list view adds the row itself.
            view = mInflater.inflate(R.layout.item_cooment_record, viewGroup, false);
        }
        TextView tvName = ViewHolder.get(view, R.id.tvName);
        TextView tvTime = ViewHolder.get(view, R.id.tvTime);
        TextView tvContent = ViewHolder.get(view, R.id.tvContent);

        CommentRecordEntity.CommentRecord data = getItem(i);

        // Appending an empty string turns each value into text, so a null value shows as the text
        // "null" instead of being passed to setText.
        tvName.setText(data.getPostilerName() + "");
        tvTime.setText(data.getCreateTime() + "");
        tvContent.setText(data.getContent() + "");

        return view;
    }
}
