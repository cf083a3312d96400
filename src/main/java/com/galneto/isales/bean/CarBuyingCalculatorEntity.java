/*
 * Carries the result of a car purchase calculation: a flat set of named amounts, two flags,
 * ownership and timestamp strings, and a list of VvulptListBean entries. Every field is public and
 * also wrapped by a getter and a setter, and both paths reach the same storage. The amounts are
 * held as Strings, so callers must parse them before any arithmetic and must handle null. Both
 * this class and the nested bean implement Serializable, which the list elements need for the
 * whole object to serialize.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 买车计算得出结果返回参数
 */
public class CarBuyingCalculatorEntity implements Serializable {

    /**
     * bgarInsuAbroad : 123.4
     * bgarInsuInland : 123.4
     * bsInsu1w : 123.4
     * bsInsu2k : 123.4
     * bsInsu2w : 123.4
     * bsInsu5k : 123.4
     * bsOthers : 123.4
     * createdate :
     * ctalInsu6above : 123.4
     * ctalInsu6below : 123.4
     * ecToPay : 123.4
     * essentialOthers : 123.4
     * id : 3002b004-c84b-4f66-b605-8d13b72d4a37
     * issystem : true
     * istotalprice : true
     * ldsrInsu : 123.4
     * licenceFee : 123.4
     * modifydate :
     * nlInsu : 123.4
     * ownerId : string
     * ownerType : 0
     * plInsu1 : 123.4
     * plInsu2 : 123.4
     * plInsu3 : 123.4
     * plInsu5 : 123.4
     * purchaseTaxDivide : 123.4
     * purchaseTaxMultiply : 123.4
     * scrlInsu : 123.4
     * tplInsu10 : 123.4
     * tplInsu100 : 123.4
     * tplInsu20 : 123.4
     * tplInsu30 : 123.4
     * tplInsu5 : 123.4
     * tplInsu50 : 123.4
     * vdInsu : 123.4
     * zcsInsu : 123.4
     * vvulptList : [{"amount":"123.4","cesId":"string","createdate":"","displayOrder":0,"id":"string","modifydate":"","name":"string"}]
     */

    public String bgarInsuAbroad;
    /**
     * Like every amount field here, this is held as text and stays null until something assigns
     * it.
     */
    public String bgarInsuInland;
    public String bsInsu1w;
    public String bsInsu2k;
    public String bsInsu2w;
    public String bsInsu5k;
    public String bsOthers;
    /**
     * The dates are kept as unparsed strings, and nothing in this class checks their format.
     */
    public String createdate;
    public String ctalInsu6above;
    public String ctalInsu6below;
    public String ecToPay;
    public String essentialOthers;
    /**
     * The id is a plain string with no format check.
     */
    public String id;
    /**
     * The two boolean flags default to false. Apart from ownerType, they are the only primitive
     * fields at this level.
     */
    public boolean issystem;
    public boolean istotalprice;
    public String ldsrInsu;
    public String licenceFee;
    public String modifydate;
    public String nlInsu;
    public String ownerId;
    /**
     * A plain int that defaults to 0 when never set; this class gives no meaning to its values.
     */
    public int ownerType;
    public String plInsu1;
    public String plInsu2;
    public String plInsu3;
    public String plInsu5;
    public String purchaseTaxDivide;
    public String purchaseTaxMultiply;
    public String scrlInsu;
    public String tplInsu10;
    public String tplInsu100;
    public String tplInsu20;
    public String tplInsu30;
    public String tplInsu5;
    public String tplInsu50;
    public String vdInsu;
    public String zcsInsu;
    /**
     * Null until assigned, so check for null before iterating. Elements stay in stored order and
     * are not sorted by displayOrder.
     */
    public List<VvulptListBean> vvulptList;

    /**
     * Returns the raw text. A caller needing a number must parse it, e.g.
     * Double.parseDouble("123.4"), which throws NumberFormatException on null-free but non-numeric
     * text and NullPointerException on null.
     */
    public String getBgarInsuAbroad() {
        return bgarInsuAbroad;
    }

    public void setBgarInsuAbroad(String bgarInsuAbroad) {
        this.bgarInsuAbroad = bgarInsuAbroad;
    }

    public String getBgarInsuInland() {
        return bgarInsuInland;
    }

    public void setBgarInsuInland(String bgarInsuInland) {
        this.bgarInsuInland = bgarInsuInland;
    }

    public String getBsInsu1w() {
        return bsInsu1w;
    }

    public void setBsInsu1w(String bsInsu1w) {
        this.bsInsu1w = bsInsu1w;
    }

    public String getBsInsu2k() {
        return bsInsu2k;
    }

    public void setBsInsu2k(String bsInsu2k) {
        this.bsInsu2k = bsInsu2k;
    }

    public String getBsInsu2w() {
        return bsInsu2w;
    }

    public void setBsInsu2w(String bsInsu2w) {
        this.bsInsu2w = bsInsu2w;
    }

    public String getBsInsu5k() {
        return bsInsu5k;
    }

    public void setBsInsu5k(String bsInsu5k) {
        this.bsInsu5k = bsInsu5k;
    }

    public String getBsOthers() {
        return bsOthers;
    }

    public void setBsOthers(String bsOthers) {
        this.bsOthers = bsOthers;
    }

    /**
     * Returns the date text exactly as stored.
     */
    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCtalInsu6above() {
        return ctalInsu6above;
    }

    public void setCtalInsu6above(String ctalInsu6above) {
        this.ctalInsu6above = ctalInsu6above;
    }

    public String getCtalInsu6below() {
        return ctalInsu6below;
    }

    public void setCtalInsu6below(String ctalInsu6below) {
        this.ctalInsu6below = ctalInsu6below;
    }

    public String getEcToPay() {
        return ecToPay;
    }

    public void setEcToPay(String ecToPay) {
        this.ecToPay = ecToPay;
    }

    public String getEssentialOthers() {
        return essentialOthers;
    }

    public void setEssentialOthers(String essentialOthers) {
        this.essentialOthers = essentialOthers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Boolean getters follow the isX bean convention, which gives isIssystem for a field whose
     * name already starts with "is".
     */
    public boolean isIssystem() {
        return issystem;
    }

    public void setIssystem(boolean issystem) {
        this.issystem = issystem;
    }

    public boolean isIstotalprice() {
        return istotalprice;
    }

    public void setIstotalprice(boolean istotalprice) {
        this.istotalprice = istotalprice;
    }

    public String getLdsrInsu() {
        return ldsrInsu;
    }

    public void setLdsrInsu(String ldsrInsu) {
        this.ldsrInsu = ldsrInsu;
    }

    public String getLicenceFee() {
        return licenceFee;
    }

    public void setLicenceFee(String licenceFee) {
        this.licenceFee = licenceFee;
    }

    public String getModifydate() {
        return modifydate;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public String getNlInsu() {
        return nlInsu;
    }

    public void setNlInsu(String nlInsu) {
        this.nlInsu = nlInsu;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Returns 0 for an object whose ownerType was never assigned.
     */
    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getPlInsu1() {
        return plInsu1;
    }

    public void setPlInsu1(String plInsu1) {
        this.plInsu1 = plInsu1;
    }

    public String getPlInsu2() {
        return plInsu2;
    }

    public void setPlInsu2(String plInsu2) {
        this.plInsu2 = plInsu2;
    }

    public String getPlInsu3() {
        return plInsu3;
    }

    public void setPlInsu3(String plInsu3) {
        this.plInsu3 = plInsu3;
    }

    public String getPlInsu5() {
        return plInsu5;
    }

    public void setPlInsu5(String plInsu5) {
        this.plInsu5 = plInsu5;
    }

    /**
     * Stored as text like the insurance amounts. Nothing here combines the divide and multiply
     * values.
     */
    public String getPurchaseTaxDivide() {
        return purchaseTaxDivide;
    }

    public void setPurchaseTaxDivide(String purchaseTaxDivide) {
        this.purchaseTaxDivide = purchaseTaxDivide;
    }

    public String getPurchaseTaxMultiply() {
        return purchaseTaxMultiply;
    }

    public void setPurchaseTaxMultiply(String purchaseTaxMultiply) {
        this.purchaseTaxMultiply = purchaseTaxMultiply;
    }

    public String getScrlInsu() {
        return scrlInsu;
    }

    public void setScrlInsu(String scrlInsu) {
        this.scrlInsu = scrlInsu;
    }

    public String getTplInsu10() {
        return tplInsu10;
    }

    public void setTplInsu10(String tplInsu10) {
        this.tplInsu10 = tplInsu10;
    }

    public String getTplInsu100() {
        return tplInsu100;
    }

    public void setTplInsu100(String tplInsu100) {
        this.tplInsu100 = tplInsu100;
    }

    public String getTplInsu20() {
        return tplInsu20;
    }

    public void setTplInsu20(String tplInsu20) {
        this.tplInsu20 = tplInsu20;
    }

    public String getTplInsu30() {
        return tplInsu30;
    }

    public void setTplInsu30(String tplInsu30) {
        this.tplInsu30 = tplInsu30;
    }

    public String getTplInsu5() {
        return tplInsu5;
    }

    public void setTplInsu5(String tplInsu5) {
        this.tplInsu5 = tplInsu5;
    }

    public String getTplInsu50() {
        return tplInsu50;
    }

    public void setTplInsu50(String tplInsu50) {
        this.tplInsu50 = tplInsu50;
    }

    public String getVdInsu() {
        return vdInsu;
    }

    public void setVdInsu(String vdInsu) {
        this.vdInsu = vdInsu;
    }

    public String getZcsInsu() {
        return zcsInsu;
    }

    public void setZcsInsu(String zcsInsu) {
        this.zcsInsu = zcsInsu;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<VvulptListBean> getVvulptList() {
        return vvulptList;
    }

    /**
     * Keeps the passed list by reference rather than copying it.
     */
    public void setVvulptList(List<VvulptListBean> vvulptList) {
        this.vvulptList = vvulptList;
    }

    /**
     * Element type for vvulptList. It is static, so it needs no enclosing
     * CarBuyingCalculatorEntity instance, and Serializable, so a list of these serializes with the
     * parent.
     */
    public static class VvulptListBean implements Serializable {
        /**
         * amount : 123.4
         * cesId : string
         * createdate :
         * displayOrder : 0
         * id : string
         * modifydate :
         * name : string
         */

        public String amount;
        /**
         * cesId is kept as text, and nothing here links it to the parent's id.
         */
        public String cesId;
        public String createdate;
        /**
         * displayOrder is an int defaulting to 0. This class never sorts by it, so any ordering
         * must be done by the caller.
         */
        public int displayOrder;
        public String id;
        public String modifydate;
        public String name;

        /**
         * The amount is text here too, matching the quoted "123.4" in the sample, so it needs
         * parsing before any sum.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCesId() {
            return cesId;
        }

        public void setCesId(String cesId) {
            this.cesId = cesId;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        /**
         * Returns 0 for entries whose order was never set, so several such entries tie.
         */
        public int getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModifydate() {
            return modifydate;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        /**
         * Returns the name as stored, or null if it was never set.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
