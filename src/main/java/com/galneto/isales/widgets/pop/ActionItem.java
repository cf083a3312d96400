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

    public ActionItem(Drawable drawable, CharSequence charSequence) {
        this.mDrawable = drawable;
        this.mTitle = charSequence;
    }

    /**
     * Here i is the title string resource id and i2 the drawable resource id, and both are looked
     * up at construction time.
     */
    public ActionItem(Context context, int i, int i2) {
        this.mTitle = context.getResources().getText(i);
        this.mDrawable = context.getResources().getDrawable(i2);
    }

    public ActionItem(Context context, CharSequence charSequence,
                      int i) {
        this.mTitle = charSequence;
        this.mDrawable = context.getResources().getDrawable(i);
    }
}
