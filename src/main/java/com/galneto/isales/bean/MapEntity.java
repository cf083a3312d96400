/*
 * Holds a display value with an optional String key, int id or double dvalue, depending on which
 * constructor is called. Fields a constructor skips stay null or 0, and toString returns value.
 */
package com.galneto.isales.bean;

public class MapEntity {
    private double dvalue;
    private int id;
    private String key;
    private String value;

    public MapEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Overload choice follows the argument type. An int argument picks this constructor, while a
     * long or double argument widens to the double constructor below.
     */
    public MapEntity(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public MapEntity(double dvalue, String value) {
        this.dvalue = dvalue;
        this.value = value;
    }

    public MapEntity(int id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public MapEntity(double dvalue, String key, String value) {
        this.dvalue = dvalue;
        this.key = key;
        this.value = value;
    }

    public double getDvalue() {
        return dvalue;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
