/*
 * Holds the app's current theme skin and turns its resource ids into colors and icons for the UI.
 * The single instance is made by getInstance, takes the application context from KPApplication and
 * starts on GALNETO_BLUE. toUpdateThemeSkin swaps the skin through ThemeSkinUtils, then posts a
 * SkinRefreshEvent on the default EventBus so subscribers can redraw; initThemeSkin swaps the skin
 * without posting.
 */
package com.galneto.isales.manager;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.galneto.isales.bean.skin.AgencySkinEntity;
import com.galneto.isales.bean.skin.FinanceSkinEntity;
import com.galneto.isales.bean.skin.ISalesSkinEntity;
import com.galneto.isales.bean.skin.SignSkinEntity;
import com.galneto.isales.bean.skin.ThemeSkinEntity;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.event.SkinRefreshEvent;
import com.galneto.isales.utils.skin.ThemeSkinUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 皮肤公共类
 */
public class SkinManager {

    public enum Type {GALNETO_BLUE, HAMA_BLUE}

    private static volatile SkinManager mInstance;

    /**
     * The outer check skips locking once the instance exists. The inner check keeps two threads
     * that both saw null from each building one.
     */
    public static SkinManager getInstance() {
        if (mInstance == null) {
            synchronized (SkinManager.class) {
                if (mInstance == null) {
                    mInstance = new SkinManager();
                }
            }
        }
        return mInstance;
    }

    private Context mContext;

    //主题皮肤
    private ThemeSkinEntity mThemeSkin;
    /**
     * Holds the type last passed to initThemeSkin, which getCurrentSkinType and isCPThemeSkin
     * report.
     */
    private Type DEFAULT_SKIN;

    /**
     * Calls initThemeSkin before returning, so the type and skin are set as soon as an instance
     * exists.
     */
    public SkinManager() {
        mContext = KPApplication.getContext();
        initThemeSkin(Type.GALNETO_BLUE);
    }

    public void initThemeSkin(Type type) {
        DEFAULT_SKIN = type;
        setThemeSkin(ThemeSkinUtils.getThemeSkin(type));
    }

    private void setThemeSkin(ThemeSkinEntity themeSkinEntity) {
        this.mThemeSkin = themeSkinEntity;
    }

    /**
     * The skin is replaced before the event is posted, so subscribers that read getThemeSkin on
     * refresh see the new skin.
     */
    public void toUpdateThemeSkin(Type type) {
        initThemeSkin(type);
        EventBus.getDefault().post(new SkinRefreshEvent());
    }

    public Type getCurrentSkinType() {
        return DEFAULT_SKIN;
    }

    public ThemeSkinEntity getThemeSkin() {
        return mThemeSkin;
    }

    public boolean isCPThemeSkin(){
        return getCurrentSkinType() == Type.GALNETO_BLUE;
    }

    //背景
    public int getOsBgColor() {
        // The skin holds color resource ids, which are resolved to color ints against the stored
        // application context.
        return ContextCompat.getColor(mContext, mThemeSkin.getOsBackgroundColor());
    }

    //主色调
    public int getOsMTColor() {
        return ContextCompat.getColor(mContext, mThemeSkin.getOsMainToneColor());
    }

    //沉浸式
    public boolean isImmersive() {
        return mThemeSkin.isImmersive();
    }

    //标题栏
    public int getOsTBgColor() {
        return ContextCompat.getColor(mContext, mThemeSkin.getOsToolbarBackgroundColor());
    }
    public int getOsTTitleColor() {
        return ContextCompat.getColor(mContext, mThemeSkin.getOsToolbarTitleColor());
    }
    public int getOsTTextColor() {
        return ContextCompat.getColor(mContext, mThemeSkin.getOsToolbarTextColor());
    }
    /**
     * Icon getters return the drawable resource id unresolved, unlike the color getters.
     */
    public int getOsTBackIcon() {
        return mThemeSkin.getOsToolbarBackIcon();
    }
    public int getOsTHelpIcon() {
        return mThemeSkin.getOsToolbarHelpIcon();
    }
    public int getOsTSideslipIcon() {
        return mThemeSkin.getOsToolbarSideslipIcon();
    }

    //分隔线
    public int getOsLineColor() {
        return ContextCompat.getColor(mContext, mThemeSkin.getOsLineColor());
    }

    //销售智能化
    public ISalesSkinEntity getISalesSkin() {
        // Returns null instead of throwing when no skin is set, so callers must handle null.
        if (mThemeSkin == null)
            return null;
        return mThemeSkin.getOsISalesSkin();
    }

    //代理
    public AgencySkinEntity getAgencySkin() {
        if (mThemeSkin == null)
            return null;
        return mThemeSkin.getOsAgencySkin();
    }

    //金融
    public FinanceSkinEntity getFinanceSkin() {
        if (mThemeSkin == null)
            return null;
        return mThemeSkin.getOsFinanceSkin();
    }

    //签字
    public SignSkinEntity getSignSkin() {
        if (mThemeSkin == null)
            return null;
        return mThemeSkin.getOsSignSkin();
    }
}
