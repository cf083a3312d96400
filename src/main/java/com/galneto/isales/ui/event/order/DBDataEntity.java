/*
 * Groups an order vehicle with a paid amount and a discounted paid amount; unlike the insurance
 * variant it has no type field, and every value can be replaced through setters.
 */
package com.galneto.isales.ui.event.order;

import com.galneto.isales.bean.OrderVehicleEntity;

public class DBDataEntity {

    private OrderVehicleEntity entity;
    private double paidAmount;
    /**
     * No rule ties this to paidAmount, and nothing checks that it is not larger.
     */
    private double paidDiscountAmount;

    // 折后金额
    public DBDataEntity(OrderVehicleEntity entity, double paidAmount, double paidDiscountAmount) {
        this.entity = entity;
        this.paidAmount = paidAmount;
        this.paidDiscountAmount = paidDiscountAmount;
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
}
