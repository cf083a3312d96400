/*
 * Builds the top-level ThemeSkinEntity for a skin. getThemeSkin maps the type to a resource
 * suffix. initThemeSkin resolves the theme colours and toolbar icons by suffixed name through
 * ResourceUtils, then nests the entities built by ISalesSkinUtils, AgencySkinUtils,
 * FinanceSkinUtils and SignSkinUtils.
 */
package com.galneto.isales.utils.skin;

import android.text.TextUtils;

import com.galneto.isales.bean.skin.ThemeSkinEntity;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.utils.ResourceUtils;

public class ThemeSkinUtils{

    /**
     * Uses the same mapping as ISalesSkinUtils: "_haima" for HAMA_BLUE, "_cp" otherwise. A null
     * type throws NullPointerException.
     */
    public static ThemeSkinEntity getThemeSkin(SkinManager.Type type){
        String skinSuffixName = "_cp";
        switch (type){
            case GALNETO_BLUE:
                break;
            case HAMA_BLUE:
                skinSuffixName = "_haima";
                break;
            default:
                break;
        }
        return initThemeSkin(type, skinSuffixName);
    }

    public static ThemeSkinEntity initThemeSkin(SkinManager.Type type, String skinSuffixName) {
        ThemeSkinEntity themeSkinEntity = new ThemeSkinEntity();

        themeSkinEntity.setOsBackgroundColor(ResourceUtils.getColorId("OsBackgroundColor" + skinSuffixName));
        themeSkinEntity.setOsMainToneColor(ResourceUtils.getColorId("OsMainToneColor" + skinSuffixName));
        themeSkinEntity.setOsToolbarBackgroundColor(ResourceUtils.getColorId("OsToolbarBackgroundColor" + skinSuffixName));
        themeSkinEntity.setOsToolbarTitleColor(ResourceUtils.getColorId("OsToolbarTitleColor" + skinSuffixName));
        themeSkinEntity.setOsToolbarTextColor(ResourceUtils.getColorId("OsToolbarTextColor" + skinSuffixName));
        themeSkinEntity.setOsToolbarBackIcon(ResourceUtils.getImageId("ic_common_back" + skinSuffixName));
        themeSkinEntity.setOsToolbarHelpIcon(ResourceUtils.getImageId("ic_common_help" + skinSuffixName));
        themeSkinEntity.setOsToolbarSideslipIcon(ResourceUtils.getImageId("ic_menu_helper" + skinSuffixName));
        themeSkinEntity.setOsLineColor(ResourceUtils.getColorId("OsLineColor" + skinSuffixName));
        // The nested ISales, Agency and Sign skins are derived again from type, while Finance gets
        // the suffix. So a direct call pairing GALNETO_BLUE with "_haima" gives haima theme colours
        // but _cp menu icons.
        themeSkinEntity.setOsISalesSkin(ISalesSkinUtils.getISalesSkin(type));
        themeSkinEntity.setOsAgencySkin(AgencySkinUtils.getAgencySkin(type));
        themeSkinEntity.setOsFinanceSkin(FinanceSkinUtils.getFinanceSkin(skinSuffixName));
        themeSkinEntity.setOsSignSkin(SignSkinUtils.getSignSkin(type));
        // This is true for both suffixes getThemeSkin produces. Only a direct call with a null or
        // empty suffix yields false, since TextUtils.isEmpty treats both as empty.
        themeSkinEntity.setImmersive(!TextUtils.isEmpty(skinSuffixName));

        //return
        return themeSkinEntity;
    }
}
