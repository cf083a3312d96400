/*
 * Holds a list of visit rows plus a totalSize, with each row in DatasBean. Every field is
 * read-only, because there are no setters or constructors, so values start as null, 0 or 0.0 and
 * are only read through getters. Neither class implements Serializable.
 */
package com.galneto.isales.bean;

import java.util.List;

public class VisitListEntity {
    private List<VisitListEntity.DatasBean> datas;
    /**
     * Separate from datas; nothing here keeps it equal to datas.size().
     */
    private int totalSize;

    public List<VisitListEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Field and getter names mix camelCase and snake_case, such as customerName beside
     * customer_id. Each getter reads exactly the field whose name it echoes.
     */
    public static class DatasBean {
        /**
         * amount is a double, so it can hold fractions but carries binary rounding; it starts at
         * 0.0.
         */
        private double amount;
        private String color;
        private String compname;
        private String createDate;
        private String customerName;
        /**
         * customer_id and intentionCustomerId are separate fields, and getCustomer_id never reads
         * the other.
         */
        private String customer_id;
        private String exec_time;
        private String executor_names;
        private String id;
        private String imgUrl;
        private String intentionCustomerId;
        /**
         * is_processed, sex, visit_result and visit_type are ints that start at 0, so a missing
         * value looks like a real 0.
         */
        private int is_processed;
        private String level;
        private String modeName;
        private String plan_time;
        private String remark;
        private String salesName;
        private String salesman_id;
        private int sex;
        private String tel;
        private String toGiveCarDate;
        /**
         * visit_pattern_id and visit_pattern_name are stored independently, and nothing here
         * checks that the name matches the id.
         */
        private String visit_pattern_id;
        private String visit_pattern_name;
        private int visit_result;
        private int visit_type;

        public double getAmount() {
            return amount;
        }

        public String getColor() {
            return color;
        }

        public String getCompname() {
            return compname;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getExec_time() {
            return exec_time;
        }

        public String getExecutor_names() {
            return executor_names;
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

        public int getIs_processed() {
            return is_processed;
        }

        public String getLevel() {
            return level;
        }

        public String getModeName() {
            return modeName;
        }

        public String getPlan_time() {
            return plan_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getSalesName() {
            return salesName;
        }

        public String getSalesman_id() {
            return salesman_id;
        }

        public int getSex() {
            return sex;
        }

        public String getTel() {
            return tel;
        }

        public String getToGiveCarDate() {
            return toGiveCarDate;
        }

        public String getVisit_pattern_id() {
            return visit_pattern_id;
        }

        public String getVisit_pattern_name() {
            return visit_pattern_name;
        }

        public int getVisit_result() {
            return visit_result;
        }

        public int getVisit_type() {
            return visit_type;
        }
    }
}
