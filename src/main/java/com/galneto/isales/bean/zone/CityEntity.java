/*
 * City with its name and the list of ZoneEntity areas under it, read-only here.
 */
package com.galneto.isales.bean.zone;

import java.util.List;

public class CityEntity {
    private List<ZoneEntity> lstAreaPojo;
    private String name;

    public List<ZoneEntity> getLstAreaPojo() {
        return lstAreaPojo;
    }

    public String getName() {
        return name;
    }
}
