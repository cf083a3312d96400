/*
 * Filter list adapter whose rows show the icon provideIcon gives to the left of the text.
 */
package com.galneto.isales.library.filter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.isales.library.filter.util.UIUtil;

import java.util.List;

public abstract class TextWidthIconAdapter<T> extends SimpleTextAdapter<T> {

    public TextWidthIconAdapter(List<T> list, Context context) {
        super(list, context);
    }

    /** 行图标，无图标返回null */
    public abstract Drawable provideIcon(T data);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base builds or reuses the row and sets its text; the icon is added on top of that.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        Drawable icon = provideIcon(getItem(position));
        if (icon != null) {
            // setCompoundDrawables draws a drawable at its current bounds, so the intrinsic size
            // is set here; without bounds the icon would have no size and not show.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        // Called even when icon is null, which clears an icon left over on a recycled row.
        textView.setCompoundDrawables(icon, null, null, null);
        // 8 dp gap between icon and text.
        textView.setCompoundDrawablePadding(UIUtil.dp(context, 8));
        return textView;
    }
}
