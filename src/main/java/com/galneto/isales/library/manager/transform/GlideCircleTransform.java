/*
 * Glide transformation that crops a picture to a centred circle (avatars).
 */
package com.galneto.isales.library.manager.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {

    /**
     * One fixed ID feeds both hashCode and the disk cache key, so every instance maps to the same
     * cache entries.
     */
    private static final String ID = "com.galneto.isales.library.manager.transform.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's circleCrop crops the picture to a centred circle at the requested size, drawing
        // into a bitmap taken from the pool.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Instances carry no state, so any two are equal, which lets Glide treat them as the same
        // transformation when matching cached results.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID's bytes, in Glide's key charset, mark results of this transformation in the disk
        // cache.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
