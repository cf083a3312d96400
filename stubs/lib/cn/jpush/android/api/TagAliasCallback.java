/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback (JPush is served by no registry): the answer to
 * setting an alias and tags; code 0 is success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
