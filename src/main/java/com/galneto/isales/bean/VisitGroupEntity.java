/*
 * Groups visit-task counts on two levels: four overall totals, plus a list holding one
 * LstTaskStatSalePojoBean per salesperson with that person's own counts, id and name. All members
 * are private fields behind direct getters and setters. The totals and the per-person rows are
 * therefore filled independently. Nothing here adds up the rows or checks them against the totals,
 * so they agree only if the code that fills them makes them agree.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 回访组中的数据集合
 *
 */
public class VisitGroupEntity implements Serializable{
    /**
     * The totals start at 0 and accept any int, negative values included.
     */
    private int allDoneCount;
    private int allFluxToICCount;
    private int allNotFluxToICCount;
    private int allToDoCount;
    /**
     * Null until set. The getter returns the stored reference rather than a copy, so changes made
     * through it alter this object's list.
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
     * A static nested class, so a row can be created on its own with new, without an enclosing
     * VisitGroupEntity instance.
     */
    public static class LstTaskStatSalePojoBean implements Serializable {
        /**
         * Counts start at 0 and accept any int. No relation is enforced, such as notFinishODCount
         * plus notFinishTDCount equalling notFinishCount.
         */
        private int finishCount;
        private int fluxToICCount;
        private int notFinishCount;
        private int notFinishODCount;
        private int notFinishTDCount;
        private int notFluxToICCount;
        /**
         * salesId and salesName are separate Strings that stay null until set. Nothing here ties
         * an id to a name or prevents duplicate ids in the list.
         */
        private String salesId;
        private String salesName;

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
