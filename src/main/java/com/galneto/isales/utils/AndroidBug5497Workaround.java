/*
 * Resizes an activity's content view as the soft keyboard opens and closes. assistActivity, called
 * once the layout is set, hooks a global layout listener onto the first child of
 * android.R.id.content. On each layout the listener compares the visible height with the last one
 * seen, and when it has changed sets the child's height to the visible height or back to
 * MATCH_PARENT.
 */
package com.galneto.isales.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏或网页界面弹出软键盘时，内容区高度随可见区域调整，避免输入框被遮住
 */
public class AndroidBug5497Workaround {

    private View mChildOfContent;
    private int mUsableHeightPrevious;
    private FrameLayout.LayoutParams mLayoutParams;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        int usableHeightNow = rect.bottom - rect.top;
        if (usableHeightNow != mUsableHeightPrevious) {
            int heightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = heightSansKeyboard - usableHeightNow;
            // A hidden part over a quarter of the root counts as the keyboard: with a root of 2000
            // and 1200 visible, the difference of 800 exceeds 500, so the height becomes 1200.
            if (heightDifference > heightSansKeyboard / 4) {
                // 键盘弹出
                mLayoutParams.height = heightSansKeyboard - heightDifference;
            } else {
                mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Remembering the height makes the layout pass triggered by requestLayout do nothing,
            // instead of resizing again.
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
