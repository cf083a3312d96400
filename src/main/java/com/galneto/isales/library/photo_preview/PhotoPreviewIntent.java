/*
 * Intent aimed at PhotoPreviewActivity that carries the photo paths, the index shown first and a
 * delete flag as extras under fixed keys.
 */
package com.galneto.isales.library.photo_preview;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }


    /**
     * 要预览的图片路径
     */
    public void setPhotoPaths(ArrayList<String> photoPaths) {
        // Stored as a string ArrayList extra. A second call replaces the earlier list under the
        // same key.
        this.putStringArrayListExtra("extra_photos", photoPaths);
    }

    /**
     * 开始时显示图片所在的索引
     */
    public void setCurrentItem(int currentItem) {
        this.putExtra("extra_current_item", currentItem);
    }

    /**
     * 是否支持删除
     */
    public void setIsDelete(boolean isDelete) {
        this.putExtra("extra_delete", isDelete);
    }


}
