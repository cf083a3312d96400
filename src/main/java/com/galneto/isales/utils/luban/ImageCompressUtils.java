/*
 * Downscales an image file and writes it as a quality-60 JPEG in the app cache's luban folder.
 * Callers chain from(context).load(path).execute(listener); execute captures the path, compresses
 * on a new thread and posts onSuccess or onError to the main looper.
 */
package com.galneto.isales.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩：长边缩到 1280 以内、按质量 60 存成 jpg，在后台线程完成后回到主线程回调
 */
public class ImageCompressUtils {

    private static final int MAX_SIZE = 1280;

    private Context mContext;
    private String mPath;

    private ImageCompressUtils(Context context) {
        // Keeping the application context when there is one stops the background work from holding
        // an Activity.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static ImageCompressUtils from(Context context) {
        return new ImageCompressUtils(context);
    }

    public ImageCompressUtils load(String path) {
        mPath = path;
        return this;
    }

    public void execute(final OnCompressListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Copying mPath here means a later load() does not change the file this run compresses.
        final String path = mPath;
        new Thread(() -> {
            try {
                final File file = compress(path);
                handler.post(() -> listener.onSuccess(file));
            } catch (final Exception e) {
                handler.post(() -> listener.onError(e));
            }
        }).start();
    }

    private File compress(String path) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles until the long side divided by it is at most 1280: 4000 × 3000 gives
        // 4000, then 2000, then 1000, so sample 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file ends here and reaches the listener through onError.
        if (bitmap == null) {
            throw new IllegalArgumentException("无法读取图片：" + path);
        }
        File dir = new File(mContext.getCacheDir(), "luban");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return file;
    }

    /** 压缩回调 */
    public interface OnCompressListener {
        void onSuccess(File file);

        void onError(Throwable e);
    }
}
