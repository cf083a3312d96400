/*
 * Full-screen certificate camera: the photo cropped to the frame is saved and its file path
 * returned under "path" (RESULT_OK); cancel just closes.
 */
package com.galneto.isales.ui.view.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.ImageUtils;
import com.galneto.isales.widgets.camera.CertificatesCameraView;
import com.galneto.isales.widgets.camera.lisenter.PhotoListener;

/**
 * 证件拍照
 */
public class CertificatesCameraActivity extends BaseBeforeActivity {

    /**
     * The view does the capture and cropping itself. It must be given the activity's resume and
     * pause calls, which onResume and onPause below forward to it.
     */
    private CertificatesCameraView mCameraView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certificates_camera;
    }

    @Override
    protected void initViewsAndEvents() {
        // The view is looked up by id here, not bound by annotation. It has to be assigned before
        // onResume runs, since onResume calls mCameraView.onResume().
        mCameraView = (CertificatesCameraView) findViewById(R.id.mCameraView);
        mCameraView.setPhotoListener(new PhotoListener() {
            @Override
            public void onPhotoSuccess(Bitmap bitmap) {
                // The bitmap is saved under a millisecond-count name. A null path leaves the
                // result unset, so the caller sees RESULT_CANCELED without a "path" extra.
                String path = ImageUtils.saveFile(bitmap, System.currentTimeMillis() + ".jpg");
                if (path != null) {
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }

            @Override
            public void onCancelPhoto() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each activity resume and pause is passed on to the view after the super call, so the
        // camera view follows the screen's lifecycle.
        mCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.onPause();
    }
}
