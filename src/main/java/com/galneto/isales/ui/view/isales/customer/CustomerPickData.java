/*
 * Supplies fixed choice lists as MapEntity entries and turns a stored code back into its display
 * label. Each getXxxData builds a fresh list on every call, and the matching name lookup scans
 * that list linearly, returning an empty string when nothing matches. Customer levels differ: they
 * come from FilterDataUtil rather than a fixed list.
 */
package com.galneto.isales.ui.view.isales.customer;

import android.content.Context;

import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.utils.FilterDataUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerPickData {

    //客户来源
    public static List<MapEntity> getSourceData() {
        // These entries use String keys, so getSource matches on getKey rather than getId.
        List<MapEntity> orgEntities = new ArrayList<>();
        orgEntities.add(new MapEntity("DLS", "代理商/代销网点"));
        orgEntities.add(new MapEntity("BYKH", "保有客户"));
        orgEntities.add(new MapEntity("DDKH", "到店客户"));
        orgEntities.add(new MapEntity("HWZS", "户外展示/商场展示"));
        orgEntities.add(new MapEntity("LDGK", "来电顾客"));
        orgEntities.add(new MapEntity("WL", "网络/电子商务"));
        orgEntities.add(new MapEntity("ZJS", "转介绍"));
        orgEntities.add(new MapEntity("MSBF", "陌生拜访/电话销售"));
        orgEntities.add(new MapEntity("QT", "其他"));
        return orgEntities;
    }

    /**
     * equals is called on the entry's key, not on sourceKey, so a null argument gives "" instead
     * of throwing. For example, getSource("ZJS") scans seven entries and returns the seventh
     * label.
     */
    public static String getSource(String sourceKey) {
        List<MapEntity> orgEntities = getSourceData();
        for (MapEntity entity : orgEntities) {
            if (entity.getKey().equals(sourceKey)) {
                return entity.getValue();
            }
        }
        return "";
    }

    //客户级别
    public static String getLevelName(Context context, String levelCode) {
        // Levels come from the FilterDataUtil instance for this context. If that list is empty or
        // holds no matching code, the result is "".
        List<CustomerLevel> levels = FilterDataUtil.getInstance(context).getCustomerLevel();
        for (CustomerLevel level : levels) {
            if (level.getLevel_code().equals(levelCode)) {
                return level.getLevel_name();
            }
        }
        return "";
    }

    //跟进方式
    public static List<MapEntity> getFollowModeData() {
        List<MapEntity> orgEntities = new ArrayList<>();
        // List order is display order and is not sorted by id: id 7 is at position 0. Callers must
        // store the id, not the position.
        orgEntities.add(new MapEntity(7, "到店"));
        orgEntities.add(new MapEntity(0, "电话"));
        orgEntities.add(new MapEntity(1, "短信"));
        orgEntities.add(new MapEntity(2, "网络聊天"));
        orgEntities.add(new MapEntity(3, "DM"));
        orgEntities.add(new MapEntity(4, "公司拜访"));
        orgEntities.add(new MapEntity(5, "家庭拜访"));
        orgEntities.add(new MapEntity(6, "其他场所"));
        return orgEntities;
    }

    //年龄范围
    public static List<MapEntity> getAgeData() {
        List<MapEntity> orgEntities = new ArrayList<>();
        orgEntities.add(new MapEntity(1, "18-25岁"));
        orgEntities.add(new MapEntity(2, "26-30岁"));
        orgEntities.add(new MapEntity(3, "31-35岁"));
        orgEntities.add(new MapEntity(4, "36-40岁"));
        orgEntities.add(new MapEntity(5, "41-45岁"));
        orgEntities.add(new MapEntity(6, "46-50岁"));
        return orgEntities;
    }

    /**
     * Valid ids are 1 to 6. For example, getAge(3) checks three entries and returns the third
     * label, while 0 or 7 returns "".
     */
    public static String getAge(int id) {
        List<MapEntity> orgEntities = getAgeData();
        for (MapEntity entity : orgEntities) {
            if (entity.getId() == id) {
                return entity.getValue();
            }
        }
        return "";
    }

    //购车类型
    public static List<MapEntity> getBuyTypeData() {
        List<MapEntity> orgEntities = new ArrayList<>();
        orgEntities.add(new MapEntity(1, "首次购车"));
        orgEntities.add(new MapEntity(2, "有车再购"));
        orgEntities.add(new MapEntity(3, "本品牌换购"));
        orgEntities.add(new MapEntity(4, "他品牌换购"));
        return orgEntities;
    }

    /**
     * Same scan as getAge, over ids 1 to 4; any other id gives "".
     */
    public static String getBuyTypeName(int id) {
        List<MapEntity> orgEntities = getBuyTypeData();
        for (MapEntity entity : orgEntities) {
            if (entity.getId() == id) {
                return entity.getValue();
            }
        }
        return "";
    }

    //拜访地点
    public static List<MapEntity> getVisitPlaaceData() {
        List<MapEntity> orgEntities = new ArrayList<>();
        // Ids start at 4, and 4 to 6 are also the ids of the last three follow-mode entries.
        // getVisitPlaaceName(1) finds nothing and returns "".
        orgEntities.add(new MapEntity(4, "客户公司"));
        orgEntities.add(new MapEntity(5, "住址"));
        orgEntities.add(new MapEntity(6, "其他"));
        return orgEntities;
    }

    public static String getVisitPlaaceName(int id) {
        List<MapEntity> orgEntities = getVisitPlaaceData();
        for (MapEntity entity : orgEntities) {
            if (entity.getId() == id) {
                return entity.getValue();
            }
        }
        return "";
    }

}
