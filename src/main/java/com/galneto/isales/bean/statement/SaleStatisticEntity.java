/*
 * Carries a sales statistic result: per-date StatisticItemEntity rows plus an overall deal amount
 * and count.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;
import java.util.List;

/**
 * 销售统计实体类
 */
public class SaleStatisticEntity implements Serializable {

    /**
     * Null until set. The getter returns this same list reference, so changes made to it alter the
     * entity. The two totals below are stored separately and are not computed from these rows.
     */
    private List<StatisticItemEntity> details;
    private double totalDealAmount;
    private int totalNumber;

    public List<StatisticItemEntity> getDetails() {
        return details;
    }

    public void setDetails(List<StatisticItemEntity> details) {
        this.details = details;
    }

    public double getTotalDealAmount() {
        return totalDealAmount;
    }

    public void setTotalDealAmount(double totalDealAmount) {
        this.totalDealAmount = totalDealAmount;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
