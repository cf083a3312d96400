/*
 * Code-built title bar: a left TextView for back icon and text, a centred single-line title, a
 * right action TextView and a bottom divider. Unless the parent fixes the height, onMeasure makes
 * it 48dp. The setters only restyle these child views.
 */
package com.galneto.isales.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回（图标+文字）、居中标题、右侧操作文字、底部分割线
 */
public class TitleBar extends RelativeLayout {

    private TextView mLeftText;
    private TextView mTitleView;
    private TextView mActionText;
    private View mDivider;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setTextSize(15);
        // Left and action views fill the bar's height, so their whole strip takes taps and the
        // text sits centred vertically.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(17);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not between the side views, and nothing in the
        // layout ties its width to them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        mActionText = new TextView(context);
        mActionText.setGravity(Gravity.CENTER_VERTICAL);
        mActionText.setPadding(padding, 0, padding, 0);
        mActionText.setTextSize(15);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mActionText, actionParams);

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        // Height 1 is in pixels, not dp, so the divider is one physical pixel thick on any screen.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY height from the parent is kept; wrap_content or unspecified heights
        // become 48dp, e.g. 48 × 3.0 = 144 px at density 3.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getResources().getDisplayMetrics().density * 48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    /** 标题字号，单位 sp */
    public void setTitleSize(float size) {
        // The unit is fixed to sp, the same unit the plain setTextSize calls in the constructor
        // use.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftTextSize(int size) {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLeftImageResource(int resId) {
        // The icon is drawn at its own size to the left of the text; passing 0 removes it.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(OnClickListener listener) {
        // Only the left text gets the listener, so the tap area is that view's full-height strip.
        mLeftText.setOnClickListener(listener);
    }

    public void setActionTextColor(int color) {
        mActionText.setTextColor(color);
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }
}
