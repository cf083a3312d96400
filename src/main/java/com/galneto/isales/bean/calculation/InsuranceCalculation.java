/*
 * Holds one set of optional vehicle insurance figures as a serializable bean. It keeps a double
 * amount for each cover, an int type code for four of them, and an int flag for each amount that
 * starts at 1. Every accessor only reads or writes its own field, with no checks, totals or links
 * between fields. A caller that builds a quote must read each amount together with its flag
 * itself. Because every field is a primitive, a whole instance can be serialized in one piece.
 */
package com.galneto.isales.bean.calculation;

import java.io.Serializable;

public class InsuranceCalculation implements Serializable {

    /**
     * Amounts default to 0.0 and are stored exactly as given, so negative values or NaN pass
     * through unchanged.
     */
    private double tplInsu;//第三方责任险
    private double vdInsu;//车辆损失险
    private double zcsInsu;//自燃损失险
    private double glassInsu;//玻璃单独更换险
    private double scrlInsu;//涉水行驶损失险
    private double ldsrInsu;//车上人员责任险（司机）
    private double nlInsu;//车上人员责任险（乘客）
    private double plInsu;//盗抢险
    private double bsInsu;//不计免赔险
    private double bsOthers;//其他险种
    /**
     * Type codes default to 0, carry no meaning inside this class, and have no range check.
     */
    private int tplInsuType;//第三方责任险类型
    private int glassInsuType;//玻璃单独更换险类型
    private int plInsuType;//盗抢险类型
    private int bsInsuType;//不计免赔险类型

    /**
     * Every flag starts at 1, so a new instance reports 1 for every cover until a setter writes
     * another value. No flag value is interpreted here.
     */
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
     * The flag accessors come first, and each matches by name an amount accessor further down, for
     * example tplInsuIsChoose with getTplInsu.
     */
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
     * From here on each amount or type setter overwrites its field directly, so the last write
     * wins and no earlier value is kept.
     */
    public int getTplInsuType() {
        return tplInsuType;
    }

    public void setTplInsuType(int tplInsuType) {
        this.tplInsuType = tplInsuType;
    }

    public double getTplInsu() {
        return tplInsu;
    }

    public void setTplInsu(double tplInsu) {
        this.tplInsu = tplInsu;
    }

    public double getZcsInsu() {
        return zcsInsu;
    }

    public void setZcsInsu(double zcsInsu) {
        this.zcsInsu = zcsInsu;
    }

    public double getVdInsu() {
        return vdInsu;
    }

    public void setVdInsu(double vdInsu) {
        this.vdInsu = vdInsu;
    }

    public int getGlassInsuType() {
        return glassInsuType;
    }

    public void setGlassInsuType(int glassInsuType) {
        this.glassInsuType = glassInsuType;
    }

    public double getGlassInsu() {
        return glassInsu;
    }

    public void setGlassInsu(double glassInsu) {
        this.glassInsu = glassInsu;
    }

    public double getScrlInsu() {
        return scrlInsu;
    }

    public void setScrlInsu(double scrlInsu) {
        this.scrlInsu = scrlInsu;
    }

    public double getLdsrInsu() {
        return ldsrInsu;
    }

    public void setLdsrInsu(double ldsrInsu) {
        this.ldsrInsu = ldsrInsu;
    }

    public double getNlInsu() {
        return nlInsu;
    }

    public void setNlInsu(double nlInsu) {
        this.nlInsu = nlInsu;
    }

    public int getPlInsuType() {
        return plInsuType;
    }

    public void setPlInsuType(int plInsuType) {
        this.plInsuType = plInsuType;
    }

    public double getPlInsu() {
        return plInsu;
    }

    public void setPlInsu(double plInsu) {
        this.plInsu = plInsu;
    }

    public int getBsInsuType() {
        return bsInsuType;
    }

    public void setBsInsuType(int bsInsuType) {
        this.bsInsuType = bsInsuType;
    }

    public double getBsInsu() {
        return bsInsu;
    }

    public void setBsInsu(double bsInsu) {
        this.bsInsu = bsInsu;
    }

    /**
     * bsOthers has a flag (bsOthersIsChoose) but no type code, unlike bsInsu, which has both.
     */
    public double getBsOthers() {
        return bsOthers;
    }

    public void setBsOthers(double bsOthers) {
        this.bsOthers = bsOthers;
    }
}
