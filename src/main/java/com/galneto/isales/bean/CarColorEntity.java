/*
 * Immutable, Serializable pair of a color name and an int colorResId, both fixed by the
 * constructor since the class has no setters.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class CarColorEntity implements Serializable {
    private String colorName;
    private int colorResId;

    public CarColorEntity(String colorName, int colorResId) {
        this.colorName = colorName;
        this.colorResId = colorResId;
    }

    public String getColorName() {
        return colorName;
    }

    public int getColorResId() {
        return colorResId;
    }
}
