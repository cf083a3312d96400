/*
 * Read-only category with an id, a name and a list of strings. getCommercialInsuranceList returns
 * the stored list itself, so changes to it affect this object.
 */
package com.galneto.isales.bean;

import java.util.List;

public class InsuranceCategoryPojo {
    private String categoryId;
    private String categoryName;
    private List<String> commercialInsuranceList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<String> getCommercialInsuranceList() {
        return commercialInsuranceList;
    }
}
