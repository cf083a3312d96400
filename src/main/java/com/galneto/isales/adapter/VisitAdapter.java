/*
 * Renders the follow-up visit record timeline for a customer, one card per visit. getView splits
 * on the processed flag. Pending visits hide the executor, time, method, outcome and content views
 * and show a formatted plan date. Completed visits show all of them plus a thumbnail grid of visit
 * photos that opens a full-screen preview on tap. Both branches shorten the creation timestamp the
 * same way. After either branch, the vertical line view is stretched to the height of the content
 * block.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.R;
import com.galneto.isales.bean.VisitEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.ui.view.sign.activity.PhotoPreActivity;
import com.galneto.isales.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitAdapter extends BaseListAdapter<VisitEntity> {

    /**
     * Public and set through setOnHandleClick; getView never reads it.
     */
    public OnHandleClick mOnHandleClick;

    public VisitAdapter(Context context, List<VisitEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_visit_record, parent, false);
        }

        TextView tvDate = (TextView) ViewHolder.get(convertView, R.id.tvDate);
        TextView tvState = (TextView) ViewHolder.get(convertView, R.id.tvState);
        TextView tvSaleName = (TextView) ViewHolder.get(convertView, R.id.tvSaleName);
        TextView tvPlanData = (TextView) ViewHolder.get(convertView, R.id.tvPlanData);
        TextView tvVisitTime = (TextView) ViewHolder.get(convertView, R.id.tvVisitTime);
        TextView tvVisitType = (TextView) ViewHolder.get(convertView, R.id.tvVisitType);
        TextView tvVisitMode = (TextView) ViewHolder.get(convertView, R.id.tvVisitMode);
        TextView tvVisitStake = (TextView) ViewHolder.get(convertView, R.id.tvVisitStake);
        TextView tvContent = (TextView) ViewHolder.get(convertView, R.id.tvContent);
        View vLine = ViewHolder.get(convertView, R.id.vLine);
        GridView gridView = (GridView) ViewHolder.get(convertView, R.id.gridView);

        final VisitEntity visitEntity = getItem(position);
        // Any processed value other than 0 is treated as completed.
        if (visitEntity.getIsProcessed() == 0) { // 待完成
            tvSaleName.setVisibility(View.GONE);
            tvVisitTime.setVisibility(View.GONE);
            tvVisitMode.setVisibility(View.GONE);
            tvVisitStake.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);

            // A null or empty creation date leaves tvDate untouched, so a recycled row can show
            // the previous item's date.
            String date = visitEntity.getCreateDate();
            if (!TextUtils.isEmpty(date)) {
                // Expects a date part and time part separated by one space. With exactly two
                // pieces the first five characters of the date and the seconds of the time are
                // dropped, so a yyyy-MM-dd HH:mm:ss value becomes MM-dd, a line break, then HH:mm.
                // Any other piece count keeps only the shortened date. A date part under five
                // characters, or a time part under five, makes substring throw.
                String[] dateSplit = date.split(" ");
                if (dateSplit.length == 2) {
                    date = dateSplit[0].substring(5, dateSplit[0].length()) + "\n" + dateSplit[1].substring(0, 5);
                } else {
                    date = dateSplit[0].substring(5, dateSplit[0].length());
                }
                tvDate.setText("" + date);
            }
            tvState.setText("待完成");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorGgules));
            tvSaleName.setText("" + visitEntity.getExecutorNames());
            // The pending branch runs the plan time through DateUtils to add the weekday; the
            // completed branch shows the raw string instead.
            tvPlanData.setText("计划日期：" + DateUtils.YYMMDDToYYMMDDWeek(visitEntity.getPlanTime()));
            // Only visit types 0 and 6 have labels; other values leave the text as the recycled
            // view had it.
            if (visitEntity.getVisitType() == 0) {
                tvVisitType.setText("回访类型：交车回访");
            } else if (visitEntity.getVisitType() == 6) {
                tvVisitType.setText("回访类型：保有客户回访");
            }

            gridView.setVisibility(View.GONE);
        } else { // 已完成
            // All five views must be made visible again because a recycled card may have been a
            // pending one.
            tvSaleName.setVisibility(View.VISIBLE);
            tvVisitTime.setVisibility(View.VISIBLE);
            tvVisitMode.setVisibility(View.VISIBLE);
            tvVisitStake.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);

            String date = visitEntity.getCreateDate();
            if (!TextUtils.isEmpty(date)) {
                String[] dateSplit = date.split(" ");
                if (dateSplit.length == 2) {
                    date = dateSplit[0].substring(5, dateSplit[0].length()) + "\n" + dateSplit[1].substring(0, 5);
                } else {
                    date = dateSplit[0].substring(5, dateSplit[0].length());
                }
                tvDate.setText("" + date);
            }
            tvState.setText("已完成");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
            tvSaleName.setText("" + visitEntity.getExecutorNames());
            tvPlanData.setText("计划日期：" + visitEntity.getPlanTime());
            tvVisitTime.setText("回访时间：" + visitEntity.getExec_time());
            if (visitEntity.getVisitType() == 0) {
                tvVisitType.setText("回访类型：交车回访");
            } else if (visitEntity.getVisitType() == 6) {
                tvVisitType.setText("回访类型：保有客户回访");
            }

            // 回访方式 0电话 1短信 2网络聊天 3DM 4公司拜访 5家庭拜访 6其他形式
            String visitModeStr = "";
            switch (visitEntity.getVisitMode()) {
                case 0:
                    visitModeStr = "电话";
                    break;
                case 1:
                    visitModeStr = "短信";
                    break;
                case 2:
                    visitModeStr = "网络聊天";
                    break;
                case 3:
                    visitModeStr = "DM";
                    break;
                case 4:
                    visitModeStr = "公司拜访";
                    break;
                case 5:
                    visitModeStr = "家庭拜访";
                    break;
                case 6:
                    visitModeStr = "其他形式";
                    break;
            }
            // A mode outside 0 to 6 leaves visitModeStr empty, so only the label prefix is shown.
            tvVisitMode.setText("回访方式：" + visitModeStr);
            if (visitEntity.getVisitResult() == 0) {
                tvVisitStake.setText("回访成败：失败");
            } else if (visitEntity.getVisitResult() == 1) {
                tvVisitStake.setText("回访成败：成功");
            }
            tvContent.setText("回访内容：" + visitEntity.getSuggestion());

            // An empty photo list hides the grid entirely; otherwise it is shown with a fresh
            // adapter built from the paths on each bind.
            final ArrayList<String> imagePaths = CommonUtils.getImages(visitEntity.getVisitImgs());
            gridView.setVisibility(imagePaths.size() == 0 ? View.GONE : View.VISIBLE);

            // RecordGridAdapter trims the list it receives when it holds exactly six entries, so it
            // gets its own copy and the list sent to PhotoPreActivity below keeps every photo.
            RecordGridAdapter recordGridAdapter = new RecordGridAdapter(mContext, new ArrayList<String>(imagePaths), 5);
            gridView.setAdapter(recordGridAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View v, int pos, long l) {
                    Intent intent = new Intent(mContext, PhotoPreActivity.class);
                    // The preview screen receives the tapped index and the whole path list.
                    intent.putExtra("extra_current_item", pos);
                    intent.putStringArrayListExtra("extra_photos", imagePaths);
                    mContext.startActivity(intent);
                }
            });
        }

        // Aligning the line's top and bottom to llContent makes the timeline line span the card's
        // content height whatever the branch hid. The rules are added to the same params object
        // each time, so they stay in place on recycled views.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.llContent);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.llContent);

        return convertView;
    }

    public interface OnHandleClick {
        void onHandle(VisitEntity visitEntity, int position);
    }

    public void setOnHandleClick(OnHandleClick onHandleClick) {
        mOnHandleClick = onHandleClick;
    }

}
