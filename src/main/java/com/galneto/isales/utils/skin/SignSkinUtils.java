/*
 * Maps a skin type to a SignSkinEntity. Each branch returns a newly built entity with no setters
 * called, so every type yields default values.
 */
package com.galneto.isales.utils.skin;

import com.galneto.isales.bean.skin.SignSkinEntity;
import com.galneto.isales.manager.SkinManager;

public class SignSkinUtils {

    /**
     * Throws NullPointerException for a null type at the switch. No instance is cached or shared
     * between calls.
     */
    public static SignSkinEntity getSignSkin(SkinManager.Type skinEnumType) {
        switch (skinEnumType){
            case GALNETO_BLUE:
                return getGalnetoBlue();
            case HAMA_BLUE:
                return getHaMaBlue();
            default:
                return new SignSkinEntity();
        }
    }

    public static SignSkinEntity getGalnetoBlue() {
        SignSkinEntity signSkinEntity = new SignSkinEntity();
        return signSkinEntity;
    }

    public static SignSkinEntity getHaMaBlue() {
        SignSkinEntity signSkinEntity = new SignSkinEntity();
        
        return signSkinEntity;
    }
}
