/*
 * Read-only desc and value strings plus a key flag; key is the only mutable field and starts
 * false.
 */
package com.galneto.isales.bean;

public class DefeatReason {
    private String desc;
    private String value;
    private boolean key;

    public String getDesc() {
        return desc;
    }

    public boolean isKey() {
        return key;
    }

    public void setKey(boolean key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }
}
