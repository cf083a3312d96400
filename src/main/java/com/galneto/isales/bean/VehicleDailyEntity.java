/*
 * Holds one vehicle's stock record for a daily listing as a serializable bean. Its identity,
 * location, funding and age fields are reached only through matching getters and setters that
 * return exactly what was stored.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class VehicleDailyEntity implements Serializable {

    /**
     * brand : 奔驰
     * capitalEndDate : 2017-02-23
     * capitalTypeDesc : 示例资金方
     * carColor : 冰晶白色
     * chassisNumber : 12345678910111213
     * id : 1
     * libraryAge : 2
     * mode : SLS55
     * series : 奔驰SLS
     * warehouseName : 北京基地
     */

    private String brand;
    /**
     * The funding end date stays text. Nothing here parses it or compares it with the current
     * date.
     */
    private String capitalEndDate;
    private String capitalTypeDesc;
    private String carColor;
    /**
     * Kept as a String so the identifier is held exactly as given, with no length or character
     * check.
     */
    private String chassisNumber;
    /**
     * A String even though the sample value looks numeric, so comparisons are by text.
     */
    private String id;
    /**
     * An int here, defaulting to 0 when absent. VehicleInventoryEntity holds a field of the same
     * name as a String.
     */
    private int libraryAge;
    private String mode;
    private String series;
    private String warehouseName;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCapitalEndDate() {
        return capitalEndDate;
    }

    public void setCapitalEndDate(String capitalEndDate) {
        this.capitalEndDate = capitalEndDate;
    }

    public String getCapitalTypeDesc() {
        return capitalTypeDesc;
    }

    public void setCapitalTypeDesc(String capitalTypeDesc) {
        this.capitalTypeDesc = capitalTypeDesc;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLibraryAge() {
        return libraryAge;
    }

    public void setLibraryAge(int libraryAge) {
        this.libraryAge = libraryAge;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
