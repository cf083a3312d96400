/*
 * Stored form of one customer level: its code and name, written and read back by
 * DataConvertUtils.getLevelList / getLevelListTwo.
 */
package com.galneto.isales.db.entity;

/**
 * 客户等级
 */
public class CustomerLevelEntity {

    private String level_code;
    private String level_name;

    public CustomerLevelEntity(String level_code, String level_name) {
        this.level_code = level_code;
        this.level_name = level_name;
    }

    public CustomerLevelEntity() {
    }

    public String getLevel_code() {
        return this.level_code;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
    }

    public String getLevel_name() {
        return this.level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
