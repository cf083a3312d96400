/*
 * Serializable record for one staff member in a team attendance view: identity, avatar and sex,
 * the first and last check times, places and in/out flags, coordinates, attendance type and two
 * working-duration values. Fields are filled through setters and read back unchanged, and the
 * class derives nothing from them.
 */
package com.galneto.isales.bean.sign;

import java.io.Serializable;

/**
 * 团队考勤公共的实体
 */
public class TeamCommonEntity implements Serializable {
    /**
     * The identifier is a String, so comparing two records' ids must use equals rather than ==.
     */
    private String staffUserId; // 员工ID
    private String name; // 姓名
    /**
     * First and last check times are unparsed strings; nothing here requires the last time to be
     * set when only one check exists, or requires the two to differ.
     */
    private String firstCheckTime; //首次打卡时间
    private String lastCheckTime;  //最后打卡时间
    private String checkPlace;  //打卡位置
    /**
     * Coordinates default to 0.0 when absent, which cannot be told apart by value from a real
     * point at 0,0.
     */
    private double longitude;  //经度
    private double latitude;   // 纬度
    private String imageUrl;     //头像地址
    /**
     * Sex, attendance type and both in/out flags are bare ints with no enum or range check; each
     * reads as 0 when never set, so readers must treat 0 as a possible value.
     */
    private int sex;             // 性别
    private int attendanceType; //考勤类型
    private int firstCheckInOrOut; //首次打卡 上班/下班
    private int lastCheckInOrOut;  //最后打卡 上班/下班
    private String firstCheckAddress;  //首次打卡地址
    private String lastCheckAddress;   // 最后打卡地址
    /**
     * Both durations hold whole numbers only; unlike the float working-hours value in SignConfig,
     * no fraction can be stored here.
     */
    private int inWorkingHours;  // 签到坐班时长
    private int outWorkingHours; //签出坐班时长

    public String getStaffUserId() {
        return staffUserId;
    }

    public void setStaffUserId(String staffUserId) {
        this.staffUserId = staffUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstCheckTime() {
        return firstCheckTime;
    }

    public void setFirstCheckTime(String firstCheckTime) {
        this.firstCheckTime = firstCheckTime;
    }

    public String getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public String getCheckPlace() {
        return checkPlace;
    }

    public void setCheckPlace(String checkPlace) {
        this.checkPlace = checkPlace;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public int getFirstCheckInOrOut() {
        return firstCheckInOrOut;
    }

    public void setFirstCheckInOrOut(int firstCheckInOrOut) {
        this.firstCheckInOrOut = firstCheckInOrOut;
    }

    public int getLastCheckInOrOut() {
        return lastCheckInOrOut;
    }

    public void setLastCheckInOrOut(int lastCheckInOrOut) {
        this.lastCheckInOrOut = lastCheckInOrOut;
    }

    public String getFirstCheckAddress() {
        return firstCheckAddress;
    }

    public void setFirstCheckAddress(String firstCheckAddress) {
        this.firstCheckAddress = firstCheckAddress;
    }

    public String getLastCheckAddress() {
        return lastCheckAddress;
    }

    public void setLastCheckAddress(String lastCheckAddress) {
        this.lastCheckAddress = lastCheckAddress;
    }

    public int getInWorkingHours() {
        return inWorkingHours;
    }

    public void setInWorkingHours(int inWorkingHours) {
        this.inWorkingHours = inWorkingHours;
    }

    public int getOutWorkingHours() {
        return outWorkingHours;
    }

    public void setOutWorkingHours(int outWorkingHours) {
        this.outWorkingHours = outWorkingHours;
    }
}
