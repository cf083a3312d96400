/*
 * Read-only, Serializable name with an int number and a ratio kept as a string; the ratio is not
 * computed from number.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class FailStatementEntity implements Serializable {
    private String name;
    private int number;
    private String ratio;

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getRatio() {
        return ratio;
    }
}
