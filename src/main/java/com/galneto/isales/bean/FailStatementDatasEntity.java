/*
 * Holds a summary of failed records: a total count, a total ratio, two ratios by failure type and
 * a list of per-item details. All fields are private and reached through plain getters and
 * setters.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class FailStatementDatasEntity implements Serializable {

    private double failTypeBoughtRatio;
    private double failTypeOtherRatio;
    private int totalNumber;
    private double totalRatio;
    /**
     * The list is stored and returned by reference and is null if never set, so a caller that adds
     * to the returned list changes this object's details.
     */
    private List<FailStatementEntity> details;

    public List<FailStatementEntity> getDetails() {
        return details;
    }

    public void setDetails(List<FailStatementEntity> details) {
        this.details = details;
    }

    public double getTotalRatio() {
        return totalRatio;
    }

    public void setTotalRatio(double totalRatio) {
        this.totalRatio = totalRatio;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public double getFailTypeBoughtRatio() {
        return failTypeBoughtRatio;
    }

    public void setFailTypeBoughtRatio(double failTypeBoughtRatio) {
        this.failTypeBoughtRatio = failTypeBoughtRatio;
    }

    public double getFailTypeOtherRatio() {
        return failTypeOtherRatio;
    }

    public void setFailTypeOtherRatio(double failTypeOtherRatio) {
        this.failTypeOtherRatio = failTypeOtherRatio;
    }
}
