/*
 * Holds the vehicle part of a sales order: the ids that link it to brand, series, model, company,
 * customer and order, plus deal price, booking and delivery dates, chassis number, colour and
 * registration ID number. Every field is a plain property with no validation or derived value.
 * Dates stay as strings and the deal price as an int. It is Serializable, so an instance keeps all
 * its fields when it passes through Java serialization.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

/**
 *     销售订单里的车辆信息
 *
 */
public class OrderCarEntity implements Serializable {

    /**
     * 预定车日期
     */
    private String bookingCarDate;
    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 车架号
     */
    private String chassisNumber;
    /**
     * 销售订单表订单号
     */
    private String orderNumber;

    /**
     * Plain string id; nothing in this class checks or uses it.
     */
    private String compId;

    /**
     * Kept apart from intentionCustomerId. Both are independent strings and nothing here keeps
     * them in step.
     */
    private String customerId;
    /**
     * 成交价格
     */
    private int dealAmount;
    /**
     * 交车日期
     */
    private String deliveryCarDate;
    /**
     * 上牌身份证号码 String
     */
    private String idCard;
    /**
     * 顾客编码 String
     */
    private String intentionCustomerId;
    /**
     * 车型ID
     */
    private String modelId;
    /**
     * 车型名称
     */
    private String modelName;
    /**
     * 销售订单表主键 String
     */
    private String salesOrderId;
    /**
     * 车系id
     */
    private String seriesId;

    /**
     * An int that defaults to 0 until setPaperWork is called; no meaning or range is enforced
     * here.
     */
    private int paperWork;

    /**
     * Free-text colour; unlike the other descriptive fields it carries no id alongside it.
     */
    private String color;

    public String getBookingCarDate() {
        return bookingCarDate;
    }

    public void setBookingCarDate(String bookingCarDate) {
        this.bookingCarDate = bookingCarDate;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getDealAmount() {
        return dealAmount;
    }

    /**
     * The price is an int, so only whole amounts fit, and negative values are accepted unchanged.
     */
    public void setDealAmount(int dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDeliveryCarDate() {
        return deliveryCarDate;
    }

    /**
     * Stored as given; nothing checks that delivery falls after the booking date.
     */
    public void setDeliveryCarDate(String deliveryCarDate) {
        this.deliveryCarDate = deliveryCarDate;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * Stored as passed in, with no format or length check on the ID number.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIntentionCustomerId() {
        return intentionCustomerId;
    }

    public void setIntentionCustomerId(String intentionCustomerId) {
        this.intentionCustomerId = intentionCustomerId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public int getPaperWork() {
        return paperWork;
    }

    /**
     * Takes any int; the bean neither validates nor interprets the value.
     */
    public void setPaperWork(int paperWork) {
        this.paperWork = paperWork;
    }
}
