/*
 * Holds one resource URL name from a user's resource URL list, wrapped from and unwrapped to plain
 * strings by DataConvertUtils.getJurisdictionList.
 */
package com.galneto.isales.db.entity;

public class JurisdictionEntity {

    private String name;

    public JurisdictionEntity(String name) {
        this.name = name;
    }

    public JurisdictionEntity() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
