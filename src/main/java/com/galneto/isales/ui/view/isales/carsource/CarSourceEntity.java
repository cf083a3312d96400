/*
 * Holds one car-source listing as plain fields with getters and setters and no logic of its own.
 * It is Serializable so CarSourceFragment can put a whole instance into a Bundle under "entity"
 * when a row is tapped and pass it to CarSourceDetailsActivity. Images are stored as nine fixed
 * string slots each for procedure images and vehicle images rather than as a list, so any caller
 * wanting a list has to gather the slots one by one. Dates are kept as raw strings and numeric
 * codes as raw ints, and nothing here parses or checks them.
 */
package com.galneto.isales.ui.view.isales.carsource;

import java.io.Serializable;

/**
 * Every field must stay Serializable (strings and primitives here) for the Bundle hand-off to
 * work; adding a field of a non-serializable type would make putting the entity into a Bundle fail
 * at runtime.
 */
public class CarSourceEntity implements Serializable {

    /**
     * Identifier of this listing; CarSourceFragment logs it when a row is tapped.
     */
    private String id;
    /**
     * Kept separately from id; nothing in this class links the two values.
     */
    private String collectId;
    private String compId;
    private String modelName;
    private String chassisNumber;
    /**
     * Raw int code with no decoding here; an unset value reads as 0.
     */
    private int status;
    private String vehicleColor;
    private String vehicleParam;
    /**
     * Prices are binary doubles, so decimal amounts such as 0.1 are not exact; any display code
     * has to round or format them itself.
     */
    private double vehiclePrice;
    private double vehicleSuggestPrice;
    /**
     * Defaults to 0 when the source data leaves it out, which cannot be told apart from a real
     * zero.
     */
    private int remainCount;
    private int originType;
    /**
     * Held as an int rather than a boolean, so callers compare it against whatever codes the data
     * uses; nothing here restricts it to 0 or 1.
     */
    private int isSpot;
    /**
     * Raw int code, decoded elsewhere if at all.
     */
    private int procedureType;
    /**
     * Province and address are separate strings; they are not combined anywhere in this class.
     */
    private String deliverAreaProvince;
    private String deliverAddress;
    private String salesAreaProvince;
    private String dealer;
    private String contactPerson;
    private String contactTel;
    /**
     * Kept as an unparsed string, so no date format is checked or enforced.
     */
    private String arrivalDate;
    /**
     * Nine independent slots; each stays null unless set, and nothing keeps them filled in order,
     * so slot 3 may be null while slot 4 is set.
     */
    private String procedureImage1;
    private String procedureImage2;
    private String procedureImage3;
    private String procedureImage4;
    private String procedureImage5;
    private String procedureImage6;
    private String procedureImage7;
    private String procedureImage8;
    private String procedureImage9;
    /**
     * Also an unparsed string, like arrivalDate.
     */
    private String publishDate;
    /**
     * Same nine-slot scheme as the procedure images, with the same possibility of gaps.
     */
    private String vehicleImage1;
    private String vehicleImage2;
    private String vehicleImage3;
    private String vehicleImage4;
    private String vehicleImage5;
    private String vehicleImage6;
    private String vehicleImage7;
    private String vehicleImage8;
    private String vehicleImage9;

    /**
     * Getters return the stored values directly; a String field that was never set returns null.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store whatever they receive, null included, with no validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getVehicleParam() {
        return vehicleParam;
    }

    public void setVehicleParam(String vehicleParam) {
        this.vehicleParam = vehicleParam;
    }

    /**
     * Returned as-is, so 0.0 may mean either "no price" or a true zero.
     */
    public double getVehiclePrice() {
        return vehiclePrice;
    }

    public void setVehiclePrice(double vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    }

    public double getVehicleSuggestPrice() {
        return vehicleSuggestPrice;
    }

    public void setVehicleSuggestPrice(double vehicleSuggestPrice) {
        this.vehicleSuggestPrice = vehicleSuggestPrice;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public int getIsSpot() {
        return isSpot;
    }

    public void setIsSpot(int isSpot) {
        this.isSpot = isSpot;
    }

    public int getProcedureType() {
        return procedureType;
    }

    public void setProcedureType(int procedureType) {
        this.procedureType = procedureType;
    }

    public String getDeliverAreaProvince() {
        return deliverAreaProvince;
    }

    public void setDeliverAreaProvince(String deliverAreaProvince) {
        this.deliverAreaProvince = deliverAreaProvince;
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public String getSalesAreaProvince() {
        return salesAreaProvince;
    }

    public void setSalesAreaProvince(String salesAreaProvince) {
        this.salesAreaProvince = salesAreaProvince;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getProcedureImage1() {
        return procedureImage1;
    }

    public void setProcedureImage1(String procedureImage1) {
        this.procedureImage1 = procedureImage1;
    }

    public String getProcedureImage2() {
        return procedureImage2;
    }

    public void setProcedureImage2(String procedureImage2) {
        this.procedureImage2 = procedureImage2;
    }

    public String getProcedureImage3() {
        return procedureImage3;
    }

    public void setProcedureImage3(String procedureImage3) {
        this.procedureImage3 = procedureImage3;
    }

    public String getProcedureImage4() {
        return procedureImage4;
    }

    public void setProcedureImage4(String procedureImage4) {
        this.procedureImage4 = procedureImage4;
    }

    public String getProcedureImage5() {
        return procedureImage5;
    }

    public void setProcedureImage5(String procedureImage5) {
        this.procedureImage5 = procedureImage5;
    }

    public String getProcedureImage6() {
        return procedureImage6;
    }

    public void setProcedureImage6(String procedureImage6) {
        this.procedureImage6 = procedureImage6;
    }

    public String getProcedureImage7() {
        return procedureImage7;
    }

    public void setProcedureImage7(String procedureImage7) {
        this.procedureImage7 = procedureImage7;
    }

    public String getProcedureImage8() {
        return procedureImage8;
    }

    public void setProcedureImage8(String procedureImage8) {
        this.procedureImage8 = procedureImage8;
    }

    public String getProcedureImage9() {
        return procedureImage9;
    }

    public void setProcedureImage9(String procedureImage9) {
        this.procedureImage9 = procedureImage9;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getVehicleImage1() {
        return vehicleImage1;
    }

    public void setVehicleImage1(String vehicleImage1) {
        this.vehicleImage1 = vehicleImage1;
    }

    public String getVehicleImage2() {
        return vehicleImage2;
    }

    public void setVehicleImage2(String vehicleImage2) {
        this.vehicleImage2 = vehicleImage2;
    }

    public String getVehicleImage3() {
        return vehicleImage3;
    }

    public void setVehicleImage3(String vehicleImage3) {
        this.vehicleImage3 = vehicleImage3;
    }

    public String getVehicleImage4() {
        return vehicleImage4;
    }

    public void setVehicleImage4(String vehicleImage4) {
        this.vehicleImage4 = vehicleImage4;
    }

    public String getVehicleImage5() {
        return vehicleImage5;
    }

    public void setVehicleImage5(String vehicleImage5) {
        this.vehicleImage5 = vehicleImage5;
    }

    public String getVehicleImage6() {
        return vehicleImage6;
    }

    public void setVehicleImage6(String vehicleImage6) {
        this.vehicleImage6 = vehicleImage6;
    }

    public String getVehicleImage7() {
        return vehicleImage7;
    }

    public void setVehicleImage7(String vehicleImage7) {
        this.vehicleImage7 = vehicleImage7;
    }

    public String getVehicleImage8() {
        return vehicleImage8;
    }

    public void setVehicleImage8(String vehicleImage8) {
        this.vehicleImage8 = vehicleImage8;
    }

    public String getVehicleImage9() {
        return vehicleImage9;
    }

    public void setVehicleImage9(String vehicleImage9) {
        this.vehicleImage9 = vehicleImage9;
    }
}
