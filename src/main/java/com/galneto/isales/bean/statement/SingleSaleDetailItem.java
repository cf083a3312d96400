/*
 * Describes one sales order for a detail view: customer, model, payment method and order status,
 * the deal, earnest and outstanding amounts, and a list of mortgage records held in the inner
 * Mortgages class. Every field is a stored value set through a setter. No field is checked or
 * derived from another; for example, notReceivedAcount is not computed from dealAmount and
 * earnestAmount.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;
import java.util.List;

/**
 * 单个销售详情
 */
public class SingleSaleDetailItem implements Serializable {

    /**
     * 意向客户id
     */
    private String intentionCustomerId;
    /**
     * 客户级别（1-5）
     */
    private String customerLevel;
    /**
     * 成交金额（万元）
     */
    private double dealAmount;
    /**
     * 客户姓名
     */
    private String customer;
    /**
     * 车型
     */
    private String model;
    /**
     * 付款方式：全款，按揭
     */
    private String paymentMethod;
    /**
     * 当前销售订单状态
     */
    private String salesOrderStatus;
    /**
     * 销售人员
     */
    private String salesName;
    /**
     * 车身颜色
     */
    private String carColor;
    /**
     * 定金金额
     */
    private double earnestAmount;

    /**
     * 未收金额
     */
    private double notReceivedAcount;

    /**
     * 按揭信息
     */
    private List<Mortgages> orderMortgages;


    /**
     * 按揭数据
     */
    public class Mortgages implements Serializable {
        /**
         * 银行
         */
        private String bankName;
        /**
         * 按揭金额
         */
        private double mortgageAmount;
        /**
         * 按揭是否放款
         */
        private String isLending;

        /**
         * These accessors belong to the inner Mortgages class. It is non-static, so each instance
         * holds a reference to an enclosing SingleSaleDetailItem and outside code creates it as
         * item.new Mortgages(). Its fields start null or 0.0 until set.
         */
        public String getBankName(){
            return bankName;
        }
        public void setBankName(String bankName){
            this.bankName = bankName;
        }
        public double getMortgageAmount(){
            return mortgageAmount;
        }

        public void setMortgageAmount(double mortgageAmount) {
            this.mortgageAmount = mortgageAmount;
        }

        /**
         * isLending is a String, not a boolean, so callers must compare it against whatever text
         * the data carries; null means it was never set.
         */
        public String getIsLending() {
            return isLending;
        }

        public void setIsLending(String isLending) {
            this.isLending = isLending;
        }
    }






    public String getIntentionCustomerId() {
        return intentionCustomerId;
    }

    public void setIntentionCustomerId(String intentionCustomerId) {
        this.intentionCustomerId = intentionCustomerId;
    }

    /**
     * Although the level is documented as 1 to 5, it is kept as a String and neither accessor
     * checks the range.
     */
    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    /**
     * Returns 0.0 when never set, which cannot be told apart from a real zero deal amount.
     */
    public double getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSalesOrderStatus() {
        return salesOrderStatus;
    }

    public void setSalesOrderStatus(String salesOrderStatus) {
        this.salesOrderStatus = salesOrderStatus;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public double getEarnestAmount() {
        return earnestAmount;
    }

    public void setEarnestAmount(double earnestAmount) {
        this.earnestAmount = earnestAmount;
    }

    public double getNotReceivedAcount() {
        return notReceivedAcount;
    }

    public void setNotReceivedAcount(double notReceivedAcount) {
        this.notReceivedAcount = notReceivedAcount;
    }

    /**
     * May return null if never set. The returned list is the stored reference, so adding or
     * removing entries changes this item.
     */
    public List<Mortgages> getOrderMortgages() {
        return orderMortgages;
    }

    public void setOrderMortgages(List<Mortgages> orderMortgages) {
        this.orderMortgages = orderMortgages;
    }
}
