/*
 * Holds counts of pending work items as a serializable bean of private ints, each with one getter
 * and setter pair. The counts are independent: no method totals them or derives one from another.
 * Any count not supplied stays 0.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class TodoTaskEntity implements Serializable {

    /**
     * allFluxCount : 1
     * allInviteCount : 1
     * allReturnCount : 1
     * allTrackCount : 1
     * auditTaskCount : 1
     * notReadPostilCount : 1
     */
    private int allFluxCount;
    private int allInviteCount;
    private int allReturnCount;
    private int allTrackCount;
    /**
     * Not in the sample, so it reads 0 unless a value is set.
     */
    private int allInsuranceExpiredCount;//销售保险到期数量
    public int getAllInsuranceExpiredCount() {
        return allInsuranceExpiredCount;
    }

    public void setAllInsuranceExpiredCount(int allInsuranceExpiredCount) {
        this.allInsuranceExpiredCount = allInsuranceExpiredCount;
    }
    public int getSalesAuditTaskCount() {
        return salesAuditTaskCount;
    }

    public void setSalesAuditTaskCount(int salesAuditTaskCount) {
        this.salesAuditTaskCount = salesAuditTaskCount;
    }
    /**
     * salesAuditTaskCount is separate from auditTaskCount, and setting one never changes the
     * other.
     */
    private int salesAuditTaskCount;

    public int getAllFluxCount() {
        return allFluxCount;
    }

    public void setAllFluxCount(int allFluxCount) {
        this.allFluxCount = allFluxCount;
    }

    public int getAllInviteCount() {
        return allInviteCount;
    }

    public void setAllInviteCount(int allInviteCount) {
        this.allInviteCount = allInviteCount;
    }

    public int getAllReturnCount() {
        return allReturnCount;
    }

    public void setAllReturnCount(int allReturnCount) {
        this.allReturnCount = allReturnCount;
    }

    public int getAllTrackCount() {
        return allTrackCount;
    }

    public void setAllTrackCount(int allTrackCount) {
        this.allTrackCount = allTrackCount;
    }

    public int getAuditTaskCount() {
        return auditTaskCount;
    }

    public void setAuditTaskCount(int auditTaskCount) {
        this.auditTaskCount = auditTaskCount;
    }

    public int getNotReadPostilCount() {
        return notReadPostilCount;
    }

    public void setNotReadPostilCount(int notReadPostilCount) {
        this.notReadPostilCount = notReadPostilCount;
    }

    private int auditTaskCount;
    /**
     * Reads 0 both when there are none and when it was never set.
     */
    private int notReadPostilCount;

    public int getAllIntroductionManagerCount() {
        return allIntroductionManagerCount;
    }

    public void setAllIntroductionManagerCount(int allIntroductionManagerCount) {
        this.allIntroductionManagerCount = allIntroductionManagerCount;
    }

    /**
     * Like the other counts missing from the sample, this stays 0 unless set.
     */
    private int allIntroductionManagerCount;//待转办

    public int getTodayBirthdayCustomersCount() {
        return todayBirthdayCustomersCount;
    }

    public void setTodayBirthdayCustomersCount(int todayBirthdayCustomersCount) {
        this.todayBirthdayCustomersCount = todayBirthdayCustomersCount;
    }

    /**
     * Also absent from the sample. It defaults to 0, and no check against negative values is made.
     */
    private int todayBirthdayCustomersCount;//今日客户生日数量
}
