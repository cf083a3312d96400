/*
 * Serializable page of finance rows: datas holds DatasBean rows and totalSize holds a separately
 * stored count. Each row keeps names, numbers and dates as strings, int codes for financeComplete
 * and isMortgage, a double mortgageAmount and an int mortgageYears. Only bankName, contractDate,
 * isMortgage, mortgageAmount and mortgageYears have setters.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class FinanceEntity implements Serializable {
    /**
     * getDatas returns this list without copying, and it is null on a new instance. totalSize is
     * not derived from it.
     */
    private List<FinanceEntity.DatasBean> datas;
    private int totalSize;

    public List<FinanceEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public static class DatasBean implements Serializable {
        private String bankName;
        private String chassisNumber;
        private String contractDate;
        private String customerName;
        /**
         * financeComplete and isMortgage are int codes, not booleans, and start at 0. Their values
         * are not defined in this class.
         */
        private int financeComplete;
        private String finishTime;
        private String id;
        private int isMortgage;
        private String latelyRecord;
        private String modeName;
        /**
         * mortgageAmount is a double, so decimal currency values may not be exact. mortgageYears
         * is an int and also starts at 0.
         */
        private double mortgageAmount;
        private String mortgageNumber;
        private int mortgageYears;
        /**
         * planDate, recordDate, salesDate, contractDate and finishTime are raw strings; nothing
         * here parses or orders them.
         */
        private String planDate;
        private String recordDate;
        private String salesDate;
        private String salesName;
        private String salesNumber;
        private String tel;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getChassisNumber() {
            return chassisNumber;
        }

        public String getContractDate() {
            return contractDate;
        }

        public void setContractDate(String contractDate) {
            this.contractDate = contractDate;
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

        public int getIsMortgage() {
            return isMortgage;
        }

        /**
         * setIsMortgage changes only isMortgage. The mortgage amount and years are set separately
         * and are never cleared or checked against it.
         */
        public void setIsMortgage(int isMortgage) {
            this.isMortgage = isMortgage;
        }

        public String getLatelyRecord() {
            return latelyRecord;
        }

        public String getModeName() {
            return modeName;
        }

        public double getMortgageAmount() {
            return mortgageAmount;
        }

        public void setMortgageAmount(double mortgageAmount) {
            this.mortgageAmount = mortgageAmount;
        }

        public String getMortgageNumber() {
            return mortgageNumber;
        }

        public int getMortgageYears() {
            return mortgageYears;
        }

        public void setMortgageYears(int mortgageYears) {
            this.mortgageYears = mortgageYears;
        }

        public String getPlanDate() {
            return planDate;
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

        public String getSalesNumber() {
            return salesNumber;
        }

        public String getTel() {
            return tel;
        }
    }
}
