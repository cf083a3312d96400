/*
 * Holds one row of a sales statistic: a date string with that row's deal amount and deal count, as
 * collected in SaleStatisticEntity's details list.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;

public class StatisticItemEntity implements Serializable {
    private String date;
    private double dealAmount;
    private int number;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
