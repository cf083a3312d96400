/*
 * The app's Application. It keeps process-wide state for the screens: the persistent config
 * (account, session key, current aide, last location), the data-version markers, the greenDAO
 * session and a few flags and counters. The HTTP client and analytics are set up in init,
 * at start once the privacy policy has been accepted, or by StartActivity right after acceptance.
 */
package com.galneto.isales.ui.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.galneto.isales.bean.user.DataCodeEntity;
import com.galneto.isales.db.DaoSession;
import com.galneto.isales.db.utils.GreenDaoManager;
import com.galneto.isales.utils.UserUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Every member is static, so getters called before onCreate runs see null for mApp and mConfig.
 */
public class KPApplication extends Application {

    /** 是否已同意隐私政策 */
    public static boolean isPrivacy;

    /**
     * Set once in onCreate. Both getApp and getContext return this same Application object.
     */
    private static KPApplication mApp;
    /**
     * Null until onCreate runs. getAccount dereferences it directly, so calling getAccount earlier
     * throws a NullPointerException.
     */
    private static Config mConfig;
    /** 数据版本号 */
    private static final DataCodeEntity mDataCode = new DataCodeEntity();

    /**
     * Held only in memory. Config.setSessionKey stores a separate persisted copy, and setting one
     * never updates the other.
     */
    private static String mSessionKey;
    /**
     * These flags and counters live only in memory. They start at 0 or false in every new process,
     * unlike the Config values, which survive restarts.
     */
    private static int mHeartbeat;
    private static boolean mIsUpdate;
    private static boolean mIsModify;
    private static boolean mIsCustomerGuide;
    private static boolean mIsMissionGuide;
    private static boolean mIsCarInsurance;
    private static int mCustomerSize;
    private static int mIntentionCustomerSize;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // The private "kp_config" preferences file backs every Config getter and setter except
        // getCompId.
        mConfig = new Config(getSharedPreferences("kp_config", MODE_PRIVATE));
        // StartActivity stores is_first=false once the privacy policy is accepted.
        isPrivacy = !getSharedPreferences("start_first", MODE_PRIVATE).getBoolean("is_first", true);
        // On a fresh install the key is absent, so getBoolean returns true and isPrivacy is false.
        // In that case neither the HTTP client nor analytics is set up here.
        if (isPrivacy) {
            init();
        }
    }

    /** 初始化网络、统计 */
    public void init() {
        // init keeps no flag of its own, so its callers decide when it runs. onCreate calls it
        // only when isPrivacy is true.
        OkHttpUtils.init(this);
        // Registers the phone device type with the Umeng SDK; the third argument is passed as
        // null.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static KPApplication getApp() {
        return mApp;
    }

    /**
     * Returns the Application itself, a context that outlives every activity. It is null before
     * onCreate.
     */
    public static Context getContext() {
        return mApp;
    }

    public static Config getConfig() {
        return mConfig;
    }

    /**
     * The same final instance is handed to every caller, so version markers are changed in place
     * and kept only in memory.
     */
    public static DataCodeEntity getDataCode() {
        return mDataCode;
    }

    /**
     * Nothing is cached here; each call asks the GreenDaoManager singleton for its session.
     */
    public static DaoSession getDaoSession() {
        return GreenDaoManager.getInstance().getSession();
    }

    /** 登录帐号 */
    public static String getAccount() {
        // Goes through Config.get, so it returns an empty string rather than null when no account
        // has been stored.
        return mConfig.getAccount();
    }

    public static void setSessionKey(String sessionKey) {
        // Only the in-memory key changes here; the persisted copy needs Config.setSessionKey.
        mSessionKey = sessionKey;
    }

    public static int getHeartbeat() {
        return mHeartbeat;
    }

    public static void setHeartbeat(int heartbeat) {
        mHeartbeat = heartbeat;
    }

    public static boolean isUpdate() {
        return mIsUpdate;
    }

    public static void setIsUpdate(boolean isUpdate) {
        mIsUpdate = isUpdate;
    }

    public static boolean isModify() {
        return mIsModify;
    }

    public static void setIsModify(boolean isModify) {
        mIsModify = isModify;
    }

    public static boolean isCustomerGuide() {
        return mIsCustomerGuide;
    }

    public static void setIsCustomerGuide(boolean isCustomerGuide) {
        mIsCustomerGuide = isCustomerGuide;
    }

    public static boolean isMissionGuide() {
        return mIsMissionGuide;
    }

    public static void setIsMissionGuide(boolean isMissionGuide) {
        mIsMissionGuide = isMissionGuide;
    }

    public static boolean isCarInsurance() {
        return mIsCarInsurance;
    }

    public static void setIsCarInsurance(boolean isCarInsurance) {
        mIsCarInsurance = isCarInsurance;
    }

    public static int getCustomerSize() {
        return mCustomerSize;
    }

    public static void setCustomerSize(int customerSize) {
        mCustomerSize = customerSize;
    }

    public static int getIntentionCustomerSize() {
        return mIntentionCustomerSize;
    }

    public static void setIntentionCustomerSize(int intentionCustomerSize) {
        mIntentionCustomerSize = intentionCustomerSize;
    }

    /**
     * 持久化配置：登录帐号、sessionKey、当前助手、最近定位
     */
    public static class Config {

        private final SharedPreferences mSp;

        Config(SharedPreferences sp) {
            mSp = sp;
        }

        private String get(String key) {
            // A missing key yields "", so callers should test for emptiness rather than null. For
            // example, getCity before any setCity returns "".
            return mSp.getString(key, "");
        }

        private void put(String key, String value) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, with no success result.
            mSp.edit().putString(key, value).apply();
        }

        public String getAccount() {
            return get("account");
        }

        public void setAccount(String account) {
            put("account", account);
        }

        public void setSessionKey(String sessionKey) {
            put("sessionKey", sessionKey);
        }

        /** 当前主体公司id（切换公司时保存在用户信息中） */
        public String getCompId() {
            // Not read from kp_config. It returns the backed-up company id of the user held by
            // UserUtils.
            return UserUtils.getInstance().getUser().getBackupsCompId();
        }

        /** 当前助手 1:内勤 2:代理 3:金融 4:签约 5:保险，未设置为-1 */
        public int getCurrentAide() {
            // -1 is the default when no aide has been stored yet.
            return mSp.getInt("currentAide", -1);
        }

        public void setCurrentAide(int currentAide) {
            mSp.edit().putInt("currentAide", currentAide).apply();
        }

        /** 当前助手是否为aide */
        public boolean isAgreement(int aide) {
            // Plain equality with the stored value. For example, when nothing is stored,
            // isAgreement(4) compares -1 with 4 and returns false, while isAgreement(-1) returns
            // true.
            return getCurrentAide() == aide;
        }

        public String getLongitude() {
            // Coordinates are kept as strings and read back as "" until setLongitude or
            // setLatitude has run.
            return get("longitude");
        }

        public void setLongitude(String longitude) {
            put("longitude", longitude);
        }

        public String getLatitude() {
            return get("latitude");
        }

        public void setLatitude(String latitude) {
            put("latitude", latitude);
        }

        public String getProvince() {
            // Province, city and district likewise default to "" when they have never been set.
            return get("province");
        }

        public void setProvince(String province) {
            put("province", province);
        }

        public String getCity() {
            return get("city");
        }

        public void setCity(String city) {
            put("city", city);
        }

        public String getDistrict() {
            return get("district");
        }

        public void setDistrict(String district) {
            put("district", district);
        }
    }
}
