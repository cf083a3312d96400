/*
 * Groups task and flow statistics: four overall counts plus a list of per-salesperson rows held in
 * the nested LstTaskStatSalePojoBean class. Every field is private with plain accessors, and the
 * list is stored and returned by reference. The totals are separate fields, so nothing here sums
 * the per-salesperson rows or checks that they agree with the overall counts.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class FlowGroupEntity implements Serializable {

    private int allDoneCount;
    private int allFluxToICCount;
    private int allNotFluxToICCount;
    private int allToDoCount;
    /**
     * Null if never set, because no empty list is created by default, so code that iterates over
     * it needs a null check.
     */
    private List<LstTaskStatSalePojoBean> lstTaskStatSalePojo;

    public int getAllDoneCount() {
        return allDoneCount;
    }

    public void setAllDoneCount(int allDoneCount) {
        this.allDoneCount = allDoneCount;
    }

    public int getAllFluxToICCount() {
        return allFluxToICCount;
    }

    public void setAllFluxToICCount(int allFluxToICCount) {
        this.allFluxToICCount = allFluxToICCount;
    }

    public int getAllNotFluxToICCount() {
        return allNotFluxToICCount;
    }

    public void setAllNotFluxToICCount(int allNotFluxToICCount) {
        this.allNotFluxToICCount = allNotFluxToICCount;
    }

    public int getAllToDoCount() {
        return allToDoCount;
    }

    public void setAllToDoCount(int allToDoCount) {
        this.allToDoCount = allToDoCount;
    }

    public List<LstTaskStatSalePojoBean> getLstTaskStatSalePojo() {
        return lstTaskStatSalePojo;
    }

    public void setLstTaskStatSalePojo(List<LstTaskStatSalePojoBean> lstTaskStatSalePojo) {
        this.lstTaskStatSalePojo = lstTaskStatSalePojo;
    }


    /**
     * A static nested class, so rows are created on their own without an enclosing FlowGroupEntity
     * instance.
     */
    public static class LstTaskStatSalePojoBean {

        /**
         * Each row keeps its finished, unfinished and flux counts separately, and none is derived
         * from the others; for example, notFinishCount is not computed from notFinishTDCount and
         * notFinishODCount.
         */
        private int notFinishTDCount;
        private int notFluxToICCount;
        private int fluxToICCount;
        private int notFinishODCount;
        private int notFinishCount;
        private int finishCount;
        /**
         * Nothing enforces that salesId is unique across the list, so duplicate rows for one
         * salesperson are kept as given.
         */
        private String salesName;
        private String salesId;

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public int getFluxToICCount() {
            return fluxToICCount;
        }

        public void setFluxToICCount(int fluxToICCount) {
            this.fluxToICCount = fluxToICCount;
        }

        public int getNotFinishCount() {
            return notFinishCount;
        }

        public void setNotFinishCount(int notFinishCount) {
            this.notFinishCount = notFinishCount;
        }

        public int getNotFinishODCount() {
            return notFinishODCount;
        }

        public void setNotFinishODCount(int notFinishODCount) {
            this.notFinishODCount = notFinishODCount;
        }

        public int getNotFinishTDCount() {
            return notFinishTDCount;
        }

        public void setNotFinishTDCount(int notFinishTDCount) {
            this.notFinishTDCount = notFinishTDCount;
        }

        public int getNotFluxToICCount() {
            return notFluxToICCount;
        }

        public void setNotFluxToICCount(int notFluxToICCount) {
            this.notFluxToICCount = notFluxToICCount;
        }

        public String getSalesId() {
            return salesId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }
    }
}
