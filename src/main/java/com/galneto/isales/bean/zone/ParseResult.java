/*
 * Top of the zone tree: a data list of ProvinceEntity, null until filled.
 */
package com.galneto.isales.bean.zone;

import java.util.List;

public class ParseResult {
    private List<ProvinceEntity> data;

    public List<ProvinceEntity> getData() {
        return data;
    }
}
