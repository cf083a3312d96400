/*
 * Stand-in for com.amap.api.location.AMapLocationClientOption (amap location needs amap's servers,
 * which can't be had): how an AMapLocationClient locates. Single-fix when once, once-latest or the
 * sign-in purpose is set, otherwise one fix every interval. Mode, address, GPS-first and cache
 * choices have nothing to change here: the fix always comes from Android's LocationManager.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean mOnce;
    long mInterval = 2000;

    public void setLocationMode(AMapLocationMode locationMode) {
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
        if (purpose == AMapLocationPurpose.SignIn) mOnce = true;
    }

    public void setOnceLocation(boolean onceLocation) {
        mOnce |= onceLocation;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        mOnce |= onceLocationLatest;
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setGpsFirst(boolean gpsFirst) {
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }
}
