/*
 * Serializable read-only record of one check: checkPlace, the ints checkType and netType, latitude
 * and longitude as doubles, a photoUrl, a remark and serviceCheckTime as a string. Unset
 * coordinates read as 0.0, the same as a real zero.
 */
package com.galneto.isales.bean.sign;

import java.io.Serializable;

public class SignInfo implements Serializable {
    private String checkPlace;
    private int checkType;
    private double latitude;
    private double longitude;
    private int netType;
    private String photoUrl;
    private String remark;
    private String serviceCheckTime;

    public String getCheckPlace() {
        return checkPlace;
    }

    public int getCheckType() {
        return checkType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getNetType() {
        return netType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceCheckTime() {
        return serviceCheckTime;
    }
}
