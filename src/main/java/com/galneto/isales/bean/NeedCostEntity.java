/*
 * Keeps the separate costs of buying a car, such as purchase tax, plate, insurance, compulsory
 * insurance, vehicle tax and other fees, each as a whole-number int that defaults to 0. No total
 * is computed here, so callers must add the fields themselves. Unlike the other beans it is not
 * Serializable.
 */
package com.galneto.isales.bean;

public class NeedCostEntity {
    //购置税
    private int buyCarTax;
    //牌照
    private int licencePrice;
    //买保险
    private int ecToPay;
    //交强险
    private int trafficTax;
    //车船税
    private int useCarTax;
    //其他费用
    private int otherPrice;

    /**
     * Costs are ints, so fractional amounts cannot be stored, and no setter rejects negative
     * values.
     */
    public int getBuyCarTax() {
        return buyCarTax;
    }

    public void setBuyCarTax(int buyCarTax) {
        this.buyCarTax = buyCarTax;
    }

    public int getLicencePrice() {
        return licencePrice;
    }

    public void setLicencePrice(int licencePrice) {
        this.licencePrice = licencePrice;
    }

    public int getEcToPay() {
        return ecToPay;
    }

    public void setEcToPay(int ecToPay) {
        this.ecToPay = ecToPay;
    }

    public int getTrafficTax() {
        return trafficTax;
    }

    public void setTrafficTax(int trafficTax) {
        this.trafficTax = trafficTax;
    }

    public int getUseCarTax() {
        return useCarTax;
    }

    public void setUseCarTax(int useCarTax) {
        this.useCarTax = useCarTax;
    }

    public int getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(int otherPrice) {
        this.otherPrice = otherPrice;
    }
}
