/*
 * A GridView that always measures its full content height, so it can sit inside another scrolling
 * parent and show every row without scrolling itself.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 代码描述: 自动布局高度的GridView
 **/
public class NestedGridView extends GridView {

    public NestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedGridView(Context context) {
        super(context);
    }

    public NestedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以AT_MOST和最大尺寸测量高度，使其包裹全部内容
        int expendSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height spec is replaced. MeasureSpec keeps the mode in the top two bits, so
        // MAX_VALUE >> 2 is a size that fits, and AT_MOST lets the grid report the height of all
        // its rows.
        super.onMeasure(widthMeasureSpec, expendSpec);
    }
}
