/*
 * Pairs an order vehicle with a coupon amount; both are fixed at construction, since there are no
 * setters.
 */
package com.galneto.isales.ui.event.order;

import com.galneto.isales.bean.OrderVehicleEntity;

/**
 * 优惠券已使用金额
 */

public class YHJDataEntity {
    private OrderVehicleEntity entity;
    /**
     * Not checked for sign or range, so zero or negative values are kept as given.
     */
    private double couponAmount;

    // 优惠券已使用金额
    public YHJDataEntity(OrderVehicleEntity entity, double amount) {
        this.entity = entity;
        this.couponAmount = amount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public OrderVehicleEntity getEntity() {
        return entity;
    }
}
