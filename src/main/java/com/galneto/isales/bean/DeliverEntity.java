/*
 * Carries the data of one vehicle delivery as a mutable serializable bean: customer and order
 * references, vehicle identifiers, identity and licence numbers, dates and the agreed price. Most
 * fields are public and also have plain getters and setters that store or return values unchanged,
 * while paperWork is private and reachable only through its accessors. Nothing validates formats,
 * links the ids to each other or fills defaults, so an unset String reads as null and an unset
 * number as 0.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class DeliverEntity implements Serializable {
    /**
     * Like deliveryCarDate, this is kept as raw text, and no ordering between the booking and
     * delivery dates is checked.
     */
    public String bookingCarDate;
    public String brandId;                                // 品牌id
    public String chassisNumber;                 // 车架号
    public String color;                                     // 颜色
    public String compId;                              // 公司id
    public String customerId;                          // 客户id
    /**
     * Stored as a whole-number long, unlike the double amounts in CustomerEntity, so a fractional
     * price cannot be held here. Callers converting from a double must choose how to round before
     * calling the setter.
     */
    public long dealAmount;                          // 成交价格
    public String deliveryCarDate;                // 交车时间
    public String idCard;                                // 身份证号
    public String intentionCustomerId;  // 意向客户id
    public String licenseNumber;             // 牌照号码
    public String modelId;                              // 车型Id
    public String modelName;                                   // 车型
    public String orderNumber;                      // 订车单号
    public String salesOrderId;                     // 销售单id
    public String seriesId;                                 // 车系id
    /**
     * Private, unlike the fields above, so code outside the class can reach it only through
     * getPaperWork and setPaperWork. An unset value reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int paperWork;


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

    public long getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(long dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDeliveryCarDate() {
        return deliveryCarDate;
    }

    public void setDeliveryCarDate(String deliveryCarDate) {
        this.deliveryCarDate = deliveryCarDate;
    }

    public String getIdCard() {
        return idCard;
    }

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

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public int getPaperWork() {
        return paperWork;
    }

    public void setPaperWork(int paperWork) {
        this.paperWork = paperWork;
    }

}
