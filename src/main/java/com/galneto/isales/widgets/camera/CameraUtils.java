/*
 * Builds a photo picker through chained setters and shows a two-item dialog: the first item takes
 * a photo and the second opens the gallery. Both routes go through PictureSelector with request
 * code 188, so the result comes back to the activity. When compression is on, the shared compress
 * engine adds compressed file paths before delivery. A custom camera with a listener replaces the
 * library camera, and gallery thumbnails load through the Glide engine.
 */
package com.galneto.isales.widgets.camera;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.utils.luban.ImageCompressUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.File;

/**
 * 选择图片：弹出 拍照 / 从相册选择，结果以请求码 188 回到 onActivityResult；
 * 设置了自定义相机时，拍照交给 OnPhotoListener
 */
public class CameraUtils {

    /** 选图结果的请求码 */
    private static final int REQUEST_CODE = 188;

    /**
     * Hosts the dialog and receives the picker result, so it must be the activity that handles the
     * request code.
     */
    private BaseCompatActivity mActivity;
    private String mTitle;
    private boolean mCompress;
    private boolean mEnableCrop;
    private boolean mCustomCamera;
    private boolean mMultiselect;
    /**
     * Defaults to 1 and is applied only in multiselect mode; single mode always asks for one
     * image.
     */
    private int mMaxSelectNumber = 1;
    private OnPhotoListener mOnPhotoListener;

    private CameraUtils(BaseCompatActivity activity, String title) {
        mActivity = activity;
        mTitle = title;
    }

    /**
     * Each call returns a fresh builder, so options from one picker do not carry over to another.
     */
    public static CameraUtils init(BaseCompatActivity activity, String title) {
        return new CameraUtils(activity, title);
    }

    /** 清除选图产生的缓存 */
    public static void deleteCache(BaseCompatActivity activity) {
        // Static because it only needs a context, so it can run without building a picker.
        PictureFileUtils.deleteAllCacheDirFile(activity);
    }

    /** 是否压缩（结果取 getCompressPath） */
    public CameraUtils setCompress(boolean compress) {
        mCompress = compress;
        return this;
    }

    /** 是否裁剪：未接入裁剪库，选择结果不裁剪 */
    public CameraUtils setEnableCrop(boolean enableCrop) {
        mEnableCrop = enableCrop;
        return this;
    }

    /** 拍照时是否使用自定义相机（回调 OnPhotoListener.onPhoto） */
    public CameraUtils setCustomCamera(boolean customCamera) {
        mCustomCamera = customCamera;
        return this;
    }

    public CameraUtils setMultiselect(boolean multiselect) {
        mMultiselect = multiselect;
        return this;
    }

    public CameraUtils setMaxSelectNumber(int maxSelectNumber) {
        mMaxSelectNumber = maxSelectNumber;
        return this;
    }

    public CameraUtils setOnPhotoListener(OnPhotoListener listener) {
        mOnPhotoListener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // Item index 0 is the camera entry; any other index opens the gallery.
                    if (which == 0) {
                        takePhoto();
                    } else {
                        selectPhoto();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void takePhoto() {
        // Both the flag and a listener are needed; if either is missing, the library camera opens
        // instead.
        if (mCustomCamera && mOnPhotoListener != null) {
            mOnPhotoListener.onPhoto();
            return;
        }
        com.luck.picture.lib.basic.PictureSelectionCameraModel model = PictureSelector.create(mActivity).openCamera(SelectMimeType.ofImage());
        if (mCompress) model.setCompressEngine(COMPRESS_ENGINE);
        model.forResultActivity(REQUEST_CODE);
    }

    private void selectPhoto() {
        // The image engine is set only here because the gallery grid shows thumbnails; the camera
        // route needs none.
        com.luck.picture.lib.basic.PictureSelectionModel model = PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(IMAGE_ENGINE)
                .setSelectionMode(mMultiselect ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(mMultiselect ? mMaxSelectNumber : 1);
        if (mCompress) model.setCompressEngine(COMPRESS_ENGINE);
        model.forResult(REQUEST_CODE);
    }

    /** 压缩：文件路径的图片用 ImageCompressUtils 压缩，其他保持原图 */
    private static final CompressFileEngine COMPRESS_ENGINE = (context, source, call) -> {
        for (Uri uri : source) {
            String src = uri.toString();
            if (uri.getScheme() != null && !"file".equals(uri.getScheme())) {
                call.onCallback(src, null);
                continue;
            }
            // Each file source gets one callback from this listener, either the compressed file's
            // absolute path or null on error, keyed by the source string.
            ImageCompressUtils.from(context).load(uri.getPath()).execute(new ImageCompressUtils.OnCompressListener() {
                @Override
                public void onSuccess(File file) {
                    call.onCallback(src, file.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {
                    call.onCallback(src, null);
                }
            });
        }
    };

    /** 图片加载（Glide） */
    private static final ImageEngine IMAGE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override caps the decoded size at the requested bounds to save memory.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pausing and resuming requests lets the picker halt and restart image loads for this
            // context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    /** 自定义拍照回调 */
    public interface OnPhotoListener {
        void onPhoto();
    }
}
