/*
 * Glide transformation that centre-crops a picture and rounds its corners by a radius in dp.
 */
package com.galneto.isales.library.manager.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.galneto.isales.library.manager.transform.GlideRoundTransform";
    /**
     * Corner radius in pixels, fixed at construction; it is the only state, so equals, hashCode
     * and the disk cache key all depend on it alone.
     */
    private final int mRadius;

    public GlideRoundTransform(Context context, int dp) {
        // Scales dp by the system display density and truncates, e.g. 8 dp at density 3.0 gives 24
        // px.
        mRadius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops first, so the corners are rounded on a bitmap already sized to the target rather
        // than on the source.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is appended to the ID, so results for different radii are cached under
        // different keys.
        messageDigest.update((ID + mRadius).getBytes(CHARSET));
    }
}
