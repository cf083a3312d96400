/*
 * Holds the required purchase costs for one car as a serializable bean. It keeps the car's name
 * and price, purchase tax, licence fee, compulsory insurance with its type code, other required
 * costs, a display order, and five int flags that start at 1. The accessors only copy values in
 * and out, so totals and any use of the flags are left to callers.
 */
package com.galneto.isales.bean.calculation;

import java.io.Serializable;

public class NeedCoastCalculation implements Serializable {

    /**
     * carName is null until set, while the amounts below default to 0.0 and accept any double.
     */
    private String carName;//车辆名称
    private double carAmount;//车辆金额
    private double purchaseTax;//购置税
    private double licenceFee;//车牌照费用
    private double ctalInsu;//交强险
    private double essentialOthers; //其他费用
    /**
     * Both int codes default to 0 and are stored without range checks.
     */
    private int ctalInsuType;//交强险类型
    private int carDisplayOrder;//车辆显示排序
    /**
     * All five flags start at 1 until a setter overwrites them, and this class interprets no flag
     * value.
     */
    private int purchaseTaxIsChoose = 1;
    private int licenceFeeIsChoose = 1;
    /**
     * travelTaxIsChoose is the only flag here with no amount field of its own in this class.
     */
    private int travelTaxIsChoose = 1;
    private int ctalInsuIsChoose = 1;
    private int essentialOthersIsChoose = 1;


    public int getPurchaseTaxIsChoose() {
        return purchaseTaxIsChoose;
    }

    public void setPurchaseTaxIsChoose(int purchaseTaxIsChoose) {
        this.purchaseTaxIsChoose = purchaseTaxIsChoose;
    }

    public int getLicenceFeeIsChoose() {
        return licenceFeeIsChoose;
    }

    public void setLicenceFeeIsChoose(int licenceFeeIsChoose) {
        this.licenceFeeIsChoose = licenceFeeIsChoose;
    }

    public int getTravelTaxIsChoose() {
        return travelTaxIsChoose;
    }

    public void setTravelTaxIsChoose(int travelTaxIsChoose) {
        this.travelTaxIsChoose = travelTaxIsChoose;
    }

    public int getCtalInsuIsChoose() {
        return ctalInsuIsChoose;
    }

    public void setCtalInsuIsChoose(int ctalInsuIsChoose) {
        this.ctalInsuIsChoose = ctalInsuIsChoose;
    }

    public int getEssentialOthersIsChoose() {
        return essentialOthersIsChoose;
    }

    public void setEssentialOthersIsChoose(int essentialOthersIsChoose) {
        this.essentialOthersIsChoose = essentialOthersIsChoose;
    }

    public double getPurchaseTax() {
        return purchaseTax;
    }

    public void setPurchaseTax(double purchaseTax) {
        this.purchaseTax = purchaseTax;
    }

    public double getLicenceFee() {
        return licenceFee;
    }

    public void setLicenceFee(double licenceFee) {
        this.licenceFee = licenceFee;
    }

    /**
     * The display order is only stored here, and no comparison in this class uses it.
     */
    public int getCarDisplayOrder() {
        return carDisplayOrder;
    }

    public void setCarDisplayOrder(int carDisplayOrder) {
        this.carDisplayOrder = carDisplayOrder;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public double getCarAmount() {
        return carAmount;
    }

    public void setCarAmount(double carAmount) {
        this.carAmount = carAmount;
    }
    

    public int getCtalInsuType() {
        return ctalInsuType;
    }

    public void setCtalInsuType(int ctalInsuType) {
        this.ctalInsuType = ctalInsuType;
    }

    public double getCtalInsu() {
        return ctalInsu;
    }

    public void setCtalInsu(double ctalInsu) {
        this.ctalInsu = ctalInsu;
    }

    public double getEssentialOthers() {
        return essentialOthers;
    }

    public void setEssentialOthers(double essentialOthers) {
        this.essentialOthers = essentialOthers;
    }
}
