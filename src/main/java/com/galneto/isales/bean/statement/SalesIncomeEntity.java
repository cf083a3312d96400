/*
 * Serializable read-only sales result per salesperson and series: the ids and names of both,
 * carCount, and the doubles dealAmount, grossProfit and grossProfitRate. It has the figures of
 * IncomeDetailsEntity, keyed by sales and series ids instead of a customer and without setters.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;

public class SalesIncomeEntity implements Serializable {
    private int carCount;
    private double dealAmount;
    private double grossProfit;
    private double grossProfitRate;
    private String salesId;
    private String salesName;
    private String seriesId;
    private String seriesName;

    public int getCarCount() {
        return carCount;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public double getGrossProfit() {
        return grossProfit;
    }

    public double getGrossProfitRate() {
        return grossProfitRate;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getSalesName() {
        return salesName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
