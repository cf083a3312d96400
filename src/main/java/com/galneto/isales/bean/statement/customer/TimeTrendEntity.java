package com.galneto.isales.bean.statement.customer;

public class TimeTrendEntity {
    private String name;
    private float number;

    public String getName() {
        return name;
    }

    public float getNumber() {
        return number;
    }
}
