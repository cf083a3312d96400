/*
 * Record with an id, a name and a compId, plus a list of cpInsurancePackage entries and a list of
 * payRatioList strings. All fields are read-only here, and each list stays null until something
 * fills it.
 */
package com.galneto.isales.bean.insurance;

import java.util.List;

public class CapecpInsuranceEntity {
    private String compId;
    private List<cpInsurancePackage> cpInsurancePackagesList;
    private String id;
    private String name;
    private List<String> payRatioList;

    public String getCompId() {
        return compId;
    }

    public List<cpInsurancePackage> getCpInsurancePackagesList() {
        return cpInsurancePackagesList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPayRatioList() {
        return payRatioList;
    }
}
