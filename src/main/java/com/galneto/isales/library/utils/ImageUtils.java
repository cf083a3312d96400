/*
 * Picture helpers: load a file as a Bitmap, encode a Bitmap as Base64 JPEG, name a file after a
 * path's hash, and compress a picture to a JPEG of at most a given size in KB.
 */
package com.galneto.isales.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtils {

    /** 读取图片 */
    public static Bitmap getBitmapFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Bitmap转Base64 */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes at quality 100, and Base64.DEFAULT inserts line breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** 由路径得到固定的文件名 */
    public static String toRegularHashCode(String path) {
        // Masking the sign bit keeps the name non-negative, e.g. a hash of -5 becomes 2147483643.
        return String.valueOf(path.hashCode() & 0x7fffffff);
    }

    /** 压缩图片到不超过maxSize(KB)，保存到destPath */
    public static void compressBitmap(String srcPath, String destPath, float maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles the sample until the longest side fits within 1920, e.g. 4000x3000 tries 4000,
        // 2000, then 1000 and settles on 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1920) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Steps quality down by 10 until the size in whole KB (integer division) is within maxSize
        // or quality reaches 10, so the saved file can still exceed maxSize.
        while (out.size() / 1024 > maxSize && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dest = new File(destPath);
        // Creates missing parent folders so the write does not fail on a new path.
        dest.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(dest)) {
            fos.write(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            // 写入失败时删除残缺文件，调用方随后的上传失败并提示
            dest.delete();
        }
    }
}
