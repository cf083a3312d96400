/*
 * Total allAchievementCount plus a list of LstAchievementStatSalePojoBean rows, one per
 * salesperson. The total is its own field and is not summed from the rows.
 */
package com.galneto.isales.bean.mission;

import java.util.List;

public class TodayGroupEntity {
    private int allAchievementCount;
    private List<TodayGroupEntity.LstAchievementStatSalePojoBean> lstAchievementStatSalePojo;

    public int getAllAchievementCount() {
        return allAchievementCount;
    }

    public List<TodayGroupEntity.LstAchievementStatSalePojoBean> getLstAchievementStatSalePojo() {
        return lstAchievementStatSalePojo;
    }

    /**
     * Read-only row with one salesperson's id, name and int statCount.
     */
    public static class LstAchievementStatSalePojoBean {
        private String salesId;
        private String salesName;
        private int statCount;

        public String getSalesId() {
            return salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public int getStatCount() {
            return statCount;
        }
    }
}
