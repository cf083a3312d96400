/*
 * Province with its name and its list of CityEntity entries. Each CityEntity in turn holds
 * ZoneEntity areas, giving a province, city and zone tree.
 */
package com.galneto.isales.bean.zone;

import java.util.List;

public class ProvinceEntity {
    private List<CityEntity> lstCityPojo;
    private String name;

    public List<CityEntity> getLstCityPojo() {
        return lstCityPojo;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns the bare name, so any text built from a province shows only its name, and this
        // returns null when name is unset.
        return name;
    }
}
