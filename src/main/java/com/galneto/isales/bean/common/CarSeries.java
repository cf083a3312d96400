/*
 * Serializable car series with its id, its name and the CarMode entries under it. getModelList
 * hands back the stored list itself, so changes made to it show through.
 */
package com.galneto.isales.bean.common;

import java.io.Serializable;
import java.util.List;

public class CarSeries implements Serializable {
    private String id;
    private List<CarMode> modelList;
    private String name;

    public String getId() {
        return id;
    }

    public List<CarMode> getModelList() {
        return modelList;
    }

    public String getName() {
        return name;
    }
}
