/*
 * Test-drive list made of DatasBean rows in datas and a separate totalSize count that nothing here
 * ties to the size of datas.
 */
package com.galneto.isales.bean.mission;

import java.util.List;

public class TodayTestDriveEntity {
    private List<TodayTestDriveEntity.DatasBean> datas;
    private int totalSize;

    public List<TodayTestDriveEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Read-only row with customer id, name, company, image url, level and int sex, the model name,
     * the sales name and testdrivedate as a raw string. Field and getter names mix casing, with
     * customerid and modename next to customerName and salesName, so keep each spelling as it
     * stands when editing.
     */
    public static class DatasBean {
        private String compname;
        private String customerName;
        private String customerid;
        private String imgUrl;
        private String level;
        private String modename;
        private String salesName;
        private int sex;
        private String testdrivedate;

        public String getCompname() {
            return compname;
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

        public String getLevel() {
            return level;
        }

        public String getModename() {
            return modename;
        }

        public String getSalesName() {
            return salesName;
        }

        public int getSex() {
            return sex;
        }

        public String getTestdrivedate() {
            return testdrivedate;
        }
    }
}
