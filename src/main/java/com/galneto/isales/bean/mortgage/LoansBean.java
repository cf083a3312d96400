/*
 * Read-only pair of a desc string and a value string.
 */
package com.galneto.isales.bean.mortgage;

public class LoansBean {
    private String desc;
    private String value;

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
