/*
 * Holds one row of work counts for a salesperson and a vehicle series, as a Serializable bean
 * whose private fields have direct getters and setters. Each count is an independent int that
 * starts at 0. No count is derived from another, checked or summed here.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class WorkStatInf implements Serializable{

    /**
     * Any int is accepted, so negative values are not rejected and the counts are not checked for
     * consistency with one another.
     */
    private int failCount ;
    private int giveCarCount ;
    private int inviteCount ;
    private int keepCount ;
    private int orderCount ;
    /**
     * The sales and series ids and names are separate Strings that are null until set. This class
     * does not link an id to its name.
     */
    private String salesId ;
    private String salesName ;
    private String seriesId ;
    private String seriesName;
    private int testDriveCount ;
    private int trackCount ;

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getGiveCarCount() {
        return giveCarCount;
    }

    public void setGiveCarCount(int giveCarCount) {
        this.giveCarCount = giveCarCount;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getKeepCount() {
        return keepCount;
    }

    public void setKeepCount(int keepCount) {
        this.keepCount = keepCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getTestDriveCount() {
        return testDriveCount;
    }

    public void setTestDriveCount(int testDriveCount) {
        this.testDriveCount = testDriveCount;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }
}
