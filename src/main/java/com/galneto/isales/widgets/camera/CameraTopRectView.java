/*
 * Draws a framing overlay for ID-card photos: four dark bands cover the view outside a centered
 * rectangle, a white outline marks that rectangle, and getRectLeft and getRectTop give its
 * top-left corner in pixels.
 */
package com.galneto.isales.widgets.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 证件拍照取景框：四周半透明遮罩，中间留出证件区域（左右各 70dp、上下各 150dp 的边距）
 */
public class CameraTopRectView extends View {

    private final Paint mMaskPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMarginX;
    private final int mMarginY;

    public CameraTopRectView(Context context) {
        this(context, null);
    }

    public CameraTopRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The margins are converted from dp to pixels once; at density 3 they are 210 and 450 px.
        mMarginX = (int) (70 * density);
        mMarginY = (int) (150 * density);
        mMaskPaint.setColor(0x99000000);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
    }

    public int getRectLeft() {
        return mMarginX;
    }

    public int getRectTop() {
        return mMarginY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int right = getWidth() - mMarginX;
        int bottom = getHeight() - mMarginY;
        // Top and bottom bands span the full width and the side bands only the middle height, so
        // no area is darkened twice; on a 1080x1920 view at density 3 the frame runs from (210,
        // 450) to (870, 1470).
        canvas.drawRect(0, 0, getWidth(), mMarginY, mMaskPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), mMaskPaint);
        canvas.drawRect(0, mMarginY, mMarginX, bottom, mMaskPaint);
        canvas.drawRect(right, mMarginY, getWidth(), bottom, mMaskPaint);
        canvas.drawRect(mMarginX, mMarginY, right, bottom, mLinePaint);
    }
}
