/*
 * Binds a history of records, one per row: a stacked date label with the record name,
 * HTML-rendered content, a vertical line and, for some records, a grid of photos. Photo URLs come
 * from CommonUtils.getImages and are shown through RecordGridAdapter. A tap on one notifies the
 * optional OnImageListener and then opens PhotoPreActivity at that position.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.ResumeEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.ui.view.sign.activity.PhotoPreActivity;
import com.galneto.isales.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ResumeAdapter extends BaseListAdapter<ResumeEntity.Resume> {
    public ResumeAdapter(Context context, List<ResumeEntity.Resume> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_resume_record, parent, false);
        }
        TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);
        TextView tvContent = ViewHolder.get(convertView, R.id.tvContent);
        View vLine = ViewHolder.get(convertView, R.id.vLine);
        GridView gridView = ViewHolder.get(convertView, R.id.gridView);
        ResumeEntity.Resume entity = getItem(position);
        String recorddate = entity.recorddate;
        if (!TextUtils.isEmpty(recorddate)) {
            // Splits on a space into a date part and an optional time part. The first five
            // characters of the date part go on one line, the rest on the next, and the first five
            // characters of the time part on a third, so each part needs at least five characters.
            String[] arr = recorddate.split(" ");
            if (arr.length == 2) {
                recorddate = arr[0].substring(0, 5) + "\n" + arr[0].substring(5, arr[0].length()) + "\n" + arr[1].substring(0, 5);
            } else {
                recorddate = arr[0].substring(0, 5) + "\n" + arr[0].substring(5, arr[0].length());
            }
            tvDate.setText(recorddate + "\n" + entity.getRecordName());
        }

        // gridView设置隐藏显示
        final ArrayList<String> imagePaths;
        // The photo grid is used only for two specific record names or for record types 1 and 13;
        // every other row hides it.
        if (entity.getRecordName().equals("跟进") || entity.getRecordName().equals("回访") || entity.getRecordtype() == 1 || entity.getRecordtype() == 13) {
            imagePaths = CommonUtils.getImages(entity.getImgs());
            gridView.setVisibility(imagePaths.size() == 0 ? View.GONE : View.VISIBLE);
            // RecordGridAdapter trims the list it receives when it holds exactly six entries, so it
            // gets its own copy and the list sent to PhotoPreActivity below keeps every photo.
            gridView.setAdapter(new RecordGridAdapter(mContext, new ArrayList<String>(imagePaths), 5));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (onImageListener != null) {
                        onImageListener.onImage();
                    }
                    Intent intent = new Intent(mContext, PhotoPreActivity.class);
                    intent.putExtra("extra_current_item", position);
                    intent.putStringArrayListExtra("extra_photos", imagePaths);
                    mContext.startActivity(intent);
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }

        // Sets the label again after the branch above, so this line decides the final text on
        // every row; a row without a date shows only the record name.
        tvDate.setText(TextUtils.isEmpty(recorddate) ? entity.getRecordName() : recorddate + "\n" + entity.getRecordName());
        // The regex matches a single backslash, so every backslash is removed before the text is
        // parsed as HTML.
        tvContent.setText(Html.fromHtml(entity.content1.replaceAll("\\\\", "")));

        // The shared layout params are edited in place so that the line stretches from the top of
        // the date label to the bottom of llContent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tvDate);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.llContent);
        return convertView;
    }

    private OnImageListener onImageListener;

    public void setOnImageListener(OnImageListener onImageListener) {
        this.onImageListener = onImageListener;
    }

    public interface OnImageListener {
        void onImage();
    }
}
