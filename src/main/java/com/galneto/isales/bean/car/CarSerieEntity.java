/*
 * Serializable car series with the id and name of its brand. Only id and name have setters;
 * brandId and brandName have getters alone, and nothing in this class assigns them.
 */
package com.galneto.isales.bean.car;

import java.io.Serializable;

public class CarSerieEntity implements Serializable {
    private String brandId;
    private String brandName;
    private String id;
    private String name;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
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
}
