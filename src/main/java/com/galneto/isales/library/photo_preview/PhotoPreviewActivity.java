/*
 * Full-screen preview of the photos in extra_photos, opened at extra_current_item. When
 * extra_delete allows it the toolbar's right button removes the shown photo; leaving the screen
 * returns the remaining paths as preview_result.
 */
package com.galneto.isales.library.photo_preview;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;

import java.util.ArrayList;

public class PhotoPreviewActivity extends BaseBeforeActivity {

    private ArthurToolbar mToolbar;
    private ViewPagerFixed mViewPager;

    private final ArrayList<String> mPaths = new ArrayList<>();
    private int mCurrentItem;
    protected boolean isDelete;
    private PhotoPagerAdapter mPagerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photo_pre_save;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mPaths.addAll(extras.getStringArrayList("extra_photos"));
        mCurrentItem = extras.getInt("extra_current_item", 0);
        // Deleting is allowed unless the caller passes extra_delete as false.
        isDelete = extras.getBoolean("extra_delete", true);
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = findViewById(R.id.mToolbar);
        mViewPager = findViewById(R.id.vp_photos);
        mToolbar.setLeftImage(R.mipmap.ic_common_back);
        // With deleting off the right text is empty, and the click handler below also refuses to
        // delete.
        mToolbar.setRightText(isDelete ? "删除" : "");
        mToolbar.setOnLeftClickListener(v -> onBackPressed());
        mToolbar.setOnRightClickListener(v -> {
            if (!isDelete || mPaths.isEmpty()) return;
            // Removes the path of the page now shown; the adapter holds this same list, so the
            // pages follow after notifyDataSetChanged.
            mPaths.remove(mViewPager.getCurrentItem());
            // Once the last photo is removed the screen closes at once, returning an empty
            // preview_result.
            if (mPaths.isEmpty()) {
                onBackPressed();
                return;
            }
            mPagerAdapter.notifyDataSetChanged();
            // The title is rebuilt with the list's new size, so after deleting one of three photos
            // the count reads /2.
            updateTitle(mViewPager.getCurrentItem());
        });

        mPagerAdapter = new PhotoPagerAdapter(this, mPaths);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(mCurrentItem);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
        // The page listener is added after setCurrentItem, so the first title is set here;
        // position 0 of 3 photos reads (1/3).
        updateTitle(mCurrentItem);
    }

    private void updateTitle(int position) {
        mToolbar.setTitleText("图片预览(" + (position + 1) + "/" + mPaths.size() + ")");
    }

    /**
     * Each exit, including the toolbar's back button and the empty-list case, returns RESULT_OK
     * with the remaining paths, so the caller sees deletions; super is not called and finish ends
     * the screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("preview_result", mPaths);
        setResult(RESULT_OK, intent);
        finish();
    }
}
