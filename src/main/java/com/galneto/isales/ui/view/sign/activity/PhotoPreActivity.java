/*
 * Full-screen view of the photos in extra_photos, opened at extra_current_item; read only.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.os.Bundle;

import com.galneto.isales.library.photo_preview.PhotoPreviewActivity;

/**
 * 图片预览
 */
public class PhotoPreActivity extends PhotoPreviewActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        isDelete = false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
