/*
 * Holds one attendance summary and the individual check records behind it. The outer object keeps
 * its figures as ints, and the list holds one SignRecord per check with position, place, photo,
 * remark and time. All fields are private and go through getters and setters. SignRecord is a
 * static nested class, so unlike ResumeEntity.Resume it can be built without an outer instance.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class SignRecordEntity implements Serializable{


    /**
     * attendanceType : 1
     * earlyMin : 0
     * lateMin : 0
     * workingTime : 0
     * lstCheckAttendanceItemPojo : [{"checkType":0,"latitude":0,"longitude":0,"remark":"","serviceCheckTime":"","netType":0}]
     */

    private int attendanceType;
    /**
     * The minute counts default to 0, so an absent figure reads as zero minutes rather than
     * unknown.
     */
    private int earlyMin;
    private int lateMin;
    private int workingTime;
    /**
     * inWorkingHours and outWorkingHours are not in the sample and default to 0 when absent.
     */
    private int inWorkingHours;
    private int outWorkingHours;
    /**
     * Null until set. Nothing here substitutes an empty list for a summary with no checks.
     */
    private List<SignRecord> lstCheckAttendanceItemPojo;

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public int getEarlyMin() {
        return earlyMin;
    }

    public void setEarlyMin(int earlyMin) {
        this.earlyMin = earlyMin;
    }

    public int getLateMin() {
        return lateMin;
    }

    public void setLateMin(int lateMin) {
        this.lateMin = lateMin;
    }

    public int getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(int workingTime) {
        this.workingTime = workingTime;
    }

    public List<SignRecord> getLstCheckAttendanceItemPojo() {
        return lstCheckAttendanceItemPojo;
    }

    public void setLstCheckAttendanceItemPojo(List<SignRecord> lstCheckAttendanceItemPojo) {
        this.lstCheckAttendanceItemPojo = lstCheckAttendanceItemPojo;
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

    public static class SignRecord implements Serializable {
        /**
         * checkType : 0
         * latitude : 0
         * longitude : 0
         * remark :
         * serviceCheckTime :
         * netType : 0
         */

        private int checkType;
        /**
         * Coordinates default to 0.0, as in the sample, so an unset position and a real point at
         * 0,0 cannot be told apart.
         */
        private double latitude;

        private double longitude;

        public String getCheckPlace() {
            return checkPlace;
        }

        public void setCheckPlace(String checkPlace) {
            this.checkPlace = checkPlace;
        }

        /**
         * checkPlace and photoUrl are not in the sample and read null when absent.
         */
        private String checkPlace;
        private String photoUrl;
        private String remark;
        /**
         * The check time is kept as text, exactly as sent, and nothing here parses it.
         */
        private String serviceCheckTime;
        /**
         * A plain int with no range check, defaulting to 0 as in the sample.
         */
        private int netType;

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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getCheckType() {
            return checkType;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getServiceCheckTime() {
            return serviceCheckTime;
        }

        public void setServiceCheckTime(String serviceCheckTime) {
            this.serviceCheckTime = serviceCheckTime;
        }

        public int getNetType() {
            return netType;
        }

        public void setNetType(int netType) {
            this.netType = netType;
        }
    }
}
