/*
 * Plain holder for three monetary figures of a purchase cost estimate. All are doubles that read
 * 0.0 until set.
 */
package com.galneto.isales.bean;

/**
 * 描述:购车费用试算表
 */
public class BuyCarPriceEntity {
    /**
     * 购车需要费用
     */
    private double needCost;
    /**
     * 保险费用
     */
    private double insuranceCost;
    /**
     * 车身价格
     */
    private double structurePrice;

    /**
     * No field is derived from the others: needCost is returned as stored, not summed from the
     * other two.
     */
    public double getNeedCost() {
        return needCost;
    }

    public void setNeedCost(double needCost) {
        this.needCost = needCost;
    }

    public double getInsuranceCost() {
        return insuranceCost;
    }

    public void setInsuranceCost(double insuranceCost) {
        this.insuranceCost = insuranceCost;
    }

    public double getStructurePrice() {
        return structurePrice;
    }

    public void setStructurePrice(double structurePrice) {
        this.structurePrice = structurePrice;
    }
}
