/*
 * One tab of ArthurNavigationBar: title, icon (one to tint, or a default/selected pair) and the
 * background colour used for untitled tabs.
 */
package com.galneto.isales.library.widgets.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Holds fixed resource ids; each getter asks ContextCompat for a drawable from the stored id on
 * every call.
 */
public class ArthurNavigationItem {

    private final String mTitle;
    private final int mDrawableRes;
    private final int mDrawableSelectedRes;
    private final int mBackgroundColor;

    public ArthurNavigationItem(String title, int drawableRes, int drawableSelectedRes, int backgroundColor) {
        mTitle = title;
        mDrawableRes = drawableRes;
        mDrawableSelectedRes = drawableSelectedRes;
        mBackgroundColor = backgroundColor;
    }

    public String getTitle(Context context) {
        return mTitle;
    }

    /** 图标 */
    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, mDrawableRes);
    }

    /** 未选中图标 */
    public Drawable getDrawableDefault(Context context) {
        return ContextCompat.getDrawable(context, mDrawableRes);
    }

    /** 选中图标 */
    public Drawable getDrawableSelected(Context context) {
        return ContextCompat.getDrawable(context, mDrawableSelectedRes);
    }

    /**
     * Returned exactly as passed to the constructor.
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
