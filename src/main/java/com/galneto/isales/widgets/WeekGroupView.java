/*
 * Row of seven equal-width day labels. setChecked marks one by index, making it selected and
 * giving it the checked colour while the rest turn grey; setTextColor re-applies the current
 * selection with a new colour.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一周七天（周一到周日）的显示条，setChecked 选中其中一天（0 为周一，6 为周日）
 */
public class WeekGroupView extends LinearLayout {

    private static final String[] WEEKS = {"一", "二", "三", "四", "五", "六", "日"};

    private int mCheckedIndex = -1;
    private int mCheckedColor = 0xff057dff;

    public WeekGroupView(Context context) {
        this(context, null);
    }

    public WeekGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String week : WEEKS) {
            TextView textView = new TextView(context);
            textView.setText(week);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Index -1, or any value outside 0 to 6, matches no child, so every day shows unselected.
        setChecked(-1);
    }

    /** 选中某一天 */
    public void setChecked(int index) {
        mCheckedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setSelected(i == index);
            textView.setTextColor(i == index ? mCheckedColor : 0xff999999);
        }
    }

    /** 选中日期的文字颜色 */
    public void setTextColor(int color) {
        mCheckedColor = color;
        // Re-running setChecked with the stored index repaints the chosen day with the new colour
        // at once.
        setChecked(mCheckedIndex);
    }
}
