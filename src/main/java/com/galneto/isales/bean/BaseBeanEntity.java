/*
 * Read-only id and name pair; both are null on a new instance.
 */
package com.galneto.isales.bean;

public class BaseBeanEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
