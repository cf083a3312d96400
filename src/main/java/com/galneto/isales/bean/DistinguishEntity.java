/*
 * Read-only id and level strings, both null on a new instance.
 */
package com.galneto.isales.bean;

public class DistinguishEntity {
    private String id;
    private String level;

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }
}
