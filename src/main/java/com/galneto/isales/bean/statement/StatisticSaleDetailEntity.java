/*
 * Holds the totals for a sales statistic detail view together with its
 * StatisticSaleDetailItemEntity rows. It has the same shape as SaleStatisticEntity but a different
 * row type.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;
import java.util.List;

/**
 * 销售统计详情
 */
public class StatisticSaleDetailEntity implements Serializable {

    /**
     * 成交总额(万元)
     */
    private double totalDealAmount;
    /**
     * 数量
     */
    private int totalNumber;

    /**
     * Null until set and returned by reference. The totals above are not recalculated from it.
     */
    private List<StatisticSaleDetailItemEntity> details;

    public List<StatisticSaleDetailItemEntity> getDetails() {
        return details;
    }

    public void setDetails(List<StatisticSaleDetailItemEntity> details) {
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
