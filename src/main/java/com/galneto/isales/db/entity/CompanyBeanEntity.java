/*
 * Stored form of one company the user can work for: its id and name, written and read back by
 * DataConvertUtils.getCompanyList.
 */
package com.galneto.isales.db.entity;

/**
 * 机构
 */
public class CompanyBeanEntity {

    private String companyId;
    private String companyName;

    public CompanyBeanEntity(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
    }

    public CompanyBeanEntity() {
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
