/*
 * Holds one customer row from the birthday response, plus a local selection flag that the list
 * screen toggles.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import java.io.Serializable;

/**
 * 客户生日实体
 */

public class BirthdayCareEntity implements Serializable {
    /**
     * Passed on as intentionCustomerId when a row is opened.
     */
    private String intentionCustomerId;//意向客户ID
    /**
     * Dates arrive as strings; the adapter shows only their first ten characters.
     */
    private String toSalesOrderDate;//订车时间
    private String toGiveCarDate;//交车时间
    private String companyName;//公司
    private String customerName;//客户姓名
    /**
     * Numeric code passed to CustomerUtils to choose the avatar placeholder and the sex icon.
     */
    private int customerSex;//客户性别
    private String customerIcon;//客户头像
    /**
     * Compared with LevelO and LevelD to choose the date shown and the screen a row opens. The
     * activity and adapter call equals on it, so it must be non-null.
     */
    private String level;//客户阶段
    private String modeName;//车型名称
    private String salesName;//销售顾问
    private String filingDate;//建档时间
    /**
     * Sent to the SMS screen together with the customer's name, in the same order.
     */
    private String customerTel;//客户电话

    /**
     * Local UI state: it starts false, the adapter toggles it, and it is cleared when selection
     * mode closes.
     */
    private boolean isSelected = false;//是否选中

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getFilingDate() {
        return filingDate;
    }

    public void setFilingDate(String filingDate) {
        this.filingDate = filingDate;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }
}
