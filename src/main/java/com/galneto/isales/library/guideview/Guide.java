/*
 * A one-time overlay over the whole screen: a dark mask with a rounded hole over the target view
 * and the builder's tip components around it. A tap dismisses it; touches outside the hole reach
 * the screen below when the builder allows it.
 */
package com.galneto.isales.library.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Made by GuideBuilder.createGuide; show adds the mask to the activity's decor view and dismiss
 * removes it. Builder fields are read again when the mask draws and takes touches, so builder
 * changes after show still take effect.
 */
public class Guide {

    private final GuideBuilder mBuilder;
    /**
     * When true, show does nothing if the target's visible area lies outside the decor view, e.g.
     * a target scrolled off screen.
     */
    private boolean mShouldCheckLocInWindow = true;
    private MaskView mMaskView;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    /** 是否检查目标在窗口内 */
    public void setShouldCheckLocInWindow(boolean check) {
        mShouldCheckLocInWindow = check;
    }

    /** 显示引导 */
    public void show(Activity activity) {
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        Rect target = new Rect();
        mBuilder.mTargetView.getGlobalVisibleRect(target);
        // getGlobalVisibleRect fills target with the on-screen part of the view; if intersect
        // finds no overlap with the decor bounds, nothing is shown and onShown is not called.
        if (mShouldCheckLocInWindow && !target.intersect(0, 0, content.getWidth(), content.getHeight())) {
            return;
        }
        int[] origin = new int[2];
        content.getLocationOnScreen(origin);
        int[] loc = new int[2];
        mBuilder.mTargetView.getLocationOnScreen(loc);
        // Target bounds relative to the decor view, which the mask fills: target at screen (100,
        // 300), decor at (0, 0) and size 200 by 80 give rect (100, 300, 300, 380).
        RectF rect = new RectF(loc[0] - origin[0], loc[1] - origin[1],
                loc[0] - origin[0] + mBuilder.mTargetView.getWidth(),
                loc[1] - origin[1] + mBuilder.mTargetView.getHeight());

        mMaskView = new MaskView(activity, rect);
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // Each tip is added with wrap content at the mask's top-left corner, then moved by
        // placeComponent once it has been measured.
        for (Component component : mBuilder.mComponents) {
            View view = component.getView(inflater);
            mMaskView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            placeComponent(view, component, rect, density);
        }
        // Added as the decor's last child, the mask draws above the rest of the screen and gets
        // touches first.
        content.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onShown();
        }
    }

    /** 关闭引导 */
    public void dismiss() {
        // Returns early if the guide was never shown or was already removed, so onDismiss fires
        // once for each mask that was added.
        if (mMaskView == null || mMaskView.getParent() == null) return;
        ((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onDismiss();
        }
    }

    /** 按锚点和对齐方式放置提示 */
    private void placeComponent(final View view, final Component component, final RectF rect, final float density) {
        // Posting waits until the tip has been laid out, since its width and height read 0 before
        // then.
        view.post(new Runnable() {
            @Override
            public void run() {
                float w = view.getWidth(), h = view.getHeight();
                float x, y;
                // LEFT and RIGHT put the tip beside the target and fit it vertically; TOP puts it
                // above; any other value, including BOTTOM, puts it below, the last two fitting
                // horizontally. ANCHOR_TOP with h 60 and rect.top 300 gives y 240.
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = rect.left - w;
                        y = fit(component.getFitPosition(), rect.top, rect.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = rect.right;
                        y = fit(component.getFitPosition(), rect.top, rect.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component.getFitPosition(), rect.left, rect.right, w);
                        y = rect.top - h;
                        break;
                    default:
                        x = fit(component.getFitPosition(), rect.left, rect.right, w);
                        y = rect.bottom;
                        break;
                }
                // Offsets are in dp, so they are scaled by density: 10 dp at density 3 moves the
                // tip 30 px.
                view.setX(x + component.getXOffset() * density);
                view.setY(y + component.getYOffset() * density);
            }
        });
    }

    /**
     * Places a length of size along start..end: FIT_END ends it at end, FIT_CENTER centres it, any
     * other value including FIT_START begins it at start. With start 100, end 300, size 50: END
     * gives 250, CENTER 175, START 100.
     */
    private static float fit(int fitPosition, float start, float end, float size) {
        if (fitPosition == Component.FIT_END) return end - size;
        if (fitPosition == Component.FIT_CENTER) return (start + end - size) / 2;
        return start;
    }

    /** 遮罩层 */
    private class MaskView extends FrameLayout {

        private final RectF mTargetRect;
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF targetRect) {
            super(context);
            mTargetRect = targetRect;
            // FrameLayout skips onDraw unless told otherwise, so this is needed for the mask to
            // paint.
            setWillNotDraw(false);
            // A software layer gives the mask its own bitmap, so the CLEAR paint erases only the
            // mask's pixels and leaves a see-through hole over the target.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> dismiss());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Black at alpha mAlpha: 255 is fully opaque, 128 about half see-through.
            canvas.drawColor(Color.argb(mBuilder.mAlpha, 0, 0, 0));
            // With mOverlayTarget the hole is skipped and the target stays covered; the corner
            // radius is converted from dp to px.
            if (!mBuilder.mOverlayTarget) {
                float corner = mBuilder.mCorner * getResources().getDisplayMetrics().density;
                canvas.drawRoundRect(mTargetRect, corner, corner, mClearPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // An up event dismisses the guide wherever it lands; whether it fell inside the hole
            // is noted first, because it decides the return value.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean inTarget = mTargetRect.contains(event.getX(), event.getY());
                dismiss();
                return !(mBuilder.mOutsideTouchable && !inTarget);
            }
            // Returns false only when outside touches are allowed and the point is outside the
            // hole, letting the event go on to views under the mask; in every other case the mask
            // consumes it, including touches inside the hole.
            return !(mBuilder.mOutsideTouchable && !mTargetRect.contains(event.getX(), event.getY()));
        }
    }
}
