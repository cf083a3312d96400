/*
 * Serializable read-only item with an id, a name and a double amount that stays 0.0 when never
 * set.
 */
package com.galneto.isales.bean.insurance;

import java.io.Serializable;

public class InsuranceTravelTax implements Serializable {
    private double amount;
    private String id;
    private String name;

    public double getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
