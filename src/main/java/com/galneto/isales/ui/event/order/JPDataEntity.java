/*
 * Carries an order vehicle together with its paid amount and discounted paid amount; each value is
 * stored exactly as passed and can be swapped later through its setter.
 */
package com.galneto.isales.ui.event.order;

import com.galneto.isales.bean.OrderVehicleEntity;

public class JPDataEntity {
    private OrderVehicleEntity entity;
    /**
     * Held as double; for example 1.1 * 3 gives 3.3000000000000003, so exact comparisons of
     * amounts can fail.
     */
    private double paidAmount;
    private double paidDiscountAmount;

    // 折后金额
    public JPDataEntity(OrderVehicleEntity entity, double paidAmount, double paidDiscountAmount) {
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
