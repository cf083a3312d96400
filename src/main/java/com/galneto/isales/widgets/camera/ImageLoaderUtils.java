/*
 * Decides whether a Context still allows a request: false only when it is, or directly wraps, an
 * Activity that is finishing, destroyed or null.
 */
package com.galneto.isales.widgets.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            return !isDestroy(activity);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper)context;
            if (wrapper.getBaseContext() instanceof  Activity) {
                Activity activity = (Activity)wrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        // Non-Activity contexts, and wrappers whose base is not an Activity, are always treated as
        // valid.
        return true;
    }
    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        } else if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
