/*
 * Screen capture for sharing a car source: draws the activity's decor view into a bitmap and
 * writes it as a JPEG.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Both methods are static and the class keeps no state between calls.
 */
public class SnapUtils {

    /**
     * 截取当前窗口，withStatusBar 为 false 时去掉状态栏
     */
    public static Bitmap snapShot(Activity activity, boolean withStatusBar) {
        View view = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps width and height at least 1, since createBitmap rejects a size of
        // zero, which a view has before its first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // Drawing the decor view captures the whole window, including the status bar area.
        view.draw(new Canvas(bitmap));
        if (withStatusBar) {
            return bitmap;
        }
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is clamped to 0..height-1, so the crop keeps at least one
        // row; for example, a top of 72 on a bitmap 1920 high keeps 1848 rows.
        int top = Math.max(0, Math.min(frame.top, bitmap.getHeight() - 1));
        return Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bitmap.getHeight() - top);
    }

    /**
     * 保存图片到指定路径
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap, String path) {
        File file = new File(path);
        // Missing parent folders are created first; a path with no parent folder is written as
        // given.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Quality 100 is the highest JPEG setting, and try-with-resources closes the stream even
        // when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A write failure is only logged, and the method returns normally either way.
            e.printStackTrace();
        }
    }
}
