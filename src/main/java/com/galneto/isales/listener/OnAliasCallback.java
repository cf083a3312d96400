/*
 * JPush alias callback that only logs the alias and result code at error level; tags are ignored.
 */
package com.galneto.isales.listener;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * 极光推送设置别名回调
 */
public class OnAliasCallback implements TagAliasCallback {

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.e("JPush", "设置别名：" + alias + " 结果：" + code);
    }
}
