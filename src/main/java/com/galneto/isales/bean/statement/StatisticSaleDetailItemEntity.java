/*
 * Serializable read-only row giving, for one counselor id and name and one series id and name, an
 * int number and a double dealAmount, both 0 when unset.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;

public class StatisticSaleDetailItemEntity implements Serializable {
    private String counselorId;
    private String counselorName;
    private double dealAmount;
    private int number;
    private String seriesId;
    private String seriesName;

    public String getCounselorId() {
        return counselorId;
    }

    public String getCounselorName() {
        return counselorName;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public int getNumber() {
        return number;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
