/*
 * Read-only pair of a manager name and an introduction date, both kept as Strings.
 */
package com.galneto.isales.bean;

public class ManagerEntity {
    private String introductionDate;
    private String managerName;

    public String getIntroductionDate() {
        return introductionDate;
    }

    public String getManagerName() {
        return managerName;
    }
}
