/*
 * Builds a horizontal row with a title TextView on the left, which takes all spare width, and a
 * hint TextView pinned at the right. All three constructors go to initViews, which creates both
 * children with fixed defaults and then calls initAttrs. initAttrs reads the LabelBtnLayout
 * styleable attributes and applies each value that differs from its default through the public
 * setters. The setters and getters let code change either child later, and the static setTypeface
 * applies one typeface to many layouts.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galneto.isales.library.R;
import com.galneto.isales.library.utils.DensityUtils;

/**
 * @desc 定制化标签布局，左侧标题、右侧提示，可参考这个思路来实现想要的控件。
 */
public class ArthurLabelLayout extends LinearLayout {
    /**
     * Kept so that initAttrs and the image setters can use them after the constructor ends.
     */
    private Context mContext;
    private AttributeSet mAttrs;
    private TextView mTitleView;
    private TextView mHintView;

    public ArthurLabelLayout(Context context) {
        super(context);
        // The code-only constructor passes null attrs, so initAttrs applies nothing and the
        // children keep the defaults set in initViews.
        initViews(context, null);
    }

    public ArthurLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ArthurLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * init view
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    private void initViews(Context context, AttributeSet attrs) {
        // Both fields must be set before the children are built, because initAttrs reads them at
        // the end.
        mContext = context;
        mAttrs = attrs;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mTitleView = new TextView(mContext);
        // 14sp and 12sp match the defaults in initAttrs, so an XML size equal to these is skipped
        // and changes nothing.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The colours are the real defaults; initAttrs applies an XML colour only when one is
        // set.
        mTitleView.setTextColor(Color.parseColor("#666666"));
        mTitleView.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 10));
        mTitleView.setPadding(DensityUtils.dip2px(mContext, 16), 0, 0, 0);
        mTitleView.setGravity(Gravity.CENTER_VERTICAL);

        mHintView = new TextView(mContext);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHintView.setTextColor(Color.parseColor("#999999"));
        mHintView.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 10));
        mHintView.setPadding(0, 0, DensityUtils.dip2px(mContext, 16), 0);

        // Zero width with weight 1 gives the title all space left after the wrap-content hint,
        // which pushes the hint to the right edge.
        LayoutParams left = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        left.weight = 1;
        left.gravity = Gravity.CENTER_VERTICAL;
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mTitleView, left);
        addView(mHintView, right);

        // Must run after both children are added, because every setter returns early while its
        // view is null.
        initAttrs();
    }

    /**
     * 初始化属性值
     */
    protected void initAttrs() {
        if (mAttrs != null) {
            TypedArray mTypedArray = mContext.obtainStyledAttributes(mAttrs, R.styleable.LabelBtnLayout);
            String text = mTypedArray.getString(R.styleable.LabelBtnLayout_btnText);
            // Sizes are read as plain integers and applied in sp units.
            int textSize = mTypedArray.getInteger(R.styleable.LabelBtnLayout_btnTextSize, 14);
            int textColor = mTypedArray.getColor(R.styleable.LabelBtnLayout_btnTextColor, Color.BLACK);
            // Color.BLACK is the default for a missing image and serves as the "unset" sentinel in
            // the checks below.
            int textImage = mTypedArray.getResourceId(R.styleable.LabelBtnLayout_btnTextImage, Color.BLACK);

            if (text != null) setTitleText(text);
            if (14 != textSize) setTitleTextSize(textSize);
            // A colour is applied whenever it is set, black included; a text size of 14 is
            // skipped.
            if (mTypedArray.hasValue(R.styleable.LabelBtnLayout_btnTextColor)) setTitleTextColor(textColor);
            if (Color.BLACK != textImage) setTitleImage(textImage);

            String hint = mTypedArray.getString(R.styleable.LabelBtnLayout_btnHint);
            int hintSize = mTypedArray.getInteger(R.styleable.LabelBtnLayout_btnHintSize, 12);
            int hintColor = mTypedArray.getColor(R.styleable.LabelBtnLayout_btnHintColor, Color.BLACK);
            int hintImage = mTypedArray.getResourceId(R.styleable.LabelBtnLayout_btnHintImage, Color.BLACK);

            if (hint != null) setHintText(hint);
            if (12 != hintSize) setHintTextSize(hintSize);
            if (mTypedArray.hasValue(R.styleable.LabelBtnLayout_btnHintColor)) setHintTextColor(hintColor);
            if (Color.BLACK != hintImage) setHintImage(hintImage);
            mTypedArray.recycle();
        }
    }

    /**
     * set Title Text
     *
     * @param text 文本
     */
    public void setTitleText(String text) {
        // Null or empty text is ignored, so these setters cannot clear text that is already shown.
        if (mTitleView != null && !TextUtils.isEmpty(text)) {
            mTitleView.setText(text);
        }
    }

    /**
     * Title Text Color
     *
     * @param textColor 文本颜色
     */
    public void setTitleTextColor(int textColor) {
        if (mTitleView == null) return;
        mTitleView.setTextColor(textColor);
    }

    /**
     * Title Text Size.
     *
     * @param textSize 文本大小
     */
    public void setTitleTextSize(int textSize) {
        if (mTitleView == null) return;
        // The int is read as sp, the same unit as the default set in initViews.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * set Text View Image
     *
     * @param imageResourceID 资源图片
     */
    public void setTitleImage(int imageResourceID) {
        // Returns quietly if the view does not exist yet.
        if (mTitleView == null) return;
        //ContextCompat 兼容所有版本,因此标准第一个参数为Context;
        Drawable drawableLeft = ContextCompat.getDrawable(mContext, imageResourceID);
        /**
         * 调用setCompoundDrawable()函数重新画你的TExtView;
         * setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom);
         */
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        // setCompoundDrawables draws only a drawable whose bounds are set, so the setBounds call
        // above to its minimum size is needed. Passing null for the other sides removes any top,
        // right or bottom drawable.
        mTitleView.setCompoundDrawables(drawableLeft, null, null, null);
    }

    /**
     * Title TextView
     *
     * @return 返回TextView
     */
    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * set Hint Text
     *
     * @param text 文本
     */
    public void setHintText(String text) {
        if (mHintView != null && !TextUtils.isEmpty(text)) {
            mHintView.setText(text);
        }
    }

    /**
     * set Hint Text Color
     *
     * @param textColor 颜色
     */
    public void setHintTextColor(int textColor) {
        if (mHintView == null) return;
        mHintView.setTextColor(textColor);
    }

    /**
     * set Hint Text Size.
     *
     * @param textSize 大小
     */
    public void setHintTextSize(int textSize) {
        if (mHintView == null) return;
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * set Text View Image
     *
     * @param imageResourceID 资源图片
     */
    public void setHintImage(int imageResourceID) {
        if (mHintView == null) return;

        //ContextCompat 兼容所有版本,因此标准第一个参数为Context;
        Drawable drawableRight = ContextCompat.getDrawable(mContext, imageResourceID);
        /**
         * 调用setCompoundDrawable()函数重新画你的TExtView;
         * setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom);
         */
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // Only the right side is kept; any left, top or bottom drawable is removed.
        mHintView.setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * Hint TextView
     *
     * @return 返回TextView
     */
    public TextView getHintView() {
        return mHintView;
    }

    /**
     * 设置统一字体风格
     * @param typeface 字体风格
     * @param layouts ArthurLabelLayout...
     */
    public static void setTypeface(Typeface typeface, ArthurLabelLayout... layouts) {
        // A null array does nothing; each layout's title and hint both get the same typeface.
        if (layouts == null) return;
        for (ArthurLabelLayout layout : layouts) {
            layout.getTitleView().setTypeface(typeface);
            layout.getHintView().setTypeface(typeface);
        }
    }
}
