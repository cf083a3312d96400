/*
 * List result that holds DatasBean rows and a separate totalSize count. Each row carries customer
 * details, the assigned salesId and salesName, and two free-text fields, content and lastContent,
 * which nothing here compares or orders.
 */
package com.galneto.isales.bean.mission;

import java.util.List;

public class PostilListEntity {
    private List<PostilListEntity.DatasBean> datas;
    private int totalSize;

    public List<PostilListEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Read-only row for the customer under intentionCustomerId: buildDate, customerName, compname,
     * imgUrl, level, mobile, modeName and an int sex, plus the sales id and name. Every value
     * except sex is a raw string, so date formats, empty values and the mobile format are left to
     * whoever reads them.
     */
    public static class DatasBean {
        private String buildDate;
        private String compname;
        private String content;
        private String customerName;
        private String imgUrl;
        private String intentionCustomerId;
        private String lastContent;
        private String level;
        private String mobile;
        private String modeName;
        private String salesId;
        private String salesName;
        private int sex;

        public String getBuildDate() {
            return buildDate;
        }

        public String getCompname() {
            return compname;
        }

        public String getContent() {
            return content;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntentionCustomerId() {
            return intentionCustomerId;
        }

        public String getLastContent() {
            return lastContent;
        }

        public String getLevel() {
            return level;
        }

        public String getMobile() {
            return mobile;
        }

        public String getModeName() {
            return modeName;
        }

        public String getSalesId() {
            return salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public int getSex() {
            return sex;
        }
    }
}
