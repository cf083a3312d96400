/*
 * Holds a list of invitation rows plus a totalSize, with each row in DatasBean. All fields are
 * read-only: there are no setters or constructors, so values start as null or 0. Neither class
 * implements Serializable, unlike the single InvitationEntity.
 */
package com.galneto.isales.bean;

import java.util.List;

public class InviteListEntity {
    private List<InviteListEntity.DatasBean> datas;
    /**
     * Separate from datas; nothing here keeps it equal to datas.size().
     */
    private int totalSize;

    public List<InviteListEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Shares several field names with InvitationEntity, such as inviteDate, inviteType, isCome and
     * remark, but it is a separate class, and nothing here converts one into the other.
     */
    public static class DatasBean {
        private String buildDate;
        private String compname;
        private String createTime;
        private String customerName;
        private String id;
        private String imgUrl;
        /**
         * id and intentionCustomerId are two different fields; getId returns id and never
         * intentionCustomerId.
         */
        private String intentionCustomerId;
        private String inviteDate;
        private int inviteType;
        private int isCome;
        private String level;
        private String modeName;
        private String remark;
        private String salesName;
        private String salesid;
        /**
         * sex, inviteType and isCome are ints, so a missing value reads as 0.
         */
        private int sex;
        private String tel;

        public String getBuildDate() {
            return buildDate;
        }

        public String getCompname() {
            return compname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntentionCustomerId() {
            return intentionCustomerId;
        }

        public String getInviteDate() {
            return inviteDate;
        }

        public int getInviteType() {
            return inviteType;
        }

        public int getIsCome() {
            return isCome;
        }

        public String getLevel() {
            return level;
        }

        public String getModeName() {
            return modeName;
        }

        public String getRemark() {
            return remark;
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

        public String getTel() {
            return tel;
        }
    }
}
