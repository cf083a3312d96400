/*
 * Holds one row of stock counts keyed by warehouse, series, funding type and libraryAgeType, as a
 * serializable bean. Each key comes as an id or code beside its display name. The two counts are
 * kept separately, and no total is computed.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class VehicleInventoryEntity  implements Serializable {



    /**
     * warehouse : 6af2c692f6d24be0ba4411b49d69b2b2
     * capitalTypeName : 示例资金方
     * capitalType : 1
     * libraryAgeType : 1
     * onPassageCount : 0
     * inStockCount : 1
     * seriesName : 威霆
     * warehouseName : 总部
     * seriesId : 1
     */

    private String warehouse;
    /**
     * capitalType is the code and capitalTypeName its text. Nothing here keeps them in step, so
     * setting one leaves the other as it was.
     */
    private String capitalTypeName;
    private int capitalType;
    private int libraryAgeType;
    /**
     * onPassageCount and inStockCount default to 0. A caller wanting the combined figure must add
     * them.
     */
    private int onPassageCount;
    private int inStockCount;
    private String seriesName;
    private String warehouseName;
    private String seriesId;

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

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getCapitalTypeName() {
        return capitalTypeName;
    }

    public void setCapitalTypeName(String capitalTypeName) {
        this.capitalTypeName = capitalTypeName;
    }

    public int getCapitalType() {
        return capitalType;
    }

    public void setCapitalType(int capitalType) {
        this.capitalType = capitalType;
    }

    public String getLibraryAge() {
        return libraryAge;
    }

    public void setLibraryAge(String libraryAge) {
        this.libraryAge = libraryAge;
    }

    public int getLibraryAgeType() {
        return libraryAgeType;
    }

    public void setLibraryAgeType(int libraryAgeType) {
        this.libraryAgeType = libraryAgeType;
    }

    public int getOnPassageCount() {
        return onPassageCount;
    }

    public void setOnPassageCount(int onPassageCount) {
        this.onPassageCount = onPassageCount;
    }

    public int getInStockCount() {
        return inStockCount;
    }

    public void setInStockCount(int inStockCount) {
        this.inStockCount = inStockCount;
    }

    /**
     * Not in the sample. It is a String here and stays null until set, and its accessors above
     * return it unchanged.
     */
    private String libraryAge;
}
