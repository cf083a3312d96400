/*
 * Full-screen view of the photos in extra_photos, opened at extra_current_item; read only.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galneto.isales.R;
import com.galneto.isales.library.photo_preview.PhotoPagerAdapter;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class PhotoPreActivity extends BaseBeforeActivity {

    private ArthurToolbar mToolbar;
    private ViewPager mViewPager;
    private final ArrayList<String> mPaths = new ArrayList<>();
    private int mCurrentItem;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photo_pre_save;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.getStringArrayList("extra_photos") != null) {
            mPaths.addAll(extras.getStringArrayList("extra_photos"));
        }
        mCurrentItem = extras.getInt("extra_current_item", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = (ArthurToolbar) findViewById(R.id.mToolbar);
        mViewPager = (ViewPager) findViewById(R.id.vp_photos);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        mViewPager.setAdapter(new PhotoPagerAdapter(this, mPaths));
        mViewPager.setCurrentItem(mCurrentItem);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
        updateTitle(mCurrentItem);
    }

    private void updateTitle(int position) {
        mToolbar.setTitleText("图片预览(" + (position + 1) + "/" + mPaths.size() + ")");
    }
}
