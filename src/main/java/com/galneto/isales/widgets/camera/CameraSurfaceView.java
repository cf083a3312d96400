/*
 * Ties the camera to this surface's lifetime: creating the surface opens the shared camera, whose
 * open callback starts the preview on this holder, and destroying the surface stops and releases
 * the camera.
 */
package com.galneto.isales.widgets.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 相机预览：界面出现时打开相机并预览，消失时关闭
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, CameraInterface.CamOpenOverCallback {

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself here is what makes the surface callbacks below run.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraInterface.getInstance().doOpenCamera(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraInterface.getInstance().doStopCamera();
    }

    @Override
    public void cameraHasOpened() {
        // Height over width is passed as the screen ratio; a zero width, as before layout, sends 0
        // instead of Infinity or NaN.
        CameraInterface.getInstance().doStartPreview(getHolder(), getWidth() == 0 ? 0 : (float) getHeight() / getWidth(), null);
    }

    @Override
    public void cameraSwitchSuccess() {
    }
}
