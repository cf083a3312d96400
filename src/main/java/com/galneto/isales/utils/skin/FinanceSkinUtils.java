/*
 * Builds a FinanceSkinEntity for a skin suffix: getFinanceSkin passes to initFinanceSkin, which
 * returns a new entity without setting any field.
 */
package com.galneto.isales.utils.skin;

import com.galneto.isales.bean.skin.FinanceSkinEntity;

public class FinanceSkinUtils {

    public static FinanceSkinEntity getFinanceSkin(String skinSuffixName){
        return initFinanceSkin(skinSuffixName);
    }

    private static FinanceSkinEntity initFinanceSkin(String skinSuffixName) {
        FinanceSkinEntity financeSkinEntity = new FinanceSkinEntity();

        return financeSkinEntity;
    }
}
