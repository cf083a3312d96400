/*
 * dp to pixel conversion for the filter menu.
 */
package com.galneto.isales.library.filter.util;

import android.content.Context;

public class UIUtil {

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
