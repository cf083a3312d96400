/*
 * Carries one vehicle record linked to a sales order: brand, series and model names with their
 * ids, chassis and engine numbers, plate, insurance end date, warranty date and warranty mileage.
 * It is a passive Serializable bean whose setters store values as given and whose getters return
 * them unchanged, with no parsing, validation or link between fields.
 */
package com.galneto.isales.bean.customer;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's members; adding,
 * removing or retyping a field makes instances serialized before the change fail to load.
 */
public class CarRecordInfoEntity implements Serializable{
    /**
     * Ties the record to a sales order by its number only; no order object is held here.
     */
    private String salesOrderNumber;
    /**
     * brand, series and mode each pair a name with brandId, seriesId and modeId, set through
     * separate setters, so nothing keeps a name and its id in step.
     */
    private String brand;
    private String brandId;
    private String chassisNumber;
    private String engineNumber;
    private String id;
    /**
     * Both insuranceEndDate and warrantyDate are plain Strings; no format is imposed, so comparing
     * or sorting them requires the caller to parse them first.
     */
    private String insuranceEndDate;
    private String licensePlateNumber;
    //型号
    private String mode;
    private String modeId;

    /**
     * Held apart from brandId; the class never copies one into the other or compares them.
     */
    private String operBrandId;
    //系列
    private String series;
    private String seriesId;
    /**
     * A plain String code with no lookup or check in this class.
     */
    private String underwriteCompCode;
    private String warrantyDate;
    //保修里程
    private int warrantyKilometers;

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsuranceEndDate() {
        return insuranceEndDate;
    }

    public void setInsuranceEndDate(String insuranceEndDate) {
        this.insuranceEndDate = insuranceEndDate;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getOperBrandId() {
        return operBrandId;
    }

    public void setOperBrandId(String operBrandId) {
        this.operBrandId = operBrandId;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getUnderwriteCompCode() {
        return underwriteCompCode;
    }

    public void setUnderwriteCompCode(String underwriteCompCode) {
        this.underwriteCompCode = underwriteCompCode;
    }

    public String getWarrantyDate() {
        return warrantyDate;
    }

    public void setWarrantyDate(String warrantyDate) {
        this.warrantyDate = warrantyDate;
    }

    /**
     * warrantyKilometers is an int, so it reads 0 before any set, making "never set"
     * indistinguishable from zero, and it cannot hold more than 2147483647.
     */
    public int getWarrantyKilometers() {
        return warrantyKilometers;
    }

    public void setWarrantyKilometers(int warrantyKilometers) {
        this.warrantyKilometers = warrantyKilometers;
    }
}
