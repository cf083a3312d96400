/*
 * Bundles an order vehicle with a paid amount, a discounted paid amount and an integer insurance
 * type so they move as one object. All four are set in the constructor, and each has its own
 * setter, so any of them can be replaced after the object is created.
 */
package com.galneto.isales.ui.event.order;

import com.galneto.isales.bean.OrderVehicleEntity;

public class BXDataEntity {
    private OrderVehicleEntity entity;
    /**
     * Stored as double, so sums of amounts can carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double paidAmount;
    private double paidDiscountAmount;
    private int insuranceType;

    // 折后金额
    public BXDataEntity(OrderVehicleEntity entity, double paidAmount, double paidDiscountAmount, int insuranceType) {
        this.entity = entity;
        this.paidAmount = paidAmount;
        this.paidDiscountAmount = paidDiscountAmount;
        this.insuranceType = insuranceType;
    }

    public double getPaidDiscountAmount() {
        return paidDiscountAmount;
    }

    public void setPaidDiscountAmount(double paidDiscountAmount) {
        this.paidDiscountAmount = paidDiscountAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public OrderVehicleEntity getEntity() {
        return entity;
    }

    public void setEntity(OrderVehicleEntity entity) {
        this.entity = entity;
    }

    public int getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(int insuranceType) {
        this.insuranceType = insuranceType;
    }
}
