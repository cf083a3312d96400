/*
 * Holds one location fix and its resolved address as plain fields filled through setters;
 * coordinates arrive as doubles but are kept and returned as strings.
 */
package com.galneto.isales.utils.location;

/**
 * 定位结果
 */
public class LocationEntity {

    private int locationType;
    /**
     * Longitude and latitude hold the String.valueOf text of a double and stay null until their
     * setters run, so callers must handle null and parse if they need numbers.
     */
    private String longitude;
    private String latitude;
    private float accuracy;
    private String provider;
    private float speed;
    private float bearing;
    private int satellites;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String address;
    private String poiName;
    /**
     * errorCode is 0 when never set, so a fresh entity reads the same as one given code 0.
     */
    private int errorCode;
    private String errorInfo;
    private String locationDetail;

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        // String.valueOf keeps full double precision and switches to scientific form for small
        // values, so 0.0001 is stored as "1.0E-4".
        this.longitude = String.valueOf(longitude);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }
}
