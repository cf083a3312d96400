/*
 * ID card camera: a preview with the card frame on top; the shutter saves the photo and returns
 * its file path under "path" (RESULT_OK), cancel just closes.
 */
package com.galneto.isales.ui.view.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.ImageUtils;
import com.galneto.isales.widgets.camera.CameraInterface;
import com.galneto.isales.widgets.camera.CameraSurfaceView;
import com.galneto.isales.widgets.camera.CameraTopRectView;

/**
 * 身份证拍照
 */
public class CameraSFZActivity extends BaseBeforeActivity {

    @BindView(R.id.cameraSurfaceView)
    CameraSurfaceView cameraSurfaceView;
    @BindView(R.id.rectOnCamera)
    CameraTopRectView rectOnCamera;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_camera_sfz;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @OnClick({R.id.btnTakePic, R.id.btnTakeCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTakePic:
                // The capture goes through the CameraInterface singleton, and the photo arrives
                // later in captureResult. The isVertical flag is not used.
                CameraInterface.getInstance().takePicture(new CameraInterface.TakePictureCallback() {
                    @Override
                    public void captureResult(Bitmap bitmap, boolean isVertical) {
                        // The camera is stopped before saving, because the activity finishes right
                        // after the file is written.
                        CameraInterface.getInstance().doStopCamera();
                        // The file is named from the current millisecond count plus ".jpg". If
                        // saveFile returns null, no result is set, so the caller gets the default
                        // RESULT_CANCELED with no "path" extra.
                        String path = ImageUtils.saveFile(bitmap, System.currentTimeMillis() + ".jpg");
                        if (path != null) {
                            Intent intent = new Intent();
                            intent.putExtra("path", path);
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    }
                });
                break;
            // Cancel finishes without calling setResult, so the caller receives RESULT_CANCELED.
            case R.id.btnTakeCancel:
                finish();
                break;
        }
    }
}
