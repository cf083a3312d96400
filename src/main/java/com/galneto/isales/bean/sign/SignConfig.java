/*
 * Serializable carrier for attendance sign-in settings: morning and afternoon on- and off-duty
 * times kept as strings, the check place and address, coordinates, an allowed error range, two
 * abnormal-state values and a working-hours figure. The class has plain getters and setters only;
 * it validates nothing and computes nothing.
 */
package com.galneto.isales.bean.sign;

import java.io.Serializable;

public class SignConfig implements Serializable {
    /**
     * All four time fields are plain strings with no format check, so any parsing or comparison of
     * them happens in the caller.
     */
    private String amOffWorkTime;  //上午下班时间
    private String amWorkTime;      //上午上班时间
    private String checkPlace;       //考勤地点
    private String detailedAddress; //详细地址
    private int errorRange;          //打卡误差范围
    /**
     * Latitude and longitude default to 0.0 when never set, which is itself a real coordinate, so
     * an unset location cannot be told apart from one at 0,0 by value alone.
     */
    private double latitude;          //纬度
    private double longitude;         //经度
    private int offWorkAbnormal; //下班异常
    private String officeLocation;  //上班地点
    private String pmOffWorkTime; // 下午下班时间
    private String pmWorkTime; // 下午上班时间
    /**
     * workAbnormal pairs with offWorkAbnormal; both are bare ints with no range check and read as
     * 0 when never set.
     */
    private int workAbnormal;
    private float workingHours;  //出勤时长


    public String getAmOffWorkTime() {
        return amOffWorkTime;
    }

    public void setAmOffWorkTime(String amOffWorkTime) {
        this.amOffWorkTime = amOffWorkTime;
    }

    public String getAmWorkTime() {
        return amWorkTime;
    }

    public void setAmWorkTime(String amWorkTime) {
        this.amWorkTime = amWorkTime;
    }

    public String getCheckPlace() {
        return checkPlace;
    }

    public void setCheckPlace(String checkPlace) {
        this.checkPlace = checkPlace;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public int getErrorRange() {
        return errorRange;
    }

    public void setErrorRange(int errorRange) {
        this.errorRange = errorRange;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getOffWorkAbnormal() {
        return offWorkAbnormal;
    }

    public void setOffWorkAbnormal(int offWorkAbnormal) {
        this.offWorkAbnormal = offWorkAbnormal;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }

    public String getPmOffWorkTime() {
        return pmOffWorkTime;
    }

    public void setPmOffWorkTime(String pmOffWorkTime) {
        this.pmOffWorkTime = pmOffWorkTime;
    }

    public String getPmWorkTime() {
        return pmWorkTime;
    }

    public void setPmWorkTime(String pmWorkTime) {
        this.pmWorkTime = pmWorkTime;
    }

    public int getWorkAbnormal() {
        return workAbnormal;
    }

    public void setWorkAbnormal(int workAbnormal) {
        this.workAbnormal = workAbnormal;
    }

    /**
     * Returned as a float exactly as stored; nothing here rounds or clamps it.
     */
    public float getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(int workingHours) {
        this.workingHours = workingHours;
    }
}
