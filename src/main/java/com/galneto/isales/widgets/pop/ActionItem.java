/*
 * Holds one entry for a quick-action popup as a public drawable and title pair. It is built either
 * from ready values or by resolving string and drawable resource ids through a Context.
 */
package com.galneto.isales.widgets.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 快速操作(PopupWindow) item
 *
 */
public class ActionItem{
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Drawable drawable, CharSequence title) {
        this.mDrawable = drawable;
        this.mTitle = title;
    }

    /**
     * Both resource ids are looked up at construction time.
     */
    public ActionItem(Context context, int titleId, int drawableId) {
        this.mTitle = context.getResources().getText(titleId);
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context context, CharSequence title,
                      int drawableId) {
        this.mTitle = title;
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }
}
