/*
 * Supplies the option lists and premium lookups behind a commercial car insurance calculator, and
 * keeps the chosen options between uses. Each getXxxData list pairs an id starting at 1 with a
 * label. The matching getXxx method takes that id, or 0, as position, reads the premium string for
 * that tier from a CarBuyingCalculatorEntity, parses it and rounds it to two decimals. saveCache
 * stores the four chosen positions and an other amount under fixed keys. isCache checks that a
 * selection is stored, readCache and readCacheInt parse the values back, and removeCache clears
 * them.
 */
package com.galneto.isales.utils;

import android.text.TextUtils;

import com.galneto.isales.bean.CarBuyingCalculatorEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class CommercialInsuranceUtils {

    /**
     * Ids 1 to 6 are the position values getThirdParty accepts, and the labels are coverage
     * amounts in units of ten thousand.
     */
    public static List<MapEntity> getThirdPartyData() {
        List<MapEntity> list = new ArrayList<>();
        list.add(new MapEntity(1, "5万"));
        list.add(new MapEntity(2, "10万"));
        list.add(new MapEntity(3, "20万"));
        list.add(new MapEntity(4, "30万"));
        list.add(new MapEntity(5, "50万"));
        list.add(new MapEntity(6, "100万"));
        return list;
    }

    public static double getThirdParty(CarBuyingCalculatorEntity values, int position) {
        if (values == null) {
            return 0.0;
        }
        double price = 0.0;
        // Position 0 falls through to the same tier as 1, so an unset selection prices the lowest
        // coverage, and any position outside 0 to 6 leaves price at 0.0. The chosen field must
        // hold numeric text, since Double.parseDouble throws on null or non-numeric strings.
        switch (position) {
            case 0:
            case 1:
                //5万
                price = Double.parseDouble(values.tplInsu5);
                break;
            case 2:
                //10万
                price = Double.parseDouble(values.tplInsu10);
                break;
            case 3:
                //20万
                price = Double.parseDouble(values.tplInsu20);
                break;
            case 4:
                //30万
                price = Double.parseDouble(values.tplInsu30);
                break;
            case 5:
                //50万
                price = Double.parseDouble(values.tplInsu50);
                break;
            case 6:
                //100万
                price = Double.parseDouble(values.tplInsu100);
                break;
        }

        return NumberUtils.round(price, 2);
    }

    /**
     * Id 1 selects the domestic glass rate and id 2 the imported rate in getFracture.
     */
    public static List<MapEntity> getFractureData() {
        List<MapEntity> list = new ArrayList<>();
        list.add(new MapEntity(1, "国产"));
        list.add(new MapEntity(2, "进口"));
        return list;
    }

    public static double getFracture(CarBuyingCalculatorEntity values, double carPrice, int position) {
        if (values == null) {
            return 0.0;
        }

        double price = 0.0;
        // The rate fields are percentages of the car price, so a rate of "0.2" with carPrice
        // 100000 gives 0.2 / 100 * 100000 = 200.0. Positions 0 and 1 use the domestic rate, 2 uses
        // the imported rate, and anything else returns 0.0.
        switch (position) {
            case 0:
            case 1:
                //国产
                price = Double.parseDouble(values.bgarInsuInland) / 100;
                price = price * carPrice;
                break;
            case 2:
                //进口
                price = Double.parseDouble(values.bgarInsuAbroad) / 100;
                price = price * carPrice;
                break;
        }

        return NumberUtils.round(price, 2);
    }

    /**
     * The fourth option is five people with id 4, so ids are list positions plus one, not head
     * counts, and getPersonnel maps id 4 to plInsu5.
     */
    public static List<MapEntity> getPersonnelData() {
        List<MapEntity> list = new ArrayList<>();
        list.add(new MapEntity(1, "1人"));
        list.add(new MapEntity(2, "2人"));
        list.add(new MapEntity(3, "3人"));
        list.add(new MapEntity(4, "5人"));
        return list;
    }

    public static double getPersonnel(CarBuyingCalculatorEntity values, int position) {
        if (values == null) {
            return 0.0;
        }

        double price = 0.0;
        switch (position) {
            case 0:
            case 1:
                price = Double.parseDouble(values.plInsu1);//1人
                break;
            case 2:
                price = Double.parseDouble(values.plInsu2);//2人
                break;
            case 3:
                price = Double.parseDouble(values.plInsu3);//3人
                break;
            case 4:
                price = Double.parseDouble(values.plInsu5);//5人
                break;
        }

        return NumberUtils.round(price, 2);
    }

    public static List<MapEntity> getScratchData() {
        List<MapEntity> list = new ArrayList<>();
        list.add(new MapEntity(1, "2千"));
        list.add(new MapEntity(2, "5千"));
        list.add(new MapEntity(3, "1万"));
        list.add(new MapEntity(4, "2万"));
        return list;
    }

    public static double getScratch(CarBuyingCalculatorEntity values, int position) {
        if (values == null) {
            return 0.0;
        }

        double price = 0.0;
        // This follows the same position scheme as the other lookups: 0 and 1 read the lowest
        // tier, 2 to 4 read the higher tiers, and other values give 0.0.
        switch (position) {
            case 0:
            case 1:
                price = Double.parseDouble(values.bsInsu2k);//2千
                break;
            case 2:
                price = Double.parseDouble(values.bsInsu5k);//5千
                break;
            case 3:
                price = Double.parseDouble(values.bsInsu1w);//1万
                break;
            case 4:
                price = Double.parseDouble(values.bsInsu2w);//2万
                break;
        }

        return NumberUtils.round(price, 2);
    }

    /**
     * Positions are stored as decimal strings so readCacheInt can parse them back. other is stored
     * through double concatenation, so 1500.0 becomes "1500.0", which readCache parses. isCache
     * looks only at thirdPartyType, so all five keys must be written together.
     */
    public static void saveCache(ACacheUitls cache, int position1, int position2, int position3, int position4, double other) {
        cache.put("thirdPartyType", position1 + "");
        cache.put("fractureType", position2 + "");
        cache.put("personnelType", position3 + "");
        cache.put("scratchType", position4 + "");
        cache.put("otherNumber", other + "");
    }

    public static void removeCache(ACacheUitls cache) {
        cache.remove("thirdPartyType");
        cache.remove("fractureType");
        cache.remove("personnelType");
        cache.remove("scratchType");
        cache.remove("otherNumber");
    }

    /**
     * The stored text must be a valid number, because Double.parseDouble throws on anything else,
     * including null.
     */
    public static double readCache(ACacheUitls cache, String key) {
        return Double.parseDouble(cache.getAsString(key));
    }

    public static int readCacheInt(ACacheUitls cache, String key) {
        return Integer.parseInt(cache.getAsString(key));
    }

    /**
     * The whole saved selection counts as present when thirdPartyType is non-empty, which relies
     * on saveCache writing every key at once.
     */
    public static boolean isCache(ACacheUitls cache) {
        return !TextUtils.isEmpty(cache.getAsString("thirdPartyType"));
    }
}
