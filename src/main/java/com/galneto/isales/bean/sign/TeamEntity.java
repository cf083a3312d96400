/*
 * Serializable summary of team attendance counts, one int per status: all, normal, late, early
 * leave, not checked and out. It stores whatever totals it is given and does not check that the
 * category counts add up to allCount or are non-negative.
 */
package com.galneto.isales.bean.sign;

import java.io.Serializable;

/**
 * 团队考勤总览实体
 * 包含全部、正常、迟到、早退、未打卡、外勤等信息
 */
public class TeamEntity implements Serializable {
    /**
     * Each count defaults to 0, so a count that was never set reads the same as an empty category.
     */
    private int allCount;  // 全部
    private int earlyCount;  //早退
    private int lateCount;   //  迟到
    private int normalCount;  // 正常
    private int notCheckCount;  // 未打卡
    private int outCount;    //外勤

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getEarlyCount() {
        return earlyCount;
    }

    public void setEarlyCount(int earlyCount) {
        this.earlyCount = earlyCount;
    }

    public int getLateCount() {
        return lateCount;
    }

    public void setLateCount(int lateCount) {
        this.lateCount = lateCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getNotCheckCount() {
        return notCheckCount;
    }

    public void setNotCheckCount(int notCheckCount) {
        this.notCheckCount = notCheckCount;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }
}
