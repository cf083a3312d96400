/*
 * Mutable income row made of a customer, a seriesName, an int carCount and the doubles dealAmount,
 * grossProfit and grossProfitRate, each with its own getter and setter. grossProfitRate is stored
 * on its own and not computed from grossProfit and dealAmount, so setting one leaves the others
 * unchanged.
 */
package com.galneto.isales.bean.statement;

public class IncomeDetailsEntity {
    private int carCount;
    private double dealAmount;
    private double grossProfit;
    /**
     * Whether this holds a fraction or a percentage is not fixed by this class; it keeps whatever
     * value is set.
     */
    private double grossProfitRate;
    private String customer;
    private String seriesName;

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public double getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(double grossProfit) {
        this.grossProfit = grossProfit;
    }

    public double getGrossProfitRate() {
        return grossProfitRate;
    }

    public void setGrossProfitRate(double grossProfitRate) {
        this.grossProfitRate = grossProfitRate;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
