/*
 * Maps a skin type to an AgencySkinEntity. Every branch returns a newly built entity with no
 * setters called, so all types yield default values.
 */
package com.galneto.isales.utils.skin;

import com.galneto.isales.bean.skin.AgencySkinEntity;
import com.galneto.isales.manager.SkinManager;

public class AgencySkinUtils {
    
    /**
     * A null type makes the switch throw NullPointerException. Each call returns a new instance,
     * never a shared one.
     */
    public static AgencySkinEntity getAgencySkin(SkinManager.Type skinEnumType) {
        switch (skinEnumType){
            case GALNETO_BLUE:
                return getGalnetoBlue();
            case HAMA_BLUE:
                return getHaMaBlue();
            default:
                return new AgencySkinEntity();
        }
    }

    public static AgencySkinEntity getGalnetoBlue() {
        AgencySkinEntity agencySkinEntity = new AgencySkinEntity();
        return agencySkinEntity;
    }

    public static AgencySkinEntity getHaMaBlue() {
        AgencySkinEntity agencySkinEntity = new AgencySkinEntity();
        
        return agencySkinEntity;
    }
}
