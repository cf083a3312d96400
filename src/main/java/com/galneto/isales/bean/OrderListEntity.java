/*
 * Holds a list of order rows plus a totalSize. Each row extends AuditListEntity.DatasBean with a
 * customer phone, two amounts and an order date. The outer class implements Serializable, and
 * getDatas returns the stored list itself.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity implements Serializable {
    private List<OrderListEntity.DatasBean> datas;
    private int totalSize;

    public List<OrderListEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /** 订车审批：审批字段同审批列表，另带订单金额 */
    public static class DatasBean extends AuditListEntity.DatasBean {
        /**
         * customerTel is the only added field with a setter; dealAmount, orderAmount and orderDate
         * can only be read.
         */
        private String customerTel;
        private double dealAmount;
        private double orderAmount;
        private String orderDate;

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public double getDealAmount() {
            return dealAmount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderDate() {
            return orderDate;
        }
    }
}
