/*
 * Carries one loan option as a serializable bean. It holds a list of monthly payment records, a
 * name, a month count, a down payment with its type label, a counter fee, another fee, and two int
 * flags that start at 1. The accessors only copy values in and out, so any total built from these
 * fields is computed by callers.
 */
package com.galneto.isales.bean.calculation;

import com.galneto.isales.bean.MonthlyPaymentEntity;

import java.io.Serializable;
import java.util.List;

public class LoanCalculation implements Serializable {

    /**
     * This is null until set, and serializing an instance succeeds only if the stored list and its
     * elements are themselves serializable.
     */
    private List<MonthlyPaymentEntity> monthlyPaymentEntities; //月还款金额
    private String loanName;//贷款名称
    private int monthProvider; //贷款月份
    private double shoufu;
    private String shoufuType;//首付费用类型
    private double counterFee;
    private double other;
    /**
     * Both flags start at 1, and nothing in this class ties them to counterFee or other.
     */
    private int factorageChoose = 1;
    private int othersChoose = 1;

    public int getFactorageChoose() {
        return factorageChoose;
    }

    public void setFactorageChoose(int factorageChoose) {
        this.factorageChoose = factorageChoose;
    }

    public int getOthersChoose() {
        return othersChoose;
    }

    public void setOthersChoose(int othersChoose) {
        this.othersChoose = othersChoose;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<MonthlyPaymentEntity> getMonthlyPaymentEntities() {
        return monthlyPaymentEntities;
    }

    public void setMonthlyPaymentEntities(List<MonthlyPaymentEntity> monthlyPaymentEntities) {
        this.monthlyPaymentEntities = monthlyPaymentEntities;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public String getShoufuType() {
        return shoufuType;
    }

    public void setShoufuType(String shoufuType) {
        this.shoufuType = shoufuType;
    }

    public int getMonthProvider() {
        return monthProvider;
    }

    public void setMonthProvider(int monthProvider) {
        this.monthProvider = monthProvider;
    }

    public double getShoufu() {
        return shoufu;
    }

    public void setShoufu(double shoufu) {
        this.shoufu = shoufu;
    }

    public double getCounterFee() {
        return counterFee;
    }

    public void setCounterFee(double counterFee) {
        this.counterFee = counterFee;
    }

    public double getOther() {
        return other;
    }

    public void setOther(double other) {
        this.other = other;
    }
}
