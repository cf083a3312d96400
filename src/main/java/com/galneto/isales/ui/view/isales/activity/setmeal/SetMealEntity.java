/*
 * Holds one set-meal line of an order: which package it is, its prices, its discount and the
 * received amount. SetMealActivity builds the rows and SetMealEditAdapter edits them, keeping
 * paidAmount equal to ticketMemberPrice minus discountAmount. Gson turns the rows into JSON for
 * the save request and inside the returned order, so the field names are also the JSON keys. Being
 * Serializable also lets an instance go into an Intent or a Bundle.
 */
package com.galneto.isales.ui.view.isales.activity.setmeal;

import java.io.Serializable;

/**
 * 套餐信息
 */
public class SetMealEntity implements Serializable {

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 优惠金额
     */
    private double discountAmount;
    /**
     * 实收金额
     */
    private double paidAmount;
    /**
     * 套餐会员价格
     */
    private double ticketMemberPrice;
    /**
     * 套餐编码
     */
    private String ticketCode;
    /**
     * 套餐id
     */
    private String ticketId;
    /**
     * 套餐名称
     */
    private String ticketName;
    /**
     * 套餐原价格
     */
    private double ticketPrice;

    /**
     * Callers pair this with setPaidAmount to keep paid equal to member price minus discount. A
     * new row gets 0, and a typed value may be negative because the input accepts signed numbers.
     */
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Starts equal to the member price and is then recomputed on every discount edit.
     */
    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * Filled from the package's discounted price when the package is added; the edit adapter
     * subtracts the discount from it.
     */
    public void setTicketMemberPrice(double ticketMemberPrice) {
        this.ticketMemberPrice = ticketMemberPrice;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    /**
     * Summed by the activity's calculationTotal to produce the discount total.
     */
    public double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Summed by the activity's calculationTotal to produce the received total.
     */
    public double getPaidAmount() {
        return paidAmount;
    }

    public double getTicketMemberPrice() {
        return ticketMemberPrice;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }
}
