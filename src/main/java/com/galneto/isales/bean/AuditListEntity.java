/*
 * Serializable page of audit rows: datas holds the rows and totalSize holds a separately stored
 * count. Each row is a DatasBean of mostly string fields with int codes for failType, result and
 * sex. Most row fields have only getters; compname, customerName, imgUrl, level, modeName, sex,
 * tel and the two boolean flags can also be set.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class AuditListEntity implements Serializable {
    /**
     * getDatas returns this list itself, not a copy, and it is null on a new instance, so callers
     * must check for null before iterating.
     */
    private List<AuditListEntity.DatasBean> datas;
    /**
     * totalSize is stored independently; nothing ties it to datas.size(), and the two can differ.
     */
    private int totalSize;

    public List<AuditListEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Static nested and Serializable itself, so rows serialize with the outer object when the list
     * implementation is serializable.
     */
    public static class DatasBean implements Serializable {
        /**
         * auditTime, buildDate and the other date-like values are kept as raw strings; no parsing
         * or format check happens here.
         */
        private String auditProject;
        private String auditTime;
        private String auditType;
        private String auditUserName;
        private String buildDate;
        private String compname;
        private String customerName;
        private String documentType;
        private String fModeName;
        private String failTagName;
        /**
         * failType, result and sex are int codes whose meanings are not defined here. Each is 0 on
         * a new instance, which cannot be told apart from a received 0.
         */
        private int failType;
        private String id;
        private String imgUrl;
        private String intentionCustomerId;
        private String level;
        private String modeName;
        private String remark;
        private int result;
        private String saleName;
        private int sex;
        private String sourceNumber;
        private String suggestion;
        private String taskId;
        private String tel;
        /**
         * These two flags start false and have both getters and setters. Neither is tied to any
         * other field.
         */
        private boolean checkboxvisiable;
        private boolean multichoose;

        public String getAuditProject() {
            return auditProject;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getAuditType() {
            return auditType;
        }

        public String getAuditUserName() {
            return auditUserName;
        }

        public String getBuildDate() {
            return buildDate;
        }

        public boolean isCheckboxvisiable() {
            return checkboxvisiable;
        }

        public void setCheckboxvisiable(boolean checkboxvisiable) {
            this.checkboxvisiable = checkboxvisiable;
        }

        public String getCompname() {
            return compname;
        }

        public void setCompname(String compname) {
            this.compname = compname;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getFModeName() {
            return fModeName;
        }

        public String getFailTagName() {
            return failTagName;
        }

        public int getFailType() {
            return failType;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIntentionCustomerId() {
            return intentionCustomerId;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public boolean isMultichoose() {
            return multichoose;
        }

        public void setMultichoose(boolean multichoose) {
            this.multichoose = multichoose;
        }

        public String getRemark() {
            return remark;
        }

        public int getResult() {
            return result;
        }

        public String getSaleName() {
            return saleName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSourceNumber() {
            return sourceNumber;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
