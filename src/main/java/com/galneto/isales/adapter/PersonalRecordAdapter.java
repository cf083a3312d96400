/*
 * Shows one personal sign-in record per ListView row: the HH:mm check time with a day or night
 * icon, and the sign type with its note or place. It also shows a photo thumbnail with a count
 * that opens a full preview, and a vertical timeline line stretched over the row. Views come from
 * the library ViewHolder helper on a reused convertView, so most branches set visibility both ways
 * to clear content left from another record.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.SignRecordEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.ui.view.sign.activity.PhotoPreActivity;
import com.galneto.isales.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人签到记录adapter
 */

public class PersonalRecordAdapter extends BaseListAdapter<SignRecordEntity.SignRecord> {


    public PersonalRecordAdapter(Context context, List<SignRecordEntity.SignRecord> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_personal_record, parent, false);
        }

        TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
        ImageView ivState = ViewHolder.get(convertView, R.id.ivState);
        TextView tvSignType = ViewHolder.get(convertView, R.id.tvSignType);
        TextView tvSignContent = ViewHolder.get(convertView, R.id.tvSignContent);
        View vLine = ViewHolder.get(convertView, R.id.vLine);
        FrameLayout flPicture = ViewHolder.get(convertView, R.id.flPicture);
        ImageView ivPhoto = ViewHolder.get(convertView, R.id.ivPhoto);
        TextView tvCount = ViewHolder.get(convertView, R.id.tvCount);

        SignRecordEntity.SignRecord recordEntity = getItem(position);


        // substring(11, 16) takes HH:mm from a yyyy-MM-dd HH:mm:ss value and throws
        // StringIndexOutOfBoundsException if the string is shorter than 16 characters.
        String serviceCheckTime = recordEntity.getServiceCheckTime().substring(11, 16);
        tvTime.setText("" + serviceCheckTime);
        if (isDayAndNight(serviceCheckTime))
            ivState.setImageResource(R.mipmap.sign_night);
        else
            ivState.setImageResource(R.mipmap.sign_day);

        // Type 1 is labelled with the user's stored sign name, or 公司签到 when none is set, and shows
        // only the remark. Type 2 prefers the remark and falls back to the check place. Any other
        // type leaves both views as they were.
        if (recordEntity.getCheckType() == 1) {
            String signName = UserUtils.getInstance(mContext).getSignName();
            if (!TextUtils.isEmpty(signName)) {
                tvSignType.setText("" + signName);
            } else {
                tvSignType.setText("公司签到");
            }

            if (!TextUtils.isEmpty(recordEntity.getRemark())) {
                tvSignContent.setVisibility(View.VISIBLE);
                tvSignContent.setText("" + recordEntity.getRemark());
            } else{
                tvSignContent.setVisibility(View.GONE);
            }

        } else if (recordEntity.getCheckType() == 2) {
            tvSignType.setText("外勤签到");

            if (!TextUtils.isEmpty(recordEntity.getRemark())) {
                tvSignContent.setVisibility(View.VISIBLE);
                tvSignContent.setText("" + recordEntity.getRemark());
            } else if(!TextUtils.isEmpty(recordEntity.getCheckPlace())){
                tvSignContent.setVisibility(View.VISIBLE);
                tvSignContent.setText("" + recordEntity.getCheckPlace());
            }else {
                tvSignContent.setVisibility(View.GONE);
            }
        }

        Log.e("image","-----------------------"+recordEntity.getPhotoUrl());
        // photoUrl holds comma-separated URLs: the first is loaded as the thumbnail and the count
        // shows how many there are, e.g. "a,b,c" loads a and shows 3.
        if(!TextUtils.isEmpty(recordEntity.getPhotoUrl())){
            flPicture.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);

            String imgUrls[]= recordEntity.getPhotoUrl().split(",");
            // Final so the click listener below can capture the full list and pass it to
            // PhotoPreActivity under extra_photos.
            final ArrayList<String>paths = new ArrayList<>();
            for(int i=0;i<imgUrls.length;i++){
                paths.add(imgUrls[i]);
                Log.d("-----------------------",imgUrls[i]);
            }

            RequestOptions options = new RequestOptions();
            options.placeholder(R.color.colorBubble);
            options.error(R.color.colorBubble);
            Glide.with(mContext)
                    .load(paths.get(0))
                   .apply(options)
                    .into(ivPhoto);

            tvCount.setText(""+paths.size());

            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, PhotoPreActivity.class);
                    intent.putStringArrayListExtra("extra_photos",paths);
                    mContext.startActivity(intent);
                }
            });

        }else{
            flPicture.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }



        // Rules are added to the existing params on each bind, so the timeline line runs from the
        // top of the time text to the bottom of the content block whatever the row's height.
        RelativeLayout.LayoutParams lineLayoutParams = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
        lineLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tvTime);
        lineLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.llContentLayout);

        return convertView;
    }

    /**
     * 是否是白天还是黑夜
     *
     * @param time
     * @return true表示晚上,反正白天
     */
    private boolean isDayAndNight(String time) {
        // Returns true, shown as the night icon, when compareDate against 05:00 gives less than 0,
        // or when it gives 0 or more and compareDate against 20:00 gives at least 1. When the 05:00
        // test fails, the result is true whatever t1 holds.
        int t1 = DateUtils.compareDate(time, "20:00", "HH:mm");
        //判断时间是否不早于早上5点
        int t2 = DateUtils.compareDate(time, "05:00", "HH:mm");
        if (t2 > -1) {
            return t1 >= 1;
        }
        return true;
    }
}
