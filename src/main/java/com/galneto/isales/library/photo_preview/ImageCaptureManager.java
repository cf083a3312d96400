/*
 * Holds the path of the last photo taken for a check-in and adds it to the gallery.
 */
package com.galneto.isales.library.photo_preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 拍照管理
 */
public class ImageCaptureManager {

    private final Context mContext;
    private String mCurrentPhotoPath;

    public ImageCaptureManager(Context context) {
        mContext = context;
    }

    /** 当前照片路径，未拍照为null */
    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    /** 将照片加入相册 */
    public void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(mCurrentPhotoPath)));
        mContext.sendBroadcast(mediaScanIntent);
    }
}
