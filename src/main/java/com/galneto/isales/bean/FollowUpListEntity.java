/*
 * Holds a list of follow-up records plus a totalSize, with each record in DatasBean. Every field
 * in both classes is read-only here, because there are no setters or constructors. Values
 * therefore start as null or 0 and are only read through getters.
 */
package com.galneto.isales.bean;

import java.util.List;

public class FollowUpListEntity {
    private List<FollowUpListEntity.DatasBean> datas;
    /**
     * Separate from datas; nothing here keeps it equal to datas.size().
     */
    private int totalSize;

    public List<FollowUpListEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Unlike FlowListEntity, neither this class nor its DatasBean implements Serializable, so it
     * cannot go through Java serialization.
     */
    public static class DatasBean {
        private String compname;
        private String createtime;
        private String customerName;
        private String customerid;
        private String imgUrl;
        private String intentionModeName;
        private String lastRemark;
        private String lastTrackTime;
        private String level;
        /**
         * lastRemark and lstRemark are two distinct fields with their own getters, and reading one
         * never falls back to the other.
         */
        private String lstRemark;
        private String mobile;
        private String nexttracktime;
        private String salesName;
        private String salesid;
        /**
         * sex is an int, so an absent value reads as 0.
         */
        private int sex;
        private String trackdate;

        public String getCompname() {
            return compname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntentionModeName() {
            return intentionModeName;
        }

        public String getLastRemark() {
            return lastRemark;
        }

        public String getLastTrackTime() {
            return lastTrackTime;
        }

        public String getLevel() {
            return level;
        }

        public String getLstRemark() {
            return lstRemark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNexttracktime() {
            return nexttracktime;
        }

        public String getSalesName() {
            return salesName;
        }

        public String getSalesid() {
            return salesid;
        }

        public int getSex() {
            return sex;
        }

        public String getTrackdate() {
            return trackdate;
        }
    }
}
