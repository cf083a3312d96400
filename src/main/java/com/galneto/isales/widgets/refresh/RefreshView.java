/*
 * Draws one drawable scaled into a centered square and, while refreshing, tints it with a chosen
 * color and spins the whole view. setOriginalImage and setUltimateColor configure it, and
 * startRefreshing and stopRefreshing switch between the two states. A running spin is cancelled
 * when the view leaves its window and restarted when the view is attached again, unless
 * stopRefreshing ran in between.
 */
package com.galneto.isales.widgets.refresh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 下拉刷新图标：平时显示原图，刷新中着色并旋转
 */
public class RefreshView extends View {

    private Drawable mDrawable;
    private int mUltimateColor;
    private ObjectAnimator mAnimator;
    /**
     * Set only when detaching cancelled a running spin, so that attaching again can restart it.
     */
    private boolean mResumeOnAttach;

    public RefreshView(Context context) {
        super(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginalImage(int resId) {
        // mutate gives this view its own drawable state, so the color filter does not tint other
        // users of the same resource.
        mDrawable = getResources().getDrawable(resId).mutate();
        invalidate();
    }

    /** 刷新时的颜色 */
    public void setUltimateColor(int color) {
        mUltimateColor = color;
    }

    public void startRefreshing() {
        // SRC_IN keeps the drawable's shape and replaces its colors with mUltimateColor.
        if (mDrawable != null) mDrawable.setColorFilter(mUltimateColor, PorterDuff.Mode.SRC_IN);
        if (mAnimator == null) {
            // Created once and then reused; it animates the view's rotation property one full turn
            // every 800 ms at constant speed until cancelled.
            mAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            mAnimator.setDuration(800);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        mAnimator.start();
        invalidate();
    }

    public void stopRefreshing() {
        mResumeOnAttach = false;
        if (mAnimator != null) mAnimator.cancel();
        // Cancelling leaves the view at whatever angle it had reached, so the rotation is reset to
        // upright.
        setRotation(0);
        if (mDrawable != null) mDrawable.clearColorFilter();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeOnAttach && mAnimator != null) {
            mResumeOnAttach = false;
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null && mAnimator.isStarted()) {
            mResumeOnAttach = true;
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** wrap_content 取图标的大小 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides use the drawable's height; with wrap_content, resolveSize takes the smaller
        // of that height and the space offered, and with an exact size it takes the exact size.
        int size = mDrawable == null ? 0 : mDrawable.getIntrinsicHeight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable == null) return;
        // e.g. a 60×40 view gives a 40 px square at left 10, top 0.
        int size = Math.min(getWidth(), getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        mDrawable.setBounds(left, top, left + size, top + size);
        mDrawable.draw(canvas);
    }
}
