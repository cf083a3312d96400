/*
 * Stand-in for com.github.mikephil.charting.data.ChartData (MPAndroidChart v2 is served by no registry): the x labels and data sets a chart
 * draws, and how their values are written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<String> mXVals;
    protected final List<T> mDataSets;
    protected ValueFormatter mValueFormatter;
    protected float mValueTextSize = 10f;
    protected List<Integer> mValueTextColors;

    public ChartData(List<String> xVals, List<T> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** 第 dataSetIndex 组第 index 个值的文字颜色 */
    public int getValueTextColor(int dataSetIndex, int index) {
        if (mValueTextColors != null && !mValueTextColors.isEmpty()) return mValueTextColors.get(index % mValueTextColors.size());
        return mDataSets.get(dataSetIndex).getValueTextColor();
    }

    /** 值的文字：有格式化器时由它给出，否则去掉多余的小数 */
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        // The formatter gets null as its last argument here, where MPAndroidChart passes the
        // chart's viewport handler.
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(value, entry, dataSetIndex, null);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        mValueFormatter = valueFormatter;
    }

    public void setValueTextSize(float valueTextSize) {
        mValueTextSize = valueTextSize;
    }
}
