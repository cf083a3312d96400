/*
 * Serializable figure for one projectName, with a dayNumber and a monthNumber as ints plus an int
 * id.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;

public class SalesDailyEntity implements Serializable {
    private int dayNumber;
    private int id;
    private int monthNumber;
    private String projectName;

    /**
     * Leaves id at 0, so every entry built this way shares id 0.
     */
    public SalesDailyEntity(String projectName, int dayNumber, int monthNumber) {
        this.projectName = projectName;
        this.dayNumber = dayNumber;
        this.monthNumber = monthNumber;
    }

    /**
     * Sets the same fields as the three-argument form plus id. Here id comes first, while
     * projectName leads in the other constructor.
     */
    public SalesDailyEntity(int id, String projectName, int dayNumber, int monthNumber) {
        this.id = id;
        this.projectName = projectName;
        this.dayNumber = dayNumber;
        this.monthNumber = monthNumber;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public int getId() {
        return id;
    }

    public int getMonthNumber() {
        return monthNumber;
    }

    public String getProjectName() {
        return projectName;
    }
}
