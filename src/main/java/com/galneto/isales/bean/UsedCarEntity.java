/*
 * Holds one used car record and implements Serializable; every field is read-only here.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class UsedCarEntity implements Serializable {
    private String assessmentDate;
    private String assessor;
    private String brandId;
    private String id;
    /**
     * mileage is a long, so it can hold values past the int range, and it starts at 0.
     */
    private long mileage;
    private String modelId;
    private String modelName;
    private String remark;
    private String seriesId;
    /**
     * The price is kept as the String strPrice, so no numeric parsing happens in this class.
     */
    private String strPrice;

    public String getAssessmentDate() {
        return assessmentDate;
    }

    public String getAssessor() {
        return assessor;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getId() {
        return id;
    }

    public long getMileage() {
        return mileage;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getStrPrice() {
        return strPrice;
    }
}
