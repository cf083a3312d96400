/*
 * Holds one insurance record for a sales order: status values, discount and total amount,
 * attachment references, policy mailing details, insurer id and name, and a long set of
 * per-coverage amounts, several paired with a String selection. It is a passive Serializable bean:
 * setters store values as given, getters return them, and no method ties one field to another, so
 * totals, selections and amounts agree only if the code filling the object keeps them so. Numeric
 * fields are primitives and read 0 or 0.0 until set, which cannot be told apart from an explicit
 * zero.
 */
package com.galneto.isales.bean.insurance;

import java.io.Serializable;

public class CpInsuranceDetailEntity  implements Serializable {
    /**
     * An int rather than a boolean; nothing here limits it to 0 and 1, and 0 is also its value
     * before any set.
     */
    private int firstInsurance;//是否首年
    /**
     * Pairs with travelTaxSelectId and travelTaxAmount further down; the three are set separately
     * and nothing checks that they describe the same choice.
     */
    private String travelTaxSelectName;
    /**
     * No range is enforced: the setter accepts any double, including negatives, and the class
     * never applies the rate to an amount.
     */
    private double discountRate;//折扣率
    /**
     * Kept apart from the int status field below; the class never derives one from the other, so a
     * caller must update both when they are meant to agree.
     */
    private String orderStatus;//状态
    /**
     * The attachment fields hold plain Strings whose format is set by whoever fills them; the
     * class neither parses nor checks them.
     */
    private String voucherAnnex;//凭据附件
    /**
     * Stored as given rather than computed, so it equals the sum of the per-coverage amounts only
     * if the filler makes it so.
     */
    private double totalAmount;//投保金额
    private String identityAnnex;//身份证 正面
    private String identityOppositeAnnex;//身份证 反面
    private String driverLicenseAnnex;//驾驶证
    private String carCertificateAnnex;//车辆证书
    /**
     * The three mailing fields are independent Strings, so an address with no recipient or phone
     * is accepted.
     */
    private String insurancePostAddress;//保单寄达地址
    private String insurancePostRecipients;//保单收件人
    private String insurancePostPhone;//保单收件电话
    /**
     * Separate from orderStatus and 0 when never set.
     */
    private int status;
    private String id;
    /**
     * Links the record to its order by id only; no order object is held.
     */
    private String salesOrderId;
    private String insureCompName;

    /**
     * These accessors sit above the insureCompId field they use, and Java resolves fields anywhere
     * in the class body, so the order has no effect.
     */
    public String getInsureCompId() {
        return insureCompId;
    }

    public void setInsureCompId(String insureCompId) {
        this.insureCompId = insureCompId;
    }

    /**
     * Pairs with insureCompName, but each is set on its own, so an id and a name may disagree; it
     * is also a different field from compId at the end of the class.
     */
    private String insureCompId;
    /**
     * An int with no bounds check, 0 when never set.
     */
    private int seat;
    /**
     * Held as one String; the class does not split or validate whatever codes it carries.
     */
    private String insuranceCodes;
    private String travelTaxSelectId;
    private double travelTaxAmount;
    /**
     * From here on the amounts are doubles, so sums built from them carry binary rounding, e.g.
     * 0.1 + 0.2 gives 0.30000000000000004, and totals or displayed values need explicit rounding.
     */
    private double purchaseCarAmount;
    private double pulsoryInsureAmount;
    private double carLossInsureAmount;
    private double thirdPartyInsureAmount;
    /**
     * Each ...Select String sits next to its amount (third party, driver, passenger, glass, body
     * scratch); the two are set independently, and nothing here keeps a selection and its amount
     * consistent.
     */
    private String thirdPartyInsureSelect;
    private double robberyTheftInsureAmount;
    private double driverInsureAmount;
    private String driverInsureSelect;
    private double passengerInsureAmount;
    private String passengerInsureSelect;
    private double glassInsureAmount;
    private String glassInsureSelect;
    private double bodyScratchInsureAmount;
    private String bodyScratchInsureSelect;
    /**
     * Under JavaBeans naming, getDZAmount maps to the property DZAmount, because a name whose
     * first two letters are capitals is not lower-cased.
     */
    private double DZAmount;
    private double wadeLossInsureAmount;
    /**
     * The five ...SDEWAmount fields are independent doubles with no link to the base amounts above
     * them in this class.
     */
    private double carLossInsureSDEWAmount;
    private double thirdPartyInsureSDEWAmount;
    private double robberyTheftInsureSDEWAmount;
    private double vehicleInsureSDEWAmount;
    private double additionalInsureSDEWAmount;
    private double compensationInsureAmount;
    private double newEquipmentInsureAmount;
    private String creator;
    /**
     * A separate field from insureCompId; the class never copies one into the other.
     */
    private String compId;

    public int getFirstInsurance() {
        return firstInsurance;
    }

    public void setFirstInsurance(int firstInsurance) {
        this.firstInsurance = firstInsurance;
    }

    public String getTravelTaxSelectName() {
        return travelTaxSelectName;
    }

    public void setTravelTaxSelectName(String travelTaxSelectName) {
        this.travelTaxSelectName = travelTaxSelectName;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getVoucherAnnex() {
        return voucherAnnex;
    }

    public void setVoucherAnnex(String voucherAnnex) {
        this.voucherAnnex = voucherAnnex;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getIdentityAnnex() {
        return identityAnnex;
    }

    public void setIdentityAnnex(String identityAnnex) {
        this.identityAnnex = identityAnnex;
    }

    public String getIdentityOppositeAnnex() {
        return identityOppositeAnnex;
    }

    public void setIdentityOppositeAnnex(String identityOppositeAnnex) {
        this.identityOppositeAnnex = identityOppositeAnnex;
    }

    public String getDriverLicenseAnnex() {
        return driverLicenseAnnex;
    }

    public void setDriverLicenseAnnex(String driverLicenseAnnex) {
        this.driverLicenseAnnex = driverLicenseAnnex;
    }

    public String getCarCertificateAnnex() {
        return carCertificateAnnex;
    }

    public void setCarCertificateAnnex(String carCertificateAnnex) {
        this.carCertificateAnnex = carCertificateAnnex;
    }

    public String getInsurancePostAddress() {
        return insurancePostAddress;
    }

    public void setInsurancePostAddress(String insurancePostAddress) {
        this.insurancePostAddress = insurancePostAddress;
    }

    public String getInsurancePostRecipients() {
        return insurancePostRecipients;
    }

    public void setInsurancePostRecipients(String insurancePostRecipients) {
        this.insurancePostRecipients = insurancePostRecipients;
    }

    public String getInsurancePostPhone() {
        return insurancePostPhone;
    }

    public void setInsurancePostPhone(String insurancePostPhone) {
        this.insurancePostPhone = insurancePostPhone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInsureCompName() {
        return insureCompName;
    }

    public void setInsureCompName(String insureCompName) {
        this.insureCompName = insureCompName;
    }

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

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public String getInsuranceCodes() {
        return insuranceCodes;
    }

    public void setInsuranceCodes(String insuranceCodes) {
        this.insuranceCodes = insuranceCodes;
    }

    public String getTravelTaxSelectId() {
        return travelTaxSelectId;
    }

    public void setTravelTaxSelectId(String travelTaxSelectId) {
        this.travelTaxSelectId = travelTaxSelectId;
    }

    public double getTravelTaxAmount() {
        return travelTaxAmount;
    }

    public void setTravelTaxAmount(double travelTaxAmount) {
        this.travelTaxAmount = travelTaxAmount;
    }

    public double getPurchaseCarAmount() {
        return purchaseCarAmount;
    }

    public void setPurchaseCarAmount(double purchaseCarAmount) {
        this.purchaseCarAmount = purchaseCarAmount;
    }

    public double getPulsoryInsureAmount() {
        return pulsoryInsureAmount;
    }

    public void setPulsoryInsureAmount(double pulsoryInsureAmount) {
        this.pulsoryInsureAmount = pulsoryInsureAmount;
    }

    public double getCarLossInsureAmount() {
        return carLossInsureAmount;
    }

    public void setCarLossInsureAmount(double carLossInsureAmount) {
        this.carLossInsureAmount = carLossInsureAmount;
    }

    public double getThirdPartyInsureAmount() {
        return thirdPartyInsureAmount;
    }

    public void setThirdPartyInsureAmount(double thirdPartyInsureAmount) {
        this.thirdPartyInsureAmount = thirdPartyInsureAmount;
    }

    public String getThirdPartyInsureSelect() {
        return thirdPartyInsureSelect;
    }

    public void setThirdPartyInsureSelect(String thirdPartyInsureSelect) {
        this.thirdPartyInsureSelect = thirdPartyInsureSelect;
    }

    public double getRobberyTheftInsureAmount() {
        return robberyTheftInsureAmount;
    }

    public void setRobberyTheftInsureAmount(double robberyTheftInsureAmount) {
        this.robberyTheftInsureAmount = robberyTheftInsureAmount;
    }

    public double getDriverInsureAmount() {
        return driverInsureAmount;
    }

    public void setDriverInsureAmount(double driverInsureAmount) {
        this.driverInsureAmount = driverInsureAmount;
    }

    public String getDriverInsureSelect() {
        return driverInsureSelect;
    }

    public void setDriverInsureSelect(String driverInsureSelect) {
        this.driverInsureSelect = driverInsureSelect;
    }

    public double getPassengerInsureAmount() {
        return passengerInsureAmount;
    }

    public void setPassengerInsureAmount(double passengerInsureAmount) {
        this.passengerInsureAmount = passengerInsureAmount;
    }

    public String getPassengerInsureSelect() {
        return passengerInsureSelect;
    }

    public void setPassengerInsureSelect(String passengerInsureSelect) {
        this.passengerInsureSelect = passengerInsureSelect;
    }

    public double getGlassInsureAmount() {
        return glassInsureAmount;
    }

    public void setGlassInsureAmount(double glassInsureAmount) {
        this.glassInsureAmount = glassInsureAmount;
    }

    public String getGlassInsureSelect() {
        return glassInsureSelect;
    }

    public void setGlassInsureSelect(String glassInsureSelect) {
        this.glassInsureSelect = glassInsureSelect;
    }

    public double getBodyScratchInsureAmount() {
        return bodyScratchInsureAmount;
    }

    public void setBodyScratchInsureAmount(double bodyScratchInsureAmount) {
        this.bodyScratchInsureAmount = bodyScratchInsureAmount;
    }

    public String getBodyScratchInsureSelect() {
        return bodyScratchInsureSelect;
    }

    public void setBodyScratchInsureSelect(String bodyScratchInsureSelect) {
        this.bodyScratchInsureSelect = bodyScratchInsureSelect;
    }

    /**
     * Returns the field exactly as stored; the class never computes it from other amounts.
     */
    public double getDZAmount() {
        return DZAmount;
    }

    public void setDZAmount(double DZAmount) {
        this.DZAmount = DZAmount;
    }

    public double getWadeLossInsureAmount() {
        return wadeLossInsureAmount;
    }

    public void setWadeLossInsureAmount(double wadeLossInsureAmount) {
        this.wadeLossInsureAmount = wadeLossInsureAmount;
    }

    public double getCarLossInsureSDEWAmount() {
        return carLossInsureSDEWAmount;
    }

    public void setCarLossInsureSDEWAmount(double carLossInsureSDEWAmount) {
        this.carLossInsureSDEWAmount = carLossInsureSDEWAmount;
    }

    public double getThirdPartyInsureSDEWAmount() {
        return thirdPartyInsureSDEWAmount;
    }

    public void setThirdPartyInsureSDEWAmount(double thirdPartyInsureSDEWAmount) {
        this.thirdPartyInsureSDEWAmount = thirdPartyInsureSDEWAmount;
    }

    public double getRobberyTheftInsureSDEWAmount() {
        return robberyTheftInsureSDEWAmount;
    }

    public void setRobberyTheftInsureSDEWAmount(double robberyTheftInsureSDEWAmount) {
        this.robberyTheftInsureSDEWAmount = robberyTheftInsureSDEWAmount;
    }

    public double getVehicleInsureSDEWAmount() {
        return vehicleInsureSDEWAmount;
    }

    public void setVehicleInsureSDEWAmount(double vehicleInsureSDEWAmount) {
        this.vehicleInsureSDEWAmount = vehicleInsureSDEWAmount;
    }

    public double getAdditionalInsureSDEWAmount() {
        return additionalInsureSDEWAmount;
    }

    public void setAdditionalInsureSDEWAmount(double additionalInsureSDEWAmount) {
        this.additionalInsureSDEWAmount = additionalInsureSDEWAmount;
    }

    public double getCompensationInsureAmount() {
        return compensationInsureAmount;
    }

    /**
     * Like every setter here, it stores the value unchanged, so negative, NaN or infinite amounts
     * are kept as given.
     */
    public void setCompensationInsureAmount(double compensationInsureAmount) {
        this.compensationInsureAmount = compensationInsureAmount;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public double getNewEquipmentInsureAmount() {
        return newEquipmentInsureAmount;
    }

    public void setNewEquipmentInsureAmount(double newEquipmentInsureAmount) {
        this.newEquipmentInsureAmount = newEquipmentInsureAmount;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }
}
