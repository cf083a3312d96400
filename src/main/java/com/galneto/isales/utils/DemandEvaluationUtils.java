/*
 * Converts demand-evaluation form values between the index codes stored on the device and the text
 * labels used by the server. The eleven followed-attribute options share one index order, 0 to 10,
 * across getFollowInformation, parseFollowInformation and isFollowInformation. That lets a stored
 * string like "0,3" become labels, go back to indices, or become checkbox flags. The single-choice
 * getters each map one index to one label. All methods are static and share no state.
 */
package com.galneto.isales.utils;

import android.text.TextUtils;
import android.util.Log;

import com.galneto.isales.bean.DemandEvaluationEntity;

public class DemandEvaluationUtils {

    /**
     * 将本地关注信息转为服务器关注信息
     * @param FollowInformation
     * @return
     */
    public static String getFollowInformation(String FollowInformation){

        if (FollowInformation == null ||FollowInformation.equals("")){
            return "";
        }

        // Splitting on ',' keeps empty middle entries, so "0,,3" gives three parts. The isEmpty
        // check below skips them so that parseInt does not fail on them.
        String[] key = FollowInformation.split(",");
        String value="";

        try {
            for (int k=0;k < key.length;k++){
                if (!TextUtils.isEmpty(key[k])){
                    // Indices outside 0 to 10 match no case and are dropped silently. A duplicate
                    // index adds its label a second time.
                    switch (Integer.parseInt(key[k])){
                        case 0:
                            value = value + "品牌" + ";";
                            break;
                        case 1:
                            value = value + "外观内饰" + ";";
                            break;
                        case 2:
                            value = value + "产品质量" + ";";
                            break;
                        case 3:
                            value = value + "配置" + ";";
                            break;
                        case 4:
                            value = value + "安全性" + ";";
                            break;
                        case 5:
                            value = value + "舒适性" + ";";
                            break;
                        case 6:
                            value = value + "节油" + ";";
                            break;
                        case 7:
                            value = value + "性能" + ";";
                            break;
                        case 8:
                            value = value + "价格" + ";";
                            break;
                        case 9:
                            value = value + "维修服务" + ";";
                            break;
                        case 10:
                            value = value + "其他" + ";";
                            break;
                    }
                }
            }
        }catch (Exception e){
            return "";
        }

        if (value == null || value == ""){
            return value;
        }else{
            // Every label was appended with a trailing ';', so cutting at the last ';' removes
            // only that final separator: "A;B;" becomes "A;B".
            return value.substring(0, value.lastIndexOf(";"));
        }
    }


    /**
     * 将服务器关注信息转为本地关注信息
     * @param FollowInformation
     * @return
     */
    public static String parseFollowInformation(String FollowInformation){

        if (FollowInformation == null ||FollowInformation.equals("")){
            return "";
        }

        String[] key = FollowInformation.split(";");
        String value="";

        try {
            for (int k=0;k < key.length;k++){
                switch (key[k]){
                    case "品牌":
                        value = value + "0" + ",";
                        break;
                    case "外观内饰":
                        value = value + "1" + ",";
                        break;
                    case "产品质量":
                        value = value + "2" + ",";
                        break;
                    case "配置":
                        value = value + "3" + ",";
                        break;
                    case "安全性":
                        value = value + "4" + ",";
                        break;
                    case "舒适性":
                        value = value + "5" + ",";
                        break;
                    case "节油":
                        value = value + "6" + ",";
                        break;
                    case "性能":
                        value = value + "7" + ",";
                        break;
                    case "价格":
                        value = value + "8" + ",";
                        break;
                    case "维修服务":
                        value = value + "9" + ",";
                        break;
                    case "其他":
                        value = value + "10" + ",";
                        break;
                }

            }
        }catch (Exception e){
            return "";
        }

        // When no label matched, nothing was appended and there is no separator to cut.
        if (value == null || value == ""){
            return value;
        }else{
            // Drops the ',' appended after the last index, so "0,3," becomes "0,3".
            return value.substring(0, value.lastIndexOf(","));
        }
    }

    /**
     * 将本地关注信息转为各选项的选中状态
     * @param FollowInformation
     * @return
     */
    public static boolean[] isFollowInformation(String FollowInformation){

        if (FollowInformation == null ||FollowInformation.equals("")){

            boolean[] key = new boolean[11];
            for (int i=0;i < key.length;i++){
                key[i] = false;
            }
            return key;
        }

        boolean[] key = new boolean[11];
        String[] map = FollowInformation.split(",");

        // Each slot k scans every entry and stops at the first entry equal to k. Entries outside 0
        // to 10 never match a slot and are ignored.
        for (int k=0;k < key.length;k++){
            for (int l=0;l < map.length;l++){
                // Runs once per entry for each of the 11 slots, so n entries produce 11 × n log
                // lines.
                Log.e("key=",""+map[l]);
                if (TextUtils.isEmpty(map[l])){
                    continue;
                }
                try {
                    if (k == Integer.parseInt(map[l])){
                        key[k] = true;
                        break;
                    }else {
                        key[k] = false;
                    }

                }catch (Exception e){
                    boolean[] not = new boolean[11];
                    for (int i=0;i < not.length;i++){
                        key[k] = false;
                    }
                    return not;
                }
            }
        }

        return key;
    }

    /**
     * 获取购车时间
     * @param i
     * @return
     */
    public static String getCarBuyingDate(int i){
        String buyDate = "";
        switch (i) {
            case 0:
                buyDate = "本周";
                break;
            case 1:
                buyDate = "本月";
                break;
            case 2:
                buyDate = "2月内";
                break;
            case 3:
                buyDate = "3月内";
                break;
            case 4:
                buyDate = "其他";
                break;
        }
        return buyDate;
    }

    /**
     * 获取决策人
     * @param i
     * @return
     */
    public static String getDecisionMaker(int i){
        String maker = "";
        switch (i) {
            case 0:
                maker = "本人";
                break;
            case 1:
                maker = "家人";
                break;
            case 2:
                maker = "公司";
                break;
            case 3:
                maker = "朋友";
                break;
            case 4:
                maker = "其他";
                break;
        }
        return maker;
    }

    /**
     * 获取购车预算
     * @param i
     * @return
     */
    public static String getPurchaseBudget(int i){
        String maker = "";
        switch (i) {
            case 0:
                maker = "不限";
                break;
            case 1:
                maker = "5万以下";
                break;
            case 2:
                maker = "5-8万";
                break;
            case 3:
                maker = "8-10万";
                break;
            case 4:
                maker = "10-15万";
                break;
            case 5:
                maker = "15-20万";
                break;
            case 6:
                maker = "20-25万";
                break;
            case 7:
                maker = "25-35万";
                break;
            case 8:
                maker = "35-50万";
                break;
            case 9:
                maker = "50-100万";
                break;
            case 10:
                maker = "100万以上";
                break;
        }
        return maker;
    }

    /**
     * 获取购车类型
     * @param i
     * @return
     */
    public static String getPurchaseType(int i){
        String maker = "";
        switch (i) {
            case 0:
                maker = "首次购车";
                break;
            case 1:
                maker = "有车再购";
                break;
            case 2:
                maker = "本品牌换购";
                break;
            case 3:
                maker = "它品牌换购";
                break;
        }
        return maker;
    }
    /**
     * 获取付款方式
     * @param i
     * @return
     */
    public static String getPurchaseWay(int i){
        String maker = "";
        switch (i) {
            case 0:
                maker = "按揭";
                break;
            case 1:
                maker = "现金";
                break;
        }
        return maker;
    }
    /**
     * 获取用途
     * @param i
     * @return
     */
    public static String getPurposeType(int i){
        String maker = "";
        switch (i) {
            case 0:
                maker = "自用";
                break;
            case 1:
                maker = "公用";
                break;
            case 2:
                maker = "家用";
                break;
        }
        return maker;
    }

    /**
     * 判断需求评估表是否为新增
     * @param demand
     * @return
     */
    public static boolean isNewAdd(DemandEvaluationEntity demand){
        if (demand == null){
            return true;
        }else{
            return false;
        }
    }

}
