/*
 * Binds sign-in records to a recycler list. Each record gets either a photo layout or a plain
 * layout, filled with time, type, remark or place, a thumbnail and a day or night icon.
 * getLayoutResId and onUpdate both test whether the photo URL is empty, so onUpdate only looks up
 * views from the layout chosen for that row. Photo rows also query the local database on every
 * bind to mark records whose upload mark is 2. The row at position 0 gets the highlight colours
 * and every other row gets the plain ones.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.library.commonadapter.BaseAdapterHelper;
import com.galneto.isales.library.commonadapter.CommonRecyclerAdapter;
import com.galneto.isales.library.commonadapter.GlideImageLoad;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.view.sign.activity.PhotoPreActivity;
import com.galneto.isales.utils.TimeUtils;
import com.galneto.isales.utils.UserUtils;
import com.daasuu.bl.BubbleLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignRecordAdapter extends CommonRecyclerAdapter<SignEntity> {


    public SignRecordAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public SignRecordAdapter(Context context, int layoutResId, List<SignEntity> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Returns the base adapter's own list, not a copy, so callers that change it change the rows
     * this adapter binds.
     */
    public List<SignEntity> getDatas() {
        return mData;
    }


    @Override
    public int getLayoutResId(SignEntity entity, int position) {
        if (!TextUtils.isEmpty(entity.getPhotoUrl())) {
            return R.layout.item_sign_record;
        } else {
            return R.layout.item_sign_two;
        }
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, SignEntity entity, int position) {
        if (!(TextUtils.isEmpty(entity.getPhotoUrl()))) {
            BubbleLayout bubbleLayout = helper.getView(R.id.bubble);
            // The URL field holds several addresses joined by commas, so "a,b" gives two photos
            // and a count of 2. A value made only of commas splits to an empty array, and get(0)
            // below then throws.
            String[] photos = entity.getPhotoUrl().split(",");
            final List<String> midPhotoList = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                midPhotoList.add(photos[i]);
                Log.d("-----------------------", "" + photos[i]);
            }
            // substring(10, 16) takes characters 10 to 15, which for text laid out as yyyy-MM-dd
            // HH:mm:ss is the space before the hour plus HH:mm; a shorter string throws. Check
            // type 1 is labelled 内勤签到 and any other value 外勤签到.
            helper.setText(R.id.tvTime, entity.getAppCheckTime().substring(10, 16))
                    .setText(R.id.tvSignType, entity.getCheckType() == 1 ? "内勤签到" : "外勤签到")
                    .setText(R.id.tvSignRemark, entity.getRemark())
                    .setText(R.id.tvCount, midPhotoList.size() + "")
                    .setImageLoad(new GlideImageLoad())
                    .setImageUrl(R.id.ivPhoto, midPhotoList.get(0));

            // A second load into the same ImageView adds placeholder and error colours, so the
            // thumbnail is coloured while loading or when the first URL fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.color.font_black_6);
            options.error(R.color.font_black_6);
            Glide.with(mContext).load(midPhotoList.get(0)).apply(options).into((ImageView) helper.getView(R.id.ivPhoto));

            helper.getView(R.id.ivPhoto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoPreActivity.class);
                    // The cast holds because midPhotoList is built as an ArrayList above. The
                    // preview screen receives every photo of this record under extra_photos.
                    intent.putStringArrayListExtra("extra_photos", (ArrayList<String>) midPhotoList);
                    mContext.startActivity(intent);
                }
            });

            List<SignEntity> photoList = new ArrayList<>();
            // Reads the whole sign table on every bind and keeps only the rows with upload mark 2.
            List<SignEntity> list = KPApplication.getDaoSession().getSignEntityDao().loadAll();
            for (int i = 0; i < list.size(); i++) {
                SignEntity signEntity = list.get(i);
                if (signEntity.getUploadMark() == 2) {
                    photoList.add(signEntity);
                }
            }
            // contains matches through SignEntity.equals, so the not-signed marker shows only when
            // that equality ties this row's entity to a loaded one. Such rows get the same
            // translucent bubble at every position, and only the type text colour still depends on
            // position 0.
            if (photoList.contains(entity)) {
                helper.getView(R.id.ivSignNot).setVisibility(View.VISIBLE);
                bubbleLayout.setBubbleColor(Color.parseColor("#8fcccccc"));
                if (position == 0) {
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#2FAFFF"));
                } else {
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#666666"));
                }

            } else {
                helper.getView(R.id.ivSignNot).setVisibility(View.GONE);
                if (position == 0) {
                    bubbleLayout.setBubbleColor(Color.parseColor("#EBF7FF"));
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#2FAFFF"));
                } else {
                    bubbleLayout.setBubbleColor(Color.parseColor("#F6F6F6"));
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#666666"));
                }
            }

        } else {
            // Net type 1 gets the detailed forms below. Check type 1 shows the stored sign name, or 公司签到 when
            // none is set, and uses the remark as the address line, hidden when empty. Other
            // combinations show the time and the photo-row type label, with the address hidden.
            if (entity.getNetType() == 1 && entity.getCheckType() == 1) {
                BubbleLayout bubbleLayout = helper.getView(R.id.bubble);
                helper.setText(R.id.tvTime, entity.getAppCheckTime().substring(10, 16));
                helper.setText(R.id.tvSignType, TextUtils.isEmpty(UserUtils.getInstance(mContext).getSignName()) ? "公司签到" : UserUtils.getInstance(mContext).getSignName());
                if (!TextUtils.isEmpty(entity.getRemark())) {
                    helper.setVisible(R.id.tvSignAddress, true);
                    helper.setText(R.id.tvSignAddress, entity.getRemark());
                } else {
                    helper.setVisible(R.id.tvSignAddress, false);
                }
                if (position == 0) {
                    bubbleLayout.setBubbleColor(Color.parseColor("#EBF7FF"));
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#2FAFFF"));
                } else {
                    bubbleLayout.setBubbleColor(Color.parseColor("#F6F6F6"));
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#666666"));
                }
            } else if (entity.getNetType() == 1 && entity.getCheckType() == 2) {
                BubbleLayout bubbleLayout = helper.getView(R.id.bubble);
                helper.setText(R.id.tvTime, entity.getAppCheckTime().substring(10, 16))
                        .setText(R.id.tvSignType, "外勤签到");
                if (!TextUtils.isEmpty(entity.getCheckPlace())) {
                    helper.setVisible(R.id.tvSignAddress, true);
                    helper.setText(R.id.tvSignAddress, entity.getCheckPlace());
                } else {
                    helper.setVisible(R.id.tvSignAddress, false);
                }
                if (position == 0) {
                    bubbleLayout.setBubbleColor(Color.parseColor("#EBF7FF"));
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#2FAFFF"));
                } else {
                    bubbleLayout.setBubbleColor(Color.parseColor("#F6F6F6"));
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#666666"));
                }
            } else {
                BubbleLayout bubbleLayout = helper.getView(R.id.bubble);
                helper.setText(R.id.tvTime, entity.getAppCheckTime().substring(10, 16))
                        .setText(R.id.tvSignType, entity.getCheckType() == 1 ? "内勤签到" : "外勤签到");
                helper.setVisible(R.id.tvSignAddress, false);
                if (position == 0) {
                    bubbleLayout.setBubbleColor(Color.parseColor("#EBF7FF"));
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#2FAFFF"));
                } else {
                    bubbleLayout.setBubbleColor(Color.parseColor("#F6F6F6"));
                    helper.setTextColor(R.id.tvSignType, Color.parseColor("#666666"));
                }
            }
        }

        // Runs for rows of both layouts, so each layout needs an ivDayOrNight view.
        ImageView ivDayOrNight = helper.getView(R.id.ivDayOrNight);
        if (betweenTime(entity.getAppCheckTime(), 5, 20)) {
            ivDayOrNight.setImageResource(R.mipmap.sign_day);
        } else {
            ivDayOrNight.setImageResource(R.mipmap.sign_night);
        }

    }

    /**
     * 判断时间是否在时间段内
     *
     * @param appCheckTime //签到时间
     */
    private boolean betweenTime(String appCheckTime, int startHour, int endHour) {
        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtils.string2Date(appCheckTime));
        int hour = c.get(Calendar.HOUR_OF_DAY);//小时
        int minute = c.get(Calendar.MINUTE);   //分
        // Compares minutes since midnight against inclusive bounds. With startHour 5 and endHour
        // 20 the range is 300 to 1200, so 20:00 gives 1200 and passes, while 20:01 (1201) and
        // 04:59 (299) fail. Seconds are dropped, so 20:00:59 still counts as 1200.
        int minutes = hour * 60 + minute;//总共过了多少分钟

        int startMin = startHour * 60 + 0;    //起始时间的分钟
        int endMin = endHour * 60;  //结束时间的分钟

        if (minutes >= startMin && minutes <= endMin) {
            System.out.println("在外围内");
            return true;
        } else {
            System.out.println("在外围外");
            return false;
        }
    }

}
