/*
 * Makes the grid measure every row and take the full content height, so an enclosing scrolling
 * parent does the scrolling instead of the grid.
 */
package com.galneto.isales.widgets.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 日历网格：高度随内容展开，不自行滚动
 */
public class CalendarGridView extends GridView {

    public CalendarGridView(Context context) {
        super(context);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits beside a measure spec's
        // mode bits, lets the grid size itself to all rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
