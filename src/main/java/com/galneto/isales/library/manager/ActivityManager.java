/*
 * Keeps the open screens in a stack so that one screen, every screen of a class, or all of them can
 * be finished from anywhere (login expiry, flows that close the pages they passed through).
 */
package com.galneto.isales.library.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityManager {

    public static final ActivityManager in = new ActivityManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    public static ActivityManager getInstance() {
        return in;
    }

    /** 添加Activity */
    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /** 移除Activity */
    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /** 查找指定类的Activity */
    public Activity findActivityByClass(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** 结束指定类的Activity */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : mActivityStack.toArray(new Activity[0])) {
            if (activity.getClass().equals(cls)) {
                mActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** 结束所有Activity */
    public void finishAllActivity() {
        Activity[] activities = mActivityStack.toArray(new Activity[0]);
        mActivityStack.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
