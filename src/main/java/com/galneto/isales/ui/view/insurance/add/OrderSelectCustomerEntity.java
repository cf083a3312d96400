/*
 * Holds one sales order row from the order list response: the presenter's Gson parse fills these
 * fields by matching JSON keys to field names, and the adapter reads them to build each list row.
 */
package com.galneto.isales.ui.view.insurance.add;

public class OrderSelectCustomerEntity {

    /**
     * No name mapping is declared here, so renaming any field changes which JSON key Gson reads
     * into it.
     */
    private String id;
    private String salesOrderId;
    /**
     * The adapter prints the owner name followed by tel in parentheses.
     */
    private String carOwnerName;
    private String tel;
    private String salesName;
    private String enquiryTime;
    /**
     * The adapter shows only the first ten characters of this value when it is non-empty.
     */
    private String orderDate;
    private String brandName;
    /**
     * Brand, series and model are joined with single spaces on the row's car line.
     */
    private String seriesName;
    private String modelName;
    /**
     * Primitive, so a response without this key leaves 0.0 rather than null.
     */
    private double orderTotalAmount;
    private String identityAnnexPath;
    private String identityOppositeAnnexPath;
    private String businessLicenseAnnexPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getEnquiryTime() {
        return enquiryTime;
    }

    public void setEnquiryTime(String enquiryTime) {
        this.enquiryTime = enquiryTime;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Gson writes fields directly by reflection, so setters like this one run only when other code
     * calls them.
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Read by the adapter and passed through NumberUtils.onAmountStr before display.
     */
    public double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(double orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getIdentityAnnexPath() {
        return identityAnnexPath;
    }

    public void setIdentityAnnexPath(String identityAnnexPath) {
        this.identityAnnexPath = identityAnnexPath;
    }

    public String getIdentityOppositeAnnexPath() {
        return identityOppositeAnnexPath;
    }

    public void setIdentityOppositeAnnexPath(String identityOppositeAnnexPath) {
        this.identityOppositeAnnexPath = identityOppositeAnnexPath;
    }

    public String getBusinessLicenseAnnexPath() {
        return businessLicenseAnnexPath;
    }

    public void setBusinessLicenseAnnexPath(String businessLicenseAnnexPath) {
        this.businessLicenseAnnexPath = businessLicenseAnnexPath;
    }
}
