/*
 * Leaf of the zone tree that holds just a read-only name.
 */
package com.galneto.isales.bean.zone;

public class ZoneEntity {
    private String name;

    public String getName() {
        return name;
    }
}
