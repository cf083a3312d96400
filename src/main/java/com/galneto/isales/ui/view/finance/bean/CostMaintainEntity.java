/*
 * Holds one page of cost-maintenance rows in datas, plus a totalSize count that is a separate
 * field. The class does not derive totalSize from the list size or keep the two in step. Both the
 * outer class and its nested row class implement Serializable, so the whole object can be stored
 * in a Bundle or an Intent extra.
 */
package com.galneto.isales.ui.view.finance.bean;

import java.io.Serializable;
import java.util.List;

public class CostMaintainEntity implements Serializable {
    /**
     * getDatas returns this list object itself, or null when it was never filled.
     */
    private List<CostMaintainEntity.CostMaintain> datas;
    private int totalSize;

    public List<CostMaintainEntity.CostMaintain> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * The nested row class must stay Serializable too, because the outer object's serialization
     * writes every element of datas.
     */
    public static class CostMaintain implements Serializable {
        private int costStatus;
        private String customerName;
        private String customerTel;
        private double dealAmount;
        /**
         * Each row here carries a single deductAmount, while CostMaintainDetailsEntity keeps
         * separate deduct fields. Nothing in either class relates the two.
         */
        private double deductAmount;
        /**
         * deliveryDate and finishCostDate are kept as unparsed Strings and may be null.
         */
        private String deliveryDate;
        private String finishCostDate;
        private double grossProfit;
        private String id;
        private String salesName;

        public int getCostStatus() {
            return costStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public double getDealAmount() {
            return dealAmount;
        }

        public double getDeductAmount() {
            return deductAmount;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getFinishCostDate() {
            return finishCostDate;
        }

        public double getGrossProfit() {
            return grossProfit;
        }

        public String getId() {
            return id;
        }

        public String getSalesName() {
            return salesName;
        }
    }
}
