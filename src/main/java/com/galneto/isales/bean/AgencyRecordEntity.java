/*
 * Read-only record of a name, a creation time kept as a string, a remark and an int status.
 * Nothing in the class assigns them, so a new instance returns null and 0.
 */
package com.galneto.isales.bean;

public class AgencyRecordEntity {
    private String createTime;
    private String recordName;
    private String remark;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public String getRecordName() {
        return recordName;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }
}
