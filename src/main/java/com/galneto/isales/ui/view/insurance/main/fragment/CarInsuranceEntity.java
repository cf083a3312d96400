/*
 * Holds one car-insurance order record as plain fields with getters and setters.
 * CarInsuranceAdapter reads the owner name, phone, type, insurer and status from it to fill a list
 * row. The class is Serializable, so a whole instance can be placed in a Bundle or Intent extra.
 */
package com.galneto.isales.ui.view.insurance.main.fragment;

import java.io.Serializable;

public class CarInsuranceEntity implements Serializable {
    /**
     * 记录Id
     */
    private String id;
    /**
     * 状态
     */
    private String status;
    /**
     * 车主姓名
     */
    private String carOwnerName;
    /**
     * 车主手机号码
     */
    private String tel;
    /**
     * 车辆VIN码
     */
    private String chassisNumber;
    /**
     * Has no documented meaning here. It is carried as an opaque string and reached only through
     * its getter and setter.
     */
    private String checkCode;
    /**
     * 保险公司名
     */
    private String insuranceCompany;
    /**
     * 保险公司订单号
     */
    private String insurerOrderNumber;
    /**
     * 0-新保、2-加保、3-续保
     */
    private int type;
    /**
     * 销售人员姓名
     */
    private String salesName;
    /**
     * 经销商名称
     */
    private String dealerName;
    /**
     * Kept as raw text rather than a parsed date or time, so any formatting or comparison is left
     * to the code that reads it.
     */
    private String enquiryTime;
    /**
     * 支付码
     */
    private String payCode;
    /**
     * 方案总价
     */
    private double totalPremiums;
    /**
     * Raw text like enquiryTime, serialized together with the rest of the record.
     */
    private String orderDate;


    public String getOrderDate() {
        return orderDate;
    }
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * 车主姓名
     */
    public String getCarOwnerName() {
        // The adapter shows at most four characters of this value and appends ".." when it is
        // longer.
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    /**
     * 车辆VIN码
     */
    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * 经销商名称
     */
    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getEnquiryTime() {
        return enquiryTime;
    }

    public void setEnquiryTime(String enquiryTime) {
        this.enquiryTime = enquiryTime;
    }

    /**
     * 记录Id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 保险公司名
     */
    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    /**
     * 保险公司订单号
     */
    public String getInsurerOrderNumber() {
        return insurerOrderNumber;
    }

    public void setInsurerOrderNumber(String insurerOrderNumber) {
        this.insurerOrderNumber = insurerOrderNumber;
    }

    /**
     * 支付码
     */
    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    /**
     * 销售人员姓名
     */
    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    /**
     * 状态
     */
    public String getStatus() {
        // CarInsuranceAdapter compares this against the exact strings SURRENDER and YSJ, so case
        // and spelling must match. Any other value hides the row's status line.
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 车主手机号码
     */
    public String getTel() {
        // Kept as a string, so the phone number's leading zeros and formatting survive as
        // received.
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * 方案总价
     */
    public double getTotalPremiums() {
        // Stored as a double, so the total carries binary floating-point rounding. Format it for
        // display rather than showing the raw value.
        return totalPremiums;
    }

    public void setTotalPremiums(double totalPremiums) {
        this.totalPremiums = totalPremiums;
    }

    /**
     * 0-新保、2-加保、3-续保
     */
    public int getType() {
        // Only 0, 2 and 3 get a badge in CarInsuranceAdapter. Any other value, including 1, hides
        // the coverage label.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
