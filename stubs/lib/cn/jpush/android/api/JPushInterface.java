/*
 * Stand-in for cn.jpush.android.api.JPushInterface (JPush, a push service, is served by no registry
 * and its servers can't be had): it keeps the alias, tags and stopped state the app sets and answers
 * each alias/tag call with success on the main thread. No push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    private static String sAlias;
    private static Set<String> sTags;
    private static boolean sStopped;

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        sAlias = alias;
        if (tags != null) sTags = tags;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, sAlias, sTags));
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }
}
