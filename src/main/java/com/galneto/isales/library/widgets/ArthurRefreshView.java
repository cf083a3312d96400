/*
 * Pull-to-refresh logo: draws the original image, and while refreshing fills it from the bottom
 * with the ultimate colour over and over.
 */
package com.galneto.isales.library.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class ArthurRefreshView extends View {

    private Bitmap mOriginalBitmap;
    private int mUltimateColor;
    private float mProgress;
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArthurRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** 原始图片 */
    public void setOriginalImage(int resId) {
        mOriginalBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    /** 刷新时填充的颜色 */
    public void setUltimateColor(int color) {
        // Does not invalidate; the new colour shows on the next frame of the refresh animation.
        mUltimateColor = color;
    }

    public void startRefreshing() {
        // Cancels any running animator first, so two animators never update mProgress together.
        stopRefreshing();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1000);
        // Progress runs from 0 to 1 every second and restarts until stopRefreshing cancels it.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopRefreshing() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Progress 0 makes onDraw skip the fill, so the plain logo is shown.
        mProgress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mOriginalBitmap == null) return;
        // Centres the bitmap in the view; it is drawn at its own size, not scaled.
        float left = (getWidth() - mOriginalBitmap.getWidth()) / 2f;
        float top = (getHeight() - mOriginalBitmap.getHeight()) / 2f;
        // The offscreen layer holds only the logo, so SRC_ATOP below colours the logo's opaque
        // pixels and leaves transparent ones and whatever lies behind the view untouched.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        mPaint.setXfermode(null);
        canvas.drawBitmap(mOriginalBitmap, left, top, mPaint);
        if (mProgress > 0) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            mPaint.setColor(mUltimateColor);
            float bottom = top + mOriginalBitmap.getHeight();
            // The fill rises from the bottom: with a 100 px tall logo at top 20 and progress 0.5,
            // the rect spans y 70 to 120.
            canvas.drawRect(left, bottom - mOriginalBitmap.getHeight() * mProgress,
                    left + mOriginalBitmap.getWidth(), bottom, mPaint);
        }
        // Composites the layer back onto the view's canvas.
        canvas.restoreToCount(save);
    }
}
