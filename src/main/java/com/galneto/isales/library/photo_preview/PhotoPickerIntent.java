/*
 * Intent aimed at PhotoPickerActivity. Its setters store picker options as extras under fixed
 * keys, which the activity has to read with the same keys.
 */
package com.galneto.isales.library.photo_preview;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * 是否显示相机
     */
    public void setShowCarema(boolean showCarema) {
        this.putExtra("show_camera", showCarema);
    }

    /**
     * 最大照片选择数量
     */
    public void setMaxTotal(int maxTotal) {
        this.putExtra("max_select_count", maxTotal);
    }

    /**
     * 设置选择模式
     */
    public void setSelectModel(SelectModel model) {
        // The model's toString must be a decimal integer, which is stored as the mode. Anything
        // else makes Integer.parseInt throw NumberFormatException.
        this.putExtra("select_count_mode", Integer.parseInt(model.toString()));
    }

    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        this.putStringArrayListExtra("default_result", selectedPaths);
    }

    public void setImageConfig(ImageConfig imageConfig) {
        this.putExtra("image_config", imageConfig);
    }
}
