/*
 * Serializable group of FilterEntity options under a type string, with the option picked recorded
 * in selectedFilterEntity. That pick starts null and is not checked against the list, and selected
 * can only be set.
 */
package com.galneto.isales.bean.filter;

import java.io.Serializable;
import java.util.List;

public class FilterTwoEntity implements Serializable {
    private List<FilterEntity> list;
    private FilterEntity selectedFilterEntity;
    private String type;
    private boolean selected;

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list are seen
     * through getList.
     */
    public FilterTwoEntity(String type, List<FilterEntity> list) {
        this.type = type;
        this.list = list;
    }

    public List<FilterEntity> getList() {
        return list;
    }

    public FilterEntity getSelectedFilterEntity() {
        return selectedFilterEntity;
    }

    public void setSelectedFilterEntity(FilterEntity selectedFilterEntity) {
        this.selectedFilterEntity = selectedFilterEntity;
    }

    public String getType() {
        return type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
