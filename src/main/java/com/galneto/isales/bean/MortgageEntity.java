/*
 * Carries the mortgage terms of one order, such as bank, amount, years, down-payment ratio and
 * interest, plus a list position and a selection flag. Some fields start at sentinel values
 * instead of zero: isMortgage and downPaymentRatio at -1, so callers can tell a value that was
 * never set from a real one. The getter for the method description turns null into an empty
 * string. No setter validates its input.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class MortgageEntity implements Serializable {
    /**
     * 主键
     */
    private String id;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 是否按揭，未设置时为-1
     */
    private int isMortgage = -1;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 返佣费
     */
    private double brokerage = 0.0;
    /**
     * 签约日期
     */
    private String contractDate;
    /**
     * 首付比例
     */
    private double downPaymentRatio = -1;
    /**
     * 首付比例描述
     */
    private String downPaymentRatioDesc;
    /**
     * 利息总和
     */
    private double interestAmount;
    /**
     * 按揭方式id
     */
    private String mortgageMethod;
    /**
     * May hold null; read it through getMortgageMethodDesc, which never returns null.
     */
    private String mortgageMethodDesc;
    /**
     * 按揭金额
     */
    private double mortgageAmount;
    /**
     * 按揭号
     */
    private String mortgageNumber;
    /**
     * 贷款年限
     */
    private int mortgageYears;

    /**
     * Starts at 0 and changes only through setPosition; nothing in this class reads or checks it.
     */
    private int position = 0;

    /**
     * Starts true, so a newly built entity counts as selected until setSelected(false) is called.
     */
    private boolean isSelected = true;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Uses the boolean bean pattern, an is-getter paired with setSelected, so the property reads
     * as "selected".
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getMortgageYears() {
        return mortgageYears;
    }

    public void setMortgageYears(int mortgageYears) {
        this.mortgageYears = mortgageYears;
    }

    public int getIsMortgage() {
        return isMortgage;
    }

    /**
     * Accepts any int; passing -1 puts the field back to its initial sentinel value.
     */
    public void setIsMortgage(int isMortgage) {
        this.isMortgage = isMortgage;
    }

    public double getMortgageAmount() {
        return mortgageAmount;
    }

    public void setMortgageAmount(double mortgageAmount) {
        this.mortgageAmount = mortgageAmount;
    }

    public String getMortgageNumber() {
        return mortgageNumber;
    }

    public void setMortgageNumber(String mortgageNumber) {
        this.mortgageNumber = mortgageNumber;
    }

    public String getContractDate() {
        return contractDate;
    }

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    public double getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(double brokerage) {
        this.brokerage = brokerage;
    }

    public double getDownPaymentRatio() {
        return downPaymentRatio;
    }

    /**
     * No range check: a value outside 0 to 1, or -1 for the initial sentinel, is stored as given.
     */
    public void setDownPaymentRatio(double downPaymentRatio) {
        this.downPaymentRatio = downPaymentRatio;
    }

    public String getDownPaymentRatioDesc() {
        return downPaymentRatioDesc;
    }

    public void setDownPaymentRatioDesc(String downPaymentRatioDesc) {
        this.downPaymentRatioDesc = downPaymentRatioDesc;
    }

    public String getMortgageMethod() {
        return mortgageMethod;
    }

    public void setMortgageMethod(String mortgageMethod) {
        this.mortgageMethod = mortgageMethod;
    }

    public double getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(double interestAmount) {
        this.interestAmount = interestAmount;
    }

    public String getMortgageMethodDesc() {
        // Null maps to "", so a description that was never set reads as empty text and not as
        // null; a set value, even blank, is returned unchanged.
        if (mortgageMethodDesc == null) {
            return "";
        }
        return mortgageMethodDesc;
    }

    public void setMortgageMethodDesc(String mortgageMethodDesc) {
        this.mortgageMethodDesc = mortgageMethodDesc;
    }
}
