/*
 * Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart v2 is served by no registry): a chart with an x axis and
 * left/right value axes, drawn without zoom or drag.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private int mMaxVisibleCount = 100;
    private boolean mDrawGridBackground = true;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** 此替代品不跟踪触摸，无事可做 */
    public void resetTracking() {
    }

    /**
     * Ignored in this stub, as are the drag and double-tap setters below, while MPAndroidChart
     * uses them to switch pinch zooming, dragging and double-tap zoom on and off.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** 值的数目不超过上限时才写出数值 */
    protected boolean drawValues() {
        int count = 0;
        for (DataSet<?> dataSet : mData.getDataSets()) count += dataSet.getEntries().size();
        return count <= mMaxVisibleCount;
    }

    /** 所有值中的最大值（至少为 0） */
    protected float maxValue() {
        float max = 0;
        for (DataSet<? extends Entry> dataSet : mData.getDataSets()) {
            for (Entry entry : dataSet.getEntries()) max = Math.max(max, entry.getVal());
        }
        return max;
    }

    /** 画网格背景、x 轴线与左轴网格线，返回去掉 x 标签后的区域 */
    protected RectF drawAxes(Canvas canvas, RectF content) {
        // Only the grid background, the x axis line and left-axis grid lines are drawn here.
        // Unlike MPAndroidChart, no value-axis labels are written and the right axis is never
        // drawn.
        setTextSizeSp(mXAxis.mTextSize);
        RectF plot = new RectF(content);
        if (mXAxis.isEnabled()) plot.bottom -= mPaint.getTextSize() + dp(4);
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, mPaint);
        }
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled() && mXAxis.mDrawAxisLine) canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, mPaint);
        if (mAxisLeft.isEnabled() && mAxisLeft.mDrawGridLines) {
            for (int i = 1; i <= 4; i++) {
                float y = plot.bottom - plot.height() * i / 4;
                canvas.drawLine(plot.left, y, plot.right, y, mPaint);
            }
        }
        return plot;
    }
}
