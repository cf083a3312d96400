/*
 * Lazily created process-wide singleton; getInstance is synchronized, so concurrent first calls
 * share one instance.
 */
package com.galneto.isales.manager;

/**
 * 通讯录数据管理
 */
public class MailListManager {

    private static MailListManager sInstance;

    public static synchronized MailListManager getInstance() {
        if (sInstance == null) {
            sInstance = new MailListManager();
        }
        return sInstance;
    }

    /**
     * 数据更新后通知通讯录重新加载。通讯录（MailListHandler）每次选择联系人时都直接读取系统联系人，
     * 没有缓存需要刷新，所以这里无事可做
     */
    public void onPerformOperation() {
    }
}
