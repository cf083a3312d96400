/*
 * Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart v2 is served by no registry): one slice per entry in its colour,
 * its formatted value (a share of 100 with percent values on) and, with slice text on, its x label
 * written on it; a hole in the middle when the hole radius is above 0.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawSliceText = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet dataSet = mData.getDataSets().get(0);
        List<Entry> entries = dataSet.getEntries();
        float total = 0;
        for (Entry entry : entries) total += entry.getVal();
        if (total <= 0) return;
        float radius = Math.min(content.width(), content.height()) / 2 - dp(5);
        float cx = content.centerX(), cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        // Slices start at the top and run clockwise. This stub has neither the rotation angle
        // setting nor the touch rotation that MPAndroidChart offers for pie charts.
        float angle = 270;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / total * 360;
            mPaint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle + dataSet.mSliceSpace / 2, Math.max(sweep - dataSet.mSliceSpace, 0), true, mPaint);
            angle += sweep;
        }
        mPaint.setColor(Color.WHITE);
        if (mTransparentCircleRadius > mHoleRadius && mHoleRadius > 0) {
            mPaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100, mPaint);
            mPaint.setAlpha(255);
        }
        if (mHoleRadius > 0) canvas.drawCircle(cx, cy, radius * mHoleRadius / 100, mPaint);
        float textRadius = radius * (mHoleRadius > 0 ? (100 + mHoleRadius) / 200 : 0.6f);
        setTextSizeSp(mData.getValueTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        angle = 270;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = entry.getVal() / total * 360;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid));
            float value = mUsePercentValues ? entry.getVal() / total * 100 : entry.getVal();
            mPaint.setColor(mData.getValueTextColor(0, i));
            canvas.drawText(mData.getFormattedValue(value, entry, 0), x, y, mPaint);
            if (mDrawSliceText && entry.getXIndex() < mData.getXVals().size()) {
                canvas.drawText(mData.getXVals().get(entry.getXIndex()), x, y + mPaint.getTextSize(), mPaint);
            }
            angle += sweep;
        }
    }
}
