/*
 * Holds one message row as the list screen receives it from the server JSON and as
 * IMMessageAdapter displays it. All fields are plain values with getters and setters. Gson fills
 * them by field name, and the activity then sets the key flag itself before display. Being
 * Serializable, it can be stored whole in a Bundle or Intent.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import java.io.Serializable;

public class IMMessageEntity implements Serializable {

    private String companyName; //公司名称
    //客户
    private String customerName;//客户姓名
    /**
     * Passed to CustomerUtils to pick both the image handed to the avatar loader and the sex label
     * icon.
     */
    private int customerSex;//客户性别
    private String customerIcon;//客户头像
    //意向类型
    private String level;//级别
    private String modeName;//意向车型名称
    private String salesName;//销售顾问名称
    /**
     * The full string is the grouping key when key flags are computed, while only its first ten
     * characters are shown as the header date.
     */
    private String messageTime;//时间

    /**
     * Sent in the Bundle to the customer screen opened when the row is tapped.
     */
    private String intentionCustomerId;//意向客户ID
    /**
     * This field, toGiveCarDate and filingDate each feed the bottom date line for one group of
     * levels. A non-empty value must have at least ten characters.
     */
    private String toSalesOrderDate;//意向客户订车时间
    private String toGiveCarDate;//意向客户交车时间
    /**
     * This flag is recomputed by the activity after every page load. As a result, only the first
     * entry of each distinct messageTime shows the date header.
     */
    private boolean isKey;
    private String filingDate; //建档时间

    public boolean isKey() {
        return isKey;
    }

    public void setKey(boolean key) {
        isKey = key;
    }

    public String getIntentionCustomerId() {
        return intentionCustomerId;
    }

    public void setIntentionCustomerId(String intentionCustomerId) {
        this.intentionCustomerId = intentionCustomerId;
    }

    public String getToSalesOrderDate() {
        return toSalesOrderDate;
    }

    public void setToSalesOrderDate(String toSalesOrderDate) {
        this.toSalesOrderDate = toSalesOrderDate;
    }

    public String getToGiveCarDate() {
        return toGiveCarDate;
    }

    public void setToGiveCarDate(String toGiveCarDate) {
        this.toGiveCarDate = toGiveCarDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(int customerSex) {
        this.customerSex = customerSex;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getFilingDate() {
        return filingDate;
    }

    public void setFilingDate(String filingDate) {
        this.filingDate = filingDate;
    }
}
