/*
 * Holds one point of a time trend: a label, an int type code and three counts, all private with
 * plain getters and setters.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class FlowTimeTrendEntity implements Serializable {

    /**
     * timeCount is a separate field and is not computed from timeCallCount and timeStoreCount, so
     * the caller must set any sum; all counts start at 0.
     */
    private int timeCallCount;
    private int timeCount;
    private String timeName;
    private int timeStoreCount;
    private int timeType;

    public int getTimeCallCount() {
        return timeCallCount;
    }

    public void setTimeCallCount(int timeCallCount) {
        this.timeCallCount = timeCallCount;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public int getTimeStoreCount() {
        return timeStoreCount;
    }

    public void setTimeStoreCount(int timeStoreCount) {
        this.timeStoreCount = timeStoreCount;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
