/*
 * Supplies the fixed key/label tables used by customer follow-up screens: follow levels, follow-up
 * modes and defeat types, plus reverse lookups from a stored key to its display label. Every list
 * method builds a new ArrayList on each call, so a caller may reorder or trim the result without
 * affecting other callers. A level label is found either in the hard-coded nine-entry table or,
 * when a Context is given, in the customer levels held by FilterDataUtil. A mode label is found
 * through a switch whose keys match those of getFollowUpMode.
 */
package com.galneto.isales.utils;

import android.content.Context;

import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.common.CustomerLevel;

import java.util.ArrayList;
import java.util.List;

public class FollowUtils {

    /**
     * Seven levels meant for selection; unlike getFollowLevelData it leaves out LevelD and LevelT.
     */
    public static List<MapEntity> getFollowLevel() {
        List<MapEntity> data = new ArrayList<>();
        data.add(new MapEntity("LevelN", "N级-未知"));
        data.add(new MapEntity("LevelH", "H级-7天内购车"));
        data.add(new MapEntity("LevelA", "A级-30天内购车"));
        data.add(new MapEntity("LevelB", "B级-三个月内购车"));
        data.add(new MapEntity("LevelC", "C级-半年以上"));
        data.add(new MapEntity("LevelO", "O级-已订车"));
        data.add(new MapEntity("LevelF", "F级-战败"));
        return data;
    }

    /**
     * Only the first five levels, N through C; the O and F entries are left out.
     */
    public static List<MapEntity> getActivatedFollowLevel() {
        List<MapEntity> data = new ArrayList<>();
        data.add(new MapEntity("LevelN", "N级-未知"));
        data.add(new MapEntity("LevelH", "H级-7天内购车"));
        data.add(new MapEntity("LevelA", "A级-30天内购车"));
        data.add(new MapEntity("LevelB", "B级-三个月内购车"));
        data.add(new MapEntity("LevelC", "C级-半年以上"));
        return data;
    }

    /**
     * Scans the full nine-entry table, so the LevelD and LevelT keys still get a label even though
     * getFollowLevel() never lists them. An unknown or null key matches nothing and falls through
     * to an empty string, e.g. "LevelX" returns "".
     */
    public static String getFollowLevel(String key) {
        List<MapEntity> data = getFollowLevelData();
        for (int i = 0; i < data.size(); i++) {
            MapEntity temp = data.get(i);
            if (temp.getKey().equals(key)) {
                return temp.getValue();
            }
        }
        return "";
    }

    /**
     * Runs the same linear scan against the level list from FilterDataUtil; the first level_code
     * equal to key wins, and no match yields "".
     */
    public static String getFollowLevel(Context mContext,String key) {
        List<CustomerLevel> data = FilterDataUtil.getInstance(mContext).getCustomerLevelFollowUp();
        for (int i = 0; i < data.size(); i++) {
            CustomerLevel temp = data.get(i);
            if (temp.getLevel_code().equals(key)) {
                return temp.getLevel_name();
            }
        }
        return "";
    }

    public static List<MapEntity> getFollowLevelData() {
        List<MapEntity> data = new ArrayList<>();
        data.add(new MapEntity("LevelN", "N级-未知"));
        data.add(new MapEntity("LevelH", "H级-7天内购车"));
        data.add(new MapEntity("LevelA", "A级-30天内购车"));
        data.add(new MapEntity("LevelB", "B级-三个月内购车"));
        data.add(new MapEntity("LevelC", "C级-半年以上"));
        data.add(new MapEntity("LevelD", "D级-已交车"));
        data.add(new MapEntity("LevelO", "O级-已订车"));
        data.add(new MapEntity("LevelF", "F级-战败"));
        data.add(new MapEntity("LevelT", "T级-退订"));
        return data;
    }

    /**
     * Key 7 is placed first only to set the display order; the keys are the same 0–7 codes that
     * getFollowType turns back into labels.
     */
    public static List<MapEntity> getFollowUpMode() {
        List<MapEntity> data = new ArrayList<>();
        data.add(new MapEntity(7, "到店"));
        data.add(new MapEntity(0, "电话"));
        data.add(new MapEntity(1, "短信"));
        data.add(new MapEntity(2, "网络聊天"));
        data.add(new MapEntity(3, "DM"));
        data.add(new MapEntity(4, "公司拜访"));
        data.add(new MapEntity(5, "家庭拜访"));
        data.add(new MapEntity(6, "其他场所"));
        return data;
    }

    public static List<MapEntity> getDefeatType() {
        List<MapEntity> data = new ArrayList<>();
        data.add(new MapEntity(0, "其它"));
        data.add(new MapEntity(1, "已买"));
        return data;
    }

    /**
     * Any key outside 0–7 matches no case and returns the initial empty string.
     */
    public static String getFollowType(int key) {
        String result = "";
        switch (key) {
            case 0:
                result = "电话";
                break;
            case 1:
                result = "短信";
                break;
            case 2:
                result = "网络聊天";
                break;
            case 3:
                result = "DM";
                break;
            case 4:
                result = "公司拜访";
                break;
            case 5:
                result = "家庭拜访";
                break;
            case 6:
                result = "其他场所";
                break;
            case 7:
                result = "到店";
                break;
        }
        return result;
    }
}
