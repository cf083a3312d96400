/*
 * Read-only entry that holds a name and a single categoryIds string.
 */
package com.galneto.isales.bean.insurance;

public class cpInsurancePackage {
    private String categoryIds;
    private String name;

    public String getCategoryIds() {
        return categoryIds;
    }

    public String getName() {
        return name;
    }
}
