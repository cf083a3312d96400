/*
 * Read-only count row: a salesName with its int statCount, which is 0 when unset.
 */
package com.galneto.isales.bean.mission;

public class GroupItemEntity {
    private String salesName;
    private int statCount;

    public String getSalesName() {
        return salesName;
    }

    public int getStatCount() {
        return statCount;
    }
}
