/*
 * Carries a list of vehicle quote selections together with a count, as a Serializable data holder
 * with no logic of its own. The outer object holds size and the datas list. Each VehicleSelection
 * stores one selected car: its identity strings, price and fee amounts, insurance amounts with
 * their type codes, a month-payment list, and a set of int choice flags that start at 1. Every
 * accessor reads or writes one field directly, so values go in and come out unchanged. Nothing is
 * computed or validated, and nothing keeps one field in step with another.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a member changes that value, and copies serialized before the change can no
 * longer be read back.
 */
public class VehicleSelectionEntity implements Serializable{
	/**
	 * Set independently of datas, since nothing here counts the list, so size and datas.size() can
	 * disagree. Code that replaces or edits datas must update size itself if anything relies on
	 * it.
	 */
	public int size;
	/**
	 * Null until assigned. As a public field with no accessors, it is read and replaced directly,
	 * and every reader shares the same list reference.
	 */
	public List<VehicleSelection> datas;
	
    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * VehicleSelectionEntity. It must be created as outer.new VehicleSelection(). Java
     * serialization of one selection also writes that enclosing object, including its whole datas
     * list.
     */
    public class VehicleSelection implements Serializable{
    	/**
    	 * Public and outside the accessor scheme. It starts at 0 and nothing in this class assigns
    	 * it, so whoever builds the datas list must set it.
    	 */
    	public int position;
		/**
		 * Each choice flag starts at 1 rather than Java's default 0, so a freshly constructed
		 * selection reads 1 for every flag until a setter changes it. The setters accept any int;
		 * nothing here limits the range or links a flag to the amount field with the same stem.
		 */
		private  int purchaseTaxIsChoose = 1;
		private int licenceFeeIsChoose = 1;
		private int travelTaxIsChoose = 1;
		private int ctalInsuIsChoose = 1;
	    private int essentialOthersIsChoose = 1;
	    private int tplInsuIsChoose = 1;
	    private int vdInsuIsChoose = 1;
	    private int zcsInsuIsChoose = 1;
	    private int glassInsuIsChoose = 1;
	    private int scrlInsuIsChoose = 1;
	    private int ldsrInsuIsChoose = 1;
	    private int nlInsuIsChoose = 1;
	    private int plInsuIsChoose = 1;
	    private int bsInsuIsChoose = 1;
	    private int bsOthersIsChoose = 1;
	    /**
	     * These two leave "Is" out of their names, so their accessors are getFactorageChoose and
	     * getOthersChoose rather than following the IsChoose pattern. Code that matches flags by
	     * name has to handle both spellings.
	     */
	    private int factorageChoose = 1;
	    private int othersChoose = 1;

		public int getFactorageChoose() {
			return factorageChoose;
		}
		public void setFactorageChoose(int factorageChoose) {
			this.factorageChoose = factorageChoose;
		}
		public int getOthersChoose() {
			return othersChoose;
		}
		public void setOthersChoose(int othersChoose) {
			this.othersChoose = othersChoose;
		}

		public int getPurchaseTaxIsChoose() {
			return purchaseTaxIsChoose;
		}
		public void setPurchaseTaxIsChoose(int  purchaseTaxIsChoose) {
			this.purchaseTaxIsChoose = purchaseTaxIsChoose;
		}
		public int getLicenceFeeIsChoose() {
			return licenceFeeIsChoose;
		}
		public void setLicenceFeeIsChoose(int licenceFeeIsChoose) {
			this.licenceFeeIsChoose = licenceFeeIsChoose;
		}

		public int getTravelTaxIsChoose() {
			return travelTaxIsChoose;
		}
		public void setTravelTaxIsChoose(int travelTaxIsChoose) {
			this.travelTaxIsChoose = travelTaxIsChoose;
		}

		public int getCtalInsuIsChoose() {
			return ctalInsuIsChoose;
		}
		public void setCtalInsuIsChoose(int ctalInsuIsChoose) {
			this.ctalInsuIsChoose = ctalInsuIsChoose;
		}

		public int getEssentialOthersIsChoose() {
			return essentialOthersIsChoose;
		}
		public void setEssentialOthersIsChoose(int essentialOthersIsChoose) {
			this.essentialOthersIsChoose = essentialOthersIsChoose;
		}

		public int getTplInsuIsChoose() {
			return tplInsuIsChoose;
		}
		public void setTplInsuIsChoose(int tplInsuIsChoose) {
			this.tplInsuIsChoose = tplInsuIsChoose;
		}

		public int getVdInsuIsChoose() {
			return vdInsuIsChoose;
		}
		public void setVdInsuIsChoose(int vdInsuIsChoose) {
			this.vdInsuIsChoose = vdInsuIsChoose;
		}

		public int getZcsInsuIsChoose() {
			return zcsInsuIsChoose;
		}
		public void setZcsInsuIsChoose(int zcsInsuIsChoose) {
			this.zcsInsuIsChoose = zcsInsuIsChoose;
		}

		public int getGlassInsuIsChoose() {
			return glassInsuIsChoose;
		}
		public void setGlassInsuIsChoose(int glassInsuIsChoose) {
			this.glassInsuIsChoose = glassInsuIsChoose;
		}

		public int getScrlInsuIsChoose() {
			return scrlInsuIsChoose;
		}
		public void setScrlInsuIsChoose(int scrlInsuIsChoose) {
			this.scrlInsuIsChoose = scrlInsuIsChoose;
		}

		public int getLdsrInsuIsChoose() {
			return ldsrInsuIsChoose;
		}
		public void setLdsrInsuIsChoose(int ldsrInsuIsChoose) {
			this.ldsrInsuIsChoose = ldsrInsuIsChoose;
		}

		public int getNlInsuIsChoose() {
			return nlInsuIsChoose;
		}
		public void setNlInsuIsChoose(int nlInsuIsChoose) {
			this.nlInsuIsChoose = nlInsuIsChoose;
		}

		public int getPlInsuIsChoose() {
			return plInsuIsChoose;
		}
		public void setPlInsuIsChoose(int plInsuIsChoose) {
			this.plInsuIsChoose = plInsuIsChoose;
		}

		public int getBsInsuIsChoose() {
			return bsInsuIsChoose;
		}
		public void setBsInsuIsChoose(int bsInsuIsChoose) {
			this.bsInsuIsChoose = bsInsuIsChoose;
		}

		public int getBsOthersIsChoose() {
			return bsOthersIsChoose;
		}
		public void setBsOthersIsChoose(int bsOthersIsChoose) {
			this.bsOthersIsChoose = bsOthersIsChoose;
		}

		/**
		 * Returns the stored list reference itself, not a copy, so changes made through the result
		 * alter this selection. It returns null until the setter has been called.
		 */
		public List<MonthPayEntity> getLstVehicleSelectMonthPojo() {
			return lstVehicleSelectMonthPojo;
		}
		public void setLstVehicleSelectMonthPojo(List<MonthPayEntity> lstVehicleSelectMonthPojo) {
			this.lstVehicleSelectMonthPojo = lstVehicleSelectMonthPojo;
		}
		/**
		 * Declared after its accessors, which Java allows because the order of members inside a
		 * class does not affect access.
		 */
		private List<MonthPayEntity> lstVehicleSelectMonthPojo;
		/**
		 * Most money amounts from here on are doubles, so any arithmetic done on them elsewhere is
		 * subject to binary rounding. This class only stores and returns them.
		 */
		private double boutique;
    	 private String brandId;
    	 private String brandName;
    	 private double bsInsu;
    	 /**
    	  * Each *InsuType int sits beside its insurance amount. Nothing here checks the type's
    	  * range or relates a type code to its amount.
    	  */
    	 private int bsInsuType;
    	 private double bsOthers;
    	 private int buyCarType;
    	 private double carAmount;
    	 /**
    	  * An int while the other prices are doubles, so it cannot hold a fractional value.
    	  * Assigning a double to it needs an explicit cast, which drops the fraction, for example
    	  * 1999.9 becomes 1999.
    	  */
    	 private int carBodyPrice;
    	 private int carDisplayOrder;
    	 private String carName;
    	 private int clientType;
    	 private String color;
    	 private double ctalInsu;
    	 private int ctalInsuType;
    	 private double discount;
    	 private double discussPrice;
    	 private double downPayment;
    	 /**
    	  * Held as a String, not a number, as is monthAmount below. No parsing happens here, so
    	  * the text is kept exactly as set, and any arithmetic on it needs the caller to convert
    	  * it first.
    	  */
    	 private String downPaymentPercent;
    	 private double ecToPay;
    	 private double essentialOthers;
    	 private double factorage;
    	 private double glassInsu;
    	 private int glassInsuType;
    	 private String id;
    	 private double insurance;
    	 private String intentionCustomerId;
    	 private int isMain;
    	 /**
    	  * Plain ints that start at 0 and are not checked, unlike the choice flags above, which
    	  * start at 1.
    	  */
    	 private int isShow;
    	 private double ldsrInsu;
    	 private double licenceFee;
    	 private String modeId;
    	 private String modeName;
    	 private String monthAmount;
    	 private double needCost;
    	 private double nlInsu;
    	 private double others;
    	 private int periodNum;
    	 private double plInsu;
    	 private int plInsuType;
    	 private double purchaseTax;
    	 private String remark;
    	 private String resPath;
    	 private double scrlInsu;
    	 /**
    	  * A date kept as a String. No format is enforced or parsed here, so comparing or sorting
    	  * dates is left to the caller.
    	  */
    	 private String selectDate;
    	 private String seriesId;
    	 private String seriesName;
    	 private double tplInsu;
    	 private int tplInsuType;
    	 private double vdInsu;
    	 private double zcsInsu;
    	 private String organizationName;
		/**
		 * Every getter and setter from here to the end is a direct field read or write, with no
		 * copy, check or side effect. The String fields return null until they are set.
		 */
		public double getBoutique() {
			return boutique;
		}
		public void setBoutique(double boutique) {
			this.boutique = boutique;
		}
		public String getBrandId() {
			return brandId;
		}
		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}
		public String getBrandName() {
			return brandName;
		}
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public double getBsInsu() {
			return bsInsu;
		}
		public void setBsInsu(double bsInsu) {
			this.bsInsu = bsInsu;
		}
		public int getBsInsuType() {
			return bsInsuType;
		}
		public void setBsInsuType(int bsInsuType) {
			this.bsInsuType = bsInsuType;
		}
		public double getBsOthers() {
			return bsOthers;
		}
		public void setBsOthers(double bsOthers) {
			this.bsOthers = bsOthers;
		}
		public int getBuyCarType() {
			return buyCarType;
		}
		public void setBuyCarType(int buyCarType) {
			this.buyCarType = buyCarType;
		}
		public double getCarAmount() {
			return carAmount;
		}
		public void setCarAmount(double carAmount) {
			this.carAmount = carAmount;
		}
		public int getCarBodyPrice() {
			return carBodyPrice;
		}
		public void setCarBodyPrice(int carBodyPrice) {
			this.carBodyPrice = carBodyPrice;
		}
		public int getCarDisplayOrder() {
			return carDisplayOrder;
		}
		public void setCarDisplayOrder(int carDisplayOrder) {
			this.carDisplayOrder = carDisplayOrder;
		}
		public String getCarName() {
			return carName;
		}
		public void setCarName(String carName) {
			this.carName = carName;
		}
		public int getClientType() {
			return clientType;
		}
		public void setClientType(int clientType) {
			this.clientType = clientType;
		}
		public String getColor() {
			return color;
		}
		public void setColor(String color) {
			this.color = color;
		}
		public double getCtalInsu() {
			return ctalInsu;
		}
		public void setCtalInsu(double ctalInsu) {
			this.ctalInsu = ctalInsu;
		}
		public int getCtalInsuType() {
			return ctalInsuType;
		}
		public void setCtalInsuType(int ctalInsuType) {
			this.ctalInsuType = ctalInsuType;
		}
		public double getDiscount() {
			return discount;
		}
		public void setDiscount(double discount) {
			this.discount = discount;
		}
		public double getDiscussPrice() {
			return discussPrice;
		}
		public void setDiscussPrice(double discussPrice) {
			this.discussPrice = discussPrice;
		}
		public double getDownPayment() {
			return downPayment;
		}
		public void setDownPayment(double downPayment) {
			this.downPayment = downPayment;
		}
		public String getDownPaymentPercent() {
			return downPaymentPercent;
		}
		public void setDownPaymentPercent(String downPaymentPercent) {
			this.downPaymentPercent = downPaymentPercent;
		}
		public double getEcToPay() {
			return ecToPay;
		}
		public void setEcToPay(double ecToPay) {
			this.ecToPay = ecToPay;
		}
		public double getEssentialOthers() {
			return essentialOthers;
		}
		public void setEssentialOthers(double essentialOthers) {
			this.essentialOthers = essentialOthers;
		}
		public double getFactorage() {
			return factorage;
		}
		public void setFactorage(double factorage) {
			this.factorage = factorage;
		}
		public double getGlassInsu() {
			return glassInsu;
		}
		public void setGlassInsu(double glassInsu) {
			this.glassInsu = glassInsu;
		}
		public int getGlassInsuType() {
			return glassInsuType;
		}
		public void setGlassInsuType(int glassInsuType) {
			this.glassInsuType = glassInsuType;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public double getInsurance() {
			return insurance;
		}
		public void setInsurance(double insurance) {
			this.insurance = insurance;
		}
		public String getIntentionCustomerId() {
			return intentionCustomerId;
		}
		public void setIntentionCustomerId(String intentionCustomerId) {
			this.intentionCustomerId = intentionCustomerId;
		}
		public int getIsMain() {
			return isMain;
		}
		public void setIsMain(int isMain) {
			this.isMain = isMain;
		}
		public int getIsShow() {
			return isShow;
		}
		public void setIsShow(int isShow) {
			this.isShow = isShow;
		}
		public double getLdsrInsu() {
			return ldsrInsu;
		}
		public void setLdsrInsu(double ldsrInsu) {
			this.ldsrInsu = ldsrInsu;
		}
		public double getLicenceFee() {
			return licenceFee;
		}
		public void setLicenceFee(double licenceFee) {
			this.licenceFee = licenceFee;
		}
		public String getModeId() {
			return modeId;
		}
		public void setModeId(String modeId) {
			this.modeId = modeId;
		}
		public String getModeName() {
			return modeName;
		}
		public void setModeName(String modeName) {
			this.modeName = modeName;
		}
		public String getMonthAmount() {
			return monthAmount;
		}
		public void setMonthAmount(String monthAmount) {
			this.monthAmount = monthAmount;
		}
		public double getNeedCost() {
			return needCost;
		}
		public void setNeedCost(double needCost) {
			this.needCost = needCost;
		}
		public double getNlInsu() {
			return nlInsu;
		}
		public void setNlInsu(double nlInsu) {
			this.nlInsu = nlInsu;
		}
		public double getOthers() {
			return others;
		}
		public void setOthers(double others) {
			this.others = others;
		}
		public int getPeriodNum() {
			return periodNum;
		}
		public void setPeriodNum(int periodNum) {
			this.periodNum = periodNum;
		}
		public double getPlInsu() {
			return plInsu;
		}
		public void setPlInsu(double plInsu) {
			this.plInsu = plInsu;
		}
		public int getPlInsuType() {
			return plInsuType;
		}
		public void setPlInsuType(int plInsuType) {
			this.plInsuType = plInsuType;
		}
		public double getPurchaseTax() {
			return purchaseTax;
		}
		public void setPurchaseTax(double purchaseTax) {
			this.purchaseTax = purchaseTax;
		}
		public String getRemark() {
			return remark;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public String getResPath() {
			return resPath;
		}
		public void setResPath(String resPath) {
			this.resPath = resPath;
		}
		public double getScrlInsu() {
			return scrlInsu;
		}
		public void setScrlInsu(double scrlInsu) {
			this.scrlInsu = scrlInsu;
		}
		public String getSelectDate() {
			return selectDate;
		}
		public void setSelectDate(String selectDate) {
			this.selectDate = selectDate;
		}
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
		public double getTplInsu() {
			return tplInsu;
		}
		public void setTplInsu(double tplInsu) {
			this.tplInsu = tplInsu;
		}
		public int getTplInsuType() {
			return tplInsuType;
		}
		public void setTplInsuType(int tplInsuType) {
			this.tplInsuType = tplInsuType;
		}
		public double getVdInsu() {
			return vdInsu;
		}
		public void setVdInsu(double vdInsu) {
			this.vdInsu = vdInsu;
		}
		public double getZcsInsu() {
			return zcsInsu;
		}
		public void setZcsInsu(double zcsInsu) {
			this.zcsInsu = zcsInsu;
		}
		public String getOrganizationName() {
			return organizationName;
		}
		public void setOrganizationName(String organizationName) {
			this.organizationName = organizationName;
		}
    	 
    }
}
