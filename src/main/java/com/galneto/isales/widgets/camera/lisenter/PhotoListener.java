/*
 * Reports a photo's outcome: a bitmap on success, or a cancel notice otherwise.
 */
package com.galneto.isales.widgets.camera.lisenter;

import android.graphics.Bitmap;

/**
 * 拍照结果回调
 */
public interface PhotoListener {
    void onPhotoSuccess(Bitmap bitmap);

    void onCancelPhoto();
}
