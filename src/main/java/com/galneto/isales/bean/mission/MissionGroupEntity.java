/*
 * Totals allDoneCount and allToDoCount, with one LstTaskStatSalePojoBean per salesperson in
 * lstTaskStatSalePojo. Nothing here checks that the per-salesperson counts add up to the two
 * totals.
 */
package com.galneto.isales.bean.mission;

import java.util.List;

public class MissionGroupEntity {
    private int allDoneCount;
    private int allToDoCount;
    private List<MissionGroupEntity.LstTaskStatSalePojoBean> lstTaskStatSalePojo;

    public int getAllDoneCount() {
        return allDoneCount;
    }

    public int getAllToDoCount() {
        return allToDoCount;
    }

    public List<MissionGroupEntity.LstTaskStatSalePojoBean> getLstTaskStatSalePojo() {
        return lstTaskStatSalePojo;
    }

    /**
     * Row for one salesperson: finishCount and notFinishCount next to the salesId and salesName,
     * all read-only and with the counts at 0 when unset.
     */
    public static class LstTaskStatSalePojoBean {
        private int finishCount;
        private int notFinishCount;
        private String salesId;
        private String salesName;

        public int getFinishCount() {
            return finishCount;
        }

        public int getNotFinishCount() {
            return notFinishCount;
        }

        public String getSalesId() {
            return salesId;
        }

        public String getSalesName() {
            return salesName;
        }
    }
}
