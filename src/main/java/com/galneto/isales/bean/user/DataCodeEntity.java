/*
 * Holds five version strings, each starting at "-1", so a new instance reports every version as
 * "-1" until a setter replaces it. Its field names match those of
 * UserEntity.CallbackUpdateDataBean, whose fields instead start as null.
 */
package com.galneto.isales.bean.user;

import java.io.Serializable;

public class DataCodeEntity implements Serializable {
    /**
     * 计划车型版本,修改底层数据库需要更新的数据类型之一
     */
    private String operBrandUpdate = "-1";
    /**
     * 销售员版本,修改底层数据库需要更新的数据类型之一
     */
    private String salesConsultantUpdate = "-1";
    /**
     * 基础车型版本,修改底层数据库需要更新的数据类型之一
     */
    private String baseBrandUpdate = "-1";
    /**
     * 全局版本,修改底层数据库需要更新的数据类型之一
     */
    private String versionUpdate = "-1";
    /**
     * 客户级别版本
     */
    private String customerLevelUpdateValue = "-1";

    /**
     * Getters and setters pass values straight through with no comparison, parsing or null check,
     * so setting null replaces the "-1" default with null.
     */
    public String getOperBrandUpdate() {
        return operBrandUpdate;
    }

    public void setOperBrandUpdate(String operBrandUpdate) {
        this.operBrandUpdate = operBrandUpdate;
    }

    public String getSalesConsultantUpdate() {
        return salesConsultantUpdate;
    }

    public void setSalesConsultantUpdate(String salesConsultantUpdate) {
        this.salesConsultantUpdate = salesConsultantUpdate;
    }

    public String getBaseBrandUpdate() {
        return baseBrandUpdate;
    }

    public void setBaseBrandUpdate(String baseBrandUpdate) {
        this.baseBrandUpdate = baseBrandUpdate;
    }

    public String getVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(String versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public String getCustomerLevelUpdateValue() {
        return customerLevelUpdateValue;
    }

    public void setCustomerLevelUpdateValue(String customerLevelUpdateValue) {
        this.customerLevelUpdateValue = customerLevelUpdateValue;
    }
}
