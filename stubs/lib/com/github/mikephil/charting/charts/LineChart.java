/*
 * Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart v2 is served by no registry): each data set as a polyline over
 * the x labels, with a circle and the formatted value at every point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        // MPAndroidChart also writes the value-axis labels beside the plot, but this stub leaves
        // them out, so the plot spans the whole width.
        RectF plot = drawAxes(canvas, content);
        plot.inset(dp(10), dp(15));
        List<String> xVals = mData.getXVals();
        float min = Float.isNaN(mAxisLeft.mAxisMinimum) ? 0 : mAxisLeft.mAxisMinimum;
        float range = Math.max(maxValue() - min, 1);
        float step = xVals.size() > 1 ? plot.width() / (xVals.size() - 1) : 0;
        if (mXAxis.isEnabled()) {
            mPaint.setColor(0xFF666666);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xVals.size(); i++) canvas.drawText(xVals.get(i), plot.left + i * step, content.bottom, mPaint);
        }
        for (int d = 0; d < mData.getDataSets().size(); d++) {
            LineDataSet dataSet = mData.getDataSets().get(d);
            List<Entry> entries = dataSet.getEntries();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                float x = plot.left + entry.getXIndex() * step;
                float y = plot.bottom - (entry.getVal() - min) / range * plot.height();
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            mPaint.setColor(dataSet.getColor(0));
            if (dataSet.mDrawFilled) {
                Path fill = new Path(path);
                fill.lineTo(plot.left + entries.get(entries.size() - 1).getXIndex() * step, plot.bottom);
                fill.lineTo(plot.left + entries.get(0).getXIndex() * step, plot.bottom);
                fill.close();
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(dataSet.mLineWidth));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            setTextSizeSp(mData.getValueTextSize());
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                float x = plot.left + entry.getXIndex() * step;
                float y = plot.bottom - (entry.getVal() - min) / range * plot.height();
                mPaint.setColor(dataSet.mCircleColor);
                canvas.drawCircle(x, y, dp(dataSet.mCircleRadius), mPaint);
                if (drawValues()) {
                    mPaint.setColor(mData.getValueTextColor(d, i));
                    canvas.drawText(mData.getFormattedValue(entry.getVal(), entry, d), x, y - dp(5), mPaint);
                }
            }
        }
    }
}
