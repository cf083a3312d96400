/*
 * Carries one car model's own id and name next to the id and name of its brand and of its series,
 * kept as flat strings rather than nested objects. Every field has a plain getter and setter and
 * is null until set.
 */
package com.galneto.isales.bean.car;

public class CarModelEntity {
    /**
     * brandId goes with brandName, and seriesId with seriesName, but each setter writes only its
     * own field, so nothing keeps an id and its name consistent.
     */
    private String brandId;
    private String brandName;
    private String id;
    private String name;
    private String seriesId;
    private String seriesName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
