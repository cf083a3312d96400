/*
 * Opens the app's greenDAO database once and hands out its single DaoSession.
 */
package com.galneto.isales.db.utils;

import com.galneto.isales.db.DaoMaster;
import com.galneto.isales.db.DaoSession;
import com.galneto.isales.ui.application.KPApplication;

/**
 * 数据库管理
 */
public class GreenDaoManager {

    private static final String DB_NAME = "isales.db";
    /**
     * Built on the first getInstance call; the synchronized method means two threads calling it
     * first still open the database only once.
     */
    private static GreenDaoManager mInstance;
    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        // Needs KPApplication.getContext() to be ready at the first getInstance call. greenDAO's
        // DevOpenHelper drops and recreates its tables when the schema version rises.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(KPApplication.getContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
