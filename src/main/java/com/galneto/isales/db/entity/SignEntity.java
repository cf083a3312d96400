/*
 * Mutable record of one check-in: time and place as strings, a photo URL, network and check type
 * codes, coordinates, a remark, an upload flag and the owning user id. It has no logic. The
 * all-arguments constructor and the setters only store values. The empty constructor leaves every
 * field at its default: null for objects, 0 for ints, 0.0 for doubles.
 */
package com.galneto.isales.db.entity;

/**
 * 签到
 */
public class SignEntity {

    /**
     * Boxed Long, so it stays null until assigned, unlike the primitive fields, which default to 0
     * or 0.0.
     */
    private Long id;
    private String appCheckTime;
    private String checkPlace;
    private String photoUrl;
    private int netType;
    private int checkType;
    private double longitude;
    private double latitude;
    private String remark;
    /**
     * Plain int flag with no range enforced here; an instance made by the empty constructor starts
     * at 0.
     */
    private int uploadMark;//上传标志位
    private String  userId;//用于区分签到数据归属

    /**
     * Argument order must match the parameter list exactly. netType/checkType and
     * longitude/latitude are adjacent pairs of the same type, so swapping either pair still
     * compiles and silently stores the values in the wrong fields.
     */
    public SignEntity(Long id, String appCheckTime, String checkPlace,
            String photoUrl, int netType, int checkType, double longitude,
            double latitude, String remark, int uploadMark, String userId) {
        this.id = id;
        this.appCheckTime = appCheckTime;
        this.checkPlace = checkPlace;
        this.photoUrl = photoUrl;
        this.netType = netType;
        this.checkType = checkType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.remark = remark;
        this.uploadMark = uploadMark;
        this.userId = userId;
    }

    /**
     * Leaves every field unset, so callers must use the setters before the record holds meaningful
     * data.
     */
    public SignEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppCheckTime() {
        return this.appCheckTime;
    }

    public void setAppCheckTime(String appCheckTime) {
        this.appCheckTime = appCheckTime;
    }

    public String getCheckPlace() {
        return this.checkPlace;
    }

    public void setCheckPlace(String checkPlace) {
        this.checkPlace = checkPlace;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getNetType() {
        return this.netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public int getCheckType() {
        return this.checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUploadMark() {
        return this.uploadMark;
    }

    public void setUploadMark(int uploadMark) {
        this.uploadMark = uploadMark;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
