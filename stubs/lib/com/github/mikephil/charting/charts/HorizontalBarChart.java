/*
 * Stand-in for com.github.mikephil.charting.charts.HorizontalBarChart (MPAndroidChart v2 is served by no registry): one horizontal bar per
 * entry, its x label on the left and its formatted value at the end of the bar.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class HorizontalBarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** 此替代品不做高亮 */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDrawHighlightArrow(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        // Unlike MPAndroidChart, this chart draws no grid background, axis lines, grid lines or
        // value-axis labels here, whatever those settings are.
        List<String> xVals = mData.getXVals();
        if (xVals.isEmpty()) return;
        setTextSizeSp(mXAxis.mTextSize);
        float labelWidth = 0;
        if (mXAxis.isEnabled()) {
            for (String label : xVals) labelWidth = Math.max(labelWidth, mPaint.measureText(label));
        }
        setTextSizeSp(mData.getValueTextSize());
        RectF plot = new RectF(content.left + labelWidth + dp(6), content.top, content.right - mPaint.measureText("0000"), content.bottom);
        float slot = plot.height() / xVals.size();
        float max = Math.max(maxValue(), 1);
        if (mXAxis.isEnabled()) {
            setTextSizeSp(mXAxis.mTextSize);
            mPaint.setColor(0xFF666666);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < xVals.size(); i++) {
                canvas.drawText(xVals.get(i), plot.left - dp(4), plot.top + slot * (i + 0.5f) + mPaint.getTextSize() / 3, mPaint);
            }
        }
        for (int d = 0; d < mData.getDataSets().size(); d++) {
            BarDataSet dataSet = mData.getDataSets().get(d);
            float space = slot * dataSet.mBarSpacePercent / 200;
            for (int i = 0; i < dataSet.getEntries().size(); i++) {
                BarEntry entry = dataSet.getEntries().get(i);
                float top = plot.top + slot * entry.getXIndex() + space;
                float bottom = top + slot - 2 * space;
                float end = plot.left + entry.getVal() / max * plot.width();
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(235, 235, 235));
                    canvas.drawRect(plot.left, top, plot.right, bottom, mPaint);
                }
                mPaint.setColor(dataSet.getColor(i));
                canvas.drawRect(plot.left, top, end, bottom, mPaint);
                if (drawValues()) {
                    setTextSizeSp(mData.getValueTextSize());
                    mPaint.setColor(mData.getValueTextColor(d, i));
                    mPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float x = mDrawValueAboveBar ? end + dp(3) : end - dp(3);
                    canvas.drawText(mData.getFormattedValue(entry.getVal(), entry, d), x, (top + bottom) / 2 + mPaint.getTextSize() / 3, mPaint);
                }
            }
        }
    }
}
