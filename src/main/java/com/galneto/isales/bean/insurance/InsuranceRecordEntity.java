/*
 * Read-only pair of a createTime string and a record text.
 */
package com.galneto.isales.bean.insurance;

public class InsuranceRecordEntity {
    private String createTime;
    private String record;

    public String getCreateTime() {
        return createTime;
    }

    public String getRecord() {
        return record;
    }
}
