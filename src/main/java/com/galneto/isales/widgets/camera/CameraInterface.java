/*
 * Plain stand-in for the camera device: drives android.hardware.Camera (open, preview, focus,
 * take picture, release) with no tuning of sizes or orientation, so the camera screens run
 * wherever a camera, or Robolectric's shadow of one, is present.
 */
package com.galneto.isales.widgets.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.SurfaceHolder;

import com.galneto.isales.widgets.camera.lisenter.FirstFoucsListener;

import java.io.IOException;

/**
 * 相机操作
 */
public class CameraInterface {

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each create one;
     * every caller then shares the same camera handle.
     */
    private static CameraInterface sInstance;

    /**
     * Null whenever no camera is held; doOpenCamera fills it and doStopCamera clears it, so each
     * method checks it before use.
     */
    private Camera mCamera;
    private String mSaveVideoPath;
    /** 手机是否竖着拿 */
    private boolean mIsVertical = true;

    private final SensorEventListener mSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Compares gravity along the device's y and x axes: values (0.5, 9.7) give true
            // (upright), while (9.7, 0.3) give false; equal magnitudes count as upright.
            mIsVertical = Math.abs(event.values[1]) >= Math.abs(event.values[0]);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static synchronized CameraInterface getInstance() {
        if (sInstance == null) {
            sInstance = new CameraInterface();
        }
        return sInstance;
    }

    public void setSaveVideoPath(String saveVideoPath) {
        mSaveVideoPath = saveVideoPath;
    }

    /** 打开后置相机，成功后回调 cameraHasOpened */
    public void doOpenCamera(CamOpenOverCallback callback) {
        if (mCamera == null) {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none; a camera already held is reused rather than opened twice.
            mCamera = Camera.open();
        }
        // The callback runs only when a camera is held, so a failed open reports nothing; a
        // repeated call with an open camera reports again.
        if (mCamera != null && callback != null) {
            callback.cameraHasOpened();
        }
    }

    /** 开始预览 */
    public void doStartPreview(SurfaceHolder holder, float screenProp, FirstFoucsListener listener) {
        if (mCamera == null) return;
        try {
            mCamera.setPreviewDisplay(holder);
            // A fixed 90-degree rotation makes the preview look upright in portrait; the sensor
            // flag plays no part here.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
            // The listener fires right after the preview starts, not after any focus completes.
            if (listener != null) listener.onFouce();
        } catch (IOException e) {
            Log.e("CameraInterface", "预览失败：" + e.getMessage());
        }
    }

    /** 对焦 */
    public void handleFocus(Context context, float x, float y, final FocusCallback callback) {
        if (mCamera == null) return;
        try {
            // Only a successful focus is reported; a failed focus leaves the callback uncalled.
            mCamera.autoFocus((success, camera) -> {
                if (success && callback != null) callback.focusSuccess();
            });
        } catch (RuntimeException e) {
            Log.e("CameraInterface", "对焦失败：" + e.getMessage());
        }
    }

    /** 拍照 */
    public void takePicture(final TakePictureCallback callback) {
        if (mCamera == null) return;
        // Only the JPEG callback is set, and the orientation flag is read when the data arrives;
        // the preview stays stopped afterward until doStartPreview runs again.
        mCamera.takePicture(null, null, (data, camera) -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (callback != null) callback.captureResult(bitmap, mIsVertical);
        });
    }

    /** 停止预览并释放相机 */
    public void doStopCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            // Clearing the field lets a later doOpenCamera open the device afresh.
            mCamera = null;
        }
    }

    public void doDestroyCamera() {
        doStopCamera();
    }

    public void registerSensorManager(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer no listener is registered, and mIsVertical keeps its last
        // value, which starts as true.
        if (sensor != null) manager.registerListener(mSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregisterSensorManager(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Removes the same listener instance that registerSensorManager added, so the two calls
        // should come in pairs.
        if (manager != null) manager.unregisterListener(mSensorListener);
    }

    /** 相机打开回调 */
    public interface CamOpenOverCallback {
        void cameraHasOpened();

        void cameraSwitchSuccess();
    }

    /** 对焦回调 */
    public interface FocusCallback {
        void focusSuccess();
    }

    /** 拍照回调 */
    public interface TakePictureCallback {
        void captureResult(Bitmap bitmap, boolean isVertical);
    }
}
