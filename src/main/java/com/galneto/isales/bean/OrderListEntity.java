package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity implements Serializable {
    private List<OrderListEntity.DatasBean> datas;
    private int totalSize;

    public List<OrderListEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public static class DatasBean implements Serializable {
        private String auditTime;
        private String auditType;
        private String auditUserName;
        private String compname;
        private String customerName;
        private String customerTel;
        private double dealAmount;
        private String documentType;
        private String id;
        private String imgUrl;
        private String intentionCustomerId;
        private String level;
        private String modeName;
        private double orderAmount;
        private String orderDate;
        private String remark;
        private int result;
        private String saleName;
        private int sex;
        private String sourceNumber;
        private String suggestion;
        private String taskId;
        private boolean checkboxvisiable;
        private boolean multichoose;

        public String getAuditTime() {
            return auditTime;
        }

        public String getAuditType() {
            return auditType;
        }

        public String getAuditUserName() {
            return auditUserName;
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

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public double getDealAmount() {
            return dealAmount;
        }

        public String getDocumentType() {
            return documentType;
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

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderDate() {
            return orderDate;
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
    }
}
