/*
 * Custom-drawn wheel showing seven rows of an ArrayWheelAdapter, the middle row being the
 * selection. A drag shifts all rows by mOffset; on release the offset is rounded to whole rows,
 * the selection moves by that many, wraps or clamps by mCyclic, and the offset returns to zero. A
 * short touch jumps to the tapped row instead. The listener fires only after a touch changes the
 * selection, never from setAdapter or setCurrentItem.
 */
package com.galneto.isales.pickerlibrary.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galneto.isales.pickerlibrary.adapter.ArrayWheelAdapter;

/**
 * 滚轮控件：上下拖动或点击上下项切换选中项，中间一行为选中项
 */
public class WheelView extends View {

    private static final int VISIBLE_COUNT = 7;

    private ArrayWheelAdapter mAdapter;
    private int mCurrentItem;
    /**
     * Cyclic by default: moving past the last item continues at the first.
     */
    private boolean mCyclic = true;
    private String mLabel;
    /**
     * Pixel shift of every row during a drag, positive downward; zero whenever no drag is in
     * progress.
     */
    private float mOffset;
    private float mDownY;
    private float mLastY;
    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintLine = new Paint();
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintOuter.setColor(0xffa8a8a8);
        mPaintOuter.setTextAlign(Paint.Align.CENTER);
        mPaintCenter.setColor(0xff2a2a2a);
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        mPaintLine.setColor(Color.LTGRAY);
        setTextSize(18);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        // New data always starts at the first item without calling the listener.
        mCurrentItem = 0;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        int count = getCount();
        // Clamped, not wrapped, even when cyclic: with five items, 9 becomes 4 and -1 becomes 0;
        // an empty wheel stays at 0.
        mCurrentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** 字号，单位 sp */
    public void setTextSize(int size) {
        // 18 sp at a scaled density of 2 gives 36 px for the middle row and 30.6 px for the
        // others; requestLayout because row height, and so the measured height, follow text size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaintOuter.setTextSize(px * 0.85f);
        mPaintCenter.setTextSize(px);
        requestLayout();
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float getItemHeight() {
        // A 36 px text size gives 72 px rows.
        return mPaintCenter.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows, e.g. 504 px, which resolveSize lets an exact or smaller at-most spec
        // override.
        int height = (int) (getItemHeight() * VISIBLE_COUNT);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaintLine);
        if (count == 0) return;
        // half is 4, so nine rows are drawn, one beyond each visible edge, so a row sliding in
        // during a drag already appears.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                // Java's remainder keeps the sign, hence the double modulo: with five items, -2 %
                // 5 is -2, +5 gives 3, % 5 stays 3.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            String text = String.valueOf(mAdapter.getItem(index));
            // The middle row gets the darker paint and the label only while the drag has moved it
            // less than half a row.
            boolean center = i == 0 && Math.abs(mOffset) < itemHeight / 2;
            if (center && mLabel != null) text = text + mLabel;
            Paint paint = center ? mPaintCenter : mPaintOuter;
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs on
            // y.
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getCount();
        if (count == 0) return true;
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                // Stops the parent from taking over vertical drags meant for the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int step;
                // Ending within a quarter row of the start counts as a tap; with 504 px height and
                // 72 px rows, a tap at y 400 gives round(148 / 72) = 2 rows further down the list.
                if (Math.abs(event.getY() - mDownY) < itemHeight / 4) {
                    // 点击：移动到点中的项
                    step = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    // Dragging down 150 px gives -round(2.08) = -2, selecting an earlier item; an
                    // upward drag selects later ones.
                    step = -Math.round(mOffset / itemHeight);
                }
                mOffset = 0;
                int index = mCurrentItem + step;
                if (mCyclic) {
                    index = ((index % count) + count) % count;
                } else {
                    // Without wrapping, the index is clamped, e.g. 7 with five items becomes 4.
                    index = Math.max(0, Math.min(index, count - 1));
                }
                boolean changed = index != mCurrentItem;
                mCurrentItem = index;
                invalidate();
                // Called only on a real change and after state and redraw are updated, so the
                // listener can read getCurrentItem.
                if (changed && mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(index);
                }
                break;
        }
        return true;
    }

    /** 选中项变化监听 */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
