/*
 * Shows one image full screen, loaded with Glide from the URL passed in, and closes without an
 * exit animation when the image is tapped. getBundleExtras stores the URL and an optional fallback
 * drawable, which initViewsAndEvents then uses to build the request.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.library.widgets.SmoothImageView;
import com.galneto.isales.ui.base.BaseBeforeActivity;

/**
 * 图片详情
 */
public class ImagesDetailActivity extends BaseBeforeActivity {

    @BindView(R.id.images_detail_smooth_image)
    SmoothImageView mSmoothImageView;
    private String mImageUrl;
    private int mDefaultImage;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mImageUrl = extras.getString("INTENT_IMAGE_URL_TAG");
        // getInt returns 0 when the key is absent, which the check below reads as no fallback
        // image.
        mDefaultImage = extras.getInt("INTENT_IMAGE_DEFAULT_TAG");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_images_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        RequestOptions options = new RequestOptions();
        if (mDefaultImage != 0) {
            // The same drawable is shown while loading and again if the load fails.
            options.placeholder(mDefaultImage);
            options.error(mDefaultImage);
        }
        Glide.with(this).load(mImageUrl).apply(options).into(mSmoothImageView);
        // 点击图片关闭
        mSmoothImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations right after finish() closes the screen with no
                // transition.
                overridePendingTransition(0, 0);
            }
        });
    }
}
