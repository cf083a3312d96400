/*
 * Holds one order's cost record: text fields for customer, order and sales details plus a set of
 * double amounts. Most amount fields have both getter and setter. costStatus, the text fields,
 * dealAmount and orderTotalAmount are read-only, and grossProfit is write-only. The class computes
 * nothing, so any total or profit must be worked out by the code that sets these fields.
 */
package com.galneto.isales.ui.view.finance.bean;

public class CostMaintainDetailsEntity {
    /**
     * Every amount is a double, so sums of them carry binary rounding; for example, 0.1 + 0.2
     * yields 0.30000000000000004. Round before displaying or comparing amounts.
     */
    private double commercialInsureAmount;
    /**
     * costStatus is an int code with a getter only. Its possible values are not defined in this
     * class.
     */
    private int costStatus;
    private String customerName;
    private String customerTel;
    /**
     * dealAmount has no setter, and neither does orderTotalAmount. Changing the other amounts
     * through their setters leaves both untouched.
     */
    private double dealAmount;
    private double energySubsidiesAmount;
    private double insuranceRebateAmount;
    private double insureDeductAmount;
    private double licensePlateFee;
    /**
     * modeName, like the other String fields, stays null until something fills it. The double
     * fields default to 0.0 instead.
     */
    private String modeName;
    private double mortagaCostAmount;
    private double mortagaDeductAmount;
    /**
     * orderDate is kept as a plain String and never parsed here, so no date format is checked.
     */
    private String orderDate;
    private String orderNumber;
    /**
     * orderTotalAmount is read-only, like dealAmount. It is never recomputed from the cost and
     * deduct fields.
     */
    private double orderTotalAmount;
    private double otherCostAmount;
    private double otherDeductAmount;
    private double otherIncomeAmount;
    private double productCostAmount;
    private double productDeductAmount;
    private double proxyDeductAmount;
    private double pulsoryInsureAmount;
    private double purchaseTaxAmount;
    /**
     * remark and salesName are exposed through getters only.
     */
    private String remark;
    private String salesName;
    private double travelTaxAmount;
    private double vehicleCostAmount;
    private double vehicleDeductAmount;
    private double grossProfit;

    public double getCommercialInsureAmount() {
        return commercialInsureAmount;
    }

    /**
     * Each setter stores the value exactly as given. There is no range or sign check, so negative
     * values or NaN are kept.
     */
    public void setCommercialInsureAmount(double commercialInsureAmount) {
        this.commercialInsureAmount = commercialInsureAmount;
    }

    public int getCostStatus() {
        return costStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public double getEnergySubsidiesAmount() {
        return energySubsidiesAmount;
    }

    public void setEnergySubsidiesAmount(double energySubsidiesAmount) {
        this.energySubsidiesAmount = energySubsidiesAmount;
    }

    public double getInsuranceRebateAmount() {
        return insuranceRebateAmount;
    }

    public void setInsuranceRebateAmount(double insuranceRebateAmount) {
        this.insuranceRebateAmount = insuranceRebateAmount;
    }

    public double getInsureDeductAmount() {
        return insureDeductAmount;
    }

    public void setInsureDeductAmount(double insureDeductAmount) {
        this.insureDeductAmount = insureDeductAmount;
    }

    public double getLicensePlateFee() {
        return licensePlateFee;
    }

    public void setLicensePlateFee(double licensePlateFee) {
        this.licensePlateFee = licensePlateFee;
    }

    public String getModeName() {
        return modeName;
    }

    public double getMortagaCostAmount() {
        return mortagaCostAmount;
    }

    /**
     * The mortaga cost and deduct fields are two separate values with their own setters. Neither
     * is derived from the other.
     */
    public void setMortagaCostAmount(double mortagaCostAmount) {
        this.mortagaCostAmount = mortagaCostAmount;
    }

    public double getMortagaDeductAmount() {
        return mortagaDeductAmount;
    }

    public void setMortagaDeductAmount(double mortagaDeductAmount) {
        this.mortagaDeductAmount = mortagaDeductAmount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public double getOtherCostAmount() {
        return otherCostAmount;
    }

    public void setOtherCostAmount(double otherCostAmount) {
        this.otherCostAmount = otherCostAmount;
    }

    public double getOtherDeductAmount() {
        return otherDeductAmount;
    }

    public void setOtherDeductAmount(double otherDeductAmount) {
        this.otherDeductAmount = otherDeductAmount;
    }

    public double getOtherIncomeAmount() {
        return otherIncomeAmount;
    }

    public void setOtherIncomeAmount(double otherIncomeAmount) {
        this.otherIncomeAmount = otherIncomeAmount;
    }

    public double getProductCostAmount() {
        return productCostAmount;
    }

    public void setProductCostAmount(double productCostAmount) {
        this.productCostAmount = productCostAmount;
    }

    public double getProductDeductAmount() {
        return productDeductAmount;
    }

    public void setProductDeductAmount(double productDeductAmount) {
        this.productDeductAmount = productDeductAmount;
    }

    public double getProxyDeductAmount() {
        return proxyDeductAmount;
    }

    public void setProxyDeductAmount(double proxyDeductAmount) {
        this.proxyDeductAmount = proxyDeductAmount;
    }

    public double getPulsoryInsureAmount() {
        return pulsoryInsureAmount;
    }

    /**
     * pulsoryInsureAmount and commercialInsureAmount are independent fields, each with its own
     * getter and setter.
     */
    public void setPulsoryInsureAmount(double pulsoryInsureAmount) {
        this.pulsoryInsureAmount = pulsoryInsureAmount;
    }

    public double getPurchaseTaxAmount() {
        return purchaseTaxAmount;
    }

    public void setPurchaseTaxAmount(double purchaseTaxAmount) {
        this.purchaseTaxAmount = purchaseTaxAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalesName() {
        return salesName;
    }

    public double getTravelTaxAmount() {
        return travelTaxAmount;
    }

    public void setTravelTaxAmount(double travelTaxAmount) {
        this.travelTaxAmount = travelTaxAmount;
    }

    public double getVehicleCostAmount() {
        return vehicleCostAmount;
    }

    public void setVehicleCostAmount(double vehicleCostAmount) {
        this.vehicleCostAmount = vehicleCostAmount;
    }

    public double getVehicleDeductAmount() {
        return vehicleDeductAmount;
    }

    public void setVehicleDeductAmount(double vehicleDeductAmount) {
        this.vehicleDeductAmount = vehicleDeductAmount;
    }

    /**
     * grossProfit has a setter but no getter in this class, so a value stored here cannot be read
     * back through this type.
     */
    public void setGrossProfit(double grossProfit) {
        this.grossProfit = grossProfit;
    }
}
