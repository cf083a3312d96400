/*
 * Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart v2 is served by no registry): a view that draws its data plainly
 * on the Canvas with the values written beside it, the no-data text when it has none, the
 * description at the bottom right and the legend at the bottom left. No gestures, no animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend mLegend = new Legend();
    private String mDescription = "Description";
    private int mDescriptionColor = Color.BLACK;
    private String mNoDataText = "暂无数据";

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** 此替代品不做动画，直接重画 */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // MPAndroidChart instead reveals the data along x and y over the two given durations.
        invalidate();
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** 此替代品不响应触摸 */
    public void setTouchEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return mLegend;
    }

    protected float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected void setTextSizeSp(float sp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    /** 在 content 区域内画出数据 */
    protected abstract void drawData(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSizeSp(12);
        if (mData == null || mData.getDataSets().isEmpty()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float bottom = getHeight() - dp(mLegend.isEnabled() ? 20 : 5);
        drawData(canvas, new RectF(dp(5), dp(5), getWidth() - dp(5), bottom));
        setTextSizeSp(9);
        if (mDescription != null && !mDescription.isEmpty()) {
            mPaint.setColor(mDescriptionColor);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - dp(5), getHeight() - dp(5), mPaint);
        }
        if (mLegend.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = dp(5);
            for (DataSet<?> dataSet : mData.getDataSets()) {
                // For a pie chart, MPAndroidChart lists one legend entry per slice, with its x
                // label and colour. This stub shows only each data set's label with its first
                // colour.
                mPaint.setColor(dataSet.getColor(0));
                canvas.drawRect(x, getHeight() - dp(14), x + dp(8), getHeight() - dp(6), mPaint);
                mPaint.setColor(Color.BLACK);
                canvas.drawText(dataSet.getLabel(), x + dp(11), getHeight() - dp(6), mPaint);
                x += dp(16) + mPaint.measureText(dataSet.getLabel());
            }
        }
    }
}
