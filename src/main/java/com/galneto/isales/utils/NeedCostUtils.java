/*
 * Supplies option lists for a car purchase cost calculator and keeps the entered cost figures in
 * an ACacheUitls store. Displacement options come from the entity's vvulptList, with list
 * positions as ids. Compulsory insurance options are a fixed pair with ids 1 and 2. The get
 * methods map a chosen id back to its label and return "" for an unknown id. Cached figures are
 * stored as text and parsed back as doubles.
 */
package com.galneto.isales.utils;

import android.text.TextUtils;

import com.galneto.isales.bean.CarBuyingCalculatorEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.library.utils.ACacheUitls;

import java.util.ArrayList;
import java.util.List;

public class NeedCostUtils {

    public static List<MapEntity> getDisplacementDatas(CarBuyingCalculatorEntity entity) {
        List<MapEntity> mDatas = new ArrayList<>();
        if (entity != null) {
            // Expects vvulptList to be non-null whenever the entity is; a null entity gives an
            // empty list.
            for (int i = 0; i < entity.vvulptList.size(); i++) {
                mDatas.add(new MapEntity(i, "" + entity.vvulptList.get(i).name));
            }
        }
        return mDatas;
    }


    public static String getDisplacement(CarBuyingCalculatorEntity entity, int id) {
        List<MapEntity> mDatas = getDisplacementDatas(entity);
        for (MapEntity map : mDatas) {
            if (map.getId() == id) {
                return map.getValue();
            }
        }
        return "";
    }





    public static List<MapEntity> getCompulsoryInsuranceDatas() {

        List<MapEntity> mDatas = new ArrayList<>();

        mDatas.add(new MapEntity(1, "家用6座及以下"));
        mDatas.add(new MapEntity(2, "家用6座及以上"));

        return mDatas;
    }


    public static String getCompulsoryInsurance(int id) {
        List<MapEntity> mDatas = getCompulsoryInsuranceDatas();
        for (MapEntity map : mDatas) {
            if (map.getId() == id) {
                return map.getValue();

            }
        }
        return "";
    }

    public static void saveCache(ACacheUitls mACacheUitls,
                                 double buyCarTax, double licencePrice, double useCarTax,
                                 double trafficTax, double otherPrice,double useTaxType,double trafficTaxType) {

        mACacheUitls.put("licencePrice", "" + licencePrice);
        mACacheUitls.put("useCarTax", "" + useCarTax);
        mACacheUitls.put("trafficTax", "" + trafficTax);
        mACacheUitls.put("otherPrice", "" + otherPrice);
        // The type values are doubles, so a type of 1 is saved as "1.0".
        mACacheUitls.put("useTaxType", "" + useTaxType);
        mACacheUitls.put("trafficTaxType", "" + trafficTaxType);
    }

    public static void removeCache(ACacheUitls mACacheUitls) {
        mACacheUitls.remove("licencePrice");
        mACacheUitls.remove("useCarTax");
        mACacheUitls.remove("trafficTax");
        mACacheUitls.remove("otherPrice");
        mACacheUitls.remove("useTaxType");
        mACacheUitls.remove("trafficTaxType");
    }

    public static void removeCacheTwo(ACacheUitls mACacheUitls) {
        mACacheUitls.remove("licencePrice");
        mACacheUitls.remove("useCarTax");
        mACacheUitls.remove("trafficTax");
        mACacheUitls.remove("otherPrice");
        mACacheUitls.remove("useTaxType");
        mACacheUitls.remove("trafficTaxType");
    }

    public static double readCache(ACacheUitls mACacheUitls, String key) {
        // Double.parseDouble throws on null or empty text, so check the key with
        // isCache(mACacheUitls, key) before reading it.
        return Double.parseDouble(mACacheUitls.getAsString(key));
    }

    public static boolean isCache(ACacheUitls mACacheUitls) {
        return !TextUtils.isEmpty(mACacheUitls.getAsString("buyCarTax"));
    }

    public static boolean isCache(ACacheUitls mACacheUitls, String key) {
        // True when the key holds non-empty text, which is the condition readCache needs.
        return !TextUtils.isEmpty(mACacheUitls.getAsString(key));
    }
}
