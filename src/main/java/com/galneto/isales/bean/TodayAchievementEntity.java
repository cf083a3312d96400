/*
 * Holds today's achievement counters as a serializable bean of private ints, read and written only
 * through its accessors. Nothing derives one count from another.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class TodayAchievementEntity implements Serializable {


    /**
     * comeCount : 0
     * fileCount : 0
     * giveCarCount : 0
     * saleOrderCount : 1
     * testdriveCount : 0
     */

    private int comeCount;
    /**
     * Every count is an int defaulting to 0. A negative value is not rejected.
     */
    private int fileCount;
    private int giveCarCount;
    private int saleOrderCount;
    private int testdriveCount;
    /**
     * Not in the sample. When absent it stays 0, the same as a real zero count.
     */
    private int waitDeliveryCarCount;

    public int getWaitDeliveryCarCount() {
        return waitDeliveryCarCount;
    }

    public void setWaitDeliveryCarCount(int waitDeliveryCarCount) {
        this.waitDeliveryCarCount = waitDeliveryCarCount;
    }

    public int getComeCount() {
        return comeCount;
    }

    public void setComeCount(int comeCount) {
        this.comeCount = comeCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public int getGiveCarCount() {
        return giveCarCount;
    }

    public void setGiveCarCount(int giveCarCount) {
        this.giveCarCount = giveCarCount;
    }

    public int getSaleOrderCount() {
        return saleOrderCount;
    }

    public void setSaleOrderCount(int saleOrderCount) {
        this.saleOrderCount = saleOrderCount;
    }

    public int getTestdriveCount() {
        return testdriveCount;
    }

    public void setTestdriveCount(int testdriveCount) {
        this.testdriveCount = testdriveCount;
    }
}
