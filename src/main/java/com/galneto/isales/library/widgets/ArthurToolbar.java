/*
 * Builds a title bar inside an AppCompat Toolbar by inflating a layout with a title and left and
 * right text buttons, then applying XML attributes through the public setters. Every constructor
 * goes through initViews, which inflates the layout, finds the three TextViews, runs initAttrs,
 * routes both button clicks to this class and adds the inflated view as a child. onClick sends
 * each click, by view id, to a separately registered left or right listener. Each setter returns
 * early while its view is still null, so calls made before initViews are ignored instead of
 * failing.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galneto.isales.library.R;

// 自定义头部导航控件
public class ArthurToolbar extends Toolbar implements View.OnClickListener {
    /**
     * Kept because initAttrs takes no parameters and has to read the styled attributes from these;
     * mContext also resolves drawables in the image setters.
     */
    private Context mContext;
    private AttributeSet mAttrs;
    private View mToolbarView;
    // 头部标题控件
    private TextView mTitleView;
    // 左边按钮
    private TextView mLeftBtnView;
    // 右边按钮
    private TextView mRightBtnView;

    public ArthurToolbar(Context context) {
        super(context);
        // With null attrs, initAttrs skips all attribute reading, so the toolbar keeps whatever
        // the inflated layout defines.
        initViews(context, null);
    }
    public ArthurToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }
    public ArthurToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs){
        // 初始化
        mContext = context;
        mAttrs = attrs;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the layout's root params are not applied; explicit
        // MATCH_PARENT by WRAP_CONTENT params are set below before addView.
        mToolbarView = inflater.inflate(R.layout.layout_arthur_toolbar,null);
        // 得到控件
        mTitleView = mToolbarView.findViewById(R.id.tvTitleView);
        mLeftBtnView = mToolbarView.findViewById(R.id.btnLeftView);
        mRightBtnView = mToolbarView.findViewById(R.id.btnRightView);
        // Must follow the findViewById calls: every setter that initAttrs uses returns early on a
        // null view, so calling it earlier would silently drop all XML attributes.
        initAttrs();
        // 设置侦听器
        mLeftBtnView.setOnClickListener(this);
        mRightBtnView.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mToolbarView.setLayoutParams(layoutParams);
        addView(mToolbarView);
        // Clearing the content insets lets the inflated bar span the full toolbar width instead of
        // being indented by the Toolbar's start inset.
        setContentInsetsAbsolute(0, 0);
    }

    /**
     * Reads the ArthurToolbar styleable set and calls a setter only when a value differs from its
     * default, so unset attributes leave the inflated layout's styling alone. For example,
     * titleTextSize 18 is skipped while 20 calls setTitleTextSize(20) in sp. Because the
     * comparison is by value, an explicit opaque black colour, or a size equal to its default,
     * counts as not set. Protected, so a subclass can replace this step.
     */
    protected void initAttrs(){
        if(mAttrs != null){
            TypedArray typedArray = mContext.obtainStyledAttributes(mAttrs, R.styleable.ArthurToolbar);
            // 获取标题内容
            String titleText = typedArray.getString(R.styleable.ArthurToolbar_titleText);
            // getInteger reads a plain number; the setters interpret it as sp.
            int titleTextSize = typedArray.getInteger(R.styleable.ArthurToolbar_titleTextSize, 18);
            int titleTextColor = typedArray.getColor(R.styleable.ArthurToolbar_titleColor, 0xFF000000);
            // 0xFF000000 is the fallback that getResourceId returns when no image is given, so the
            // image setters only run when an image was actually given.
            int titleImageId = typedArray.getResourceId(R.styleable.ArthurToolbar_titleImage, 0xFF000000);
            if (titleText != null) {
                setTitleText(titleText);
            }
            if(18 != titleTextSize){
                setTitleTextSize(titleTextSize);
            }
            if(0xFF000000 != titleTextColor){
                setTitleTextColor(titleTextColor);
            }
            if(0xFF000000 != titleImageId){
                setTitleImage(titleImageId);
            }
            // 获取左边按钮属性
            String leftText = typedArray.getString(R.styleable.ArthurToolbar_leftText);
            int leftTextSize = typedArray.getInteger(R.styleable.ArthurToolbar_leftTextSize, 16);
            int leftTextColor = typedArray.getColor(R.styleable.ArthurToolbar_leftTextColor, 0xFF000000);
            int leftImageId = typedArray.getResourceId(R.styleable.ArthurToolbar_leftImage, 0xFF000000);
            // The enabled and visibility flags are only read here; they are applied at the end,
            // once btnDisable has been checked.
            boolean leftEnabled = typedArray.getBoolean(R.styleable.ArthurToolbar_leftEnabled, true);
            boolean leftVisibility = typedArray.getBoolean(R.styleable.ArthurToolbar_leftVisibility, true);
            if (leftText != null) {
                setLeftText(leftText);
            }
            if(16 != leftTextSize){
                setLeftTextSize(leftTextSize);
            }
            if(0xFF000000 != leftTextColor){
                setLeftTextColor(leftTextColor);
            }
            if(0xFF000000 != leftImageId){
                setLeftImage(leftImageId);
            }
            // 获取右边按钮属性
            String rightText = typedArray.getString(R.styleable.ArthurToolbar_rightText);
            int rightTextSize = typedArray.getInteger(R.styleable.ArthurToolbar_rightTextSize, 16);
            int rightTextColor = typedArray.getColor(R.styleable.ArthurToolbar_rightTextColor, 0xFF000000);
            int rightImageId = typedArray.getResourceId(R.styleable.ArthurToolbar_rightImage, 0xFF000000);
            boolean rightEnabled = typedArray.getBoolean(R.styleable.ArthurToolbar_rightEnabled, true);
            boolean rightVisibility = typedArray.getBoolean(R.styleable.ArthurToolbar_rightVisibility, true);
            if (rightText != null) {
                setRightText(rightText);
            }
            if(16 != rightTextSize){
                setRightTextSize(rightTextSize);
            }
            if(0xFF000000 != rightTextColor){
                setRightTextColor(rightTextColor);
            }
            if(0xFF000000 != rightImageId){
                setRightImage(rightImageId);
            }

            // btnDisable true overrides the per-button flags: both buttons become disabled and
            // GONE. When false, each button gets its own enabled and visibility flag, which
            // default to true.
            boolean btnDisable = typedArray.getBoolean(R.styleable.ArthurToolbar_btnDisable, false);
            if(!btnDisable) {
                setBtnEnabled(leftEnabled, rightEnabled);
                setBtnVisibility(leftVisibility, rightVisibility);
            }else{
                setBtnEnabled(!btnDisable);
                setBtnVisibility(!btnDisable);
            }
            typedArray.recycle();
        }
    }
    @Override
    public void onClick(View view) {
        // Matches on the button ids; a button with no listener registered does nothing on click.
        if(view.getId() == R.id.btnLeftView){
            if(mLeftListener != null){
                mLeftListener.onLeftClick(view);
            }
        }else if(view.getId() == R.id.btnRightView){
            if(mRightListener != null){
                mRightListener.onRightClick(view);
            }
        }
    }

    // 定义标题栏按钮点击侦听器
    public interface OnLeftClickListener{
        void onLeftClick(View view);
    }
    /**
     * One listener per side; setting another replaces the previous one, and null removes it.
     */
    private OnLeftClickListener mLeftListener;
    public void setOnLeftClickListener(OnLeftClickListener listener){
        mLeftListener = listener;
    }

    public interface OnRightClickListener{
        void onRightClick(View view);
    }
    private OnRightClickListener mRightListener;
    public void setOnRightClickListener(OnRightClickListener listener){
        this.mRightListener = listener;
    }

    /**
     * 注释：标题设置
     *
     * @param titleText
     */
    public void setTitleText(String titleText) {
        // A null title is ignored rather than clearing the text; pass "" to clear it.
        if ( (mTitleView != null)
                && (titleText != null)) {
            mTitleView.setText(titleText);
        }
    }
    /**
     * Overrides Toolbar's own method, so the colour goes to the custom title instead of Toolbar's
     * built-in title. A call made during the superclass constructor arrives while mTitleView is
     * still null and returns.
     */
    @Override
    public void setTitleTextColor(int color) {
        if (mTitleView == null){
            return;
        }
        mTitleView.setTextColor(color);
    }
    public void setTitleTextSize(int size) {
        if (mTitleView == null){
            return;
        }
        // The size is interpreted in sp, so it follows the user's font scale.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }
    public void setTitleImage(int id){
        if (mTitleView == null){
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(mContext,id);
        //设置drawable的大小
        drawable.setBounds(0,0,drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        //设置drawable在左边
        mTitleView.setCompoundDrawables(drawable,null ,null,null);
    }
    public TextView getTitleView(){
        return mTitleView;
    }

    /**
     * 注释：左按钮设置
     *
     * @param leftText
     */
    public void setLeftText(String leftText) {
        if ( (mLeftBtnView != null)
                && (leftText != null)) {
            mLeftBtnView.setText(leftText);
        }
    }
    public void setLeftTextColor(int color){
        if (mLeftBtnView == null){
            return;
        }
        mLeftBtnView.setTextColor(color);
    }
    public void setLeftTextSize(int size){
        if (mLeftBtnView == null){
            return;
        }
        mLeftBtnView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }
    public void setLeftImage(int id){
        if (mLeftBtnView == null){
            return;
        }
        // An id of 0 removes the left drawable. initAttrs never passes 0, because it uses its own
        // fallback value.
        if(id != 0) {
            Drawable drawable = ContextCompat.getDrawable(mContext, id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mLeftBtnView.setCompoundDrawables(drawable, null, null, null);
        }else{
            mLeftBtnView.setCompoundDrawables(null, null, null, null);
        }
    }
    public TextView getLeftView(){
        return  mLeftBtnView;
    }
    /**
     * 注释：右按钮设置
     *
     * @param rightText
     */
    public void setRightText(String rightText) {
        if ( (mRightBtnView != null)
                && (rightText != null)) {
            mRightBtnView.setText(rightText);
        }
    }
    public void setRightTextColor(int color){
        if (mRightBtnView == null){
            return;
        }
        mRightBtnView.setTextColor(color);
    }
    public void setRightTextSize(int size){
        if (mRightBtnView == null){
            return;
        }
        mRightBtnView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }
    public void setRightImage(int id){
        if (mRightBtnView == null){
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(mContext,id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Uses the right slot, so the icon follows the button text, and any other compound
        // drawables are cleared.
        mRightBtnView.setCompoundDrawables(null, null,drawable , null);
    }
    public TextView getRightView(){
        return mRightBtnView;
    }

    /**
     * 注释：按钮可用状态设置
     *
     * @param leftBtnEnaled
     * @param rightBtnEnabled
     */
    public void setBtnEnabled(boolean leftBtnEnaled, boolean rightBtnEnabled){
        if (mLeftBtnView != null){
            mLeftBtnView.setEnabled(leftBtnEnaled);
        }
        if (mRightBtnView != null){
            mRightBtnView.setEnabled(rightBtnEnabled);
        }
    }
    /**
     * Applies one state to both buttons; initAttrs uses this overload when btnDisable is set.
     */
    public void setBtnEnabled(boolean isEnabled){
        if (mLeftBtnView != null){
            mLeftBtnView.setEnabled(isEnabled);
        }
        if (mRightBtnView != null){
            mRightBtnView.setEnabled(isEnabled);
        }
    }
    public void setBtnVisibility(boolean leftBtnVisible, boolean rightBtnVisible){
        if (mLeftBtnView != null){
            // false maps to GONE, not INVISIBLE, so a hidden button gives up its space in the
            // layout.
            mLeftBtnView.setVisibility(leftBtnVisible ? VISIBLE:GONE);
        }
        if (mRightBtnView != null){
            mRightBtnView.setVisibility(rightBtnVisible ? VISIBLE:GONE);
        }
    }
    public void setBtnVisibility(boolean isVisible){
        if (mLeftBtnView != null){
            mLeftBtnView.setVisibility(isVisible ? VISIBLE:GONE);
        }
        if (mRightBtnView != null){
            mRightBtnView.setVisibility(isVisible ? VISIBLE:GONE);
        }
    }
}
