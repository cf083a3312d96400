/*
 * Keeps a list of alarm entries as one JSON string under a single cache key, and schedules or
 * cancels a daily repeating broadcast for each entry through AlarmManager. On first use it seeds
 * two weekday entries, at 08:30 and 17:30. A single shared instance holds the context and the
 * cache. Call getDefaultData before getAlarmClock, because getAlarmClock returns null when nothing
 * has been saved yet. Static helpers turn a comma-separated day list into a label, build
 * zero-padded hour and minute lists for pickers, and map a string or an item back to its list
 * index.
 */
package com.galneto.isales.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.bean.sign.AlarmClock;
import com.galneto.isales.bean.sign.AlarmClockEntity;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.DateUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取闹铃数据工具类
 */
public class AlarmClockUtils {

    /**
     * 闹铃数据的缓存键
     */
    private static final String KEY_ALARM_CLOCK = "AlarmClock";

    public ACacheUitls mACache;
    /**
     * Created by the first getInstance call, and that call's context is the one kept for good.
     */
    private static AlarmClockUtils mInstance;

    private Context mContext;

    // 相隔时间（代表一天）
    private static final int INTERVAL_DAY = 24 * 60 * 60 * 1000;

    private AlarmClockUtils(Context context) {
        mContext = context;
        mACache = ACacheUitls.get(context);
    }

    /**
     * Later calls return the existing instance and ignore the context they pass.
     */
    public static AlarmClockUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AlarmClockUtils(context);
        }
        return mInstance;
    }


    /**
     * The seeded entries are saved before returning, so every later call takes the else branch and
     * reads them back from the cache.
     */
    public AlarmClockEntity getDefaultData() {
        if (TextUtils.isEmpty(mACache.getAsString(KEY_ALARM_CLOCK))) {
            AlarmClockEntity entity = new AlarmClockEntity(new ArrayList<AlarmClock>());
            List<AlarmClock> list = new ArrayList<>();
            // 当前时间小于8:30 默认8:30
            boolean defValue = DateUtils.compareDate("08:30", DateUtils.getDate(new Date(), "HH:mm"), "HH:mm") < 1 ? false : true;
            list.add(new AlarmClock(0, "08:30", "1,2,3,4,5", false, !defValue));
            // 当前时间小于17:30 默认17:30
            boolean defValue1 = DateUtils.compareDate("17:30", DateUtils.getDate(new Date(), "HH:mm"), "HH:mm") < 1 ? false : true;
            list.add(new AlarmClock(1, "17:30", "1,2,3,4,5", false, !defValue1));
            entity.data.clear();
            entity.data.addAll(list);
            saveAlarmClock(entity);
            return entity;
        } else {
            return getAlarmClock();
        }
    }

    public AlarmClockEntity getAlarmClock() {
        String data = mACache.getAsString(KEY_ALARM_CLOCK);
        // An empty or missing cache entry yields null rather than an empty entity.
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, AlarmClockEntity.class) : null;
    }

    public static String toJson(AlarmClockEntity src) {
        return new Gson().toJson(src, AlarmClockEntity.class);
    }

    public void saveAlarmClock(AlarmClockEntity entity) {
        String json = new Gson().toJson(entity);
        mACache.put(KEY_ALARM_CLOCK, json);
    }

    public void removeAlarmClock() {
        mACache.remove(KEY_ALARM_CLOCK);
    }

    /**
     * A null or empty string gives "永不". For a custom list such as "1,3", the loop builds "周一、周三、"
     * and the final substring drops the trailing separator, giving "周一、周三".
     */
    public static String getDescribeTitle(String days) {
        if (!TextUtils.isEmpty(days)) {
            if (days.equals("1,2,3,4,5,6,7")) {
                return "每天";
            } else if (days.equals("1,2,3,4,5")) {
                return "工作日";
            } else if (days.equals("6,7")) {
                return "周末";
            } else {
                // The three group labels match only the exact strings above, so the same days in a
                // different order, such as "5,4,3,2,1", fall through to this per-day listing.
                String[] arr = days.split(",");
                String day = "";
                for (int i = 0; i < arr.length; i++) {
                    switch (Integer.parseInt(arr[i])) {
                        case 1:
                            day += "周一、";
                            break;
                        case 2:
                            day += "周二、";
                            break;
                        case 3:
                            day += "周三、";
                            break;
                        case 4:
                            day += "周四、";
                            break;
                        case 5:
                            day += "周五、";
                            break;
                        case 6:
                            day += "周六、";
                            break;
                        case 7:
                            day += "周日、";
                            break;
                        default:
                            break;
                    }
                }
                return day.substring(0, day.length() - 1);
            }
        } else {
            return "永不";
        }
    }

    /**
     * Each index holds its own value padded to two digits, for example 7 becomes "07", so a
     * position in this array equals the hour it shows.
     */
    public static String[] getHour() {
        String[] hour = new String[24];
        for (int i = 0; i < hour.length; i++) {
            hour[i] = new DecimalFormat("00").format(i).toString();
        }
        return hour;
    }

    public static String[] getMinute() {
        String[] minute = new String[60];
        for (int i = 0; i < minute.length; i++) {
            minute[i] = new DecimalFormat("00").format(i).toString();
        }
        return minute;
    }

    /**
     * Returns the index of an exact string match, and 0 when there is none; an unpadded "7"
     * matches nothing and so maps to 0, not 7.
     */
    public static int getHourItem(String hour) {
        String[] date = getHour();
        for (int i = 0; i < date.length; i++) {
            if (date[i].equals(hour)) {
                return i;
            }
        }
        return 0;
    }

    public static int getMinuteItem(String minute) {
        String[] date = getMinute();
        for (int i = 0; i < date.length; i++) {
            if (date[i].equals(minute)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The entry id is the PendingIntent request code, so each id owns one alarm slot.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this item. After
     * cancelling, the alarm first fires at DateUtils.getSentTime(time) and then repeats every
     * 86,400,000 ms.
     */
    public void register(AlarmClock item) {
        Log.e(KEY_ALARM_CLOCK, "注册闹钟");
        Intent defIntent = new Intent("com.isales.alarm.ACTION_SEND");
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ALARM_CLOCK, item);
        defIntent.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, item.getId(), defIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // 闹铃已经存在就取消掉，然后注册新的闹铃
        am.cancel(pendingIntent);
        am.setRepeating(AlarmManager.RTC_WAKEUP, DateUtils.getSentTime(item.getTime()), INTERVAL_DAY, pendingIntent);
    }

    public void cancel(AlarmClock item) {
        Log.e(KEY_ALARM_CLOCK, "取消闹钟");
        // 与注册时的 Intent 一致，才能匹配到已注册的 PendingIntent
        Intent intent = new Intent("com.isales.alarm.ACTION_SEND");
        // PendingIntent matching compares the action and request code but not the extras, so no
        // bundle is needed here to find the alarm that register created.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, item.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
    }

    /**
     * Returns the first index whose id matches. An id that is not in the list also returns 0, the
     * same value as a match on the first entry.
     */
    public static int getPosition(AlarmClockEntity mAlarmClock, AlarmClock item) {
        int position = 0;
        for (int i = 0; i < mAlarmClock.data.size(); i++) {
            if (item.getId() == mAlarmClock.data.get(i).getId()) {
                position = i;
                break;
            }
        }
        return position;
    }
}
