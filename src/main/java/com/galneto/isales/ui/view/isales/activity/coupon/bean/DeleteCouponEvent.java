/*
 * Carries no data; posting it only signals that a coupon was removed.
 */
package com.galneto.isales.ui.view.isales.activity.coupon.bean;

/**
 * 删除卡劵事件
 */
public class DeleteCouponEvent {

    public DeleteCouponEvent() {

    }
}
