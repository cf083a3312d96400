/*
 * Consultant entry with public id, name and isSelected fields set directly.
 */
package com.galneto.isales.bean;

public class SalesConsultants {
    public String id;
    public boolean isSelected;
    public String name;

    public String getId() {
        return id;
    }
}
