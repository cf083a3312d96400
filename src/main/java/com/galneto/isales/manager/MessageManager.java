/*
 * Decides whether the red dots for the JSJL and SRGH message entries should show. It compares an
 * incoming count with the count and check flag kept in an ACacheUitls store, then updates them.
 * Callers get the single instance and pass a fresh count to isJSJL(int) or isSRGH(int). Every true
 * path writes the count back and sets the flag, and the flag stays "true" until a caller clears it
 * with saveJSJL(false) or saveSRGH(false). The no-argument checks only read that flag.
 */
package com.galneto.isales.manager;

import android.content.Context;
import android.text.TextUtils;

import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.ui.view.isales.activity.message.MessageEntity;

import java.util.Date;

public class MessageManager {

    private ACacheUitls mCacheUitls;
    private Context mContext;

    private static MessageManager mInstance;
    //集市精灵
    private static final String KEY_JSJL = "JSJL";
    private static final String KEY_JSJL_CHECK = "JSJL_CHECK";

    //生日关怀
    private static final String KEY_SRGH = "SRGH";
    private static final String KEY_SRGH_DATE = "SRGH_DATE";
    private static final String KEY_SRGH_CHECK = "SRGH_CHECK";

    private MessageManager(Context context){
        mContext = context;
        mCacheUitls = ACacheUitls.get(context);
    }

    /**
     * Creates the instance on the first call. Later calls ignore their context argument and return
     * the instance built with the first one.
     */
    public static MessageManager getInstance(Context context){
        if(mInstance == null){
            mInstance = new MessageManager(context);
        }
        return mInstance;
    }

    public void saveJSJL(int number, boolean need){
        mCacheUitls.put(KEY_JSJL, number + "");
        mCacheUitls.put(KEY_JSJL_CHECK, need + "");
    }
    public void saveJSJL(int number){
        mCacheUitls.put(KEY_JSJL, number + "");
    }
    public void saveJSJL(boolean need){
        mCacheUitls.put(KEY_JSJL_CHECK, need + "");
    }

    public void saveSRGH(int number, String date, boolean need){
        mCacheUitls.put(KEY_SRGH, number + "");
        mCacheUitls.put(KEY_SRGH_DATE, date);
        mCacheUitls.put(KEY_SRGH_CHECK, need + "");
    }
    public void saveSRGH(int number){
        mCacheUitls.put(KEY_SRGH, number + "");
    }
    public void saveSRGH(boolean need){
        mCacheUitls.put(KEY_SRGH_CHECK, need + "");
    }

    /**
     * 是否显示集市精灵小红点
     */
    public boolean isJSJL(int number) {
        // A set check flag keeps the dot on; otherwise the dot shows when the count changes to a
        // nonzero value. For example, stored 3 and new 5 returns true and stores 5, while new 0,
        // or new 3 with the flag unset, returns false and writes nothing.
        int oldJSJLNumber = getNumber(KEY_JSJL);
        if ("true".equals(getValue(KEY_JSJL_CHECK))) {
            saveJSJL(number, true);
            return true;
        } else if (oldJSJLNumber == 0 && number > 0) {
            saveJSJL(number, true);
            return true;
        } else if (oldJSJLNumber != number && number != 0) {
            saveJSJL(number, true);
            return true;
        }
        return false;
    }
    public boolean isJSJL(){
        if("true".equals(getValue(KEY_JSJL_CHECK))){
            return true;
        }
        return false;
    }

    /**
     * 今日有生日客户时返回今日生日客户时间，否则返回空字符串
     */
    public String getSRDate(MessageEntity.Entity entity){
        if (entity.totalTodayBirthdayCustomersNumber > 0) {
            return entity.todayBirthdayCustomersTime;
        }
        return "";
    }
    /**
     * 是否显示生日关怀小红点
     */
    public boolean isSRGH(int number) {
        int oldSRGHNumber = getNumber(KEY_SRGH);
        // Today's date string is compared with the stored one, so a positive count on a new day
        // shows the dot even if it equals the stored count.
        String date = DateUtils.getDate(new Date());

        if ("true".equals(getValue(KEY_SRGH_CHECK))) {
            // Every true branch also records today's date, so once the flag is cleared the date
            // branch stays quiet until the date string changes.
            saveSRGH(number, date, true);
            return true;
        } else if (!date.equals(getValue(KEY_SRGH_DATE)) && number > 0) {
            saveSRGH(number, date, true);
            return true;
        } else if (oldSRGHNumber == 0 && number > 0) {
            saveSRGH(number, date, true);
            return true;
        } else if (oldSRGHNumber != number && number != 0) {
            saveSRGH(number, date, true);
            return true;
        }
        return false;
    }
    public boolean isSRGH(){
        if("true".equals(getValue(KEY_SRGH_CHECK))){
            return true;
        }
        return false;
    }

    private int getNumber(String key) {
        // An absent or empty entry counts as 0. A stored value that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        return TextUtils.isEmpty(getValue(key)) ? 0 : Integer.parseInt(getValue(key));
    }

    private String getValue(String key) {
        // Turns a missing or empty cache entry into an empty string, so callers can compare with
        // "true" without null checks.
        return !TextUtils.isEmpty(mCacheUitls.getAsString(key)) ? mCacheUitls.getAsString(key) : "";
    }
}
