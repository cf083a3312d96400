/*
 * Ties JPush delivery to the logged-in user: openAliasPush resumes push and then sets the alias,
 * while resetAliasPush alone rereads the user from UserUtils and sets the alias again.
 */
package com.galneto.isales.utils;

import android.content.Context;

import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.listener.OnAliasCallback;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送工具类：以用户 ID 作为推送别名
 */
public class JPushUtils {

    /** 开启推送并设置别名 */
    public static void openAliasPush(Context context) {
        JPushInterface.resumePush(context);
        resetAliasPush(context);
    }

    /** 按当前用户重新设置别名 */
    public static void resetAliasPush(Context context) {
        UserEntity user = UserUtils.getInstance(context).getUser();
        // No user, or a user without an ID, gives an empty alias.
        String alias = user == null || user.getUserId() == null ? "" : user.getUserId();
        JPushInterface.setAlias(context, alias, new OnAliasCallback());
    }
}
