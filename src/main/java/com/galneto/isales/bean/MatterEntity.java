/*
 * Holds a list of matter records plus a totalSize, with each record in DatasBean. Both classes
 * implement Serializable, since serializing the outer list would throw NotSerializableException if
 * DatasBean did not. Every field is read-only here, so values start as null or 0 and are only read
 * through getters.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class MatterEntity implements Serializable {
    private List<MatterEntity.DatasBean> datas;
    /**
     * Separate from datas; nothing here keeps it equal to datas.size().
     */
    private int totalSize;

    public List<MatterEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public static class DatasBean implements Serializable {
        private String chassisNumber;
        private String customerName;
        /**
         * financeComplete is an int, so an absent value reads as 0, the same as a real 0.
         */
        private int financeComplete;
        private String finishTime;
        private String id;
        private String latelyRecord;
        private String modeName;
        private String orderNumber;
        private String planDate;
        /**
         * The getter returns the stored list itself, which may be null, and nothing here copies
         * it. java.util.List is not itself Serializable, so serialization works only if the
         * runtime list class is.
         */
        private List<String> proxyItemNameList;
        private String proxyNumber;
        private String recordDate;
        private String salesDate;
        private String salesName;
        private String tel;

        public String getChassisNumber() {
            return chassisNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getFinanceComplete() {
            return financeComplete;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getId() {
            return id;
        }

        public String getLatelyRecord() {
            return latelyRecord;
        }

        public String getModeName() {
            return modeName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPlanDate() {
            return planDate;
        }

        public List<String> getProxyItemNameList() {
            return proxyItemNameList;
        }

        public String getProxyNumber() {
            return proxyNumber;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getSalesDate() {
            return salesDate;
        }

        public String getSalesName() {
            return salesName;
        }

        public String getTel() {
            return tel;
        }
    }
}
