/*
 * Shows a set of images in a swipeable pager, with a title counting the current page, starting at
 * a page the caller chooses. The isKey extra picks the toolbar's right-hand action. With 0 it
 * saves the shown image to the device gallery, and with 1 it closes the screen with RESULT_OK for
 * the caller to handle. The pager adapter builds one view per path, and the activity reads an item
 * view back from it when saving.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.photo_preview.PhotoPagerAdapter;
import com.galneto.isales.library.photo_preview.ViewPagerFixed;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片预览
 */

public class PhotoPreSaveActivity extends BaseBeforeActivity implements PhotoPagerAdapter.PhotoViewClickListener, ArthurToolbar.OnRightClickListener {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.vp_photos)
    ViewPagerFixed mViewPager;

    /**
     * 0 selects save mode and 1 edit mode. Any other value shows the edit label on the right
     * button but gives it no action.
     */
    private int isKey = 0;

    private int type;
    private int position;
    private ArrayList<String> paths = new ArrayList<>();
    private PhotoPagerAdapter mPagerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photo_pre_save;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        isKey = extras.getInt("isKey", 0);
        type = extras.getInt("type", -1);
        position = extras.getInt("position");
        // The caller must pass a paths list; a missing one comes back null and addAll throws.
        paths.addAll(extras.getStringArrayList("paths"));
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();

        updateTitle(0);

        mPagerAdapter = new PhotoPagerAdapter(this, paths);
        mPagerAdapter.setPhotoViewClickListener(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(position);
        // Keeps up to five pages on each side alive, so item views stay built for nearby pages.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe this reports the leftmost visible page, so the count changes
                // while dragging. With three paths at index 1, the title reads 图片预览(2/3).
                updateTitle(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initToolbar() {
        mToolbar.setRightText(isKey == 0 ? "保存" : "编辑");
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setRightTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        mToolbar.setOnRightClickListener(this);
    }

    @Override
    public void OnPhotoTapListener(View view, float v, float v1) {

    }

    @Override
    public void onRightClick(View v) {
        if (isKey == 0) {
            try {
                // Takes the adapter's view at the pager's current item, and its
                // drawing-cache bitmap. A missing view or bitmap ends up in the catch and shows
                // the failure message.
                View itemView = mPagerAdapter.getItemView(mViewPager.getCurrentItem());
                Bitmap bitmap = itemView.getDrawingCache();
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");
                // Asks the media scanner to index a fixed file path.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File("/sdcard/galneto/image.jpg"))));
                ToastUtils.showToast(this, "保存图片成功！");
            } catch (Exception e) {
                ToastUtils.showToast(this, "保存图片失败！");
            }
        } else if (isKey == 1) {
            // Edit mode returns OK with no data; the caller decides what happens next.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void updateTitle(int position) {
        // position is zero-based, hence the +1.
        mToolbar.setTitleText("图片预览(" + (position + 1) + "/" + paths.size() + ")");
    }
}
