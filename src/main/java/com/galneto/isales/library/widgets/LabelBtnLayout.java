/*
 * A horizontal row that inflates layout_label_btn, which holds a title TextView and a hint
 * TextView, and fills them from XML attributes or from callers. Every constructor goes through
 * initViews, which saves the context and attributes in fields, finds both TextViews and then calls
 * initAttrs. initAttrs applies each XML value through the same public setters that callers use
 * later, so XML and code set the views in the same way. Each setter changes only its own TextView
 * and does nothing if that view was not found.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.library.R;

public class LabelBtnLayout extends LinearLayout {

    /**
     * Kept so that initAttrs, which takes no arguments and can be overridden, can read the XML
     * attributes; mAttrs is null when the widget is built with the one-argument constructor.
     */
    private Context mContext;
    private AttributeSet mAttrs;
    private TextView mTitleView, mHintView;

    public LabelBtnLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public LabelBtnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public LabelBtnLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        this.mContext = context;
        this.mAttrs = attrs;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with attachToRoot false means the MATCH_PARENT params given to addView below
        // are used in place of the root's own params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_label_btn, this, false);
        mTitleView = contentView.findViewById(R.id.tvTitle);
        mHintView = contentView.findViewById(R.id.tvHint);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This must run after both findViewById calls, because every setter returns early while
        // its TextView is still null.
        initAttrs();
    }

    protected void initAttrs() {
        // With no AttributeSet, nothing is applied and the inflated layout's own text, size, color
        // and drawables stay.
        if (mAttrs != null) {
            //标题设置
            TypedArray a = mContext.obtainStyledAttributes(mAttrs, R.styleable.LabelBtnLayout);
            // Each value is read with a fixed default and applied only when it differs from that
            // default; a colour is applied whenever one is set, black included. For example,
            // btnTextSize="14" equals the default and is skipped, so the layout's own size stays.
            String title = a.getString(R.styleable.LabelBtnLayout_btnText);
            int sizeOfTitle = a.getInteger(R.styleable.LabelBtnLayout_btnTextSize, 14);
            int colorOfTitle = a.getColor(R.styleable.LabelBtnLayout_btnTextColor, 0xFF000000);
            // When btnTextImage is absent, getResourceId returns the given default, so the image
            // step below is skipped.
            int drawOfTitle = a.getResourceId(R.styleable.LabelBtnLayout_btnTextImage, 0xFF000000);
            if (title != null) setTitleText(title);
            if (14 != sizeOfTitle) setTitleTextSize(sizeOfTitle);
            if (a.hasValue(R.styleable.LabelBtnLayout_btnTextColor)) setTitleTextColor(colorOfTitle);
            if (0xFF000000 != drawOfTitle) setTitleImage(drawOfTitle);
            //提示设置
            String hint = a.getString(R.styleable.LabelBtnLayout_btnHint);
            // The hint follows the same rule as the title, but its size default is 12 rather than
            // 14.
            int sizeOfHint = a.getInteger(R.styleable.LabelBtnLayout_btnHintSize, 12);
            int colorOfHint = a.getColor(R.styleable.LabelBtnLayout_btnHintColor, 0xFF000000);
            int drawOfHint = a.getResourceId(R.styleable.LabelBtnLayout_btnHintImage, 0xFF000000);
            if (hint != null) setHintText(hint);
            if (12 != sizeOfHint) setHintTextSize(sizeOfHint);
            if (a.hasValue(R.styleable.LabelBtnLayout_btnHintColor)) setHintTextColor(colorOfHint);
            if (0xFF000000 != drawOfHint) setHintImage(drawOfHint);
            a.recycle();
        }
    }

    public void setTitleText(String text) {
        if (null == mTitleView) return;
        // Null or empty text is ignored, so the earlier text stays; passing "" cannot clear the
        // title.
        if (!TextUtils.isEmpty(text)) {
            mTitleView.setText(text);
        }
    }

    public void setTitleTextColor(int color) {
        if (null == mTitleView) return;
        mTitleView.setTextColor(color);
    }

    public void setTitleTextSize(int size) {
        if (null == mTitleView) return;
        // The size is taken in sp, so an attribute value of 16 gives 16sp text.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleImage(int drawableId) {
        if (null == mTitleView) return;
        // Bounds are set by hand because setCompoundDrawables draws with whatever bounds the
        // drawable already has. This call also replaces all four compound drawables, so only the
        // left one remains.
        Drawable drawableOfLeft = ContextCompat.getDrawable(mContext, drawableId);
        drawableOfLeft.setBounds(0, 0, drawableOfLeft.getMinimumWidth(), drawableOfLeft.getMinimumHeight());
        mTitleView.setCompoundDrawables(drawableOfLeft, null, null, null);
    }

    public void setHintText(String text) {
        if (null == mHintView) return;
        if (text != null) {
            mHintView.setText(text);
        }
    }

    public void setHintTextColor(int color) {
        if (null == mHintView) return;
        mHintView.setTextColor(color);
    }

    public void setHintTextSize(int size) {
        if (null == mHintView) return;
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setHintImage(int drawableId) {
        if (null == mHintView) return;
        // The hint image goes in the right (end) slot, and the other three compound drawables are
        // cleared.
        Drawable drawableOfRight = ContextCompat.getDrawable(mContext, drawableId);
        drawableOfRight.setBounds(0, 0, drawableOfRight.getMinimumWidth(), drawableOfRight.getMinimumHeight());
        mHintView.setCompoundDrawables(null, null, drawableOfRight, null);
    }
}
