/*
 * A named choice with a selected flag. The name is fixed at construction, while setSelected
 * toggles the flag in place.
 */
package com.galneto.isales.bean;

public class InsuranceCategory {
    private String name;
    private boolean selected;

    public InsuranceCategory(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
