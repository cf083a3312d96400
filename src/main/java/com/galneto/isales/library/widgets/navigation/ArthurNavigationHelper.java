/*
 * Drawing helpers of ArthurNavigationBar: tint an icon, turn a drawable into a bitmap, and animate
 * a tab between its states (icon size, top margin, text colour and size, icon colour).
 */
package com.galneto.isales.library.widgets.navigation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Every animation below runs for DURATION, so a tab's size, margin, text and icon changes stay in
 * step when started together.
 */
public class ArthurNavigationHelper {

    /**
     * Length in milliseconds of each animator in this class.
     */
    private static final long DURATION = 150;

    /** 着色 */
    public static Drawable getTintDrawable(Drawable drawable, int color, boolean forceTint) {
        // With forceTint, the passed drawable itself is changed: clearColorFilter drops any
        // earlier filter, SRC_IN keeps the drawable's alpha shape but fills it with the colour,
        // and invalidateSelf asks for a redraw.
        if (forceTint) {
            drawable.clearColorFilter();
            drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        }
        // Otherwise the drawable is wrapped and mutated before tinting, so the tint lands on its
        // own copy of state and not on other drawables loaded from the same resource; callers must
        // use the returned wrapper, not the argument.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /** Drawable转Bitmap */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables with no intrinsic size, such as a ColorDrawable that reports -1, still get a
        // 1×1 bitmap, because createBitmap rejects zero or negative sizes.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; without them the drawable paints into whatever bounds it
        // had before.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** 图标尺寸动画 */
    public static void updateViewSize(final ImageView imageView, int fromSize, int toSize) {
        // Width and height take the same value each frame, so the icon stays square, e.g. 24 to 32
        // px over 150 ms; the view must already have layout params.
        ValueAnimator animator = ValueAnimator.ofInt(fromSize, toSize);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = (int) a.getAnimatedValue();
            params.height = (int) a.getAnimatedValue();
            imageView.setLayoutParams(params);
        });
        animator.start();
    }

    /** 图标上边距动画 */
    public static void updateTopMargin(final ImageView imageView, int fromMargin, int toMargin) {
        ValueAnimator animator = ValueAnimator.ofInt(fromMargin, toMargin);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            // The cast needs the parent's layout params to be MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            params.topMargin = (int) a.getAnimatedValue();
            imageView.setLayoutParams(params);
        });
        animator.start();
    }

    /** 文字颜色动画 */
    public static void updateTextColor(final TextView textView, int fromColor, int toColor) {
        // ArgbEvaluator blends each channel separately; a plain int animation would jump through
        // unrelated colours.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> textView.setTextColor((int) a.getAnimatedValue()));
        animator.start();
    }

    /** 文字大小动画（px） */
    public static void updateTextSize(final TextView textView, float fromSize, float toSize) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromSize, toSize);
        animator.setDuration(DURATION);
        // COMPLEX_UNIT_PX because the sizes passed in are pixels; the one-argument setTextSize
        // would read them as sp.
        animator.addUpdateListener(a -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) a.getAnimatedValue()));
        animator.start();
    }

    /** 图标颜色动画 */
    public static void updateDrawableColor(final Context context, final Drawable drawable, final ImageView imageView,
                                           int fromColor, int toColor, final boolean forceTint) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(DURATION);
        // Each frame tints the same drawable again through getTintDrawable and sets it back on the
        // view.
        animator.addUpdateListener(a -> imageView.setImageDrawable(
                getTintDrawable(drawable, (int) a.getAnimatedValue(), forceTint)));
        animator.start();
    }
}
