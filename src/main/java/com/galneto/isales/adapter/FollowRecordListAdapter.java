/*
 * Binds follow-up records to the item_follow_record timeline layout. Each row shows a short date,
 * the follow type and level with an icon, the content and next plan, and a grid of images. For
 * level "LevelF" the row hides the normal section and shows the defeat type, model, reason and
 * remark instead. Tapping an image opens PhotoPreActivity with that row's image list and the
 * tapped index.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.FollowRecordEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.ui.view.sign.activity.PhotoPreActivity;
import com.galneto.isales.utils.CommonUtils;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.FollowUtils;
import com.galneto.isales.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowRecordListAdapter extends BaseListAdapter<FollowRecordEntity.FollowRecord> {

    public FollowRecordListAdapter(Context context, List<FollowRecordEntity.FollowRecord> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_follow_record, parent, false);
        }

        View vLine = ViewHolder.get(convertView, R.id.vLine);
        TextView tvDate = ViewHolder.get(convertView, R.id.tvDate);
        TextView tvFollowType = ViewHolder.get(convertView, R.id.tvFollowType);
        TextView tvName = ViewHolder.get(convertView, R.id.tvName);
        TextView tvLevel = ViewHolder.get(convertView, R.id.tvLevel);
        ImageView ivLevelIcon = ViewHolder.get(convertView, R.id.ivLevelIcon);

        TextView tvFollowUpContent = ViewHolder.get(convertView, R.id.tvFollowUpContent);
        TextView tvFollowUpPlan = ViewHolder.get(convertView, R.id.tvFollowUpPlan);
        GridView gridView = ViewHolder.get(convertView, R.id.gridView);

        LinearLayout layout1 = ViewHolder.get(convertView, R.id.layout1);
        LinearLayout layout2 = ViewHolder.get(convertView, R.id.layout2);
        TextView tvDefeatType = ViewHolder.get(convertView, R.id.tvDefeatType);
        TextView tvDefeatModels = ViewHolder.get(convertView, R.id.tvDefeatModels);
        TextView tvDefeatReason = ViewHolder.get(convertView, R.id.tvDefeatReason);
        TextView tvDefeatRemarks = ViewHolder.get(convertView, R.id.tvDefeatRemarks);

        // The color is looked up again for every row and is used for the label spans.
        int color = mContext.getResources().getColor(R.color.colorGray);

        FollowRecordEntity.FollowRecord item = getItem(position);

        // When the remark or next plan is empty, the " 无 " placeholder is shown; the remark value
        // also feeds the defeat remark line.
        String remark = " 无 ";
        String processmsg = " 无 ";

        if (!TextUtils.isEmpty(item.getRemark())) {
            remark = item.getRemark();
        }

        if (!TextUtils.isEmpty(item.getProcessmsg())) {
            processmsg = item.getProcessmsg();
        }

        // getCurrentlevel is compared with "LevelF" by calling equals on it, so it must not be
        // null. The result picks which of the two layouts is visible.
        if (item.getCurrentlevel().equals("LevelF")) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);

            // Only fail type 1 shows the defeat model line; any other value labels the defeat type
            // differently and hides that line.
            if (item.getFailType() == 1) {
                tvDefeatType.setText(SpanUtils.buildSpannableString("战败类型：已买", color, 0, 5));
                tvDefeatModels.setVisibility(View.VISIBLE);
                tvDefeatModels.setText(SpanUtils.buildSpannableString("战败车型：" + item.getFmodename(), color, 0, 5));
            } else {
                tvDefeatType.setText(SpanUtils.buildSpannableString("战败类型：其它", color, 0, 5));
                tvDefeatModels.setVisibility(View.GONE);
            }
            tvDefeatReason.setText(SpanUtils.buildSpannableString("战败原因：" + item.getFailTagName(), color, 0, 5));
            // "备注：" is three characters, so this span stops at 3 instead of 5.
            tvDefeatRemarks.setText(SpanUtils.buildSpannableString("备注：" + remark, color, 0, 3));
        } else {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }
        tvName.setText("" + item.getSalesName());

        String exectracktime = item.getExectracktime();
        // The time is split on spaces. With two parts, for example "AAAA-BB-CC DD:EE:FF", the date
        // part loses its first five characters and the time part keeps its first five, joined by a
        // line break ("BB-CC" above "DD:EE"); with any other count only the trimmed first part is
        // shown.
        // An empty time clears the date view.
        if (!TextUtils.isEmpty(exectracktime)) {
            String[] tims = exectracktime.split(" ");
            if (tims.length == 2) {
                String date = tims[0].substring(5, tims[0].length()) + "\n" + tims[1].substring(0, 5);
                tvDate.setText("" + date);
            } else {
                tvDate.setText("" + tims[0].substring(5, tims[0].length()));
            }
        } else {
            tvDate.setText("");
        }

        tvFollowType.setText("" + FollowUtils.getFollowType(item.getTrackmode()));
        tvLevel.setText("" + FollowUtils.getFollowLevel(item.getCurrentlevel()));
        ivLevelIcon.setImageResource(CustomerUtils.getLevelIcon(item.getCurrentlevel()));

        // The labels "本次跟进内容：" and "下次跟进计划：" are seven characters long, so their gray spans end at
        // 7.
        tvFollowUpContent.setText(SpanUtils.buildSpannableString("本次跟进内容：" + remark, color, 0, 7));
        tvFollowUpPlan.setText(SpanUtils.buildSpannableString("下次跟进计划：" + processmsg, color, 0, 7));


        ArrayList<String> imagePaths = CommonUtils.getImages(item.getImgs());

        // The grid is hidden when there are no images, but it still receives a new adapter and
        // click listener below.
        gridView.setVisibility(imagePaths.size() == 0 ? View.GONE : View.VISIBLE);

        // RecordGridAdapter trims the list it receives when it holds exactly six entries, so it
        // gets its own copy and the list sent to PhotoPreActivity below keeps every photo.
        gridView.setAdapter(new RecordGridAdapter(mContext, new ArrayList<String>(imagePaths), 5));
        // The position inside the listener is the tapped grid cell, not the list row; it is sent
        // as the starting index along with this row's own image list.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, PhotoPreActivity.class);
                intent.putExtra("extra_current_item", position);
                intent.putStringArrayListExtra("extra_photos", imagePaths);
                mContext.startActivity(intent);
            }
        });


        // Casting to RelativeLayout.LayoutParams requires vLine's parent to be a RelativeLayout.
        // Aligning the line's top with vLineLayout and its bottom with llContent makes it stretch
        // to the row's content height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.vLineLayout);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.llContent);

        return convertView;
    }
}
