/*
 * Holds one order's customer, mobile, model, date, number, remark and sales name, plus a double
 * dealAmount. It has getters only and implements Serializable, so it can be passed between screens
 * in an Intent.
 */
package com.galneto.isales.ui.view.finance.bean;

import java.io.Serializable;

public class OrderEntity implements Serializable {
    private String customer;
    private double dealAmount;
    private String id;
    /**
     * mobile is a String, so leading zeros, spaces or a plus sign are kept unchanged.
     */
    private String mobile;
    /**
     * modename and salesname are spelt in lower case, unlike modeName and salesName in
     * CostMaintainDetailsEntity, and their getters follow the same spelling: getModename and
     * getSalesname.
     */
    private String modename;
    private String orderDate;
    private String orderNumber;
    private String remark;
    private String salesname;

    public String getCustomer() {
        return customer;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModename() {
        return modename;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalesname() {
        return salesname;
    }
}
