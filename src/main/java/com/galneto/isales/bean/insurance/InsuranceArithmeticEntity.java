/*
 * Holds one insurer's pricing parameters for motor insurance as a plain serializable bean: fixed
 * premiums, rates, third-party tier amounts, body-scratch tiers in three bands, deductible-waiver
 * rates, a discount, linked travel-tax rows and bookkeeping fields. No method computes, validates
 * or links values; every getter returns the field exactly as last set, and every setter stores its
 * argument unchanged. Callers that compute a quote must read the matching fields themselves and
 * decide which seat class, tier and band applies.
 */
package com.galneto.isales.bean.insurance;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so a new instance starts with every double at 0.0, both ints
 * at 0 (not deleted, not system), and the strings and the list at null. Because no
 * serialVersionUID is declared, the serialization runtime derives one from the class structure, so
 * adding, removing or renaming a field changes the serialized form. Instances are mutable and
 * unsynchronized.
 */
public class InsuranceArithmeticEntity implements Serializable {
    /**
     * 主键ID
     */
    private String id;
    /**
     * 保险公司ID
     */
    private String insureCompId;
    /**
     * 行程与保费的Id
     */
    private String travelTaxId;
    /**
     * 6座以下交强险保费
     */
    private double pulsoryInsureLt6Seat;
    /**
     * 6座以上交强险保费
     */
    private double pulsoryInsureGt6Seat;
    /**
     * 车损险保额
     */
    private double carLossInsurePremium;
    /**
     * 车损险费率
     */
    private double carLossInsureRate;
    /**
     * 第三责任险保额5万,6座以下
     */
    private double thirdPartyInsurePremium5;
    /**
     * 第三责任险保额10万
     */
    private double thirdPartyInsurePremium10;
    /**
     * 第三责任险保额15万
     */
    private double thirdPartyInsurePremium15;
    /**
     * 第三责任险保额20万
     */
    private double thirdPartyInsurePremium20;
    /**
     * 第三责任险保额30万
     */
    private double thirdPartyInsurePremium30;
    /**
     * 第三责任险保额50万
     */
    private double thirdPartyInsurePremium50;
    /**
     * 第三责任险保额100万
     */
    private double thirdPartyInsurePremium100;
    /**
     * 第三责任险保额6万,6座以上
     */
    private double thirdPartyInsurePremium6;
    /**
     *  盗抢险保额
     */
    private double robberyTheftInsurePremium;
    /**
     * 盗抢险费率
     */
    private double robberyTheftInsureRate;
    /**
     * 车上司机险费率
     */
    private double driverInsureRate;
    /**
     * 车上乘客险费率
     */
    private double passengerInsureRate;
    /**
     * 国产玻璃险费率
     */
    private double glassInsureHomebredRate;
    /**
     * 进口玻璃险费率
     */
    private double glassInsureImportRate;
    /**
     * 车身划痕险2保额2，低于车价
     */
    private double bodyScratchInsurePremium2;
    /**
     * 车身划痕险2保额5，低于车价
     */
    private double bodyScratchInsurePremium5;
    /**
     * 车身划痕险2保额6，低于车价
     */
    private double bodyScratchInsurePremium6;
    /**
     * 车身划痕险2保额10，低于车价
     */
    private double bodyScratchInsurePremium10;
    /**
     * 车身划痕险2保额20，低于车价
     */
    private double bodyScratchInsurePremium20;

    /**
     * 车身划痕险2保额2，车价的30%到50%之间
     */
    private double bodyScratchPremium2Gte30;
    /**
     * 车身划痕险2保额5，车价的30%到50%之间
     */
    private double bodyScratchPremium5Gte30;
    /**
     * 车身划痕险2保额10，车价的30%到50%之间
     */
    private double bodyScratchPremium10Gte30;
    /**
     * 车身划痕险2保额20，车价的30%到50%之间
     */
    private double bodyScratchPremium20Gte30;
    /**
     * 车身划痕险2保额2，等于或者大于车价的50%
     */
    private double bodyScratchPremium2Gte50;
    /**
     * 车身划痕险2保额5，等于或者大于车价的50%
     */
    private double bodyScratchPremium5Gte50;
    /**
     * 车身划痕险2保额10，等于或者大于车价的50%
     */
    private double bodyScratchPremium10Gte50;
    /**
     * 车身划痕险2保额20，等于或者大于车价的50%
     */
    private double bodyScratchPremium20Gte50;
    /**
     * 车身划痕险X0.5
     */
    private double DZRate;
    /**
     * 新增设备险
     */
    private double newEquipmentInsureRate;
    /**
     * 精神补偿险
     */
    private double compensationInsureRate;
    /**
     * 涉水险（保费为0则不签，否则签，并表示为签了几年）
     */
    private double wadeLossInsureRate;
    /**
     * 车损险（不计免赔，比例为保费的20%）
     */
    private double carLossInsureSDEWRate;
    /**
     * 第三者责任险（不计免赔，比例为保费的20%）
     */
    private double thirdPartyInsureSDEWRate;
    /**
     * 盗抢险（不计免赔，比例为保费的20%）
     */
    private double robberyTheftInsureSDEWRate;
    /**
     * 车辆损失险（不计免赔，比例为保费的20%）
     */
    private double vehicleInsureSDEWRate;
    /**
     * 附加险（不计免赔，比例为保费的20%）
     */
    private double additionalInsureSDEWRate;
    /**
     * Nothing in this class fills the list, so it stays null until setCpInsuranceTravelTaxList is
     * called. It is kept separately from travelTaxId, and nothing here checks that the single id
     * matches any element.
     */
    private List<InsuranceTravelTax> cpInsuranceTravelTaxList;

    /**
     * A second company identifier beside insureCompId; the class keeps the two independent and
     * never compares them.
     */
    private String compId;
    /**
     * Kept as free text; no date format is parsed or enforced here, so ordering by this value
     * depends on whatever format the writer used.
     */
    private String createTime;
    /**
     * Stored as given; null until set.
     */
    private String creator;
    /**
     * 默认:0,0:未删除,1:删除
     */
    private int delStatus;
    /**
     * 默认:0,0:不是,1:是
     */
    private int isSystem;
	/**
	 * 折扣。0-100之间
	 */
	private double discountRate;

    /**
     * The Gte30 getters pair with the Gte50 ones and with the bodyScratchInsurePremium tiers to
     * form three price bands. Choosing a band from the ratio of sum insured to car price happens
     * outside this class.
     */
    public double getBodyScratchPremium2Gte30() {
        return bodyScratchPremium2Gte30;
    }

    /**
     * Any double is accepted, including negative values or NaN; no band or tier consistency is
     * checked.
     */
    public void setBodyScratchPremium2Gte30(double bodyScratchPremium2Gte30) {
        this.bodyScratchPremium2Gte30 = bodyScratchPremium2Gte30;
    }

    public double getBodyScratchPremium5Gte30() {
        return bodyScratchPremium5Gte30;
    }

    public void setBodyScratchPremium5Gte30(double bodyScratchPremium5Gte30) {
        this.bodyScratchPremium5Gte30 = bodyScratchPremium5Gte30;
    }

    public double getBodyScratchPremium10Gte30() {
        return bodyScratchPremium10Gte30;
    }

    public void setBodyScratchPremium10Gte30(double bodyScratchPremium10Gte30) {
        this.bodyScratchPremium10Gte30 = bodyScratchPremium10Gte30;
    }

    public double getBodyScratchPremium20Gte30() {
        return bodyScratchPremium20Gte30;
    }

    public void setBodyScratchPremium20Gte30(double bodyScratchPremium20Gte30) {
        this.bodyScratchPremium20Gte30 = bodyScratchPremium20Gte30;
    }

    /**
     * The Gte50 band offers the same four tiers as the Gte30 band (2, 5, 10, 20). Only the lowest
     * band also has a 6 tier, so a caller looking up tier 6 in the upper bands finds no field.
     */
    public double getBodyScratchPremium2Gte50() {
        return bodyScratchPremium2Gte50;
    }

    public void setBodyScratchPremium2Gte50(double bodyScratchPremium2Gte50) {
        this.bodyScratchPremium2Gte50 = bodyScratchPremium2Gte50;
    }

    public double getBodyScratchPremium5Gte50() {
        return bodyScratchPremium5Gte50;
    }

    public void setBodyScratchPremium5Gte50(double bodyScratchPremium5Gte50) {
        this.bodyScratchPremium5Gte50 = bodyScratchPremium5Gte50;
    }

    public double getBodyScratchPremium10Gte50() {
        return bodyScratchPremium10Gte50;
    }

    public void setBodyScratchPremium10Gte50(double bodyScratchPremium10Gte50) {
        this.bodyScratchPremium10Gte50 = bodyScratchPremium10Gte50;
    }

    public double getBodyScratchPremium20Gte50() {
        return bodyScratchPremium20Gte50;
    }

    public void setBodyScratchPremium20Gte50(double bodyScratchPremium20Gte50) {
        this.bodyScratchPremium20Gte50 = bodyScratchPremium20Gte50;
    }

    /**
     * Null until assigned; nothing here generates an id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returned as stored, with no lookup or existence check.
     */
    public String getInsureCompId() {
        return insureCompId;
    }

    public void setInsureCompId(String insureCompId) {
        this.insureCompId = insureCompId;
    }

    /**
     * A single id kept alongside the list of InsuranceTravelTax; setting one never updates the
     * other.
     */
    public String getTravelTaxId() {
        return travelTaxId;
    }

    public void setTravelTaxId(String travelTaxId) {
        this.travelTaxId = travelTaxId;
    }

    /**
     * The Lt6 and Gt6 pair covers the two seat classes of compulsory insurance. Which class a
     * vehicle with exactly six seats falls into is decided by the caller, not here.
     */
    public double getPulsoryInsureLt6Seat() {
        return pulsoryInsureLt6Seat;
    }

    public void setPulsoryInsureLt6Seat(double pulsoryInsureLt6Seat) {
        this.pulsoryInsureLt6Seat = pulsoryInsureLt6Seat;
    }

    public double getPulsoryInsureGt6Seat() {
        return pulsoryInsureGt6Seat;
    }

    public void setPulsoryInsureGt6Seat(double pulsoryInsureGt6Seat) {
        this.pulsoryInsureGt6Seat = pulsoryInsureGt6Seat;
    }

    /**
     * The sum insured and its rate are stored as two independent values; no product of them is
     * computed or cached, so changing one never updates the other.
     */
    public double getCarLossInsurePremium() {
        return carLossInsurePremium;
    }

    public void setCarLossInsurePremium(double carLossInsurePremium) {
        this.carLossInsurePremium = carLossInsurePremium;
    }

    public double getCarLossInsureRate() {
        return carLossInsureRate;
    }

    public void setCarLossInsureRate(double carLossInsureRate) {
        this.carLossInsureRate = carLossInsureRate;
    }

    /**
     * Tier 5 is the under-six-seat base tier and tier 6 is the over-six-seat base tier; both sit
     * beside the common 10 to 100 tiers. Each tier is a separate field, so the values are not
     * required to rise with the tier.
     */
    public double getThirdPartyInsurePremium5() {
        return thirdPartyInsurePremium5;
    }

    public void setThirdPartyInsurePremium5(double thirdPartyInsurePremium5) {
        this.thirdPartyInsurePremium5 = thirdPartyInsurePremium5;
    }

    /**
     * The accessor pair for tier 6 is split, with this getter here and its setter after the tier
     * 10 accessors. JavaBeans introspection still pairs them by name.
     */
    public double getThirdPartyInsurePremium6() {
        return thirdPartyInsurePremium6;
    }

    public double getThirdPartyInsurePremium10() {
        return thirdPartyInsurePremium10;
    }

    public void setThirdPartyInsurePremium10(double thirdPartyInsurePremium10) {
        this.thirdPartyInsurePremium10 = thirdPartyInsurePremium10;
    }

    public void setThirdPartyInsurePremium6(double thirdPartyInsurePremium6) {
        this.thirdPartyInsurePremium6 = thirdPartyInsurePremium6;
    }

    public double getThirdPartyInsurePremium15() {
        return thirdPartyInsurePremium15;
    }

    public void setThirdPartyInsurePremium15(double thirdPartyInsurePremium15) {
        this.thirdPartyInsurePremium15 = thirdPartyInsurePremium15;
    }

    public double getThirdPartyInsurePremium20() {
        return thirdPartyInsurePremium20;
    }

    public void setThirdPartyInsurePremium20(double thirdPartyInsurePremium20) {
        this.thirdPartyInsurePremium20 = thirdPartyInsurePremium20;
    }

    public double getThirdPartyInsurePremium30() {
        return thirdPartyInsurePremium30;
    }

    public void setThirdPartyInsurePremium30(double thirdPartyInsurePremium30) {
        this.thirdPartyInsurePremium30 = thirdPartyInsurePremium30;
    }

    public double getThirdPartyInsurePremium50() {
        return thirdPartyInsurePremium50;
    }

    public void setThirdPartyInsurePremium50(double thirdPartyInsurePremium50) {
        this.thirdPartyInsurePremium50 = thirdPartyInsurePremium50;
    }

    public double getThirdPartyInsurePremium100() {
        return thirdPartyInsurePremium100;
    }

    public void setThirdPartyInsurePremium100(double thirdPartyInsurePremium100) {
        this.thirdPartyInsurePremium100 = thirdPartyInsurePremium100;
    }

    /**
     * Sum insured and rate for theft cover are kept separately, as with car-loss cover, and
     * neither is derived from the other.
     */
    public double getRobberyTheftInsurePremium() {
        return robberyTheftInsurePremium;
    }

    public void setRobberyTheftInsurePremium(double robberyTheftInsurePremium) {
        this.robberyTheftInsurePremium = robberyTheftInsurePremium;
    }

    public double getRobberyTheftInsureRate() {
        return robberyTheftInsureRate;
    }

    public void setRobberyTheftInsureRate(double robberyTheftInsureRate) {
        this.robberyTheftInsureRate = robberyTheftInsureRate;
    }

    /**
     * The driver and passenger rates are independent values; no seat count is stored in this class
     * to multiply them by.
     */
    public double getDriverInsureRate() {
        return driverInsureRate;
    }

    public void setDriverInsureRate(double driverInsureRate) {
        this.driverInsureRate = driverInsureRate;
    }

    public double getPassengerInsureRate() {
        return passengerInsureRate;
    }

    public void setPassengerInsureRate(double passengerInsureRate) {
        this.passengerInsureRate = passengerInsureRate;
    }

    /**
     * Two alternative glass rates; which one applies, domestic or imported, is not recorded here
     * and must be chosen by the caller.
     */
    public double getGlassInsureHomebredRate() {
        return glassInsureHomebredRate;
    }

    public void setGlassInsureHomebredRate(double glassInsureHomebredRate) {
        this.glassInsureHomebredRate = glassInsureHomebredRate;
    }

    public double getGlassInsureImportRate() {
        return glassInsureImportRate;
    }

    public void setGlassInsureImportRate(double glassInsureImportRate) {
        this.glassInsureImportRate = glassInsureImportRate;
    }

    /**
     * These five tiers form the lowest scratch band, for a sum insured below the car price
     * threshold, and this band alone includes tier 6.
     */
    public double getBodyScratchInsurePremium2() {
        return bodyScratchInsurePremium2;
    }

    public void setBodyScratchInsurePremium2(double bodyScratchInsurePremium2) {
        this.bodyScratchInsurePremium2 = bodyScratchInsurePremium2;
    }

    public double getBodyScratchInsurePremium5() {
        return bodyScratchInsurePremium5;
    }

    public void setBodyScratchInsurePremium5(double bodyScratchInsurePremium5) {
        this.bodyScratchInsurePremium5 = bodyScratchInsurePremium5;
    }

    public double getBodyScratchInsurePremium6() {
        return bodyScratchInsurePremium6;
    }

    public void setBodyScratchInsurePremium6(double bodyScratchInsurePremium6) {
        this.bodyScratchInsurePremium6 = bodyScratchInsurePremium6;
    }

    public double getBodyScratchInsurePremium10() {
        return bodyScratchInsurePremium10;
    }

    public void setBodyScratchInsurePremium10(double bodyScratchInsurePremium10) {
        this.bodyScratchInsurePremium10 = bodyScratchInsurePremium10;
    }

    public double getBodyScratchInsurePremium20() {
        return bodyScratchInsurePremium20;
    }

    public void setBodyScratchInsurePremium20(double bodyScratchInsurePremium20) {
        this.bodyScratchInsurePremium20 = bodyScratchInsurePremium20;
    }

    /**
     * Under the JavaBeans decapitalize rule, a name whose first two letters are uppercase keeps
     * its case, so getDZRate exposes a property named "DZRate", not "dZRate". Mappers that bind by
     * property name must use that exact spelling.
     */
    public double getDZRate() {
        return DZRate;
    }

    /**
     * The parameter is dzRate, but the field is DZRate; the assignment needs no this-qualifier
     * because the names differ in case.
     */
    public void setDZRate(double dzRate) {
        DZRate = dzRate;
    }

    public double getNewEquipmentInsureRate() {
        return newEquipmentInsureRate;
    }

    public void setNewEquipmentInsureRate(double newEquipmentInsureRate) {
        this.newEquipmentInsureRate = newEquipmentInsureRate;
    }

    public double getCompensationInsureRate() {
        return compensationInsureRate;
    }

    public void setCompensationInsureRate(double compensationInsureRate) {
        this.compensationInsureRate = compensationInsureRate;
    }

    /**
     * Per the field comment, 0 means the cover is not taken and any other value counts years. It
     * is held as a double, so a fractional value such as 1.5 is stored without rounding.
     */
    public double getWadeLossInsureRate() {
        return wadeLossInsureRate;
    }

    public void setWadeLossInsureRate(double wadeLossInsureRate) {
        this.wadeLossInsureRate = wadeLossInsureRate;
    }

    /**
     * The waiver rates default to 0.0 and are not fixed at the 20% that the field comments
     * describe. A caller must set each one explicitly, or any waiver computed from it comes out as
     * zero.
     */
    public double getCarLossInsureSDEWRate() {
        return carLossInsureSDEWRate;
    }

    public void setCarLossInsureSDEWRate(double carLossInsureSDEWRate) {
        this.carLossInsureSDEWRate = carLossInsureSDEWRate;
    }

    public double getThirdPartyInsureSDEWRate() {
        return thirdPartyInsureSDEWRate;
    }

    public void setThirdPartyInsureSDEWRate(double thirdPartyInsureSDEWRate) {
        this.thirdPartyInsureSDEWRate = thirdPartyInsureSDEWRate;
    }

    public double getRobberyTheftInsureSDEWRate() {
        return robberyTheftInsureSDEWRate;
    }

    public void setRobberyTheftInsureSDEWRate(double robberyTheftInsureSDEWRate) {
        this.robberyTheftInsureSDEWRate = robberyTheftInsureSDEWRate;
    }

    public double getVehicleInsureSDEWRate() {
        return vehicleInsureSDEWRate;
    }

    /**
     * vehicleInsureSDEWRate and carLossInsureSDEWRate are stored as separate fields, and no setter
     * keeps them equal.
     */
    public void setVehicleInsureSDEWRate(double vehicleInsureSDEWRate) {
        this.vehicleInsureSDEWRate = vehicleInsureSDEWRate;
    }

    public double getAdditionalInsureSDEWRate() {
        return additionalInsureSDEWRate;
    }

    public void setAdditionalInsureSDEWRate(double additionalInsureSDEWRate) {
        this.additionalInsureSDEWRate = additionalInsureSDEWRate;
    }

    /**
     * This returns the stored reference itself, so adding or removing elements through the result
     * changes this entity's list directly.
     */
    public List<InsuranceTravelTax> getCpInsuranceTravelTaxList() {
        return cpInsuranceTravelTaxList;
    }

    /**
     * The given list is stored without copying, so later changes the caller makes to it are
     * visible through this entity.
     */
    public void setCpInsuranceTravelTaxList(List<InsuranceTravelTax> cpInsuranceTravelTaxList) {
        this.cpInsuranceTravelTaxList = cpInsuranceTravelTaxList;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getDelStatus() {
        return delStatus;
    }

    /**
     * Any int is stored; only 0 (not deleted) and 1 (deleted) carry a meaning in the field
     * comment, and other values are not rejected.
     */
    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public int getIsSystem() {
        return isSystem;
    }

    /**
     * The getter name getIsSystem gives the JavaBeans property "isSystem", because the field is an
     * int and not a boolean.
     */
    public void setIsSystem(int isSystem) {
        this.isSystem = isSystem;
    }

	public double getDiscountRate() {
		return discountRate;
	}

	/**
	 * The setter does not clamp to the 0 to 100 range in the field comment, so values such as 120
	 * or -5 are kept as given.
	 */
	public void setDiscountRate(double discountRate) {
		this.discountRate = discountRate;
	}
}
