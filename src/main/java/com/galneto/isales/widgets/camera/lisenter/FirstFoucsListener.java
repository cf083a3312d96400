/*
 * Single callback for the camera code, invoked once a preview has been started.
 */
package com.galneto.isales.widgets.camera.lisenter;

/**
 * 预览开始后的首次对焦回调
 */
public interface FirstFoucsListener {
    void onFouce();
}
