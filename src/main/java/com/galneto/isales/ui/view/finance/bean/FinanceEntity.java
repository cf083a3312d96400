/*
 * Holds one snapshot of finance summary figures: counts of pending work items and the money
 * received this month, yesterday and today. It is a plain value object with no logic of its own,
 * filled through its setters and read back through its getters. It implements Serializable so a
 * filled instance can be passed around as one object. Every field starts at zero until a setter
 * runs, so an unset count or amount reads as 0, not as missing.
 */
package com.galneto.isales.ui.view.finance.bean;

import java.io.Serializable;

/**
 * 综合金融信息
 */

public class FinanceEntity implements Serializable {
    /**
     * Counts are int and the three receipt amounts are double, so amounts keep fractions such as
     * 1234.56 while counts stay whole.
     */
    private int insuranceBusinessStatistics;                //车险数量
    /**
     * pendingCount is stored on its own and nothing here adds up the other pending counts into it,
     * so if it should equal their sum, the caller sets it that way.
     */
    private int pendingCount;                              //代办操作 - 代办总数
    private int toBePaidCount;                             //代办操作 - 待缴费打印数量
    private double currentMonthReceipt;                              //当月回款金额
    private double yesterdayReceipt;                              //昨日回款金额
    private double todayReceipt;                              //今日回款金额
    private int pendingReceiptCount;                       //代办操作 -待回款操作数量
    private int pendingCostMaintainCount;                  //代办操作 -待费用抵扣维护数量

    public int getInsuranceBusinessStatistics() {
        return insuranceBusinessStatistics;
    }

    public void setInsuranceBusinessStatistics(int insuranceBusinessStatistics) {
        this.insuranceBusinessStatistics = insuranceBusinessStatistics;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getToBePaidCount() {
        return toBePaidCount;
    }

    public void setToBePaidCount(int toBePaidCount) {
        this.toBePaidCount = toBePaidCount;
    }

    public double getCurrentMonthReceipt() {
        return currentMonthReceipt;
    }

    public void setCurrentMonthReceipt(double currentMonthReceipt) {
        this.currentMonthReceipt = currentMonthReceipt;
    }

    public double getYesterdayReceipt() {
        return yesterdayReceipt;
    }

    public void setYesterdayReceipt(double yesterdayReceipt) {
        this.yesterdayReceipt = yesterdayReceipt;
    }

    public double getTodayReceipt() {
        return todayReceipt;
    }

    public void setTodayReceipt(double todayReceipt) {
        this.todayReceipt = todayReceipt;
    }

    public int getPendingReceiptCount() {
        return pendingReceiptCount;
    }

    public void setPendingReceiptCount(int pendingReceiptCount) {
        this.pendingReceiptCount = pendingReceiptCount;
    }

    public int getPendingCostMaintainCount() {
        return pendingCostMaintainCount;
    }

    public void setPendingCostMaintainCount(int pendingCostMaintainCount) {
        this.pendingCostMaintainCount = pendingCostMaintainCount;
    }
}
