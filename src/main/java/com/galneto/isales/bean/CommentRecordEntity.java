/*
 * Holder of comment records: datas is a public list of CommentRecord, and each record is a mutable
 * content, createTime and postilerName string triple. Neither class is Serializable.
 */
package com.galneto.isales.bean;

import java.util.List;

public class CommentRecordEntity {
    /**
     * Public and null on a new instance, so callers read or replace it directly and must check for
     * null.
     */
    public List<CommentRecordEntity.CommentRecord> datas;

    public static class CommentRecord {
        private String content;
        private String createTime;
        private String postilerName;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPostilerName() {
            return postilerName;
        }

        public void setPostilerName(String postilerName) {
            this.postilerName = postilerName;
        }
    }
}
