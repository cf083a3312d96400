/*
 * Serializable top-level theme: system-wide background, main-tone, divider and toolbar colors,
 * toolbar icons, an immersive flag, and one nested skin object each for sales, agency, finance and
 * sign. Serializing it also writes the nested skins, which requires every one of those types to
 * implement Serializable, as they do. Nothing supplies defaults: the nested skins stay null and
 * the ints stay 0 until their setters run.
 */
package com.galneto.isales.bean.skin;

import java.io.Serializable;

/**
 * 主题皮肤实体类，包括背景、颜色、图标等基础定义
 */
@SuppressWarnings("ALL")
public class ThemeSkinEntity implements Serializable {
    private int osBackgroundColor;  //系统背景色
    private int osMainToneColor;    //系统通用主色调
    private int osToolbarBackgroundColor;  //系统toolbar背景色
    private int osToolbarTitleColor;       //系统toolbar标题色
    private int osToolbarTextColor;        //系统toolbar文本色
    private int osToolbarBackIcon;         //toolbar回退箭头icon
    private int osToolbarHelpIcon;         //toolbar帮助按钮icon
    private int osToolbarSideslipIcon;     //首页侧滑图标icon
    /**
     * Because the field is named isImmersive, its accessors are isImmersive() and
     * setImmersive(boolean), so bean-style tools see the property as immersive.
     */
    private boolean isImmersive;           //是否沉浸式
    private int osLineColor;               //系统分割线颜色


    /**
     * Each nested skin is null until its setter is called, so readers must check for null before
     * chaining, as in getOsISalesSkin().getMoreIcon().
     */
    private ISalesSkinEntity osISalesSkin;  //销售Skin
    /**
     * The agency, finance and sign skin types declare no fields, so these three carry nothing
     * beyond being present or null.
     */
    private AgencySkinEntity osAgencySkin;   //经纪Skin
    private FinanceSkinEntity osFinanceSkin; //金融Skin
    private SignSkinEntity osSignSkin;       //智能工牌Skin


    public int getOsBackgroundColor() {
        return osBackgroundColor;
    }

    public int getOsMainToneColor() {
        return osMainToneColor;
    }

    public int getOsToolbarBackgroundColor() {
        return osToolbarBackgroundColor;
    }

    public int getOsToolbarTitleColor() {
        return osToolbarTitleColor;
    }

    public int getOsToolbarTextColor() {
        return osToolbarTextColor;
    }

    public int getOsToolbarBackIcon() {
        return osToolbarBackIcon;
    }

    public int getOsToolbarHelpIcon() {
        return osToolbarHelpIcon;
    }

    public int getOsToolbarSideslipIcon() {
        return osToolbarSideslipIcon;
    }

    public int getOsLineColor() {
        return osLineColor;
    }

    /**
     * The immersive flag reads as false when it was never set.
     */
    public boolean isImmersive() {
        return isImmersive;
    }

    public ISalesSkinEntity getOsISalesSkin() {
        return osISalesSkin;
    }

    public AgencySkinEntity getOsAgencySkin() {
        return osAgencySkin;
    }

    public FinanceSkinEntity getOsFinanceSkin() {
        return osFinanceSkin;
    }

    public SignSkinEntity getOsSignSkin() {
        return osSignSkin;
    }

    public void setOsBackgroundColor(int osBackgroundColor) {
        this.osBackgroundColor = osBackgroundColor;
    }

    public void setOsMainToneColor(int osMainToneColor) {
        this.osMainToneColor = osMainToneColor;
    }

    public void setImmersive(boolean immersive) {
        isImmersive = immersive;
    }

    public void setOsToolbarBackgroundColor(int osToolbarBackgroundColor) {
        this.osToolbarBackgroundColor = osToolbarBackgroundColor;
    }

    public void setOsToolbarTitleColor(int osToolbarTitleColor) {
        this.osToolbarTitleColor = osToolbarTitleColor;
    }

    public void setOsToolbarTextColor(int osToolbarTextColor) {
        this.osToolbarTextColor = osToolbarTextColor;
    }

    public void setOsToolbarBackIcon(int osToolbarBackIcon) {
        this.osToolbarBackIcon = osToolbarBackIcon;
    }

    public void setOsToolbarHelpIcon(int osToolbarHelpIcon) {
        this.osToolbarHelpIcon = osToolbarHelpIcon;
    }

    public void setOsToolbarSideslipIcon(int osToolbarSideslipIcon) {
        this.osToolbarSideslipIcon = osToolbarSideslipIcon;
    }

    public void setOsLineColor(int osLineColor) {
        this.osLineColor = osLineColor;
    }

    /**
     * Stores the reference as given, so later changes to the passed ISalesSkinEntity show through
     * this theme.
     */
    public void setOsISalesSkin(ISalesSkinEntity osISalesSkin) {
        this.osISalesSkin = osISalesSkin;
    }

    public void setOsAgencySkin(AgencySkinEntity osAgencySkin) {
        this.osAgencySkin = osAgencySkin;
    }

    public void setOsFinanceSkin(FinanceSkinEntity osFinanceSkin) {
        this.osFinanceSkin = osFinanceSkin;
    }

    public void setOsSignSkin(SignSkinEntity osSignSkin) {
        this.osSignSkin = osSignSkin;
    }
}
