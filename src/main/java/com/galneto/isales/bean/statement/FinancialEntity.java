/*
 * Holds one finance-panel snapshot: a statDate string plus two groups of money totals.
 * AcountTypeBean breaks the money down by how it was received, and CollectTypeBean breaks it down
 * by what it was collected for. The class only stores values and never computes, rounds or checks
 * them, so each sumAmount is whatever was assigned and is not kept equal to the sum of its sibling
 * fields. All fields are public and also have getters and setters, so both paths read and write
 * the same state.
 */
package com.galneto.isales.bean.statement;

import java.io.Serializable;

/**
 * 财务面板
 */
public class FinancialEntity implements Serializable {

    /**
     * Both nested beans are inner (non-static) classes, so each instance is tied to an enclosing
     * FinancialEntity. Both fields are null until set, and the getters return them without a null
     * check.
     */
    public AcountTypeBean acountType;
    public CollectTypeBean collectType;
    /**
     * Kept as a plain string: nothing here parses it or checks its format, so any text, including
     * empty or null, is accepted.
     */
    public String statDate;

    public FinancialEntity.AcountTypeBean getAcountType() {
        return acountType;
    }

    public void setAcountType(FinancialEntity.AcountTypeBean acountType) {
        this.acountType = acountType;
    }

    public FinancialEntity.CollectTypeBean getCollectType() {
        return collectType;
    }

    public void setCollectType(FinancialEntity.CollectTypeBean collectType) {
        this.collectType = collectType;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    /**
     * Because this is a non-static inner class, code outside FinancialEntity must create it
     * through an existing instance (outer.new CollectTypeBean()). Java serialization of it also
     * writes the enclosing FinancialEntity.
     */
    public class CollectTypeBean implements Serializable {

        public double bxAmount;//保险费
        public double clAmount;//车辆购置，车船税
        public double dbAmount;///代办费
        public double jpAmount;///精品
        /**
         * Stored as given: the setter does not add up the four item amounts above. An unset double
         * reads as 0.0.
         */
        public double sumAmount;//合计


        public double getBxAmount() {
            return bxAmount;
        }

        public void setBxAmount(double bxAmount) {
            this.bxAmount = bxAmount;
        }

        public double getClAmount() {
            return clAmount;
        }

        public void setClAmount(double clAmount) {
            this.clAmount = clAmount;
        }

        public double getDbAmount() {
            return dbAmount;
        }

        public void setDbAmount(double dbAmount) {
            this.dbAmount = dbAmount;
        }

        public double getJpAmount() {
            return jpAmount;
        }

        public void setJpAmount(double jpAmount) {
            this.jpAmount = jpAmount;
        }

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }
    }

    public class AcountTypeBean implements Serializable {

        public double hpAmount;//货票
        public double qtAmount;//其他
        public double shdjqAmount;//去水押金券
        public double skAmount;//收卡
        public double sqdjqAmount;//去押金券
        /**
         * Like the collection total, this is an independent stored value, not derived from the
         * other ten amounts in this bean.
         */
        public double sumAmount;//合计
        public double wyAmount;//违约金
        public double xjAmount;//现金
        public double xjqAmount;//去现金券
        public double yhAmount;//银行转账
        public double zpAmount;//支票

        public double getHpAmount() {
            return hpAmount;
        }

        public void setHpAmount(double hpAmount) {
            this.hpAmount = hpAmount;
        }

        public double getQtAmount() {
            return qtAmount;
        }

        public void setQtAmount(double qtAmount) {
            this.qtAmount = qtAmount;
        }

        public double getShdjqAmount() {
            return shdjqAmount;
        }

        public void setShdjqAmount(double shdjqAmount) {
            this.shdjqAmount = shdjqAmount;
        }

        public double getSkAmount() {
            return skAmount;
        }

        public void setSkAmount(double skAmount) {
            this.skAmount = skAmount;
        }

        public double getSqdjqAmount() {
            return sqdjqAmount;
        }

        public void setSqdjqAmount(double sqdjqAmount) {
            this.sqdjqAmount = sqdjqAmount;
        }

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public double getWyAmount() {
            return wyAmount;
        }

        public void setWyAmount(double wyAmount) {
            this.wyAmount = wyAmount;
        }

        public double getXjAmount() {
            return xjAmount;
        }

        public void setXjAmount(double xjAmount) {
            this.xjAmount = xjAmount;
        }

        public double getXjqAmount() {
            return xjqAmount;
        }

        public void setXjqAmount(double xjqAmount) {
            this.xjqAmount = xjqAmount;
        }

        public double getYhAmount() {
            return yhAmount;
        }

        public void setYhAmount(double yhAmount) {
            this.yhAmount = yhAmount;
        }

        public double getZpAmount() {
            return zpAmount;
        }

        public void setZpAmount(double zpAmount) {
            this.zpAmount = zpAmount;
        }
    }
}
