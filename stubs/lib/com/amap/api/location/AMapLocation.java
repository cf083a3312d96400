/*
 * Stand-in for com.amap.api.location.AMapLocation (amap location needs amap's servers, which can't
 * be had): an android.location.Location with an error code (0 on success) and the reverse-geocode
 * fields, which stay empty because no geocoder is at hand.
 */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    private int mErrorCode;
    private String mErrorInfo = "success";
    private String mLocationDetail = "";

    /** 由系统定位结果得到的成功定位 */
    AMapLocation(Location location) {
        super(location);
    }

    /** 定位失败 */
    AMapLocation(int errorCode, String errorInfo, String locationDetail) {
        super("");
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
        mLocationDetail = locationDetail;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getLocationDetail() {
        return mLocationDetail;
    }

    /** 1 为 GPS 定位，5 为网络定位 */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 5;
    }

    public int getSatellites() {
        return getExtras() == null ? 0 : getExtras().getInt("satellites");
    }

    public String getAddress() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getPoiName() {
        return "";
    }
}
