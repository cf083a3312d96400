/*
 * Read-only point that pairs a name label with an int number.
 */
package com.galneto.isales.bean.statement.customer;

public class TimeTrendEntity {
    private String name;
    private int number;

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
