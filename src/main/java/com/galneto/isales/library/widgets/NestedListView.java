/*
 * A ListView that always measures the full height of all its items, so that a surrounding scroll
 * container does the scrolling instead of the list.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 代码描述: 自动布局高度的ListView
 **/
public class NestedListView extends ListView {

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedListView(Context context) {
        super(context);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以AT_MOST和最大尺寸测量高度，使其包裹全部内容
        int expendSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The incoming height spec is ignored. AT_MOST with the largest size that fits beside the
        // two mode bits makes the list measure every item and report their total height.
        super.onMeasure(widthMeasureSpec, expendSpec);
    }
}
