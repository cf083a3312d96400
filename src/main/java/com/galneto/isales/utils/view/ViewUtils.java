/*
 * Null- and type-tolerant helpers for common view updates: each method returns quietly when the
 * view is null or of the wrong type, so callers can pass views that may be absent.
 */
package com.galneto.isales.utils.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 控件工具类：空控件、空值安全地设置文字、显示状态等
 */
public class ViewUtils {

    /** 设置文字，值为空时不改变原有内容 */
    public static void setText(View view, Object text) {
        // Null, empty strings and objects whose toString is empty leave the view unchanged; other
        // objects show as String.valueOf, e.g. 12.5 shows "12.5".
        if (!(view instanceof TextView) || text == null || TextUtils.isEmpty(text.toString())) return;
        ((TextView) view).setText(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
    }

    /** 设置文字，值为空时清空 */
    public static void setTextNullString(TextView view, String text) {
        if (view == null) return;
        view.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /** 获取去掉首尾空格的文字 */
    public static String getText(View view) {
        if (!(view instanceof TextView)) return "";
        // Trimming makes text of only spaces read as "".
        return ((TextView) view).getText().toString().trim();
    }

    public static void setVisibility(View view, boolean visible) {
        if (view == null) return;
        // GONE also frees the view's layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setChecked(View view, boolean checked) {
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view == null) return;
        view.setImageResource(resId);
    }

    /**
     * 设置部分文字颜色
     *
     * @param color 颜色
     * @param start 变色起始位置
     * @param end   变色结束位置（不含）
     */
    public static void setSpannableText(TextView view, String text, int color, int start, int end) {
        if (view == null || text == null) return;
        SpannableString spannable = new SpannableString(text);
        // end is clamped to the text length but start is not, so start must lie within 0..end;
        // "abcdef" with 2 and 10 colours "cdef".
        spannable.setSpan(new ForegroundColorSpan(color), start, Math.min(end, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    public static boolean post(View view, Runnable runnable) {
        // False without posting when the view is null; otherwise the view's own result.
        return view != null && view.post(runnable);
    }

    public static boolean postDelayed(View view, Runnable runnable, long delayMillis) {
        return view != null && view.postDelayed(runnable, delayMillis);
    }
}
