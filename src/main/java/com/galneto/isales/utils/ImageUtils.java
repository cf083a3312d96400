/*
 * Prepares photos: readPictureDegree reports how far an image's EXIF orientation says to turn it,
 * and createBitmap draws a name and a time in white with a black shadow near the bottom left of a
 * copy. saveFile writes a bitmap as a quality-90 JPEG in an isales/sign folder on external storage
 * and returns its absolute path, or null on failure. The methods share no state.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类：旋转角度、加水印、保存
 */
public class ImageUtils {

    /** 读取照片的旋转角度 */
    public static float readPictureDegree(String path) {
        try {
            // A missing tag reads as normal; flipped or transposed orientations also give 0, as
            // does a read error.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** 在图片左下角加上姓名和时间水印 */
    public static Bitmap createBitmap(Context context, Bitmap src, String name, String time) {
        // copy returns a mutable ARGB_8888 bitmap, which Canvas needs to draw on, and src is left
        // untouched.
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // The text size is a twentieth of the width but never below 12dp: a photo 1080 wide gets
        // 54 px, and one 200 wide on a density-3 screen gets 36 px.
        float textSize = Math.max(bitmap.getWidth() / 20f, 12 * context.getResources().getDisplayMetrics().density);
        paint.setTextSize(textSize);
        float x = textSize / 2;
        // The time sits half a text size above the bottom edge, with the name 1.3 text sizes above
        // it; a null name leaves that line blank.
        float y = bitmap.getHeight() - textSize / 2;
        canvas.drawText(time, x, y, paint);
        canvas.drawText(name == null ? "" : name, x, y - textSize * 1.3f, paint);
        return bitmap;
    }

    /** 保存为 jpg，返回文件路径 */
    public static String saveFile(Bitmap bitmap, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "isales/sign");
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false from compress is turned into an IOException, so the partial file is deleted
            // and null is returned, just as for a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
