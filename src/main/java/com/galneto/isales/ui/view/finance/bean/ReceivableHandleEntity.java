/*
 * Holds one page of receivables in financeCollectionDetail, plus a separate totalSize count. Each
 * HandleBean in that list carries its own list of FinanceBillsRecordPojosBean bill records and a
 * list of FinanceDetailBean entries. Every class in this tree implements Serializable, so the
 * whole object graph can be put into an Intent or Bundle. All members are exposed through getters
 * only.
 */
package com.galneto.isales.ui.view.finance.bean;

import java.io.Serializable;
import java.util.List;

public class ReceivableHandleEntity implements Serializable {
    /**
     * The list field is named financeCollectionDetail, and getFinanceCollectionDetail returns the
     * list itself, or null when it was never set.
     */
    private List<ReceivableHandleEntity.HandleBean> financeCollectionDetail;
    private int totalSize;

    public List<ReceivableHandleEntity.HandleBean> getFinanceCollectionDetail() {
        return financeCollectionDetail;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Holds one bill record attached to a HandleBean: amount, date, numbers, type, unit, car
     * number, operator and remark.
     */
    public static class FinanceBillsRecordPojosBean implements Serializable {
        /**
         * billsAmount is a double. Like every amount in this tree, it is not summed or checked
         * against any other field here.
         */
        private double billsAmount;
        private String billsDate;
        private String billsNumber;
        /**
         * billsNumber and billsNumbers are distinct String fields with their own getters. Nothing
         * in this class relates one to the other.
         */
        private String billsNumbers;
        /**
         * billsType keeps a code and billsTypeName keeps its label as two separate Strings, so the
         * class does not keep them consistent.
         */
        private String billsType;
        private String billsTypeName;
        private String billsUnit;
        private String carNumber;
        private String id;
        private String operator;
        private String remark;

        public double getBillsAmount() {
            return billsAmount;
        }

        public String getBillsDate() {
            return billsDate;
        }

        public String getBillsNumber() {
            return billsNumber;
        }

        public String getBillsNumbers() {
            return billsNumbers;
        }

        public String getBillsType() {
            return billsType;
        }

        public String getBillsTypeName() {
            return billsTypeName;
        }

        public String getBillsUnit() {
            return billsUnit;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getId() {
            return id;
        }

        public String getOperator() {
            return operator;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * Holds one receivable, linking an order's amounts, payer and sales person to its bill records
     * and its collection entries.
     */
    public static class HandleBean implements Serializable {
        private String acountsNumber;
        /**
         * earnest, receivedAcount, notReceivedAcount and totalAmount are independent doubles. For
         * example, a totalAmount of 1000 with receivedAcount 400 does not set notReceivedAcount to
         * 600 here.
         */
        private double earnest;
        /**
         * Either nested list can be null when absent, so code that iterates over them must check
         * for null first.
         */
        private List<ReceivableHandleEntity.FinanceBillsRecordPojosBean> financeBillsRecordPojos;
        /**
         * FinanceDetailBean entries are stored inside this Serializable object, so
         * FinanceDetailBean must stay Serializable as well.
         */
        private List<FinanceDetailBean> financeDetailPojos;
        private String id;
        private String modename;
        private double notReceivedAcount;
        private String orderDate;
        private String payer;
        private String payerPhone;
        private String paymentMethodName;
        private double receivedAcount;
        private String remark;
        private String saleserName;
        /**
         * sourceId and sourceNumber are kept as separate Strings, each with its own getter.
         */
        private String sourceId;
        private String sourceNumber;
        /**
         * status is a String here, while the cost classes use an int costStatus.
         */
        private String status;
        private double totalAmount;

        public String getAcountsNumber() {
            return acountsNumber;
        }

        public double getEarnest() {
            return earnest;
        }

        public List<ReceivableHandleEntity.FinanceBillsRecordPojosBean> getFinanceBillsRecordPojos() {
            return financeBillsRecordPojos;
        }

        public List<FinanceDetailBean> getFinanceDetailPojos() {
            return financeDetailPojos;
        }

        public String getId() {
            return id;
        }

        public String getModename() {
            return modename;
        }

        public double getNotReceivedAcount() {
            return notReceivedAcount;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getPayer() {
            return payer;
        }

        public String getPayerPhone() {
            return payerPhone;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public double getReceivedAcount() {
            return receivedAcount;
        }

        public String getRemark() {
            return remark;
        }

        public String getSaleserName() {
            return saleserName;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSourceNumber() {
            return sourceNumber;
        }

        public String getStatus() {
            return status;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
