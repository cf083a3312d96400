/*
 * Read-only record of a creation date string, a mobile, a model name, a name, a sales name and an
 * int operationType. With no setters and no constructor arguments, a new instance returns null and
 * 0.
 */
package com.galneto.isales.bean;

public class DistinguishFlowEntity {
    private String createdate;
    private String mobile;
    private String modename;
    private String name;
    private int operationType;
    private String salesname;

    public String getCreatedate() {
        return createdate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModename() {
        return modename;
    }

    public String getName() {
        return name;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getSalesname() {
        return salesname;
    }
}
